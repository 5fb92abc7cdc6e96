/*
 * Opens a bottom list popup of activity.jyztText, capped at 80% of the screen height. The choice
 * goes to a JyztSelectListener built with this listener, so it can reach the same activity.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

class JyztClickListener(val activity : AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        XPopup.Builder(activity)
            .maxHeight((XPopupUtils.getScreenHeight(activity) *0.8f).toInt())
            .asBottomList("请选择经营状态", activity.jyztText, JyztSelectListener(this))
            .show()
    }
}
