package com.syvivel.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A connectivity change reaches the trunking stack's subscribers through the device-state receiver. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateReceiverTest {

    private int changes;

    @Subscribe
    public void onConnectivityChange(DeviceStateReceiver.ConnectivityChangeEvent event) {
        changes++;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void connectivityChangeIsPosted() {
        new DeviceStateReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, changes);
    }
}
