package com.cn.talrovo.chinafree.ui.me.watersourcenew;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.me.MeViewModel;
import com.cn.talrovo.chinafree.ui.warn.LocationCaseActivity;
import com.cn.talrovo.chinafree.utils.CommonUtils;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandIns;

/**
 * Management, 消火栓: the list shows the unit's hydrants on the stand-in API, one added there among them; a row's 详情 opens
 * the hydrant's form filled in, whose water main is picked from the unit's usable ones.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterSourceListActivityTest {
    private StandIns servers;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        logIn("zhangsan");
    }

    private static void logIn(String account) {
        RequestBody login = RequestBody.create("{\"username\":\"" + account + "\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
        user.setDept_name(data.get("dept_name").toString());
        user.apply();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        CommonUtils.INSTANCE.setMRoleFunBean(null);
        servers.stop();
    }

    private WaterSourceListActivity openList(String type) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaterSourceListActivity.class).putExtra("type", type);
        ActivityController<WaterSourceListActivity> listScreen = Robolectric.buildActivity(WaterSourceListActivity.class, intent);
        screens.add(listScreen);
        return listScreen.setup().get();
    }

    @Test
    public void aHydrantAddedWithItsDiameterIsListedWithIt() throws Exception {
        // lisi may add water sources (his role's cf_tc_syjbxx_add, as the main screen loads it).
        logIn("lisi");
        new MeViewModel().queryFunByRole();
        assertTrue(waitFor(() -> CommonUtils.INSTANCE.getMRoleFunBean() != null
                && "true".equals(CommonUtils.INSTANCE.getMRoleFunBean().getCf_tc_syjbxx_add())));
        WaterSourceListActivity list = openList(WaterSourceListActivity.Companion.getTYPE_XHS());
        Screens.tap(list.findViewById(R.id.iv_menu));
        Intent started = Shadows.shadowOf(list).getNextStartedActivity();
        ActivityController<XHSDetailActivity> formScreen = Robolectric.buildActivity(XHSDetailActivity.class, started);
        screens.add(formScreen);
        XHSDetailActivity form = formScreen.setup().get();
        // A new source first shows the unit's defaults, once its dept has landed, and asks for its place.
        assertTrue(waitFor(() -> "锦江区".equals(((SuperTextView) form.findViewById(R.id.stvSourceArea)).getRightString())));
        Intent place = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(LocationCaseActivity.class.getName(), place.getComponent().getClassName());
        Shadows.shadowOf(form).receiveResult(place, Activity.RESULT_OK,
                new Intent().putExtra("point", new double[]{30.6571, 104.0812}).putExtra("address", "锦华路口"));
        ((EditText) form.findViewById(R.id.etSourceName)).setText("锦华路口消火栓");
        ((EditText) form.findViewById(R.id.etZj)).setText("150");
        Screens.tap(form.findViewById(R.id.iv_menu));
        assertTrue(waitFor(form::isFinishing));

        WaterListAdapter hydrants = (WaterListAdapter) ((RecyclerView) openList(WaterSourceListActivity.Companion.getTYPE_XHS())
                .findViewById(R.id.rv_list)).getAdapter();
        assertTrue(waitFor(() -> hydrants.getData().size() == 3));
        WaterSourceListEntity added = hydrants.getData().stream().filter(s -> s.getSymc().equals("锦华路口消火栓")).findFirst().get();
        assertEquals("150", added.getXq().getZj());
    }

    @Test
    public void listsTheUnitsHydrantsAndOpensOnesDetail() throws Exception {
        WaterSourceListActivity activity = openList(WaterSourceListActivity.Companion.getTYPE_XHS());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        WaterListAdapter adapter = (WaterListAdapter) list.getAdapter();

        assertTrue(waitFor(() -> adapter.getData().size() == 2));
        assertEquals("红星路消火栓", adapter.getData().get(0).getSymc());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rtvDetails).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(XHSDetailActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<XHSDetailActivity> detailScreen = Robolectric.buildActivity(XHSDetailActivity.class, started);
        screens.add(detailScreen);
        XHSDetailActivity detail = detailScreen.setup().get();
        // The form's area comes from the unit's dept (its region code), loaded as the form opens.
        SuperTextView area = detail.findViewById(R.id.stvSourceArea);
        assertTrue(waitFor(() -> "锦江区".equals(area.getRightString())));
        assertEquals("红星路消火栓", ((EditText) detail.findViewById(R.id.etSourceName)).getText().toString());
        assertEquals("100", ((EditText) detail.findViewById(R.id.etZj)).getText().toString());
        // 详情 opens the form to edit; without the right to edit (the role's cf_tc_syjbxx_edit) it has no 保存.
        assertEquals("水源详情", ((TextView) detail.findViewById(R.id.tv_title_dw)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_menu).getVisibility());

        // 所属管网 picks one of the unit's usable water mains.
        SuperTextView main = detail.findViewById(R.id.stvSourceSsgwmc);
        assertEquals("红星路管网", main.getRightString());
        main.performClick();
        Intent pick = Shadows.shadowOf(detail).getNextStartedActivity();
        ActivityController<SelectGwOrTysyActivity> pickScreen = Robolectric.buildActivity(SelectGwOrTysyActivity.class, pick);
        screens.add(pickScreen);
        SelectGwOrTysyActivity mains = pickScreen.setup().get();
        assertTrue(waitFor(() -> Screens.listed(mains) == 3));
        RecyclerView rows = Screens.list(mains);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(Screens.shows(mains, "锦华路管网"));
        assertTrue(Screens.shows(mains, "不可用"));
        Screens.tap(Screens.row(mains, 2));
        assertFalse(mains.isFinishing());
        Screens.tap(Screens.row(mains, 1));
        assertTrue(mains.isFinishing());
        Shadows.shadowOf(detail).receiveResult(pick, Shadows.shadowOf(mains).getResultCode(), Shadows.shadowOf(mains).getResultIntent());
        assertEquals("东风路管网", main.getRightString());
    }

    @Test
    public void loadingMoreWaterMainsListsTheNextPage() throws Exception {
        // 18 mains more than the unit's 3: a full first page of 20, then one.
        for (int i = 0; i < 18; i++) {
            Screens.addRow("cf_gw", "{\"mc\":\"管网" + i + "\",\"kyzt\":1}");
        }
        ActivityController<SelectGwOrTysyActivity> pickScreen = Robolectric.buildActivity(SelectGwOrTysyActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SelectGwOrTysyActivity.class));
        screens.add(pickScreen);
        SelectGwOrTysyActivity mains = pickScreen.setup().get();
        assertTrue(waitFor(() -> Screens.listed(mains) == 20));
        // Pulled up at the list's end.
        SmartRefreshLayout pull = mains.findViewById(R.id.srf_layout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pull.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 1000 : 0, 0));
        }
        assertTrue(waitFor(() -> Screens.listed(mains) == 21));
    }

    @Test
    public void theFilterListsTheHydrantsWithTheWord() throws Exception {
        WaterSourceListActivity activity = openList(WaterSourceListActivity.Companion.getTYPE_XHS());
        WaterListAdapter adapter = (WaterListAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 2));

        Screens.tap(activity.findViewById(R.id.rrl_search));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ret_search)).setText("东风");
        Screens.tapPopup(R.id.sbtn_submit);
        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        assertEquals("东风路消火栓", adapter.getData().get(0).getSymc());
        assertEquals("东风", ((TextView) activity.findViewById(R.id.tv_search)).getText().toString());
    }

    @Test
    public void aWordSearchedInTheBoxListsTheHydrantsWithIt() throws Exception {
        WaterSourceListActivity activity = openList(WaterSourceListActivity.Companion.getTYPE_XHS());
        WaterListAdapter adapter = (WaterListAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 2));

        EditText box = activity.findViewById(R.id.retSentiment);
        box.setText("东风");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        assertEquals("东风路消火栓", adapter.getData().get(0).getSymc());
    }
}
