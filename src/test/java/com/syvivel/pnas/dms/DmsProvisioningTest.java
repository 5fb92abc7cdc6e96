package com.syvivel.pnas.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.syvivel.db.DBProvider;
import com.syvivel.pnas.dms.parse.UeProfileBean;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import server.pnas.DmsServer;

/** Registration with the DMS stand-in (digest challenge and answer), then the user's profile. */
@RunWith(RobolectricTestRunner.class)
public class DmsProvisioningTest {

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

    @Test
    public void registersAndGetsTheProfile() throws Exception {
        DmsBusiness business = new DmsBusiness("127.0.0.1", String.valueOf(dms.port()));
        business.setAuthInfo("8001", "a1234567", "", "IPV4", "127.0.0.1");

        AtomicInteger regResult = new AtomicInteger(-1);
        CountDownLatch registered = new CountDownLatch(1);
        business.regAuthRequest(err -> {
            regResult.set(err);
            registered.countDown();
        });
        registered.await(20, TimeUnit.SECONDS);
        assertEquals(0, regResult.get());

        AtomicReference<UeProfileBean> profile = new AtomicReference<>();
        CountDownLatch got = new CountDownLatch(1);
        business.getUeProfile((err, bean) -> {
            profile.set(bean);
            got.countDown();
        });
        got.await(20, TimeUnit.SECONDS);
        assertNotNull(profile.get());
        assertEquals("127.0.0.1:5060", profile.get().serverIP.tcf_server_1);
        assertEquals("127.0.0.1:5222", profile.get().serverIP.gis_server_1);
    }
}
