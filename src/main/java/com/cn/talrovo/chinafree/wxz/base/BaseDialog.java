package com.cn.talrovo.chinafree.wxz.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A themed dialog: the subclass sets its content in initContentView; size, gravity and background
 * set before it shows are applied to the window.
 */
public abstract class BaseDialog extends Dialog {
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int backgroundRes = 0;
    private boolean viewCreated;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected abstract void initContentView();

    /** Runs once, when the dialog first shows, where a dismiss() closes it. */
    protected void onViewCreated() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        Window window = getWindow();
        if (window != null) {
            if (backgroundRes != 0) {
                window.setBackgroundDrawableResource(backgroundRes);
            }
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
    }

    @Override
    public void show() {
        super.show();
        if (!viewCreated) {
            viewCreated = true;
            onViewCreated();
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
