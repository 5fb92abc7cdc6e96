package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.activity_add_diszster_situation.*

/** 受灾等级: a bottom list of the levels; the label is shown on stv_szdj and its key kept as the tag. */
class SzdjClickListener(private val activity: AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        XPopup.Builder(activity)
            .maxHeight((XPopupUtils.getScreenHeight(activity) * 0.8f).toInt())
            .asBottomList("请选择受灾等级", activity.szdjText) { _, text ->
                activity.stv_szdj.setRightString(text)
                activity.stv_szdj.tag = Constant.SZDJ_KEY[text]
            }
            .show()
    }
}
