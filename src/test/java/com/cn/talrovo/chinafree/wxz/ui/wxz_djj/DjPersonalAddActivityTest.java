package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Forms.pick;
import static com.cn.talrovo.chinafree.wxz.Forms.lists;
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
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjPersonalAddBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/** The station's personnel (人员更新 in the drawer; data.json: 张三, 李四, 赵敏 at xfz001): adding and updating one. */
@RunWith(RobolectricTestRunner.class)
public class DjPersonalAddActivityTest {
    private StandIns servers;
    private DjPersonalUpdateActivity people;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        DjMainActivity home = Screens.openHome("zhangsan");
        tapMenu(home, m -> m.rygx);
        people = next(home, DjPersonalUpdateActivity.class);
        assertTrue(waitFor(() -> listed(people) == 3));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void addPerson() throws Exception {
        tap(people.getMViewBinding().add);
        DjPersonalAddActivity add = next(people, DjPersonalAddActivity.class);
        ActivityDjPersonalAddBinding vb = add.getMViewBinding();
        assertEquals("人员新增", vb.title.getText().toString());
        assertEquals("锦江微型消防站", vb.jigou.getText().toString());
        vb.name.setText("钱七");
        vb.phoneNum.setText("13800000009");
        tap(vb.gwGroup);
        pick("队员");
        tap(vb.zhuangtaiGroup);
        pick("离岗");
        assertEquals("队员", vb.gwmc.getText().toString());
        tap(vb.submit);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitFor(add::isFinishing));

        DjPersonalUpdateActivity again = Robolectric.buildActivity(DjPersonalUpdateActivity.class).setup().get();
        assertTrue(waitFor(() -> listed(again) == 4 && lists(again, "钱七") && lists(again, "离岗")));
    }

    @Test
    public void updateChosenPerson() throws Exception {
        tapText(people, "李四");
        tap(people.getMViewBinding().update);
        DjPersonalAddActivity edit = next(people, DjPersonalAddActivity.class);
        assertTrue(Screens.waitForLoads(edit.getMVM()));
        ActivityDjPersonalAddBinding vb = edit.getMViewBinding();
        assertEquals("人员更新", vb.title.getText().toString());
        assertEquals("队员", vb.gwmc.getText().toString());
        vb.phoneNum.setText("13900000002");
        tap(vb.submit);
        assertTrue(waitFor(edit::isFinishing));

        DjPersonalUpdateActivity again = Robolectric.buildActivity(DjPersonalUpdateActivity.class).setup().get();
        assertTrue(waitFor(() -> lists(again, "13900000002")));
        assertEquals(3, listed(again));
    }

    @Test
    public void deleteChosenPerson() throws Exception {
        tap(people.getMViewBinding().delete);
        assertEquals("请选择要删除的人员", ShadowToast.getTextOfLatestToast());
        tapText(people, "李四");
        tap(people.getMViewBinding().delete);
        assertTrue(waitFor(() -> Screens.alert("提示") != null));
        tap(Screens.alert("提示").findViewById(R.id.sure));
        assertTrue(waitFor(() -> listed(people) == 2));

        DjPersonalUpdateActivity again = Robolectric.buildActivity(DjPersonalUpdateActivity.class).setup().get();
        assertTrue(waitFor(() -> listed(again) == 2 && !lists(again, "李四")));
    }
}
