package com.cn.talrovo.chinafree.ui.me;

import static com.cn.talrovo.chinafree.wxz.Screens.shows;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.tapPopup;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.tool.approval.ApprovalListActivity;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.vincent.abcl.library_core.entity.FileBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/** 维护 → 车辆/装备/人员 (ManagementActivity) as wangwu: the station's records with their names, adds that are listed, a vehicle's state. */
@RunWith(RobolectricTestRunner.class)
public class ManagementActivityTest {
    private final StandIns servers = new StandIns();

    public ManagementActivityTest() throws Exception {
    }

    @Before
    public void start() throws Exception {
        servers.start();
        Screens.allowScreens();
        OlderApp.login("wangwu");
    }

    @After
    public void stop() {
        servers.stop();
    }

    private ManagementActivity open(int type) throws InterruptedException {
        ManagementActivity screen = Robolectric.buildActivity(ManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagementActivity.class).putExtra("type", type)).setup().get();
        assertTrue(waitFor(() -> Screens.listed(screen) > 0));
        return screen;
    }

    @Test
    public void vehicleIsAddedAndItsStateSetAndReported() throws Exception {
        ManagementActivity list = open(0);
        assertEquals(1, Screens.listed(list));
        assertTrue(shows(list, "车辆名称：水罐消防车"));
        assertTrue(shows(list, "车辆类型：水罐消防车"));
        assertTrue(shows(list, "所属机构：青羊微型消防站"));
        assertTrue(shows(list, "车辆状态：待命"));

        // An added vehicle, its type and level picked, is listed after the save with its GPS number.
        tap(list.findViewById(R.id.iv_add));
        AddCarActivity add = Screens.next(list, AddCarActivity.class);
        assertTrue(waitFor(() -> !add.getCllxRootNodes().isEmpty() && !add.getCldjDataList().isEmpty()));
        ((EditText) add.findViewById(R.id.et_clmc)).setText("泡沫消防车");
        ((EditText) add.findViewById(R.id.et_cljc)).setText("泡沫车");
        ((EditText) add.findViewById(R.id.et_cphm)).setText("川A·BAR42");
        ((EditText) add.findViewById(R.id.et_gps)).setText("GPS042");
        tap(add.findViewById(R.id.stv_cllx));
        tapText("消防车辆");
        tapText("灭火消防车");
        tap(Forms.popupRow("泡沫消防车").findViewById(R.id.cb_equipment));
        tap(Screens.popup(R.id.rtv_sure));
        tap(add.findViewById(R.id.stv_cldj));
        tapPopup("二级");
        tap(add.findViewById(R.id.tv_add));
        assertTrue(waitFor(add::isFinishing));
        shadowOf(list).receiveResult(new Intent(list, AddCarActivity.class), 1, new Intent());
        assertTrue(waitFor(() -> Screens.listed(list) == 2));
        Screens.list(list).scrollToPosition(1);
        assertTrue(waitFor(() -> shows(list, "车牌号码：川A·BAR42")));
        assertTrue(shows(list, "车辆类型：泡沫消防车"));
        assertTrue(shows(list, "GPS编号：GPS042"));

        // 训练, changed directly, is the vehicle's state when the list opens again.
        tap(Screens.row(list, 1).findViewById(R.id.ll_modify_status));
        tapPopup("训练");
        tapPopup("是，直接变更");
        // The change has landed (the row is replaced with it) before the list is asked again.
        assertTrue(waitFor(() -> list.getViewModel().getMUpdateSuccess().getValue() != null));
        ManagementActivity again = open(0);
        Screens.list(again).scrollToPosition(1);
        assertTrue(waitFor(() -> shows(again, "车辆状态：训练")));

        // 演练 reported at once (否，立即报备) with its leader: the vehicle shows the report, 车辆报备 lists it.
        // The report's popup is built with the approval posts (审批岗位) the screen loads as it opens.
        assertTrue(waitFor(() -> !again.getZbgwIdList().isEmpty()));
        tap(Screens.row(again, 1).findViewById(R.id.ll_modify_status));
        tapPopup("演练");
        tapPopup("否，立即报备");
        tap(Screens.popup(R.id.choose_ddgm));
        tapText("王五");
        ((EditText) Screens.popup(R.id.ret_cdrs)).setText("3");
        ((EditText) Screens.popup(R.id.ret_ddspld)).setText("刘大队");
        tap(Screens.popup(R.id.rtv_gdsj));
        tapPopup("确定");
        tap(Screens.popup(R.id.stvSubmit));
        assertTrue(waitFor(() -> again.getViewModel().getMUpdateSuccess().getValue() != null));
        ManagementActivity reported = open(0);
        Screens.list(reported).scrollToPosition(1);
        assertTrue(waitFor(() -> shows(reported, "报备状态：演练")));
        ApprovalListActivity approvals = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ((ViewPager) approvals.findViewById(R.id.viewPager1)).setCurrentItem(1);
        assertTrue(waitFor(() -> shows(approvals, "带队干部：王五")));
    }

    @Test
    public void approvalsAreAskedForAgainAfterTheScreenIsRecreated() throws Exception {
        // wangwu's station has no vehicle report: each load of 车辆报备 says so.
        ActivityController<ApprovalListActivity> approvals = Robolectric.buildActivity(ApprovalListActivity.class).setup();
        assertTrue(waitFor(() -> "暂无该数据".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        approvals.recreate();
        assertTrue(waitFor(() -> "暂无该数据".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void equipmentIsListedAndAdded() throws Exception {
        ManagementActivity list = open(1);
        assertEquals(1, Screens.listed(list));
        assertTrue(shows(list, "装备类型：干粉灭火器"));
        assertTrue(shows(list, "装备数量：12个"));

        // The popup's 装备类型 picks from the equipment types the screen loads as it opens.
        assertTrue(waitFor(() -> !list.getDataList_qczblx().isEmpty()));
        tap(list.findViewById(R.id.iv_add));
        ((EditText) Screens.popup(R.id.et_num)).setText("4");
        tap(Screens.popup(R.id.stv_zbzt));
        tapPopup("可用");
        tap(Screens.popup(R.id.stv_drug_type));
        tapText("灭火器材");
        tap(Forms.popupRow("消防水带").findViewById(R.id.cb_equipment));
        tap(Screens.popup(R.id.rtv_sure));
        tap(Screens.popup(R.id.rtv_submit));
        assertTrue(waitFor(() -> Screens.listed(list) == 2));
        Screens.list(list).scrollToPosition(1);
        assertTrue(waitFor(() -> shows(list, "装备类型：消防水带")));
        assertTrue(shows(list, "装备数量：4套"));
    }

    @Test
    public void personnelIsListedByNameAndAdded() throws Exception {
        ManagementActivity list = open(2);
        assertEquals(1, Screens.listed(list));
        assertTrue(shows(list, "岗位：站长"));
        assertTrue(shows(list, "性别：男"));
        assertTrue(shows(list, "移动电话：13800000003"));

        // The popup builds its 性别, 岗位 and 职务 choices, once, from the dictionaries (XB, GW, ZW) the screen loads as it opens.
        assertTrue(waitFor(() -> !list.getXbDataList().isEmpty() && !list.getGwDataList().isEmpty()
                && !list.getZwDataList().isEmpty()));
        tap(list.findViewById(R.id.iv_add));
        ((EditText) Screens.popup(R.id.et_name)).setText("周七");
        ((EditText) Screens.popup(R.id.et_yddh)).setText("13800000007");
        ((EditText) Screens.popup(R.id.et_bgdh)).setText("028-86000007");
        tap(Screens.popup(R.id.stv_zt));
        tapPopup("在岗");
        tap(Screens.popup(R.id.stv_xb));
        tapPopup("女");
        tap(Screens.popup(R.id.stv_gw));
        tapPopup("驾驶员");
        tap(Screens.popup(R.id.stv_zw));
        tapPopup("班长");
        tap(Screens.popup(R.id.rtv_submit));
        assertTrue(waitFor(() -> Screens.listed(list) == 2));
        Screens.list(list).scrollToPosition(1);
        assertTrue(waitFor(() -> shows(list, "姓名：周七")));
        assertTrue(shows(list, "性别：女"));
        assertTrue(shows(list, "岗位：驾驶员"));
        assertTrue(shows(list, "职位：班长"));
    }

    @Test
    public void uploadedFilesAreLabelledByTheirKind() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        Files.write(video.toPath(), new byte[]{1});
        Files.write(photo.toPath(), new byte[]{2});
        String[] sent = new String[1];
        new ManagementViewModel().uploadFile(new ArrayList<>(Arrays.asList(new FileBean(video, "", 1), new FileBean(photo, "", 0))),
                json -> { sent[0] = json; return Unit.INSTANCE; });
        assertTrue(waitFor(() -> sent[0] != null));
        assertTrue(sent[0], sent[0].matches(".*\"lx\":\"video\".*\"lx\":\"image\".*"));
    }

    /** Taps the shown popups' text where a finger would: its nearest clickable view. */
    private static void tapText(String text) throws InterruptedException {
        View row = Forms.popupRow(text), v = Forms.shown(row, text);
        while (v != row && !v.isClickable()) v = (View) v.getParent();
        assertTrue("no clickable " + text, v.isClickable());
        tap(v);
    }
}
