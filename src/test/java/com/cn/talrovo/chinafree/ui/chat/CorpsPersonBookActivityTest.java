package com.cn.talrovo.chinafree.ui.chat;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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

/** The corps address book lists the contacts of the user's unit from the stand-in API (three in its seed). */
@RunWith(RobolectricTestRunner.class)
public class CorpsPersonBookActivityTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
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
    public void listsTheUnitsContacts() throws Exception {
        CorpsPersonBookActivity activity = Robolectric.buildActivity(CorpsPersonBookActivity.class).setup().get();

        assertTrue(waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        }));
    }
}
