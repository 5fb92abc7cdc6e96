// Stand-in for XPopup (com.lxj.xpopup), not the library itself: the base of every popup. It fills a full-screen
// transparent dialog, dims it when hasShadowBg is set, lays out the content that getPopupLayoutId() gives, runs
// initPopupContent() and onCreate() once, onShow() on each show and onDismiss() on each dismiss, and dismisses on
// back or on a touch outside the content as the options say.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private final List<Runnable> afterDismiss = new ArrayList<>();

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the whole popup content. */
    protected abstract int getPopupLayoutId();

    /** The layout that a subclass puts inside the popup's container; -1 when it has none. */
    protected int getImplLayoutId() {
        return -1;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Lays the popup's content into this view, once, before initPopupContent(). */
    protected void addContent() {
        LayoutInflater.from(getContext()).inflate(getPopupLayoutId(), this, true);
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called when the popup leaves the window for good. */
    protected void onDestroy() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return getPopupContentView();
    }

    /** The gravity of the content in the full-screen window, and its size: the subclasses change them. */
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            addContent();
            View content = getPopupContentView();
            if (content != null) {
                content.setLayoutParams(contentLayoutParams());
                content.setClickable(true);
            }
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.setOnCancelListener(d -> finishDismiss());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | (popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : 0));
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        showing = true;
        dialog.show();
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateShow();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateDismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        finishDismiss();
    }

    private void finishDismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        onDismiss();
        List<Runnable> tasks = new ArrayList<>(afterDismiss);
        afterDismiss.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** Dismisses, then runs the task. */
    public void dismissWith(Runnable task) {
        if (task != null) {
            afterDismiss.add(task);
        }
        dismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    /** Measures the content within the max width and height that the options or the subclass give. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        View content = getPopupContentView();
        if (content != null && (maxWidth > 0 || maxHeight > 0)) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            int cw = maxWidth > 0 ? Math.min(maxWidth, w) : w;
            int ch = maxHeight > 0 ? Math.min(maxHeight, h) : h;
            content.measure(childSpec(lp.width, cw), childSpec(lp.height, ch));
            setMeasuredDimension(w, h);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int childSpec(int wanted, int limit) {
        if (wanted >= 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(wanted, limit), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(limit, wanted == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }
}
