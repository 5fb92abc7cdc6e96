// Stand-in for XPopup (com.lxj.xpopup), not the library itself: a popup whose content stands below the anchor view (atView), or above it
// when popupPosition is Top or there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends CenterPopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            lp.gravity = Gravity.CENTER;
            return lp;
        }
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int screen = getResources().getDisplayMetrics().heightPixels;
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && at[1] + anchor.getHeight() > screen * 2 / 3);
        lp.leftMargin = at[0] + popupInfo.offsetX;
        if (above) {
            lp.gravity = Gravity.BOTTOM | Gravity.START;
            lp.bottomMargin = screen - at[1] - popupInfo.offsetY;
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.topMargin = at[1] + anchor.getHeight() + popupInfo.offsetY;
        }
        return lp;
    }
}
