package com.cn.talrovo.chinafree.ui.me.watersourcenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cn.talrovo.chinafree.R;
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

import standin.server.StandIns;

/** Management, 消火栓: the list shows the unit's hydrants on the stand-in API; a row's 详情 opens the hydrant's form filled in. */
@RunWith(RobolectricTestRunner.class)
public class WaterSourceListActivityTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
        user.setDept_name(data.get("dept_name").toString());
        user.apply();
    }

    @After
    public void tearDown() {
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
    public void listsTheUnitsHydrantsAndOpensOnesDetail() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaterSourceListActivity.class)
                .putExtra("type", WaterSourceListActivity.Companion.getTYPE_XHS());
        WaterSourceListActivity activity = Robolectric.buildActivity(WaterSourceListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        WaterListAdapter adapter = (WaterListAdapter) list.getAdapter();

        assertTrue(waitFor(() -> adapter.getData().size() == 2));
        assertEquals("红星路消火栓", adapter.getData().get(0).getSymc());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rtvDetails).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(XHSDetailActivity.class.getName(), started.getComponent().getClassName());
        XHSDetailActivity detail = Robolectric.buildActivity(XHSDetailActivity.class, started).setup().get();
        assertEquals("红星路消火栓", ((EditText) detail.findViewById(R.id.etSourceName)).getText().toString());
        assertEquals("100", ((EditText) detail.findViewById(R.id.etZj)).getText().toString());
    }
}
