package com.cn.talrovo.chinafree.ui.tool.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.MyDutyFragment;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import standin.server.StandIns;

/** Tools, 值班交班: the screen opens on 我的接班, which shows the handover the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class NewDutyActivityTest {
    private final StandIns servers = new StandIns();
    private String token = "";

    public NewDutyActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void receivedHandoverIsShown() throws Exception {
        servers.start();
        Application app = RuntimeEnvironment.getApplication();
        ModuleLifecycleConfig.INSTANCE.initModuleAhead(app);
        ModuleLifecycleConfig.INSTANCE.initModuleLow(app);
        RxHttp.initRequest(new DefaultRequestSetting() {
            @Override
            public String getBaseUrl() {
                return FreeApi.Config.Companion.getServerUrl();
            }

            @Override
            public Map<String, String> getStaticHeaderParameter() {
                return Collections.singletonMap("XFAuth", token);
            }
        });
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}", MediaType.get("application/json"));
        token = ((Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData()).get("token").toString();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setDept_id("xfz001");
        user.apply();

        NewDutyActivity activity = Robolectric.buildActivity(NewDutyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的接班", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Fragment mine = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MyDutyFragment) mine = f;
        TextView content = mine.requireView().findViewById(R.id.tv_jjnr);
        assertTrue(Screens.waitFor(() -> content.getText().length() > 0));

        assertEquals("车辆器材完好", content.getText().toString());
        assertEquals("张三", ((TextView) mine.requireView().findViewById(R.id.tv_person_name)).getText().toString());
    }
}
