// Stand-in for XPopup (com.lxj.xpopup), not the library itself: a popup whose content (the subclass's getImplLayoutId()) stands at
// offsetX/offsetY from the top left, or centred horizontally when isCenterHorizontal is set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class PositionPopupView extends CenterPopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        return lp;
    }
}
