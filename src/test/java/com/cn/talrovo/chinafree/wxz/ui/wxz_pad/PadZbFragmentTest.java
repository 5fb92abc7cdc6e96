package com.cn.talrovo.chinafree.wxz.ui.wxz_pad;

import static com.cn.talrovo.chinafree.wxz.Forms.pick;
import static com.cn.talrovo.chinafree.wxz.Forms.tapText;
import static com.cn.talrovo.chinafree.wxz.PadScreens.shown;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.wxz.PadScreens;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadZbAddBinding;
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadZbBinding;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadMainFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadZbAddFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadZbEditFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadZbFragment;
import com.cn.talrovo.chinafree.wxz.view_model.DjAddEquipmentVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * The pad's equipment page (its tile on the pad home): a tab per top type with the station's count
 * (data.json, xfz001: 灭火器材 38 = 干粉灭火器 20 + 10 and 消防水带 8).
 */
@RunWith(RobolectricTestRunner.class)
public class PadZbFragmentTest {
    private StandIns servers;
    private PadMainActivity pad;
    private PadZbFragment zb;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        pad = PadScreens.openHome("zhangsan");
        tap(shown(pad, PadMainFragment.class).getMViewBinding().zb);
        assertTrue(waitFor(() -> (zb = shown(pad, PadZbFragment.class)) != null));
        assertTrue(waitFor(() -> "灭火器材(38)".equals(firstTab())));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private String firstTab() {
        FragmentPadZbBinding vb = zb.getMViewBinding();
        return vb.viewPager.getAdapter() == null || vb.viewPager.getAdapter().getCount() == 0 ? null
                : String.valueOf(vb.viewPager.getAdapter().getPageTitle(0));
    }

    private PadZbAddFragment openAdd() throws Exception {
        tap(zb.getMViewBinding().add);
        PadZbAddFragment[] add = new PadZbAddFragment[1];
        assertTrue(waitFor(() -> (add[0] = shown(pad, PadZbAddFragment.class)) != null));
        DjAddEquipmentVM vm = new ViewModelProvider(add[0]).get(DjAddEquipmentVM.class);
        assertTrue(waitFor(() -> vm.getDws().getValue() != null));
        return add[0];
    }

    /** Picks the type (its tree's rows, as shown), the unit and taps + up to the count. */
    private static void fill(FragmentPadZbAddBinding vb, String unit, int count, String... typeRows) throws Exception {
        tap(vb.typeGroup);
        for (String row : typeRows) pick(row);
        tap(vb.dwGroup);
        pick(unit);
        for (int i = 0; i < count; i++) tap(vb.countAdd);
        assertEquals(String.valueOf(count), vb.count.getText().toString());
    }

    @Test
    public void addEquipment() throws Exception {
        FragmentPadZbAddBinding vb = openAdd().getMViewBinding();
        fill(vb, "套", 3, "灭火器材", "消防水带");
        tap(vb.submit);
        assertTrue(waitFor(() -> shown(pad, PadZbAddFragment.class) == null));
        assertTrue(waitFor(() -> "灭火器材(41)".equals(firstTab())));
    }

    @Test
    public void editBatchCount() throws Exception {
        tapText(zb.requireView(), "干粉灭火器");
        PadZbEditFragment[] edit = new PadZbEditFragment[1];
        assertTrue(waitFor(() -> (edit[0] = shown(pad, PadZbEditFragment.class)) != null));
        RecyclerView rows = edit[0].requireView().findViewById(R.id.list);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        ((EditText) rows.getChildAt(0).findViewById(R.id.sl)).setText("25");
        tap(edit[0].requireView().findViewById(R.id.submit));
        assertTrue(waitFor(() -> "更新成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        tap(edit[0].requireView().findViewById(R.id.back));
        assertTrue(waitFor(() -> "灭火器材(43)".equals(firstTab())));
    }

    @Test
    public void entriesKeptOnThePadSaveTogether() throws Exception {
        FragmentPadZbAddBinding vb = openAdd().getMViewBinding();
        fill(vb, "套", 3, "灭火器材", "消防水带");
        tap(vb.addLocal);
        assertEquals("", vb.type.getText().toString());
        fill(vb, "个", 2, "干粉灭火器");
        tap(vb.addLocal);
        assertEquals(2, vb.list.getAdapter().getItemCount());

        // Leaving with entries not saved asks first; 取消 stays.
        tap(vb.back);
        pick("取消");
        assertTrue(shown(pad, PadZbAddFragment.class) != null);
        tap(vb.submit);
        assertTrue(waitFor(() -> "新增成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(0, vb.list.getAdapter().getItemCount());
        tap(vb.back);
        assertTrue(waitFor(() -> "灭火器材(43)".equals(firstTab())));
    }

    @Test
    public void aCountThatIsNoNumberIsAskedForAgain() throws Exception {
        FragmentPadZbAddBinding vb = openAdd().getMViewBinding();
        fill(vb, "套", 3, "灭火器材", "消防水带");
        vb.count.setText("3套");
        tap(vb.addLocal);
        assertEquals("请输入数量", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, vb.list.getAdapter().getItemCount());
    }
}
