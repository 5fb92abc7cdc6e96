package com.cn.talrovo.chinafree.ui;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.home.HomeFragment;
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment;
import com.cn.talrovo.chinafree.ui.me.MeFragment;
import com.cn.talrovo.chinafree.ui.statistics.PoliceStatisticsFragment;
import com.cn.talrovo.chinafree.ui.tool.Item;
import com.cn.talrovo.chinafree.ui.tool.ToolFragment;
import com.cn.talrovo.chinafree.ui.tool.quickfield.QuickFieldEstimationActivity;
import com.cn.talrovo.chinafree.ui.warn.WarnFragment;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.ApiServer;
import standin.server.StandIns;

/**
 * The old phone app's main screen as zhangsan's login opens it, at the start command's phone size: the bar's five
 * tabs, each opening its page with its content in the window, and the tool tab's quick estimate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    private StandIns servers;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        servers.stop();
    }

    private MainActivity logIn() throws InterruptedException {
        Intent next = OlderApp.logInAs("zhangsan");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        screens.add(main);
        return main.setup().get();
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The page's content, each part with an area inside the window: the warn list's rows, the maintenance tiles,
     * the statistics, the profile rows.
     */
    private static boolean contentShown(Fragment page) {
        View view = page.requireView();
        List<View> content = new ArrayList<>();
        if (page instanceof WarnFragment) {
            RecyclerView rows = view.findViewById(R.id.rv_list);
            if (((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty()) return false;
            addRows(content, rows);
        }
        if (page instanceof MaintainFragment) {
            ViewGroup blocks = view.findViewById(R.id.ll_container);
            for (int i = 0; i < blocks.getChildCount(); i++) addRows(content, blocks.getChildAt(i).findViewById(R.id.rv_list));
        }
        int[] parts = page instanceof HomeFragment ? new int[] {R.id.tv_total, R.id.pieChart}
                : page instanceof MeFragment ? new int[] {R.id.stv_name, R.id.stv_unit, R.id.stv_role, R.id.stv_phone} : new int[0];
        for (int id : parts) content.add(view.findViewById(id));
        for (View v : content) if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return false;
        return !content.isEmpty();
    }

    private static void addRows(List<View> content, ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) content.add(list.getChildAt(i));
    }

    @Test
    public void theFiveTabsOpenTheirPagesTheHomeCountingTheUnitsIncidents() throws Exception {
        MainActivity main = logIn();
        BottomNavigationView bar = main.findViewById(R.id.bottom_bar);
        ViewPager2 pages = main.findViewById(R.id.main_container);
        Menu menu = bar.getMenu();
        String[] titles = {"警情", "维护", "首页", "工具", "我的"};
        List<Class<? extends Fragment>> types = List.of(WarnFragment.class, MaintainFragment.class, HomeFragment.class,
                ToolFragment.class, MeFragment.class);
        assertEquals(titles.length, menu.size());
        assertTrue(waitFor(() -> page(main, WarnFragment.class).isResumed()));
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            Screens.tap(bar.findViewById(menu.getItem(i).getItemId()));
            int at = i;
            assertTrue(waitFor(() -> pages.getCurrentItem() == at && page(main, types.get(at)).isResumed()));
            if (types.get(at) != ToolFragment.class) assertTrue(titles[at], waitFor(() -> contentShown(page(main, types.get(at)))));
        }

        // The maintenance tiles that the login's config (sjglpt_whxx) gives.
        assertTrue(Screens.shows(page(main, MaintainFragment.class).requireView(), "消防水池"));
        // The home counts the unit's incidents of the day it shows (stand-in data: zqxx by bjsj and zgdwid).
        HomeFragment home = page(main, HomeFragment.class);
        String day = ((TextView) home.requireView().findViewById(R.id.rtv_time_start)).getText().toString();
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(ApiServer.dataFile()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        int count = 0;
        for (JsonElement e : db.getAsJsonArray("zqxx")) {
            JsonObject zq = e.getAsJsonObject();
            if (zq.get("bjsj").getAsString().startsWith(day) && zq.get("zgdwid").getAsString().equals("xfz001")) count++;
        }
        String total = "警情总数：" + count;
        assertTrue(waitFor(() -> total.contentEquals(((TextView) home.requireView().findViewById(R.id.tv_total)).getText())));
    }

    @Test
    public void theHomesStatisticsCountEveryKindAZeroIncluded() throws Exception {
        MainActivity main = logIn();
        Screens.tap(main.findViewById(R.id.action_home));
        assertTrue(waitFor(() -> page(main, HomeFragment.class).isResumed()));
        PoliceStatisticsFragment statistics = (PoliceStatisticsFragment) page(main, HomeFragment.class).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PoliceStatisticsFragment).findFirst().get();
        View shown = statistics.requireView();
        TextView rescue = shown.findViewById(R.id.rtv_qxjy), from = shown.findViewById(R.id.rtv_time_start);
        assertTrue(waitFor(() -> ((TextView) shown.findViewById(R.id.tv_total)).length() > 0));
        from.setText("2026-12-14");
        Spinner kind = shown.findViewById(R.id.spinner_type);
        // Picked as on a device, one selection a pick (Robolectric's setSelection(int) tells the listener once more,
        // and the page asks twice, the later answer landing over the next one's).
        kind.setSelection(1, false);
        assertTrue(waitFor(() -> "1起".contentEquals(rescue.getText())));
        // 自定义 12-13 … 12-14: two fires and no rescue; the pick shows the end date's field.
        kind.setSelection(3, false);
        TextView to = shown.findViewById(R.id.rtv_time_end);
        assertTrue(waitFor(to::isShown));
        from.setText("2026-12-13");
        to.setText("2026-12-14");
        statistics.onRefreshData();
        assertTrue(waitFor(() -> "0起".contentEquals(rescue.getText())));
        assertEquals("2起", ((TextView) shown.findViewById(R.id.rtv_hzpj)).getText().toString());
    }

    @Test
    public void theToolTabsQuickEstimateShowsTheAgentDictionary() throws Exception {
        MainActivity main = logIn();
        Screens.tap(main.findViewById(R.id.action_tool));
        RecyclerView tiles = page(main, ToolFragment.class).requireView().findViewById(R.id.rv_tool);
        List<?> items = ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        int at = 0;
        while (!((Item) items.get(at)).getName().equals("现场快速估算")) at++;
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        Screens.tap(tiles.findViewHolderForAdapterPosition(at).itemView);

        QuickFieldEstimationActivity estimate = Screens.next(main, QuickFieldEstimationActivity.class);
        Spinner kinds = estimate.findViewById(R.id.spinner_1);
        assertTrue(waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 2));
        assertEquals("固体物质火灾", kinds.getAdapter().getItem(0));
        Spinner under = estimate.findViewById(R.id.spinner_2);
        assertTrue(waitFor(() -> under.getAdapter() != null && "民用建筑".equals(under.getAdapter().getItem(0))));
    }
}
