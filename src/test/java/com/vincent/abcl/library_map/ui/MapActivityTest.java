package com.vincent.abcl.library_map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_map.R;
import com.vincent.abcl.librarybase.event.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The route map: the case marker button, the destination and start picked through the search
 * screen (which answer on RxBus), and the route preferences, one on at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private MapActivity activity;

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleLifecycleConfig.INSTANCE.initModuleAhead(app);
        ModuleLifecycleConfig.INSTANCE.initModuleLow(app);
        Intent intent = new Intent(app, MapActivity.class)
                .putExtra("latitude", 30.657).putExtra("longitude", 104.066).putExtra("sfdz", "春熙路")
                .putExtra("jqwz_x", 104.07).putExtra("jqwz_y", 30.66).putExtra("jqwz_marker_src", R.mipmap.icon_target);
        activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    private static Tip tip(String name, double lat, double lng) {
        Tip tip = new Tip();
        tip.setName(name);
        tip.setPostion(new LatLonPoint(lat, lng));
        return tip;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startAndEndArePickedThroughTheSearch() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myJqwz).getVisibility());
        assertEquals("我的位置", text(R.id.et_start));

        RxBus.INSTANCE.post(tip("春熙路消防站", 30.657, 104.066));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("春熙路消防站", text(R.id.et_end));

        activity.findViewById(R.id.et_start).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoiSearchActivity.class.getName(), search.getComponent().getClassName());
        RxBus.INSTANCE.post(tip("天府广场", 30.6574, 104.0658));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("天府广场", text(R.id.et_start));
        assertEquals("春熙路消防站", text(R.id.et_end));
    }

    @Test
    public void onePreferenceIsOnAtATime() {
        RadiusTextView avoidJams = activity.findViewById(R.id.btn_dbyd);
        RadiusTextView noHighway = activity.findViewById(R.id.btn_bzgs);

        avoidJams.performClick();
        assertEquals(Color.parseColor("#4287FF"), avoidJams.getDelegate().getStrokeColor());
        noHighway.performClick();
        assertEquals(Color.parseColor("#999999"), avoidJams.getDelegate().getStrokeColor());
        assertEquals(Color.parseColor("#4287FF"), noHighway.getDelegate().getStrokeColor());
    }

    @Test
    public void truckBeforeStartAndEndPlansNoRoute() {
        activity.findViewById(R.id.btn_hcdh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(Screens.shows(shown.getWindow().getDecorView(), "正在计算路径"));
        }
    }
}
