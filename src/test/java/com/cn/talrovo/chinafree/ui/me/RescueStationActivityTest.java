package com.cn.talrovo.chinafree.ui.me;

import static com.cn.talrovo.chinafree.wxz.Screens.shows;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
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

/** Management, 车辆状态报备 (RescueStationActivity): the station's vehicles are listed, not another station's. */
@RunWith(RobolectricTestRunner.class)
public class RescueStationActivityTest {
    private final StandIns servers = new StandIns();
    private String token = "";

    public RescueStationActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void stationVehiclesAreListed() throws Exception {
        servers.start();
        Screens.allowScreens();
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

        RescueStationActivity activity = Robolectric.buildActivity(RescueStationActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 2));
        assertTrue(shows(activity, "川A·1234应急"));
    }
}
