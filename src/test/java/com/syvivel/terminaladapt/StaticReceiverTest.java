package com.syvivel.terminaladapt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvivel.db.DBProvider;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.service.TrunkingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The vendor PTT key (Knox hard-key report 1015) reaches the trunking service's PTT; unregistered, it says so. */
@RunWith(RobolectricTestRunner.class)
public class StaticReceiverTest {

    @Test
    public void pttKeyWhileUnregisteredSaysNotRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field field = PnasApplicationUtil.class.getDeclaredField("application");
        field.setAccessible(true);
        field.set(PnasApplicationUtil.getInstance(), app);
        Robolectric.setupContentProvider(DBProvider.class, DBProvider.AUTHORITY);

        TerminalAdapteAgent agent = TerminalAdapteAgent.getInstance();
        agent.trunkingService = Robolectric.buildService(TrunkingService.class).get();
        StaticReceiver.setAgent(agent);

        Intent down = new Intent("com.samsung.android.knox.intent.action.HARD_KEY_REPORT")
                .putExtra("com.samsung.android.knox.intent.extra.KEY_CODE", 1015)
                .putExtra("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE", 1);
        new StaticReceiver().onReceive(app, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(app.getString(R.string.not_regist), ShadowToast.getTextOfLatestToast());
    }
}
