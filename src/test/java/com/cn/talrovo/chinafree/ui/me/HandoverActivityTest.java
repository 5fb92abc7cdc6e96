package com.cn.talrovo.chinafree.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.vincent.abcl.library_core.entity.FileBean;
import com.vincent.abcl.library_core.entity.JjbInfo;
import com.vincent.abcl.library_core.entity.Status;
import com.vincent.abcl.library_core.entity.UserEntity;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import standin.server.StandIns;

/** Management, 交接班: the receiver sees the handover waiting for him and confirms it; it leaves the waiting list. */
@RunWith(RobolectricTestRunner.class)
public class HandoverActivityTest {
    private final StandIns servers = new StandIns();

    public HandoverActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void receiverConfirmsTheWaitingHandover() throws Exception {
        servers.start();
        OlderApp.login();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setReal_name("张三");
        user.setDept_id("xfz001");
        user.apply();

        HandoverActivity activity = Robolectric.buildActivity(HandoverActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.requireView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Screens.waitFor(() -> !adapter.getData().isEmpty()));

        assertEquals(1, adapter.getData().size());
        JjbInfo waiting = (JjbInfo) adapter.getData().get(0);
        assertEquals("jjb2", waiting.getId());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View confirm = list.getChildAt(0).findViewById(R.id.rtv_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        assertTrue(Screens.waitFor(() -> adapter.getData().isEmpty()));
    }

    /** 李四 hands over to 张三, both picked from the station's people; the handover is listed waiting for 张三. */
    @Test
    public void handoverToAPickedReceiverIsListed() throws Exception {
        servers.start();
        Screens.allowScreens();
        OlderApp.login("lisi");
        HandoverActivity activity = Robolectric.buildActivity(HandoverActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.requireView().findViewById(R.id.rv_list);
        // The list shows its first answer before 添加: a later landing would show over the list asked after the add.
        assertTrue(Screens.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()));
        Screens.tap(activity.findViewById(R.id.iv_add));
        AddHandoverActivity add = Screens.next(activity, AddHandoverActivity.class);
        SuperTextView handingOver = add.findViewById(R.id.stv_jjr);
        assertTrue(Screens.waitFor(() -> "李四".contentEquals(handingOver.getRightString())));
        assertTrue(Screens.waitFor(() -> add.getViewModel().getMDutyByDateList().getValue() != null));
        Screens.tap(add.findViewById(R.id.stv_jbr));
        AlertDialog receivers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("张三", receivers.getListView().getAdapter().getItem(0));
        for (int i = 0; i < receivers.getListView().getCount(); i++) {
            if (receivers.getListView().isItemChecked(i) != (i == 0)) receivers.getListView().performItemClick(null, i, i);
        }
        receivers.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) add.findViewById(R.id.ret_gznr)).setText("车辆器材完好，钥匙已交接");
        Screens.tap(add.findViewById(R.id.submit));
        assertTrue(Screens.waitFor(add::isFinishing));
        shadowOf(activity).receiveResult(new Intent(activity, AddHandoverActivity.class), 769, new Intent());
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(Screens.shows(list, "工作内容：车辆器材完好，钥匙已交接"));
        assertTrue(Screens.shows(list.getChildAt(1), "接班人：张三"));
    }

    /** A handover sent with a file ends its submit state in success once it is saved, not in loading. */
    @Test
    public void handoverWithAFileEndsInSuccess() throws Exception {
        servers.start();
        OlderApp.login();
        AddHandoverViewModel model = new AddHandoverViewModel();
        boolean[] saved = {false};
        model.addHandoverAndAtt(new HashMap<>(), Collections.singletonList(new FileBean(File.createTempFile("jjb", ".jpg"), "", 0)),
                r -> { saved[0] = true; return Unit.INSTANCE; });
        assertTrue(Screens.waitFor(() -> saved[0]));
        assertEquals(Status.SUCCESS, model.getMSubmitDisaster().getValue().getStatus());
    }

    /** A handover opened for editing previews its stored photo when tapped, and plays its stored video from its link. */
    @Test
    public void editedHandoverShowsItsStoredFiles() throws Exception {
        servers.start();
        OlderApp.login();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddHandoverActivity.class).putExtra("intentFlag", 1)
                .putExtra("data", "{\"id\":\"jjb1\",\"fj\":\"[{\\\"links\\\":\\\"upload/a.jpg\\\"},{\\\"links\\\":\\\"upload/b.mp4\\\"}]\"}");
        AddHandoverActivity add = Robolectric.buildActivity(AddHandoverActivity.class, edit).setup().get();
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
