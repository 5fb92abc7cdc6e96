package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Forms.tapText;
import static com.cn.talrovo.chinafree.wxz.Screens.listed;
import static com.cn.talrovo.chinafree.wxz.Screens.next;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.tapMenu;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEditLdLqBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.fragment.LdLqFragment;
import com.cn.talrovo.chinafree.wxz.view_model.LdLqVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/**
 * The station's linked units (联动, and 联勤 on the second page) from the drawer (data.json: xfz001 has
 * one of each): adding one, deleting one.
 */
@RunWith(RobolectricTestRunner.class)
public class DjLdLqActivityTest {
    private StandIns servers;
    private DjLdLqActivity units;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        DjMainActivity home = Screens.openHome("zhangsan");
        tapMenu(home, m -> m.ldlq);
        units = next(home, DjLdLqActivity.class);
        // The page loads twice as it opens (view created, then resumed): a tap is made once both have landed,
        // so that the later load can't bring back a row deleted in between.
        LdLqVM ld = null;
        for (Fragment f : units.getSupportFragmentManager().getFragments()) {
            if (f instanceof LdLqFragment && ((LdLqFragment) f).getType() == LdLqFragment.TYPE_LD) ld = new ViewModelProvider(f).get(LdLqVM.class);
        }
        assertTrue(waitFor(() -> listed(units) == 1));
        assertTrue(Screens.waitForLoads(ld));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void addLinkedUnit() throws Exception {
        tap(units.getMViewBinding().add);
        DjLdLqEditActivity edit = next(units, DjLdLqEditActivity.class);
        ActivityDjEditLdLqBinding vb = edit.getMViewBinding();
        assertEquals("新增联动单位", vb.title.getText().toString());
        vb.dwmc.setText("锦江区卫健局");
        vb.dwdz.setText("锦江区三环路");
        vb.name.setText("王医生");
        vb.lxdh.setText("028-83333333");
        tap(vb.submit);
        assertTrue(waitFor(edit::isFinishing));

        DjLdLqActivity again = Robolectric.buildActivity(DjLdLqActivity.class).setup().get();
        assertTrue(waitFor(() -> listed(again) == 2));
    }

    @Test
    public void deleteLinkedUnit() throws Exception {
        tapText(units, "删除");
        assertTrue(waitFor(() -> Screens.alert("删除") != null));
        tap(Screens.alert("删除").findViewById(R.id.sure));
        // The row goes once the server has deleted the record.
        assertTrue(waitFor(() -> listed(units) == 0));
    }
}
