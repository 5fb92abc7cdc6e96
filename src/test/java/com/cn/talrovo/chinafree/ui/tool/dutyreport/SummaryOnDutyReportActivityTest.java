package com.cn.talrovo.chinafree.ui.tool.dutyreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandIns;

/** Me, 值排汇总: each rostered day of the range with its posts and who is on duty; a post's people are picked from those in post. */
@RunWith(RobolectricTestRunner.class)
public class SummaryOnDutyReportActivityTest {
    private final StandIns servers = new StandIns();

    public SummaryOnDutyReportActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    /** Logs in as zhangsan and opens the week of 2026-12-14 to 2026-12-20. */
    private SummaryOnDutyReportActivity open() throws Exception {
        servers.start();
        Screens.allowScreens();
        OlderApp.login("zhangsan");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SummaryOnDutyReportActivity.class)
                .putExtra("startDate", "2026-12-14").putExtra("endDate", "2026-12-20");
        return Robolectric.buildActivity(SummaryOnDutyReportActivity.class, open).setup().get();
    }

    @Test
    public void daysListTheirPostsAndAPostsPeopleComeFromThoseInPost() throws Exception {
        SummaryOnDutyReportActivity summary = open();
        assertTrue(Screens.waitFor(() -> Screens.listed(summary) == 2));
        RecyclerView days = Screens.list(summary);
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        assertTrue(Screens.shows(Screens.row(summary, 0), "2026-12-14"));
        assertTrue(Screens.shows(Screens.row(summary, 0), "站长：张三"));
        assertTrue(Screens.shows(Screens.row(summary, 1), "驾驶员：赵敏"));

        // 赵敏 is on leave: only the people in post are offered.
        Forms.tapText(Screens.row(summary, 0), "站长：张三");
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ListAdapter people = choices.getAdapter();
        assertEquals(2, people.getCount());
        assertEquals("张三", people.getItem(0));
        assertEquals("李四", people.getItem(1));
        // The post's people on duty start checked, so confirming keeps them.
        assertTrue(choices.isItemChecked(0));
        assertFalse(choices.isItemChecked(1));
    }

    @Test
    public void theReportGoesToTheApproversConfirmedNotToOneTickedAndCancelled() throws Exception {
        SummaryOnDutyReportActivity summary = open();
        List<JsonObject> sent = new CopyOnWriteArrayList<>();
        servers.pmq.listener = sent::add;
        MessageApi.INSTANCE.setPmqAid("aid-wglxf");
        MessageApi.INSTANCE.setPmqToken("pmq-token-wglxf");
        assertTrue(Screens.waitFor(() -> summary.getViewModel().getPersonList().getValue() != null));

        Screens.tap(summary.findViewById(R.id.submit));
        // 张三 is ticked and the choice cancelled, then 李四 is ticked and confirmed.
        approver("张三", DialogInterface.BUTTON_NEGATIVE);
        approver("李四", DialogInterface.BUTTON_POSITIVE);
        Screens.tapPopup(R.id.stvSubmit);
        assertTrue(Screens.waitFor(() -> sent.stream().anyMatch(m -> m.toString().contains("sprList"))));
        JsonObject report = sent.stream().filter(m -> m.toString().contains("sprList")).findFirst().get();
        JsonArray approvers = report.getAsJsonObject("msg").getAsJsonObject("data").getAsJsonArray("sprList");
        assertEquals(1, approvers.size());
        assertEquals("李四", approvers.get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Opens the approver choice, ticks the person and leaves it with that button. */
    private static void approver(String name, int button) throws InterruptedException {
        Screens.tapPopup(R.id.rtv_jsr);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter people = choice.getListView().getAdapter();
        for (int i = 0; i < people.getCount(); i++) {
            if (name.equals(people.getItem(i))) Shadows.shadowOf(choice.getListView()).performItemClick(i);
        }
        choice.getButton(button).performClick();
        Screens.waitFor(() -> !choice.isShowing());
    }
}
