package com.cn.talrovo.chinafree.ui.warn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.MainActivity;
import com.cn.talrovo.chinafree.ui.statistics.PoliceStatisticsFragment;
import com.cn.talrovo.chinafree.ui.warn.command.NewCommandActivity;
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterAqgkFragment;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vincent.abcl.library_core.entity.CJXXData;
import com.vincent.abcl.library_core.entity.PageEntity;
import com.vincent.abcl.library_core.entity.ReceviceInfo;
import com.vincent.abcl.library_map.ui.MapActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/**
 * The old phone app's warn tab: its pages list the station's incidents by state, 首页's 查看 shows them filtered,
 * and an incident of the list opens its detail (NewCaseDetailsActivity) with the server's incident, the water
 * sources near it for the map and its safety template, and its 指令 opens the command screen for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCaseDetailsActivityTest {
    private StandIns servers;
    private ActivityController<MainActivity> main;
    private ActivityController<NewCaseDetailsActivity> detail;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        main = Robolectric.buildActivity(MainActivity.class, OlderApp.logInAs("zhangsan")).setup();
    }

    @After
    public void tearDown() {
        // The detail refreshes every 10 s and the tabs keep their lists: both screens are left.
        if (detail != null) detail.pause().stop().destroy();
        main.pause().stop().destroy();
        servers.stop();
    }

    private Fragment warnTab() {
        return main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WarnFragment).findFirst().get();
    }

    /** The warn tab's page at that position, once it shows; its list's incidents. */
    private RecyclerView page(int position) throws InterruptedException {
        ((SlidingTabLayout) warnTab().requireView().findViewById(R.id.tabLayout_sliding_warn)).setCurrentTab(position);
        assertTrue(Screens.waitFor(() -> warnTab().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> ((WarnCommonListFragment) f).getTabPosition() == position && f.getView() != null)));
        return warnTab().getChildFragmentManager().getFragments().stream()
                .filter(f -> ((WarnCommonListFragment) f).getTabPosition() == position && f.getView() != null)
                .findFirst().get().requireView().findViewById(R.id.rv_list);
    }

    private static List<String> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(c -> ((CJXXData) c).getId()).collect(Collectors.toList());
    }

    /**
     * Waits until each warn page that is made shows its last asked list (its refresh spinner, set as a page asks,
     * stops when an answer lands), and gives what the list holds.
     */
    private List<String> settled(RecyclerView list) throws InterruptedException {
        assertTrue(Screens.waitFor(() -> warnTab().getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null)
                .noneMatch(f -> ((SwipeRefreshLayout) f.requireView().findViewById(R.id.swipeLayout)).isRefreshing())));
        return rows(list);
    }

    /** Opens the detail of the incident that the tapped row of the list shows. */
    private void open(RecyclerView list, String id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.findViewHolderForAdapterPosition(rows(list).indexOf(id)).itemView);
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewCaseDetailsActivity.class.getName(), open.getComponent().getClassName());
        detail = Robolectric.buildActivity(NewCaseDetailsActivity.class, open).setup();
    }

    private DisasterAqgkFragment safetyTab() {
        return detail.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DisasterAqgkFragment
                && f.getView() != null).map(f -> (DisasterAqgkFragment) f).findFirst().orElse(null);
    }

    @Test
    public void anIncidentOfTheWarnTabOpensItsDetailAndCommand() throws Exception {
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.action_warn);
        RecyclerView all = page(0);
        // The station's incidents, newest first.
        assertEquals(Arrays.asList("zq1", "zq3", "zq2"), settled(all));

        open(all, "zq2");
        TextView name = detail.get().findViewById(R.id.tv_name);
        assertTrue(Screens.waitFor(() -> "锦江区红星路2号".equals(name.getText().toString())));
        assertEquals("2026-12-12 15:30:00", ((TextView) detail.get().findViewById(R.id.tv_date)).getText().toString());
        assertTrue(((TextView) detail.get().findViewById(R.id.tvDescribe)).getText().toString().contains("主战消防站为锦江微型消防站"));
        // 电话 with no commander takes the caller's number from bjsj, which here holds no '&'.
        Screens.tap(detail.get().findViewById(R.id.tv_mobile));
        assertEquals("报警人电话", ((TextView) detail.get().findViewById(R.id.tv_mobile)).getText().toString());

        // 去水源点 offers the station's usable water sources near the incident; the one picked opens the map there.
        NewCaseDetailsActivity shown = detail.get();
        assertTrue(Screens.waitFor(() -> shown.getSyList().length() == 3 && shown.getJjdList().length() == 2));
        while (Shadows.shadowOf(shown).getNextStartedActivity() != null) ;
        shown.showMapSelect(shown.getViewModel().getMCjXxData().getValue().get(0));
        Screens.tapPopup("去水源点");
        Screens.tapPopup("东风路消火栓");
        Intent map = Shadows.shadowOf(shown).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("东风路消火栓", map.getStringExtra("sfdz"));

        // 安情感知: the safety template picked for the incident shows its tips and the equipment it asks for.
        ((SlidingTabLayout) shown.findViewById(R.id.tabLayout_sliding)).setCurrentTab(2);
        // 重试 tapped before the page's incident has landed waits for it.
        assertTrue(safetyTab().requireView().findViewById(R.id.tv_retry).performClick());
        // The templates and the incident (whose id the pick is saved under) both landed.
        assertTrue(Screens.waitFor(() -> safetyTab() != null && safetyTab().getDataList().size() == 2
                && safetyTab().getViewModel().getMCjXxData().getValue() != null));
        Screens.tap(safetyTab().requireView().findViewById(R.id.tv_aqgkmb));
        Screens.tap(Forms.popupRow("一级抢险救援电梯").findViewById(R.id.cb_equipment));
        Screens.tapPopup(R.id.rtv_sure);
        TextView tips = safetyTab().requireView().findViewById(R.id.tv_aqts);
        assertTrue(Screens.waitFor(() -> "安全提示：作业前切断电梯电源并挂牌".contentEquals(tips.getText())));
        RecyclerView equipment = safetyTab().requireView().findViewById(R.id.rv_zbqr);
        equipment.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        equipment.layout(0, 0, 1080, 1920);
        assertTrue(Screens.shows(equipment, "消防防护服（必配）"));
        // A row checked, then the other template picked: its new rows show unchecked, as the submit reads them.
        ((CheckBox) equipment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox)).performClick();
        Screens.tap(safetyTab().requireView().findViewById(R.id.tv_aqgkmb));
        Screens.tap(Forms.popupRow("一级火灾扑救商铺").findViewById(R.id.cb_equipment));
        Screens.tapPopup(R.id.rtv_sure);
        assertTrue(Screens.waitFor(() -> ((BaseQuickAdapter<?, ?>) equipment.getAdapter()).getData().size() == 2));
        equipment.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        equipment.layout(0, 0, 1080, 1920);
        assertFalse(((CheckBox) equipment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox)).isChecked());

        Screens.tap(detail.get().findViewById(R.id.tv_command));
        Intent command = Shadows.shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(NewCommandActivity.class.getName(), command.getComponent().getClassName());
        assertEquals("zq2", command.getStringExtra("id"));
    }

    @Test
    public void theWarnPagesHoldTheirStatesAndTheHomesStatisticsShowThemFiltered() throws Exception {
        Fragment statistics = main.get().getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof PoliceStatisticsFragment).findFirst().get();
        assertTrue(Screens.waitFor(() -> statistics.getView() != null));
        // The warn pages' first, unfiltered lists have landed: one landing after the filtered ask would show over it.
        settled(page(0));
        ((TextView) statistics.requireView().findViewById(R.id.rtv_time_start)).setText("2026-12-14");
        Screens.tap(statistics.requireView().findViewById(R.id.ll_hzpj));
        assertEquals(R.id.action_warn, ((BottomNavigationView) main.get().findViewById(R.id.bottom_bar)).getSelectedItemId());
        // 火灾扑救 called that day at the user's station.
        assertEquals(Arrays.asList("zq1"), settled(page(0)));

        Screens.tap(warnTab().requireView().findViewById(R.id.iv_clear));
        assertEquals(Arrays.asList("zq3"), settled(page(1)));
        assertEquals(Arrays.asList("zq1"), settled(page(2)));
        assertEquals(Arrays.asList("zq2"), settled(page(3)));
    }

    @Test
    public void theWarningsComeAsAPageOfInfo() throws Exception {
        List<PageEntity<ReceviceInfo>> got = new java.util.ArrayList<>();
        new CaseDetailsViewModel().getReceviceInfo("预警信息", 0, "zq1", 1, 10, "", "", "", "", page -> {
            got.add(page);
            return Unit.INSTANCE;
        });
        assertTrue(Screens.waitFor(() -> !got.isEmpty()));
        assertEquals("大风蓝色预警", got.get(0).getData().get(0).getTitle());
    }

    @Test
    public void theLinkedUnitsPastTheFirstPageAreAddedOnScrolling() throws Exception {
        // 11 units more than the station's 2: a full first page of 10, then 3.
        for (int i = 0; i < 11; i++) {
            Screens.addRow("cf_ldlq", "{\"dwmc\":\"联动单位" + i + "\"}");
        }
        ActivityController<LinkageLDDWActivity> units = Robolectric.buildActivity(LinkageLDDWActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), LinkageLDDWActivity.class).putExtra("mhdw_id", "mhdw1")).setup();
        RecyclerView list = units.get().findViewById(R.id.rvList);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Screens.waitFor(() -> rows.getData().size() == 10));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(rows.getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> rows.getData().size() == 13));
        units.pause().stop().destroy();
    }

    @Test
    public void theKeyUnitsPastTheFirstPageAreAddedOnScrolling() throws Exception {
        // 11 units more than the station's 2: a full first page of 10, then 3.
        for (int i = 0; i < 11; i++) Screens.addRow("cf_mhdw", "{\"dwmc\":\"重点单位" + i + "\"}");
        ActivityController<AssociatedZDDWActivity> units = Robolectric.buildActivity(AssociatedZDDWActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), AssociatedZDDWActivity.class).putExtra("zqid", "zq1")).setup();
        RecyclerView list = units.get().findViewById(R.id.rvList);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Screens.waitFor(() -> rows.getData().size() == 10));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(rows.getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> rows.getData().size() == 13));
        units.pause().stop().destroy();
    }
}
