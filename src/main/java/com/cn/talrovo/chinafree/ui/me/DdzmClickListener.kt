/*
 * Shows a two-choice bottom list and passes the same names list to DdzmSelectListener, which reads
 * the label back by the popup's position.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

class DdzmClickListener(private val activity: AddCarActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val names = arrayListOf("是", "否")
        XPopup.Builder(activity).maxHeight((XPopupUtils.getScreenHeight(activity) * 0.8f).toInt()).asBottomList(
            "请选择",
            names.toTypedArray(),
            null,
            DdzmSelectListener(activity, names)
        ).show()
    }
}
