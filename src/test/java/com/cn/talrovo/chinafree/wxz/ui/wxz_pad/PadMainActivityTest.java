package com.cn.talrovo.chinafree.wxz.ui.wxz_pad;

import static com.cn.talrovo.chinafree.wxz.PadScreens.shown;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;

import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.PadScreens;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadMainBinding;
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadClFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadJqFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadMainFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadRyFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadZbFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadZpbFragment;
import com.cn.talrovo.chinafree.wxz.view_model.JqMapViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import standin.server.StandIns;

/** The pad home after the pad login: its tiles open their pages, the home button returns; tutorials; the notice. */
@RunWith(RobolectricTestRunner.class)
public class PadMainActivityTest {
    private StandIns servers;
    private PadMainActivity pad;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        pad = PadScreens.openHome("zhangsan");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private FragmentPadMainBinding tiles() {
        return shown(pad, PadMainFragment.class).getMViewBinding();
    }

    private void tileOpens(Function<FragmentPadMainBinding, View> tile, Class<? extends Fragment> page) throws Exception {
        tap(tile.apply(tiles()));
        assertTrue(page.getSimpleName(), waitFor(() -> shown(pad, page) != null));
        tap(pad.getMViewBinding().home);
        assertTrue(waitFor(() -> shown(pad, PadMainFragment.class) != null && shown(pad, page) == null));
    }

    /** On a pad's screen each tile is drawn as a tile of its own colour, with the name of the page it opens; the top bar's buttons show. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void tilesOpenTheirPages() throws Exception {
        FragmentPadMainBinding home = tiles();
        View[] tiles = {home.jq119, home.cl, home.ry, home.zb, home.zpb, home.tztg};
        String[] words = {"119警情", "车辆", "人员", "装备", "值排班", "通知通告"};
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(words[i], tiles[i].isShown() && tiles[i].getWidth() > 300 && tiles[i].getHeight() > 200);
            assertEquals(words[i], ((TextView) ((ViewGroup) tiles[i].getParent()).getChildAt(1)).getText().toString());
            colours.add(((ColorDrawable) tiles[i].getBackground()).getColor());
        }
        assertEquals(tiles.length, colours.size());
        for (View button : new View[]{pad.getMViewBinding().home, pad.getMViewBinding().message, pad.getMViewBinding().tutorials}) {
            assertTrue(button.getGlobalVisibleRect(new Rect()));
        }
        tileOpens(t -> t.zb, PadZbFragment.class);
        tileOpens(t -> t.ry, PadRyFragment.class);
        tileOpens(t -> t.cl, PadClFragment.class);
        tileOpens(t -> t.zpb, PadZpbFragment.class);
    }

    @Test
    public void tutorialOpensItsDocument() throws Exception {
        tap(pad.getMViewBinding().tutorials);
        Forms.pick("值排班教程");
        Intent open = Shadows.shadowOf(pad).getNextStartedActivity();
        assertEquals(FileDownLoadActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void noticeTileShowsNotice() throws Exception {
        tap(tiles().tztg);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        tap(notice.findViewById(R.id.btn_right));
        assertFalse(notice.isShowing());
    }

    /** The served AMap navigation view keeps no view options without its native map under the host: a plain set here. */
    @Implements(AMapNaviView.class)
    public static class NaviViewWithOptions extends ShadowViewGroup {
        private final AMapNaviViewOptions options = new AMapNaviViewOptions();

        @Implementation
        protected AMapNaviViewOptions getViewOptions() {
            return options;
        }
    }

    /** The 119 tile lists the station's incidents (data.json: zq1 not yet handled, at xfz001; zq4 at xfz002). */
    @Test
    @Config(shadows = NaviViewWithOptions.class)
    public void incidentsTileListsTheStationsIncidents() throws Exception {
        tap(tiles().jq119);
        PadJqFragment[] jq = new PadJqFragment[1];
        assertTrue(waitFor(() -> (jq[0] = shown(pad, PadJqFragment.class)) != null));
        assertTrue(waitFor(() -> Forms.lists(jq[0].requireView(), "锦江区春熙路1号")));
        assertFalse(Forms.lists(jq[0].requireView(), "青羊区人民中路4号"));
    }

    /** The incident map's removals that came before a page listens, with the pad already up, are not replayed to it. */
    @Test
    public void incidentMapReplaysNoEarlierRemovals() {
        JqMapViewModel map = new ViewModelProvider(pad).get(JqMapViewModel.class);
        map.removeJqMarkers(new ArrayList<>());
        List<Object> heard = new ArrayList<>();
        map.getRemoveMarkerJqs().observeNoSticky(pad, heard::add);
        assertTrue(heard.isEmpty());
        map.removeJqMarkers(new ArrayList<>());
        assertEquals(1, heard.size());
    }
}
