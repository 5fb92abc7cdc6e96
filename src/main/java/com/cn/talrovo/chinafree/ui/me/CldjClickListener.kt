/*
 * Opens a bottom list of the activity's cldj dictionary entries, or shows a toast when none were
 * loaded; picking a row hands its index to CldjSelectListener.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

class CldjClickListener(private val activity: AddCarActivity) : SuperTextView.OnSuperTextViewClickListener {
    override fun onClickListener(view: SuperTextView) {
        val cldjName = arrayListOf<String>()
        // Labels are built in cldjDataList order, so a popup position maps straight back to the
        // same list index.
        activity.cldjDataList.forEach { cldjName.add(StringUtils.getNoNullString(it.dict_value, "${it.dict_key}")) }
        if (activity.cldjDataList.isEmpty()) {
            EasyToast.DEFAULT.show("未获取到车辆等级信息")
        } else {
            // The list height is capped at 80% of the screen, e.g. 2000 px becomes 1600 px.
            XPopup.Builder(activity).maxHeight((XPopupUtils.getScreenHeight(activity) * 0.8f).toInt()).asBottomList(
                "请选择车辆等级", cldjName.toTypedArray(), null, CldjSelectListener(activity)
            ).show()
        }
    }
}
