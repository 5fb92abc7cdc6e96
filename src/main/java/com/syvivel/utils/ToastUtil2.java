/*
 * Shows toasts built from the toast_layout view. Every public overload reduces its input to a
 * message string, and showToastOnMainThread either displays it at once when already on the main
 * thread or posts a ToastRunnable to the shared main-thread Handler. displayToast cancels the
 * toast stored in the static field before showing a new one, so only the latest stays visible. On
 * API level 25 it hands the view to ToastCompat instead. After the view's first layout, a listener
 * re-wraps lines wider than the text area at spaces.
 */
package com.syvivel.utils;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.syvivel.pnaslibrary.R;

public final class ToastUtil2 {
    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static final Object lock = new Object();

    /**
     * Passes res as DelayHandler's first argument and a 200 ms delay, then resolves the text
     * through the application context. A null context does nothing.
     */
    public static void showToastDelayed(final Context context, final int res) {
        if (context != null) {
            DelayHandler.postDelayed(res, new Runnable() {

                @Override
                public final void run() {
                    showToastRes(context.getApplicationContext(), res);
                }
            }, 200L);
        }
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, int res) {
        showToastRes(context, res);
    }

    public static void show(Context context, int res) {
        showToastRes(context, res);
    }

    /**
     * A null context, or a null application context, means no toast is shown.
     */
    public static void showToast(Context context, String message) {
        if (context != null) {
            context = context.getApplicationContext();
            if (context != null) {
                context = context.getApplicationContext();
                showToastOnMainThread(context, message);
            }
        }
    }

    /**
     * getText throws for an unknown resource id, and nothing here catches that.
     */
    public static void showToastRes(Context context, int res) {
        if (context != null) {
            showToastOnMainThread(context.getApplicationContext(), context.getResources().getText(res).toString());
        }
    }

    /**
     * A thread without a looper gets null from myLooper(), which differs from the main looper, so
     * its toast is posted too.
     */
    private static void showToastOnMainThread(Context context, String message) {
        Looper currentLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (currentLooper != mainLooper) {
            Handler handler = mainHandler;
            ToastRunnable runnable = new ToastRunnable(context, message);
            handler.post(runnable);
        } else {
            displayToast(context, message, 0);
        }
    }

    static void displayToast(final Context context, final String messageString, int duration) {
        StringBuilder sb = new StringBuilder("showToast: ");
        sb.append(messageString);
        Logger.info("ToastUtils", sb.toString());
        // Inflated without a parent, so the layout's own root becomes the toast view.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.toast_layout, null, false);
        final TextView messageView = (TextView) viewGroup.findViewById(R.id.message_text);
        messageView.setText(messageString);
        messageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public final void onGlobalLayout() {
                // Removed first so the rewrap runs once, and setText below cannot trigger it
                // again.
                messageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Re-wrap the text at spaces so that words are not split at the view's edge
                String messageTemp = null;
                if (messageString != null) {
                    // Non-breaking spaces become plain spaces so they also serve as break points.
                    // Text with no spaces is left to the view's own wrapping.
                    String replace = messageString.replace('\u00a0', ' ');
                    if (replace.contains(" ")) {
                        Paint paint = messageView.getPaint();
                        // The usable width is the view width minus left and right padding.
                        float width = (float) ((messageView.getWidth() - messageView.getPaddingLeft()) - messageView.getPaddingRight());
                        boolean wordBreak = false;
                        StringBuilder sb = new StringBuilder();
                        // Each line, with carriage returns removed, is kept whole if it fits.
                        // Otherwise words are added with a trailing space, and a newline goes
                        // before any word that pushes the running width past the limit; that
                        // word's width then starts the new running width. Example: with width 100
                        // and words measuring 40, 40 and 30 including spaces, the running width
                        // goes 40, 80, then 110, so the third word moves down and the count
                        // restarts at 30.
                        for (String str : replace.replaceAll("\r", "").split("\n")) {
                            float width2 = 0.0f;
                            if (paint.measureText(str) <= width) {
                                sb.append(str);
                            } else {
                                for (String str2 : str.split(" ")) {
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(str2);
                                    sb2.append(" ");
                                    width2 += paint.measureText(sb2.toString());
                                    if (width2 <= width) {
                                        sb.append(str2);
                                        sb.append(" ");
                                    } else {
                                        sb.append("\n");
                                        sb.append(str2);
                                        sb.append(" ");
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append(str2);
                                        sb3.append(" ");
                                        width2 = paint.measureText(sb3.toString());
                                        wordBreak = true;
                                    }
                                }
                            }
                            // A newline follows every source line, including the last one.
                            sb.append("\n");
                        }
                        // The rewrapped text replaces the original only if a break was inserted.
                        // The final newline is dropped unless the original also ended with one,
                        // because split discards trailing empty pieces.
                        if (wordBreak) {
                            if (!replace.endsWith("\n")) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            messageTemp = sb.toString();
                        }
                    }
                }
                if (!TextUtils.isEmpty(messageTemp)) {
                    messageView.setText(messageTemp);
                }
            }
        });
        // On API level 25, ToastCompat shows the view, and the static toast is neither cancelled
        // nor replaced.
        if (Build.VERSION.SDK_INT == 25) {
            ToastCompat.showCustomToast(context, viewGroup, messageString, duration);
            return;
        }
        try {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, messageString, duration);
            // setView swaps the default toast view for the inflated layout, so the displayed text
            // comes from message_text.
            toast.setGravity(17, 0, 0);
            toast.setView(viewGroup);
            toast.show();
        } catch (Exception e) {
            // Failures while showing are swallowed; the exception only has its stack trace filled
            // in.
            e.fillInStackTrace();
        }
    }
}
