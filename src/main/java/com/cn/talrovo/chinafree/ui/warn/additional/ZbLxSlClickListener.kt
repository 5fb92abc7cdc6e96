package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.widget.TypeOperatePopupView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_add_diszster_situation.*

/** 装备类型及数量: the equipment types of the dictionary, the chosen ones (with their counts) kept in zbSelectedList. */
class ZbLxSlClickListener(private val activity: AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.zbDictList.forEach { d ->
            val selected = activity.zbSelectedList.find { it.dict_key == d.dict_key }
            d.checked = selected != null
            d.number = selected?.number ?: ""
        }
        XPopup.Builder(activity).asCustom(TypeOperatePopupView(activity, "装备类型及数量", activity.zbDictList) { list ->
            activity.zbSelectedList.clear()
            activity.zbSelectedList.addAll(list.map { it.copy() })
            activity.tv_zb_lx_sl.text = list.joinToString("") { "${it.dict_value}-${it.number}\n" }
        }).show()
    }
}
