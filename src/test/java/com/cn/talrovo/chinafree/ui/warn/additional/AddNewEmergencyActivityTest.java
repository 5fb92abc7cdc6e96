package com.cn.talrovo.chinafree.ui.warn.additional;

import static com.cn.talrovo.chinafree.wxz.Screens.allowScreens;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.warn.AudioRecorderActivity;
import com.galsafen.im_middleware.conn.IMSConfig;
import com.google.gson.Gson;
import com.vincent.abcl.library_core.http.FreeApi;
import com.vincent.abcl.library_map.data.PickAddress;
import com.vincent.abcl.librarybase.event.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.StandIns;

/** An emergency (突发事件) reported with a recorded voice note is stored on the server with the note uploaded. */
@RunWith(RobolectricTestRunner.class)
public class AddNewEmergencyActivityTest {
    private final StandIns servers = new StandIns();
    private ActivityController<AddNewEmergencyActivity> form;
    private ActivityController<AudioRecorderActivity> recorder;

    public AddNewEmergencyActivityTest() throws Exception {
    }

    @Before
    public void logIn() throws Exception {
        servers.start();
        allowScreens();
        OlderApp.login();
        IMSConfig.resourceUrl = "https://127.0.0.1:10000/files";
    }

    @After
    public void stop() {
        if (recorder != null) recorder.destroy();
        if (form != null) form.destroy();
        servers.stop();
    }

    @Test
    public void reportWithAVoiceNoteIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        form = Robolectric.buildActivity(AddNewEmergencyActivity.class, new Intent(app, AddNewEmergencyActivity.class)
                .putExtra("zqid", "zq1").putExtra("initDataJSONObject", "{\"ajdjbh\":\"2\"}")).setup();
        AddNewEmergencyActivity activity = form.get();
        ((EditText) activity.findViewById(R.id.ret_mc)).setText("燃气泄漏");
        ((EditText) activity.findViewById(R.id.ret_gkms)).setText("二号楼燃气管道破裂");
        // The location picker answers over RxBus.
        RxBus.INSTANCE.post(new PickAddress("二号楼", "建设路2号", new LatLonPoint(30.66, 104.06), null));

        tap(activity.findViewById(R.id.form_item_file_take_audio));
        Intent record = shadowOf(activity).getNextStartedActivityForResult().intent;
        recorder = Robolectric.buildActivity(AudioRecorderActivity.class, record).setup();
        AudioRecorderActivity screen = recorder.get();
        tap(screen.findViewById(R.id.record));
        assertTrue(waitFor(() -> "录音中".equals(((android.widget.TextView) screen.findViewById(R.id.status)).getText().toString())));
        tap(screen.findViewById(R.id.record));
        File note = new File(record.getStringExtra("filePath"));
        byte[] wav = Files.readAllBytes(note.toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(activity).receiveResult(record, Activity.RESULT_OK, null);
        RecyclerView files = activity.findViewById(R.id.rv_item_form_files);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().size());

        tap(activity.findViewById(R.id.submit));
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(769, shadowOf(activity).getResultCode());

        RequestBody ask = RequestBody.create("{\"zqid\":\"zq1\",\"current\":1,\"size\":10}", MediaType.get("application/json"));
        List<?> stored = FreeApi.INSTANCE.api().getTfsjxx(FreeApi.ApiPath.Companion.getZNZH_BUZ_GETTFSJXX(), ask)
                .blockingFirst().getData().getRecords();
        assertEquals(1, stored.size());
        Map<?, ?> event = (Map<?, ?>) stored.get(0);
        assertEquals("燃气泄漏", event.get("mc"));
        assertEquals("2", event.get("zqdjdm"));
        List<?> notes = new Gson().fromJson((String) event.get("xgfj"), List.class);
        assertEquals("audio", ((Map<?, ?>) notes.get(0)).get("type"));
    }
}
