// Stand-in for XPopup (com.lxj.xpopup), not the library itself: a popup whose content (the subclass's getImplLayoutId(), or the view that
// onCreateImplView() builds) stands in the middle of the screen, no wider than the max width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    /** The content of a popup that has no impl layout; null for none. */
    protected View onCreateImplView() {
        return null;
    }

    @Override
    protected void addContent() {
        centerPopupContainer = new FrameLayout(getContext());
        addView(centerPopupContainer);
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, true);
        } else {
            View impl = onCreateImplView();
            if (impl != null) {
                centerPopupContainer.addView(impl);
            }
        }
        View impl = getPopupImplView();
        if (impl != null && getMinimumHeight() > 0) {
            impl.setMinimumHeight(getMinimumHeight());
        }
    }

    @Override
    public View getPopupImplView() {
        return centerPopupContainer == null ? null : centerPopupContainer.getChildAt(0);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth > 0 ? popupInfo.maxWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
