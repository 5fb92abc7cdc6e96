// Stand-in for XPopup (com.lxj.xpopup), not the library itself: a title, a message, and a cancel and a confirm button, each calling its
// listener and dismissing.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence cancelText = "取消";
    protected CharSequence confirmText = "确定";
    protected boolean isHideCancel;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected LinearLayout body;
    protected TextView tvCancel;
    protected TextView tvConfirm;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        if (text != null) {
            cancelText = text;
        }
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        if (text != null) {
            confirmText = text;
        }
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancelBtn(boolean hide) {
        isHideCancel = hide;
        return this;
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected View onCreateImplView() {
        Context context = getContext();
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(20), dp(16), dp(20), dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        body.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(0xFF333333);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setGravity(Gravity.CENTER);
            body.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextColor(0xFF666666);
            contentView.setPadding(0, dp(12), 0, dp(12));
            body.addView(contentView);
        }
        addInput(body);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tvCancel = button(cancelText, 0xFF666666);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        tvConfirm = button(confirmText, 0xFF1E6FD9);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirmClick();
        });
        if (!isHideCancel) {
            buttons.addView(tvCancel);
        }
        buttons.addView(tvConfirm);
        body.addView(buttons);
        return body;
    }

    /** Adds the views between the message and the buttons: none here. */
    protected void addInput(LinearLayout body) {
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    private TextView button(CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }
}
