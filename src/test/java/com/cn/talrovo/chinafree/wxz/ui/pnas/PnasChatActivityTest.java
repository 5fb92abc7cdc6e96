package com.cn.talrovo.chinafree.wxz.ui.pnas;

import static com.talrovo.pnas.PnasStack.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cn.talrovo.chinafree.wxz.databinding.ActivityPnasChatBinding;
import com.cn.talrovo.chinafree.wxz.widget.floating.FloatingManager;
import com.cn.talrovo.chinafree.wxz.widget.floating.FloatingWindow;
import com.syvivel.pnas.agent.call.PnasMediaParamProducer;
import com.syvivel.pnas.base.convert.MsgAdapter;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REQUEST;
import com.talrovo.pnas.PnasManagerTest;
import com.talrovo.pnas.PnasStack;
import com.talrovo.pnas.TestPnasActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.server.StandIns;

/**
 * The call screen of the live app: another user (8001) calls; the stack's ringing state opens the screen
 * over the current one (PnasChatActivity.observePnas, as the homes start it), which shows who calls; closed,
 * it leaves the floating call window, whose tap opens it again; hung up there, the call ends at the other
 * user too and the screen closes. Runs in execution pnas-stack (the stack registered as lisi's 8002).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PnasManagerTest.AndroidAudioParameters.class)
public class PnasChatActivityTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = PnasStack.start();
    }

    @After
    public void keepTheClock() {
        PnasStack.keepTheClock();
    }

    /** The screen that the activity started last, once it has started one. */
    private static ActivityController<PnasChatActivity> opened(Activity from) throws InterruptedException {
        assertTrue(await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PnasChatActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PnasChatActivity.class, next).setup();
    }

    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(v.performClick());
    }

    @Test
    public void incomingCallOpensTheScreenThenTheFloatingWindowAndHangsUp() throws Exception {
        Activity home = Robolectric.buildActivity(TestPnasActivity.class).setup().get();
        PnasChatActivity.Companion.observePnas();
        try (PnasManagerTest.Peer peer = new PnasManagerTest.Peer(servers.signalling.port(), "8001", "a1234567")) {
            PNAS_CALL_REQUEST call = new PNAS_CALL_REQUEST();
            call.enCallType.bitUse = true;
            call.enCallType.msgValue = 1; // a private voice call
            call.CallAttribute.bitUse = true;
            call.CallAttribute.bAnswer = 1; // rings until answered
            call.CalledNumber.bitUse = true;
            call.CalledNumber.msgNumbers = "8002".getBytes(StandardCharsets.US_ASCII);
            call.CalledNumber.msgLength = 4;
            MsgAdapter.fillAudioDescription(PnasMediaParamProducer.getInstance().getAudioParam(1), call.AudioDescription);
            peer.send(call);

            ActivityController<PnasChatActivity> screen = opened(home);
            ActivityPnasChatBinding vb = ActivityPnasChatBinding.bind(screen.get().findViewById(com.cn.talrovo.chinafree.wxz.R.id.root));
            assertEquals("8001", vb.title.getText().toString());
            assertEquals("邀请你进行语音通话", vb.describe.getText().toString());
            assertEquals(View.VISIBLE, vb.accept.getVisibility());

            // Closed while the call rings: the floating window takes its place, and its tap reopens it.
            tap(vb.close);
            assertTrue(screen.get().isFinishing());
            screen.pause().stop().destroy();
            FloatingWindow floating = FloatingManager.Companion.getInstance().getFloating("PnasCallFloating");
            assertNotNull(floating);
            tap(floating.getMView());
            screen = opened(screen.get());
            assertNull(FloatingManager.Companion.getInstance().getFloating("PnasCallFloating"));

            vb = ActivityPnasChatBinding.bind(screen.get().findViewById(com.cn.talrovo.chinafree.wxz.R.id.root));
            tap(vb.off);
            peer.await(18); // the stand-in relays the hang-up to the caller as a release request
            PnasChatActivity chat = screen.get();
            assertTrue(await(chat::isFinishing));
            assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        }
    }
}
