// Stand-in for XPopup (com.lxj.xpopup), not the library itself: a title, a message, and a cancel and a confirm button, each calling its
// listener and dismissing; built in code, or found by their ids (tv_title, tv_content, tv_cancel, tv_confirm) in a layout the caller binds.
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

import com.lxj.xpopup.R;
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
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvCancel;
    protected TextView tvConfirm;
    /** The layout that holds the four views, or 0 for the views built here. */
    protected final int bindLayoutId;

    public ConfirmPopupView(Context context) {
        this(context, 0);
    }

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bindLayoutId > 0) {
            tvTitle = findViewById(R.id.tv_title);
            tvContent = findViewById(R.id.tv_content);
            tvCancel = findViewById(R.id.tv_cancel);
            tvConfirm = findViewById(R.id.tv_confirm);
            showText(tvTitle, title);
            showText(tvContent, content);
            tvCancel.setText(cancelText);
            tvCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            tvConfirm.setText(confirmText);
            listen();
        }
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public TextView getContentTextView() {
        return tvContent;
    }

    public TextView getCancelTextView() {
        return tvCancel;
    }

    public TextView getConfirmTextView() {
        return tvConfirm;
    }

    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void listen() {
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirmClick();
        });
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
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        showText(tvTitle, title);
        body.addView(tvTitle);
        tvContent = new TextView(context);
        tvContent.setTextColor(0xFF666666);
        tvContent.setPadding(0, dp(12), 0, dp(12));
        showText(tvContent, content);
        body.addView(tvContent);
        addInput(body);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tvCancel = button(cancelText, 0xFF666666);
        tvConfirm = button(confirmText, 0xFF1E6FD9);
        listen();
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
