package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.LocationManager;

import com.cn.talrovo.chinafree.wxz.Screens;
import com.google.gson.JsonObject;
import com.vincent.abcl.library_map.utils.WeatherHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.server.StandIns;

/**
 * The phone home's location upload: every 30 s it sends the user's position (the device number gpsbh of
 * the login) over UDP to the gpsUrl that the login's config hands out. The 30 s interval runs on RxJava's
 * computation scheduler, which the test replaces by a clock it moves. Closing the home ends its location updates.
 */
@RunWith(RobolectricTestRunner.class)
public class DjMainLocationUploadTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Schedulers.computation().start();
        WeatherHolder.x = 0.0;
        WeatherHolder.y = 0.0;
        servers.stop();
    }

    @Test
    public void homeSendsThePositionToTheGpsSinkEvery30Seconds() throws Exception {
        DjLoginActivity login = Screens.openLogin();
        Screens.tryLogin(login, "zhangsan", "123456");
        assertTrue(waitFor(login::isFinishing));
        TestScheduler clock = new TestScheduler();
        // Stops the 30 s uploads of the homes that earlier tests left open: they would send here too.
        Schedulers.computation().shutdown();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Screens.next(login, DjMainActivity.class);
        // The fix that the location client reports (GCJ-02, Chengdu).
        WeatherHolder.x = 30.6571;
        WeatherHolder.y = 104.0817;

        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertNull(servers.gps.latest("13800000001"));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> servers.gps.latest("13800000001") != null));
        JsonObject pos = servers.gps.latest("13800000001");
        // Sent as WGS-84: a few hundred metres off the GCJ-02 fix.
        assertEquals(30.6571, pos.get("gis_y").getAsDouble(), 0.01);
        assertEquals(104.0817, pos.get("gis_x").getAsDouble(), 0.01);

        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> servers.gps.positions().size() == 2));
    }

    @Test
    public void closingTheHomeStopsItsLocationUpdates() throws Exception {
        DjLoginActivity login = Screens.openLogin();
        Screens.tryLogin(login, "zhangsan", "123456");
        assertTrue(waitFor(login::isFinishing));
        ActivityController<DjMainActivity> home = Robolectric.buildActivity(DjMainActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup();
        ShadowLocationManager gps = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        assertTrue(waitFor(() -> !gps.getLocationRequests("gps").isEmpty()));

        home.pause().stop().destroy();
        assertTrue(waitFor(() -> gps.getLocationRequests("gps").isEmpty()));
    }
}
