package com.syvivel.plugins.telephony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialer's handle-call broadcast, answered by the manifest's CallHandler with a PSTN call option. */
@RunWith(RobolectricTestRunner.class)
public class CallHandlerTest {

    @Test
    public void handleCallGetsThePstnOptionForTheNumber() {
        Application app = RuntimeEnvironment.getApplication();
        final Bundle[] answer = new Bundle[1];
        BroadcastReceiver dialer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answer[0] = getResultExtras(true);
            }
        };
        Intent handleCall = new Intent("com.hytera.phone.action.HANDLE_CALL").putExtra(Intent.EXTRA_PHONE_NUMBER, "13800000000");

        app.sendOrderedBroadcast(handleCall, null, dialer, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("use pstn", answer[0].getString("android.intent.extra.TITLE"));
        assertEquals("13800000000", answer[0].getString("android.intent.extra.PHONE_NUMBER"));
        PendingIntent call = answer[0].getParcelable("android.intent.extra.remote_intent_token");
        assertEquals("tel:13800000000", shadowOf(call).getSavedIntent().getDataString());
    }
}
