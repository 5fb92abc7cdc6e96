package com.cn.talrovo.chinafree.wxz.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment in three steps: initContentView makes the view, initView and initData fill it,
 * and initDialog adjusts the window's layout parameters each time it starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;

    public int getWidth() {
        return width;
    }

    /** The window's width (a size or a LayoutParams constant), applied before initDialog. */
    public void setWidth(int width) {
        this.width = width;
    }

    public abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public void initDialog(Dialog dialog, WindowManager.LayoutParams lp) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            initDialog(dialog, lp);
            window.setAttributes(lp);
        }
    }
}
