package com.cn.talrovo.chinafree.ui.me;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.ui.tool.approval.ExamineApproveViewModel;
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean;
import com.vincent.abcl.library_core.entity.ProviderMultiEntity;
import com.vincent.abcl.library_core.entity.SpxxData;

import java.util.HashMap;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/**
 * 车辆状态上报 (CarStatusClickListener → ManagementViewModel.updateCarBbzt): a change made directly is listed at once;
 * one reported for approval (否，立即报备) shows as the reported state until 审批 approves it.
 */
@RunWith(RobolectricTestRunner.class)
public class CarStatusReportTest {
    private StandIns servers;
    private final ManagementViewModel vehicles = new ManagementViewModel();

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        OlderApp.login();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private EquipmentVehicleBean vehicle(String id) throws InterruptedException {
        vehicles.getMEquipmentVehicleList().setValue(null);
        vehicles.queryEquipmentVehicle(1, 100, "", "");
        assertTrue(waitFor(() -> vehicles.getMEquipmentVehicleList().getValue() != null));
        for (ProviderMultiEntity v : vehicles.getMEquipmentVehicleList().getValue()) {
            if (id.equals(((EquipmentVehicleBean) v).getId())) return (EquipmentVehicleBean) v;
        }
        return null;
    }

    private void report(HashMap<String, Object> form, EquipmentVehicleBean car) throws InterruptedException {
        vehicles.getMUpdateSuccess().setValue(null);
        vehicles.updateCarBbzt(form, new HashMap<>(), car, 0);
        assertTrue(waitFor(() -> vehicles.getMUpdateSuccess().getValue() != null));
    }

    @Test
    public void aDirectChangeIsListed() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", "1");
        form.put("clzt", "0306");
        form.put("clids", "cl1");
        report(form, vehicle("cl1"));

        EquipmentVehicleBean cl1 = vehicle("cl1");
        assertEquals("0306", cl1.getClzzzt());
        assertEquals("执勤", cl1.getClzzztmc());
    }

    @Test
    public void aReportedChangeWaitsForApproval() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", "2");
        form.put("clzt", "0400");
        form.put("clids", "cl2");
        form.put("cdsy", "驾驶训练");
        form.put("ddgb", "ry1");
        form.put("cdrs", "3");
        form.put("cdsj", "2026-12-14 09:00:00");
        form.put("gdsj", "2026-12-14 11:00:00");
        report(form, vehicle("cl2"));
        EquipmentVehicleBean cl2 = vehicle("cl2");
        assertEquals("训练", cl2.getLsztmc());
        assertEquals("待命", cl2.getClzzztmc());

        ExamineApproveViewModel approvals = new ExamineApproveViewModel();
        approvals.queryAllSpxx(1, 10);
        assertTrue(waitFor(() -> approvals.getMSpxxData().getValue() != null));
        SpxxData application = null;
        for (SpxxData sp : approvals.getMSpxxData().getValue()) if ("CL".equals(sp.getSplx())) application = sp;
        assertNotNull(application);
        assertEquals("驾驶训练", application.getSqly());
        HashMap<String, Object> decision = new HashMap<>();
        decision.put("id", application.getId());
        decision.put("spzt", "02");
        decision.put("spyj", "同意");
        decision.put("splx", "CL");
        boolean[] done = {false};
        approvals.shSpxx(decision, application, r -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> done[0]));

        cl2 = vehicle("cl2");
        assertEquals("训练", cl2.getClzzztmc());
        assertEquals("", cl2.getLsztmc());
    }
}
