package com.cn.talrovo.chinafree.ui.warn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.MainActivity;
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterSxhFragment;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/** 反馈 → 快速反馈 on an incident's detail: the text sent is kept in the incident's log, and its 社会化 page lists it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private StandIns servers;
    private ActivityController<MainActivity> main;
    private ActivityController<NewCaseDetailsActivity> detail;
    private ActivityController<FeedbackActivity> feedback;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        // The old home with its warn lists, which refresh on the incident's change too.
        main = Robolectric.buildActivity(MainActivity.class, OlderApp.logInAs("zhangsan")).setup();
    }

    @After
    public void tearDown() {
        if (feedback != null) feedback.pause().stop().destroy();
        if (detail != null) detail.pause().stop().destroy();
        main.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void aFeedbackSentIsListedOnTheIncidentsSxhPage() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), NewCaseDetailsActivity.class).putExtra("ids", "zq1");
        detail = Robolectric.buildActivity(NewCaseDetailsActivity.class, open).setup();
        assertTrue(Screens.waitFor(() -> detail.get().getViewModel().getMCjXxDetailData().getValue() != null));
        // The 社会化 page loads the incident on its own, and reloads on the incident's change only once it holds it.
        DisasterSxhFragment sxh = (DisasterSxhFragment) detail.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DisasterSxhFragment).findFirst().get();
        assertTrue(Screens.waitFor(() -> sxh.getView() != null && sxh.getViewModel().getMCjXxData().getValue() != null));

        Screens.tap(detail.get().findViewById(R.id.tvFeedback));
        Screens.tapPopup("快速反馈");
        Intent form = Shadows.shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        feedback = Robolectric.buildActivity(FeedbackActivity.class, form).setup();
        // The templates' load ends the form's request too: sent before it lands, its end could replace the send's.
        assertTrue(Screens.waitFor(() -> feedback.get().getViewModel().getTemplateList().getValue() != null));
        ((EditText) feedback.get().findViewById(R.id.etInput)).setText("二楼明火已扑灭");
        Screens.tap(feedback.get().findViewById(R.id.tvSend));
        assertTrue(Screens.waitFor(() -> feedback.get().isFinishing()));

        assertTrue(Screens.waitFor(() -> Forms.lists(sxh.requireView(), "二楼明火已扑灭")));
        assertTrue(Forms.lists(sxh.requireView(), "发送人(App端)：张三(锦江微型消防站-站长)"));
    }
}
