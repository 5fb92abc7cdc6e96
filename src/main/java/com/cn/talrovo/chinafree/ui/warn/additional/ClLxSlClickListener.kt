package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.widget.TypeOperatePopupView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_add_diszster_situation.*

/** 车辆类型及数量: the vehicle types of the dictionary, the chosen ones (with their counts) kept in clSelectedList. */
class ClLxSlClickListener(private val activity: AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.clDictList.forEach { d ->
            val selected = activity.clSelectedList.find { it.dict_key == d.dict_key }
            d.checked = selected != null
            d.number = selected?.number ?: ""
        }
        XPopup.Builder(activity).asCustom(TypeOperatePopupView(activity, "车辆类型及数量", activity.clDictList) { list ->
            activity.clSelectedList.clear()
            activity.clSelectedList.addAll(list.map { it.copy() })
            activity.tv_cl_lx_sl.text = list.joinToString("") { "${it.dict_value}-${it.number}\n" }
        }).show()
    }
}
