package com.syvivel.hidefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.talrovo.chinafree.wxz.Screens;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/** The hidden engineering menu switches the stack's settings and shows what is stored. */
@RunWith(RobolectricTestRunner.class)
public class HideFunctionActivityTest {

    @Before
    public void setUp() throws Exception {
        // What the app's Application hands the stack at start (PnasManager.init), for this test's application.
        Field app = PnasApplicationUtil.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(PnasApplicationUtil.getInstance(), RuntimeEnvironment.getApplication());
    }

    private static int position(HideFunctionActivity menu, String name) {
        for (int i = 0; i < menu.functions.size(); i++) {
            if (name.equals(menu.functions.get(i).name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void bitrateSwitchIsStoredAndShownOnTheNextOpening() {
        boolean before = PnasConfigUtil.getInstance().getBitrateFlag();
        HideFunctionActivity menu = Robolectric.buildActivity(HideFunctionActivity.class).setup().get();
        int pos = position(menu, "Bitrate_Autofit");

        ((ListView) menu.findViewById(R.id.hide_func_list)).performItemClick(null, pos, pos);

        assertEquals(!before, PnasConfigUtil.getInstance().getBitrateFlag());
        HideFunctionActivity again = Robolectric.buildActivity(HideFunctionActivity.class).setup().get();
        assertEquals(!before, ((HideFunctionOption.ToggleOption) again.functions.get(pos)).isChecked());
    }

    @Test
    public void remoteLogOpensItsScreenWithItsOptions() {
        HideFunctionActivity menu = Robolectric.buildActivity(HideFunctionActivity.class).setup().get();
        int pos = position(menu, "Remote log");

        ((ListView) menu.findViewById(R.id.hide_func_list)).performItemClick(null, pos, pos);

        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        HideFunctionRemoteActivity remote = Robolectric.buildActivity(HideFunctionRemoteActivity.class, next).setup().get();
        assertEquals("Remote debug mode", ((TextView) remote.findViewById(R.id.hide_func_title)).getText().toString());
        // Its rows: an option with its value, and the divider that heads the next part with its name.
        assertTrue(Screens.shows(remote, "Set remote udn") && Screens.shows(remote, "点击设置"));
        assertTrue(Screens.shows(remote, "## 远程状态设置或显示 ##"));
    }
}
