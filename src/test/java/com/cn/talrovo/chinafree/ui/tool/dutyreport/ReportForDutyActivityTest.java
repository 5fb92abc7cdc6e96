package com.cn.talrovo.chinafree.ui.tool.dutyreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.vincent.abcl.library_core.entity.FileBean;
import com.vincent.abcl.library_core.entity.Status;
import com.vincent.abcl.library_core.entity.ZbbbInfo;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandIns;

/** Tools, duty reports (值班报备): a report added with its post and its two people is listed on the first tab by their names. */
@RunWith(RobolectricTestRunner.class)
public class ReportForDutyActivityTest {
    private final StandIns servers = new StandIns();

    public ReportForDutyActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    /** Picks the entry of the newest shown single-choice list and confirms it. */
    private static void choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addedReportIsListed() throws Exception {
        servers.start();
        Screens.allowScreens();
        OlderApp.login("zhangsan");
        ReportForDutyActivity activity = Robolectric.buildActivity(ReportForDutyActivity.class).setup().get();
        Screens.tap(activity.findViewById(R.id.iv_add));
        AddReportForDutyActivity add = Screens.next(activity, AddReportForDutyActivity.class);
        assertTrue(Screens.waitFor(() -> !add.getZbgwNameList().isEmpty() && !add.getListPersonNameJjr().isEmpty()));
        Screens.tap(add.findViewById(R.id.stv_gw));
        Screens.tapPopup("驾驶员");
        Screens.tap(add.findViewById(R.id.stv_jjr));
        choose(0);
        Screens.tap(add.findViewById(R.id.stv_jbr));
        choose(1);
        ((EditText) add.findViewById(R.id.ret_gznr)).setText("夜间值班");
        Screens.tap(add.findViewById(R.id.submit));
        assertTrue(Screens.waitFor(add::isFinishing));
        shadowOf(activity).receiveResult(new Intent(activity, AddReportForDutyActivity.class), 769, new Intent());

        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) all.requireView().findViewById(R.id.rv_list)).getAdapter();
        assertTrue(Screens.waitFor(() -> !adapter.getData().isEmpty()));
        ZbbbInfo report = (ZbbbInfo) adapter.getData().get(0);
        assertEquals("驾驶员", report.getGwmc());
        assertEquals("张三", report.getJiaobrmc());
        assertEquals("李四", report.getJiebrmc());
        assertEquals("夜间值班", report.getBz());
    }

    /** The reports taken over (stype 2) are paged on their own: the user's one shows though another's was added first. */
    @Test
    public void takenOverReportIsOnFirstPage() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        AddReportForDutyViewModel add = new AddReportForDutyViewModel();
        int[] saved = {0};
        for (String[] people : new String[][]{{"u1", "u2"}, {"u2", "u1"}}) {
            HashMap<String, Object> report = new HashMap<>();
            report.put("jiaobr", people[0]);
            report.put("jiebr", people[1]);
            int want = saved[0] + 1;
            add.addHandover(report, null, r -> { saved[0]++; return Unit.INSTANCE; });
            assertTrue(Screens.waitFor(() -> saved[0] == want));
        }
        ReportForDutyViewModel list = new ReportForDutyViewModel();
        list.getJjbList(null, "2", 1, "", "", 1);
        assertTrue(Screens.waitFor(() -> list.getMJjbInfoList().getValue() != null));
        assertEquals(1, list.getMJjbInfoList().getValue().size());
    }

    /** A report opened again and submitted without picking its times keeps the stored ones. */
    @Test
    public void reopenedReportKeepsItsTimes() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddReportForDutyActivity.class).putExtra("intentFlag", 1).putExtra("data",
                "{\"zbgw\":\"GW03\",\"zbkssj\":\"2026-01-05 08:00:00\",\"zbjsssj\":\"2026-01-06 08:00:00\",\"jiaobr\":\"u1\",\"jiebr\":\"u2\"}");
        AddReportForDutyActivity add = Robolectric.buildActivity(AddReportForDutyActivity.class, edit).setup().get();
        assertTrue(Screens.waitFor(() -> !add.getListPersonNameJjr().isEmpty()));
        Screens.tap(add.findViewById(R.id.submit));
        assertTrue(Screens.waitFor(add::isFinishing));
        ReportForDutyViewModel list = new ReportForDutyViewModel();
        list.getJjbList(null, "1", 1, "", "", 10);
        assertTrue(Screens.waitFor(() -> list.getMJjbInfoList().getValue() != null));
        assertEquals("2026-01-05 08:00:00", list.getMJjbInfoList().getValue().get(0).getZbkssj());
        assertEquals("2026-01-06 08:00:00", list.getMJjbInfoList().getValue().get(0).getZbjsssj());
    }

    /** A report sent with a file ends its submit state in success once it is saved, not in loading. */
    @Test
    public void reportWithAFileEndsInSuccess() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        AddReportForDutyViewModel model = new AddReportForDutyViewModel();
        boolean[] saved = {false};
        model.addHandoverAndAtt(new HashMap<>(), Collections.singletonList(new FileBean(File.createTempFile("zbbb", ".jpg"), "", 0)),
                r -> { saved[0] = true; return Unit.INSTANCE; });
        assertTrue(Screens.waitFor(() -> saved[0]));
        assertEquals(Status.SUCCESS, model.getMSubmitDisaster().getValue().getStatus());
    }

    /** A reopened report's stored photo opens its preview when tapped, and its stored video plays from its link. */
    @Test
    public void reopenedReportShowsItsStoredFiles() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddReportForDutyActivity.class).putExtra("intentFlag", 1)
                .putExtra("data", "{\"jiaobr\":\"u1\",\"jiebr\":\"u2\",\"fj\":\"[{\\\"links\\\":\\\"upload/a.jpg\\\"},{\\\"links\\\":\\\"upload/b.mp4\\\"}]\"}");
        AddReportForDutyActivity add = Robolectric.buildActivity(AddReportForDutyActivity.class, edit).setup().get();
        RecyclerView files = add.findViewById(R.id.rv_item_form_files_disaster);
        assertTrue(Screens.waitFor(() -> files.findViewHolderForAdapterPosition(1) != null));
        Screens.tap(files.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView)));
        Screens.tap(files.findViewHolderForAdapterPosition(1).itemView);
        JCVideoPlayer player = add.findViewById(JCVideoPlayer.FULLSCREEN_ID);
        assertTrue(player.url.endsWith("upload/b.mp4"));
    }
}
