// Stand-in for Alerter (com.tapadoo.alerter), not the library itself: the banner at the top of the activity, with an optional icon, a
// title and a text; it hides itself after its duration, or when swiped away if that is enabled.
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends FrameLayout {

    final TextView title;
    final TextView text;
    final ImageView icon;
    long duration = 3000;
    boolean swipeToDismiss;
    OnShowAlertListener onShowListener;
    OnHideAlertListener onHideListener;
    private final Runnable hideTask = this::hide;
    private final GestureDetector gestures;

    public Alert(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad * 2, pad, pad);
        icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_info);
        icon.setVisibility(GONE);
        row.addView(icon);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.getPaint().setFakeBoldText(true);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        texts.addView(title);
        texts.addView(text);
        row.addView(texts);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (swipeToDismiss && Math.abs(velocityX) > Math.abs(velocityY)) {
                    hide();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    void showIn(ViewGroup decor) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        removeCallbacks(hideTask);
        postDelayed(hideTask, duration);
        if (onShowListener != null) {
            onShowListener.onShow();
        }
    }

    public void hide() {
        removeCallbacks(hideTask);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (onHideListener != null) {
                onHideListener.onHide();
            }
        }
    }
}
