// Stand-in for Alerter (com.tapadoo.alerter), not the library itself: builds an Alert for an activity and shows it over the activity's
// window, one at a time.
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class Alerter {

    private static WeakReference<Alert> current = new WeakReference<>(null);
    private final WeakReference<Activity> activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public static boolean isShowing() {
        Alert alert = current.get();
        return alert != null && alert.getParent() != null;
    }

    public static void clearCurrent(Activity activity) {
        Alert alert = current.get();
        if (alert != null) {
            alert.hide();
        }
    }

    public Alerter setTitle(CharSequence title) {
        alert.title.setText(title);
        return this;
    }

    public Alerter setText(CharSequence text) {
        alert.text.setText(text);
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        alert.duration = milliseconds;
        return this;
    }

    public Alerter showIcon(boolean show) {
        alert.icon.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        alert.swipeToDismiss = true;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(ContextCompat.getColor(alert.getContext(), colorRes));
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        alert.setOnClickListener(listener);
        return this;
    }

    public Alerter setOnShowListener(OnShowAlertListener listener) {
        alert.onShowListener = listener;
        return this;
    }

    public Alerter setOnHideListener(OnHideAlertListener listener) {
        alert.onHideListener = listener;
        return this;
    }

    public Alert show() {
        Activity host = activity.get();
        if (host != null) {
            alert.showIn((ViewGroup) host.getWindow().getDecorView());
            current = new WeakReference<>(alert);
        }
        return alert;
    }
}
