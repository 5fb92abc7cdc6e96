/*
 * Declares a broadcast receiver whose onReceive ignores every broadcast it is given.
 */
package com.syvivel.plugins.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PluginReceiverFfmpeg extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
