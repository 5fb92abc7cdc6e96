package com.cn.talrovo.chinafree.ui.maintain.car;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;
import com.vincent.abcl.library_core.entity.FileBean;
import com.vincent.abcl.library_core.entity.Status;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandIns;

/** A vehicle's maintenance record (车辆维护) with its attachments, as the vehicle's maintenance screen adds it. */
@RunWith(RobolectricTestRunner.class)
public class AddCarMaintainActivityTest {
    private StandIns servers;
    private ActivityController<AddCarMaintainActivity> screen;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        OlderApp.logInAs("zhangsan");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        servers.stop();
    }

    private File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return f;
    }

    /** Two photos picked, then one taken: all three stay attached. */
    @Test
    public void aPhotoTakenAfterTwoPickedIsAddedToThem() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddCarMaintainActivity.class)
                .putExtra("whlx", "by").putExtra("clid", "cl1");
        screen = Robolectric.buildActivity(AddCarMaintainActivity.class, open).setup();
        AddCarMaintainActivity add = screen.get();
        RecyclerView files = add.findViewById(R.id.rv_item_form_files_disaster);
        add.findViewById(R.id.form_item_file_take_album).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(add).getNextStartedActivityForResult();
        ArrayList<Media> picked = new ArrayList<>();
        for (String n : new String[]{"a.jpg", "b.jpg"}) picked.add(new Media(photo(n).getPath(), n, 1, 4));
        Shadows.shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        assertTrue(waitFor(() -> files.getAdapter().getItemCount() == 2));
        add.findViewById(R.id.form_item_file_take_camera).performClick();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(add).getNextStartedActivityForResult();
        Shadows.shadowOf(add).receiveResult(camera.intent, 100, new Intent().putExtra("PhotoPath", photo("c.jpg").getPath()));
        assertTrue(waitFor(() -> files.getAdapter().getItemCount() == 3));
    }

    /** Files uploaded and the record saved: the submit's state ends in success. */
    @Test
    public void submitWithFilesEndsInSuccess() throws Exception {
        AddCarMaintainViewModel model = new AddCarMaintainViewModel();
        HashMap<String, Object> record = new HashMap<>();
        record.put("clid", "cl1");
        record.put("rq", "2026-12-16");
        record.put("lx", "by");
        model.submitDataWithAtt(record, List.of(new FileBean(photo("d.jpg"), "", 0)), saved -> kotlin.Unit.INSTANCE);
        assertTrue(waitFor(() -> model.getMSubmitData().getValue().getStatus() != Status.LOADING));
        assertEquals(Status.SUCCESS, model.getMSubmitData().getValue().getStatus());
    }
}
