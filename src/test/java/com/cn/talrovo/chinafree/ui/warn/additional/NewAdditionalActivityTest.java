package com.cn.talrovo.chinafree.ui.warn.additional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.DisasterSituationFragment;
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.MessageDocumentsFragment;
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.NewEmergencyFragment;
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.ResourceInterruptionFragment;
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.TrafficeFragment;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.flyco.tablayout.SlidingTabLayout;
import com.vincent.abcl.library_map.data.PickAddress;
import com.vincent.abcl.librarybase.event.RxBus;

import java.time.Duration;
import java.util.HashMap;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandIns;

/**
 * An incident's additional information as the detail's 更多 opens it: its tabs, the messages page listing the
 * server's messages, the 突发事件, 交通中断 and 资源中断 pages listing what their add button's form reports, the
 * 受灾情况 page its disaster sites, while the pages are switched back and forth; a resource interruption covers the
 * villages within its area.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAdditionalActivityTest {
    private StandIns servers;
    private ActivityController<NewAdditionalActivity> screen;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        OlderApp.logInAs("zhangsan");
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        servers.stop();
    }

    /**
     * Reports through the add button of the page at that tab: the form it opens, filled with the name and a place
     * picked on the map (and what fill adds), sent, and its result handed back to the screen.
     */
    private void report(int tab, Class<? extends Activity> form, String name, Fill fill) throws Exception {
        NewAdditionalActivity additional = screen.get();
        stepTo(tab);
        Screens.tap(additional.findViewById(R.id.iv_add));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(additional).getNextStartedActivityForResult();
        assertEquals(form.getName(), started.intent.getComponent().getClassName());
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(form, started.intent).setup();
        Activity page = opened.get();
        ((EditText) page.findViewById(R.id.ret_mc)).setText(name);
        RxBus.INSTANCE.post(new PickAddress("人民南路", "锦江区人民南路一段", new LatLonPoint(30.657, 104.066),
                "104.065 30.656,104.067 30.656,104.067 30.658"));
        fill.accept(page);
        Screens.tap(page.findViewById(R.id.submit));
        assertTrue(Screens.waitFor(page::isFinishing));
        Shadows.shadowOf(additional).receiveResult(started.intent, Shadows.shadowOf(page).getResultCode(), null);
        opened.pause().stop().destroy();
    }

    /**
     * Steps to the tab as the user does. 突发事件 (3), 交通中断 (5) and 资源中断 (6) ask for their list on each step, each
     * into its page's own answer: that step waits for it, as a user sees the page filled before adding to it (an add
     * made first finds its page overwritten by the earlier ask).
     */
    private void stepTo(int tab) throws InterruptedException {
        Class<? extends Fragment> asks = tab == 3 ? NewEmergencyFragment.class : tab == 5 ? TrafficeFragment.class
                : tab == 6 ? ResourceInterruptionFragment.class : null;
        Object before = asks == null ? null : answer(asks);
        ((SlidingTabLayout) screen.get().findViewById(R.id.stl_tab)).setCurrentTab(tab);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (asks != null) assertTrue(Screens.waitFor(() -> answer(asks) != before));
    }

    /** The page's last list answer: null before the page is made or has one. */
    private Object answer(Class<? extends Fragment> page) {
        return screen.get().getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst()
                .map(f -> new ViewModelProvider(f).get(AdditionalViewModel.class).getMEmergencyInfo().getValue()).orElse(null);
    }

    private interface Fill {
        void accept(Activity form) throws Exception;
    }

    private boolean lists(Class<? extends Fragment> page, String name) {
        Fragment shown = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get();
        return shown.getView() != null && Forms.lists(shown.requireView(), name);
    }

    private void open() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), NewAdditionalActivity.class)
                .putExtra("PoliceId", "zq1").putExtra("cjId", "zq1").putExtra("ajdjbh", "1")
                .putExtra("initDataJSONObject", "{\"ajdjbh\":\"1\",\"xzqdm\":\"\",\"czdx\":\"\"}");
        screen = Robolectric.buildActivity(NewAdditionalActivity.class, open).setup();
    }

    @Test
    public void aTrafficReportIsListedAfterTheTabsBeforeIt() throws Exception {
        open();
        // The user steps from the first tab to 交通中断, past 突发事件, whose view the pager then drops.
        for (int tab = 1; tab < 5; tab++) stepTo(tab);
        report(5, AddTrafficActivity.class, "东大街隧道", form -> { });
        assertTrue(Screens.waitFor(() -> lists(TrafficeFragment.class, "东大街隧道")));
    }

    @Test
    public void eachPageListsTheIncidentsReportsAndWhatIsAddedThere() throws Exception {
        open();
        NewAdditionalActivity additional = screen.get();
        SlidingTabLayout tabs = additional.findViewById(R.id.stl_tab);
        assertEquals(7, tabs.getTabCount());

        tabs.setCurrentTab(2);
        assertTrue(Screens.waitFor(() -> lists(MessageDocumentsFragment.class, "请求增派一辆水罐消防车。")));

        report(3, AddNewEmergencyActivity.class, "燃气泄漏",
                form -> ((EditText) form.findViewById(R.id.ret_gkms)).setText("二号楼燃气管道破裂"));
        assertTrue(Screens.waitFor(() -> lists(NewEmergencyFragment.class, "燃气泄漏")));
        report(5, AddTrafficActivity.class, "人民南路塌陷", form -> { });
        assertTrue(Screens.waitFor(() -> lists(TrafficeFragment.class, "人民南路塌陷")));
        report(6, AddResourceInterruptionActivity.class, "片区停电", form -> {
            // 涵盖村屯 offers the villages and communities within the picked area once they have come.
            assertTrue(Screens.waitFor(() -> {
                Screens.tap(form.findViewById(R.id.ret_hgqyct));
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }));
            AlertDialog villages = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(1, villages.getListView().getAdapter().getCount());
            assertEquals("人民南路社区", villages.getListView().getAdapter().getItem(0));
            Shadows.shadowOf(villages.getListView()).performItemClick(0);
            villages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals("人民南路社区", ((TextView) form.findViewById(R.id.ret_hgqyct)).getText().toString());
            Screens.tap(form.findViewById(R.id.ret_lx));
            AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
            Shadows.shadowOf(types.getListView()).performItemClick(2);
            types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        assertTrue(Screens.waitFor(() -> lists(ResourceInterruptionFragment.class, "片区停电")));
        assertTrue(lists(ResourceInterruptionFragment.class, "xzcz1"));
        // Each page lists its own kind: the road is no resource.
        assertFalse(lists(ResourceInterruptionFragment.class, "人民南路塌陷"));

        tabs.setCurrentTab(0);
        tabs.setCurrentTab(4);
        assertTrue(Screens.waitFor(() -> lists(DisasterSituationFragment.class, "春熙路1号商铺")));
        LiveData<?> summary = new ViewModelProvider(additional).get(AdditionalViewModel.class).getMPoliceSummaryInfo();
        Object shown = summary.getValue();
        tabs.setCurrentTab(0);
        // The summary's answer has landed.
        assertTrue(Screens.waitFor(() -> summary.getValue() != shown));
    }

    @Test
    public void theRoadPageKeepsItsRoadsWhenTheResourcePageAsks() throws Exception {
        AdditionalViewModel reports = new AdditionalViewModel();
        int[] sent = {0};
        for (String lx : new String[]{"DLZD", "TXZD"}) {
            HashMap<String, Object> report = new HashMap<>();
            report.put("zqid", "zq1");
            report.put("lx", lx);
            report.put("mc", lx + "中断");
            reports.addResourceInterruption(report, done -> {
                sent[0]++;
                return Unit.INSTANCE;
            });
        }
        assertTrue(Screens.waitFor(() -> sent[0] == 2));
        open();
        for (int tab = 1; tab <= 6; tab++) stepTo(tab);
        assertTrue(lists(ResourceInterruptionFragment.class, "TXZD中断"));
        assertTrue(lists(TrafficeFragment.class, "DLZD中断"));
        assertFalse(lists(TrafficeFragment.class, "TXZD中断"));
    }

    @Test
    public void trafficReportsPastTheSecondPageAreLoadedOnScrolling() throws Exception {
        AdditionalViewModel reports = new AdditionalViewModel();
        int[] sent = {0};
        for (int i = 1; i <= 21; i++) {
            HashMap<String, Object> road = new HashMap<>();
            road.put("zqid", "zq1");
            road.put("lx", "DLZD");
            road.put("mc", "路段" + i);
            road.put("fssj", "2026-12-14 08:00:00");
            reports.addResourceInterruption(road, done -> {
                sent[0]++;
                return Unit.INSTANCE;
            });
        }
        assertTrue(Screens.waitFor(() -> sent[0] == 21));
        open();
        for (int tab = 1; tab <= 5; tab++) stepTo(tab);
        // Ten a page: each scroll to the list's end, a moment after the page shows, brings the next page.
        RecyclerView list = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(TrafficeFragment.class::isInstance).findFirst().get().requireView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> roads = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int shown = 10; shown < 21; shown += 10) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            int before = shown;
            assertTrue(Screens.waitFor(() -> roads.getData().size() > before));
        }
        assertEquals(21, roads.getData().size());
    }
}
