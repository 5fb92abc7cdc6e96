package com.cn.talrovo.chinafree.wxz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cn.talrovo.chinafree.wxz.R;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.pnaslibraryapi.callback.FloorStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent;
import com.talrovo.pnas.PnasManager;
import com.talrovo.pnas.PnasManagerTest;
import com.talrovo.pnas.PnasStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The radio's keys in the live app: the dream SDK's side-key broadcasts (here a PDC550's, whose PTT,
 * channel-up and channel-down keys come as key.intent.action.onkeyevent) reach WTKeyValueManager, which the
 * phone home of PnasStack starts (in this test's application: the execution runs this class first); PTT takes the standby group's floor through PnasManager and a channel key steps to the
 * next group, showing the group-change dialog. Runs in execution pnas-stack (the stack registered as lisi's 8002).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PnasManagerTest.AndroidAudioParameters.class)
public class WTKeyValueManagerTest {

    @Before
    public void setUp() throws Exception {
        PnasStack.start();
    }

    @After
    public void keepTheClock() {
        PnasStack.keepTheClock();
    }

    private static void key(int keycode, int action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("key.intent.action.onkeyevent")
                .putExtra("keycode", keycode).putExtra("action", action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String standbyGroup() {
        StandbyGroupInfoChangedCallbackEvent e = PnasManager.INSTANCE.getStandbyGroupInfoChangedEvent().getValue();
        return e == null || e.getTrunkingGroupContact() == null ? null : e.getTrunkingGroupContact().getGroupGdn();
    }

    @Test
    public void pttKeyTakesTheFloorAndChannelKeyStepsTheGroup() throws Exception {
        ShadowSystemProperties.override("ro.product.model", "PDC550");
        assertTrue(PnasStack.await(() -> PnasManager.INSTANCE.getGroups().getValue().size() == 2 && standbyGroup() != null));
        String before = standbyGroup();

        FloorStateChangedCallbackEvent last = PnasManager.INSTANCE.getFloorStateChangedEvent().getValue();
        key(142, 0); // PTT down
        assertTrue(PnasStack.await(() -> {
            FloorStateChangedCallbackEvent e = PnasManager.INSTANCE.getFloorStateChangedEvent().getValue();
            return e != last && e.getCallSession().getFloorStatus() == TrunkingCallSession.FloorStatus.FLOOR_STATUS_Has_Permission;
        }));
        key(142, 1); // PTT up

        key(166, 0); // channel up: the other of the two groups
        assertTrue(PnasStack.await(() -> standbyGroup() != null && !before.equals(standbyGroup())));
        assertNotEquals(before, standbyGroup());
        TextView shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.isShowing() ? d.findViewById(R.id.dialog_title) : null;
            if (title != null && "切换组".contentEquals(title.getText())) shown = d.findViewById(R.id.dialog_content);
        }
        assertEquals(PnasManager.INSTANCE.getStandbyGroupInfoChangedEvent().getValue().getTrunkingGroupContact().getGroupName(),
                shown.getText().toString());
    }
}
