package com.cn.talrovo.chinafree.ui;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.PmqServer;
import standin.server.StandIns;

/**
 * The old phone app's main screen after a login: it opens on the home tab, whose statistics page counts the
 * user's unit's incidents on the stand-in API.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> main;
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The session a login leaves: the token that later calls carry, and the user's unit.
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
        user.setDept_name(data.get("dept_name").toString());
        user.apply();
        MessageApi.INSTANCE.setBaseUrl("http://127.0.0.1:" + PmqServer.PORT);
    }

    @After
    public void tearDown() {
        // The home's tabs (the warn lists among them) are left with it.
        if (main != null) main.pause().stop().destroy();
        servers.stop();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void opensOnTheHomeTabWithTheUnitsIncidentCount() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();

        assertTrue(waitFor(() -> {
            TextView total = activity.findViewById(R.id.tv_total);
            return total != null && total.getText().toString().startsWith("警情总数：");
        }));
        assertTrue(((TextView) activity.findViewById(R.id.rtv_dept_name)).getText().toString().contains("锦江微型消防站"));
    }
}
