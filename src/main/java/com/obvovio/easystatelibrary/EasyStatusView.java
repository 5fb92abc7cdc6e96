package com.obvovio.easystatelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows its content (the children from the layout), a loading view or an empty view, one at a time.
 */
public class EasyStatusView extends FrameLayout {
    public static final int CONTENT = 1;
    public static final int LOADING = 2;
    public static final int EMPTY = 3;

    private int currentStatus = CONTENT;
    private View loadingView;
    private View emptyView;

    public EasyStatusView(Context context) {
        this(context, null);
    }

    public EasyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void content() {
        show(CONTENT);
    }

    public void loading() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext()).inflate(R.layout.esv_layout_default, this, false);
            addView(loadingView);
        }
        show(LOADING);
    }

    public void empty() {
        if (emptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setGravity(Gravity.CENTER);
            emptyView = text;
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(EMPTY);
    }

    private void show(int status) {
        currentStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = child == loadingView ? status == LOADING
                    : child == emptyView ? status == EMPTY
                    : status == CONTENT;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
