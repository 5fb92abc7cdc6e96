package com.talrovo.pnas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjMainActivity;
import com.syvivel.db.DBProvider;
import com.syvivel.pnaslibraryapi.PnasContactUtil;
import com.syvivel.pnaslibraryapi.PnasUserUtil;
import com.syvivel.service.TrunkingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandIns;

/**
 * The running trunking stack for the tests of execution pnas-stack (app/pom.xml), shared by their classes:
 * its native library loads in one class loader only, so they all use the sandbox of
 * {@code @Config(shadows = PnasManagerTest.AndroidAudioParameters.class)}, and the stack, started once by the
 * phone home that lisi's login opens, stays registered (as lisi's 8002) with the stand-ins until the JVM ends.
 */
public final class PnasStack {
    public static StandIns servers;
    /** The phone home of lisi's login, which started the stack and logged it in. */
    public static DjMainActivity home;
    private static long clock;

    private PnasStack() {
    }

    /** For each test's start: the stand-ins and the registered stack, started at the first call. */
    public static StandIns start() throws Exception {
        // The stack takes no call within 500 ms of the last one by SystemClock.elapsedRealtime(), which
        // Robolectric starts again near 0 in each test while the stack's singletons remember the last call.
        ShadowSystemClock.advanceBy(Duration.ofMillis(clock + 1000));
        if (servers != null) {
            return servers;
        }
        servers = new StandIns().start();
        Screens.allowScreens();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DBProvider.class, DBProvider.AUTHORITY);
        // Robolectric runs no service on bindService: the service is created here and its binder handed in.
        Intent intent = new Intent(app, TrunkingService.class);
        TrunkingService service = Robolectric.buildService(TrunkingService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TrunkingService.class),
                service.onBind(intent));
        // The home starts the stack and, once it has started, logs in with the user's rhtxhm; the standby
        // group follows from the group list.
        home = Screens.openHome("lisi");
        assertTrue("registered", await(() -> PnasUserUtil.getInstance().getTrunkingProfileState().isReadyForCall()
                && PnasContactUtil.getInstance().hasStandbyGroup()));
        // lisi's first group is the standby group: the home shows it and the signalling stand-in has it.
        TextView label = home.getMViewBinding().group;
        assertTrue("standby group", await(() -> "9001".equals(servers.signalling.standbyGroup("8002"))
                && "锦江微型消防站".contentEquals(label.getText()) && label.getVisibility() == View.VISIBLE));
        return servers;
    }

    /** For each test's end. */
    public static void keepTheClock() {
        clock = SystemClock.elapsedRealtime();
    }

    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > until) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return true;
    }
}
