package com.syvivel.pnas.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syvivel.db.DBProvider;
import com.syvivel.pnas.dms.param.DmsInputRegParam;
import com.syvivel.pnas.dms.parse.UeProfileBean;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REQUEST;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.talrovo.pnas.PnasManagerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import server.pnas.DmsServer;
import server.pnas.SignallingServer;

/**
 * Serial-number provisioning with the DMS stand-in: DmsManager registers a device by its serial number and
 * gets the profile of the user the device is bound to; an unknown serial number gets none. A device bound to
 * a SIM registers only with that SIM. A provisioned device then registers at the signalling server by its serial
 * number alone (register type 4, the ID card, as PnasRegManager sends it after an SN login) as its user.
 */
@RunWith(RobolectricTestRunner.class)
public class DmsManagerTest {

    private DmsServer dms;

    @Before
    public void setUp() throws Exception {
        Field app = PnasApplicationUtil.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(PnasApplicationUtil.getInstance(), RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(DBProvider.class, DBProvider.AUTHORITY);
        PnasConfigUtil.getInstance().setUseHttps(true);
        JsonObject data = DmsServer.loadData();
        data.addProperty("dmsPort", 0);
        dms = new DmsServer(data).start();
    }

    @After
    public void tearDown() {
        dms.stop();
    }

    /** The profile that DmsManager hands its listener after a registration by serial number, or null. */
    private UeProfileBean provision(String sn) throws InterruptedException {
        AtomicReference<UeProfileBean> profile = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        DmsManager manager = new DmsManager(RuntimeEnvironment.getApplication(), (tag, update, bean) -> {
            profile.set(bean);
            done.countDown();
        });
        manager.asynGetDmsConfig(new DmsInputRegParam(0, 4, "127.0.0.1", String.valueOf(dms.port()), sn));
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return profile.get();
    }

    @Test
    public void provisionsTheDeviceBySerialNumber() throws Exception {
        UeProfileBean profile = provision("SN20260001");
        assertEquals("王五", profile.userInfo.user_name);
        assertEquals("127.0.0.1:5060", profile.serverIP.tcf_server_1);

        assertNull(provision("SN20269999"));

        JsonObject data = DmsServer.loadData();
        data.addProperty("signallingPort", 0);
        SignallingServer signalling = new SignallingServer(data, dms).start();
        try (PnasManagerTest.Peer device = new PnasManagerTest.Peer(signalling.port())) {
            PNAS_TRUNKING_REGISTER_REQUEST register = new PNAS_TRUNKING_REGISTER_REQUEST();
            register.enRegisterType.bitUse = true;
            register.enRegisterType.msgValue = 4;
            register.idCard.bitUse = true;
            register.idCard.msgValue = "SN20260001".getBytes(StandardCharsets.US_ASCII);
            register.idCard.msgLength = register.idCard.msgValue.length;
            device.send(register);
            PNAS_TRUNKING_REGISTER_ACCEPT accept = new PNAS_TRUNKING_REGISTER_ACCEPT();
            accept.decode(device.await(2), 0);
            assertEquals("8003", new String(accept.SubsbriberNumber.msgNumbers, 0, accept.SubsbriberNumber.msgLength,
                    StandardCharsets.US_ASCII));
        } finally {
            signalling.stop();
        }
    }

    /** The result of a registration by serial number from a phone with the given SIM. */
    private int register(DmsBusiness business, String sn, String imsi) throws InterruptedException {
        business.setAuthInfo(sn, imsi, "IPv4", "127.0.0.1");
        AtomicInteger result = new AtomicInteger(-1);
        CountDownLatch done = new CountDownLatch(1);
        business.regAuthRequest(err -> {
            result.set(err);
            done.countDown();
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void aDeviceBoundToASimRegistersOnlyWithThatSim() throws Exception {
        DmsBusiness business = new DmsBusiness("127.0.0.1", String.valueOf(dms.port()));
        assertEquals(2002, register(business, "SN20260002", "460009999999999"));
        assertEquals(0, register(business, "SN20260002", "460001234567890"));
        assertEquals("8001", business.getName());
    }
}
