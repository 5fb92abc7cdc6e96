package com.cn.talrovo.chinafree.ui.warreview;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 战果填报 for an incident: the form shows without the weather bar; a fire (火灾扑救) is graded on five levels. */
@RunWith(RobolectricTestRunner.class)
public class WarReviewActivityTest {

    @Test
    public void incidentsReviewGradesAFireOnFiveLevels() {
        Screens.allowScreens();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WarReviewActivity.class).putExtra("id", "zq2");
        WarReviewActivity screen = Robolectric.buildActivity(WarReviewActivity.class, open).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.rl_weather).getVisibility());
        for (int id : new int[]{R.id.rtv_type, R.id.rtv_dj, R.id.rtv_time_start, R.id.rtv_time_end}) {
            assertTrue(screen.findViewById(id).isShown());
        }
        tap(screen.findViewById(R.id.rtv_type));
        tapPopup("火灾扑救");
        tap(screen.findViewById(R.id.rtv_dj));
        tapPopup("五级");
        assertEquals("五级", ((TextView) screen.findViewById(R.id.rtv_dj)).getText().toString());
    }

    @Test
    public void aRecreatedScreenShowsOneForm() {
        Screens.allowScreens();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WarReviewActivity.class).putExtra("id", "zq2");
        WarReviewActivity screen = Robolectric.buildActivity(WarReviewActivity.class, open).setup().recreate().get();
        int forms = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof WarReviewFragment) forms++;
        assertEquals(1, forms);
    }
}
