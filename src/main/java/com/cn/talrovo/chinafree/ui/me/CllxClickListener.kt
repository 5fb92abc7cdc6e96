/*
 * Opens a tree picker built from the activity's cllx root nodes, or shows a toast when they are
 * null or empty. The popup is capped at 80% of screen height and 90% of window width. The chosen
 * id and content go to CllxSelectCallback, which decides whether the pick is accepted.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

class CllxClickListener(private val activity: AddCarActivity) : SuperTextView.OnSuperTextViewClickListener {
    override fun onClickListener(view: SuperTextView) {
        val cllxRootNodes = activity.cllxRootNodes
        if (cllxRootNodes.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("未获取到车辆类型信息")
        } else {
            // The cast requires cllxRootNodes to hold BaseNode items; the true flag is passed
            // through to SelectJigouPopupView as is.
            XPopup.Builder(activity).maxHeight((XPopupUtils.getScreenHeight(activity) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt()).asCustom(
                    SelectJigouPopupView(
                        activity, "选择车辆类型", cllxRootNodes as MutableList<BaseNode>, true
                    ) { id, content -> CllxSelectCallback(activity).invoke(id, content) }
                ).show()
        }
    }
}
