/*
 * Carries a context and a message onto the main thread and shows them through
 * ToastUtil2.displayToast with duration 0, the same value the direct path uses.
 */
package com.syvivel.utils;

import android.content.Context;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;
    final int duration;

    @Override
    public final void run() {
        ToastUtil2.displayToast(context, message, duration);
    }

    ToastRunnable(Context context2, String str) {
        context = context2;
        message = str;
        duration = 0;
    }
}
