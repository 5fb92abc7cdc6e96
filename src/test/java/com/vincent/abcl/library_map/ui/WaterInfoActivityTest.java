package com.vincent.abcl.library_map.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cn.talrovo.chinafree.OlderApp;
import com.vincent.abcl.library_map.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.server.StandIns;

/** The water sources around a place come from the API and the nearest one is shown. */
@RunWith(RobolectricTestRunner.class)
public class WaterInfoActivityTest {
    private final StandIns servers = new StandIns();

    public WaterInfoActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    private WaterInfoActivity openUntilTheNearestSourceShows() throws Exception {
        servers.start();
        OlderApp.login();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterInfoActivity.class).putExtra("lat", 104.0817).putExtra("lon", 30.6571);
        WaterInfoActivity activity = Robolectric.buildActivity(WaterInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        for (int i = 0; i < 250 && name.getText().length() == 0; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void nearestWaterSourceIsShown() throws Exception {
        WaterInfoActivity activity = openUntilTheNearestSourceShows();
        TextView name = activity.findViewById(R.id.tv_name);

        assertEquals("红星路消火栓", name.getText().toString());
        assertEquals("182.0m|锦江区红星路二段", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_detail_around).getVisibility());
        assertEquals(2, activity.getSourceList().size());
    }

    /** A tap on a marker without a water source (the place's own marker) before any source is picked keeps the nearest one shown. */
    @Test
    public void ownMarkerTapKeepsTheNearestSourceShown() throws Exception {
        WaterInfoActivity activity = openUntilTheNearestSourceShows();
        TextView name = activity.findViewById(R.id.tv_name);
        activity.onMarkerClick(activity.aMap.addMarker(new MarkerOptions().position(new LatLng(30.6571, 104.0817))));

        assertEquals("红星路消火栓", name.getText().toString());
    }
}
