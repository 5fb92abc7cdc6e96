/*
 * Shows one centred custom-view toast at a time and guards its display against exceptions. The
 * static block finds the hidden Toast field mTN and its mHandler field by reflection.
 * showCustomToast then swaps that handler for a ToastHandler wrapping the original.
 */
package com.syvivel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

public final class ToastCompat {
    private static Field toastTnField;
    private static Field handlerField;
    private static Toast currentToast;

    static {
        // If a lookup fails the fields stay null; the later get then throws inside
        // showCustomToast's try, and the toast shows without the wrapper.
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // Initialization failed, ignore
        }
    }

    public static void showCustomToast(Context context, View view, String text, int duration) {
        // Cancelling the previous toast keeps at most one from this class on screen.
        if (currentToast != null) {
            currentToast.cancel();
        }

        currentToast = Toast.makeText(context, text, duration);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setView(view);

        try {
            Object tn = toastTnField.get(currentToast);
            Handler originalHandler = (Handler) handlerField.get(tn);
            // The no-argument Handler constructor binds to the calling thread's Looper and throws
            // on a thread without one, which the catch absorbs.
            ToastHandler newHandler = new ToastHandler(originalHandler);
            handlerField.set(tn, newHandler);
        } catch (Exception e) {
            // Handler replacement failed, continue without it
        }

        currentToast.show();
    }

    public static final class ToastHandler extends Handler {
        private final Handler originalHandler;

        public ToastHandler(Handler originalHandler) {
            this.originalHandler = originalHandler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // For messages without a Runnable this ends in handleMessage below, so exceptions
                // from the original handler are logged instead of crashing the thread.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                Logger.error("ToastCompat", "Exception:" + e.getClass().getName() + "  " + e.getMessage());
            }
        }

        @Override
        public void handleMessage(Message msg) {
            originalHandler.handleMessage(msg);
        }
    }
}
