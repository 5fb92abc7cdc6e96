package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Forms.pick;
import static com.cn.talrovo.chinafree.wxz.Forms.tapText;
import static com.cn.talrovo.chinafree.wxz.Screens.listed;
import static com.cn.talrovo.chinafree.wxz.Screens.next;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.tapMenu;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjClAddBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/** The station's vehicles (车辆更新 in the drawer; data.json: two at xfz001): adding one, updating and suspending one. */
@RunWith(RobolectricTestRunner.class)
public class DjClAddActivityTest {
    private StandIns servers;
    private DjClUpdateActivity cars;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        DjMainActivity home = Screens.openHome("zhangsan");
        tapMenu(home, m -> m.clgx);
        cars = next(home, DjClUpdateActivity.class);
        assertTrue(waitFor(() -> listed(cars) == 2));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private static boolean lists(String text) throws InterruptedException {
        DjClUpdateActivity again = Robolectric.buildActivity(DjClUpdateActivity.class).setup().get();
        return Screens.waitFor(() -> Forms.lists(again, text));
    }

    @Test
    public void addVehicle() throws Exception {
        tap(cars.getMViewBinding().add);
        DjClAddActivity add = next(cars, DjClAddActivity.class);
        ActivityDjClAddBinding vb = add.getMViewBinding();
        tap(vb.cllxGroup);
        pick("泡沫消防车");
        vb.cphm.setText("川A·0119应急");
        // The grade picker is built as it opens, from the screen's own CLDJ answer: its grades show once that
        // has landed.
        assertTrue(waitFor(() -> !add.getMVM().getCldjs().isEmpty()));
        tap(vb.cldjGroup);
        pick("一级");
        tap(vb.clztGroup);
        pick("在用");
        assertEquals("泡沫消防车", vb.cllx.getText().toString());
        tap(vb.submit);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitFor(add::isFinishing));
        // Listed with the type's name, which the server takes from its dictionary.
        assertTrue(lists("川A·0119应急") && lists("泡沫消防车"));
    }

    @Test
    public void updateAndSuspendChosenVehicle() throws Exception {
        tapText(cars, "川A·5678应急");
        tap(cars.getMViewBinding().update);
        DjClAddActivity edit = next(cars, DjClAddActivity.class);
        assertTrue(Screens.waitForLoads(edit.getMVM()));
        ActivityDjClAddBinding vb = edit.getMViewBinding();
        assertEquals("消防摩托车", vb.cllx.getText().toString());
        tap(vb.sfbtGroup);
        pick("报停");
        assertTrue(waitFor(() -> "已报停".contentEquals(vb.sfbt.getText())));
        vb.cphm.setText("川A·5679应急");
        tap(vb.submit);
        assertTrue(waitFor(edit::isFinishing));
        assertTrue(lists("川A·5679应急"));
    }

    @Test
    public void deleteChosenVehicle() throws Exception {
        tapText(cars, "川A·5678应急");
        tap(cars.getMViewBinding().delete);
        assertTrue(waitFor(() -> Screens.alert("提示") != null));
        tap(Screens.alert("提示").findViewById(R.id.sure));
        assertTrue(waitFor(() -> listed(cars) == 1));

        DjClUpdateActivity again = Robolectric.buildActivity(DjClUpdateActivity.class).setup().get();
        assertTrue(waitFor(() -> listed(again) == 1 && Forms.lists(again, "川A·1234应急")));
    }
}
