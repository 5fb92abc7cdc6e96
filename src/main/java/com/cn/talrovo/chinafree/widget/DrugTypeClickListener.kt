package com.cn.talrovo.chinafree.widget

import android.view.View
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

/** 装备类型点击监听器: picks a type from the equipment type tree; its name is shown, its code kept. */
class DrugTypeClickListener(private val popup: AddDrugPopupView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = popup.context
        if (popup.dataList_qczblx.isEmpty()) {
            EasyToast.DEFAULT.show("未获取到装备类型信息")
            return
        }
        XPopup.Builder(context).maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(context) * 0.9f).toInt()).asCustom(
                SelectJigouPopupView(context, "选择装备类型", popup.dataList_qczblx as MutableList<BaseNode>) { _, name ->
                    popup.findViewById<SuperTextView>(R.id.stv_drug_type).setRightString(name)
                    popup.zbLb = SelectJigouPopupView.souceData as? String ?: ""
                }
            ).show()
    }
}
