package com.cn.talrovo.chinafree.ui.warn.report

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import org.json.JSONObject

/**
 * 出动报告's vehicles (clid, clmc, cphm, clzzzt, isEdit): plate, name and state; the delete mark shows while the list
 * is being edited.
 */
class ReportCarAdapter : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_report_out_car) {
    override fun convert(holder: BaseViewHolder, item: JSONObject) {
        holder.getView<RadiusTextView>(R.id.rtv_cph).text = item.optString("cphm")
        holder.setText(R.id.tv_name, item.optString("clmc"))
        holder.setText(R.id.tv_lx, Constant.LocationType.values()
            .firstOrNull { it.flag == item.optString("clzzzt") && it.name.startsWith("CAR_") }?.desc ?: "")
        holder.setGone(R.id.iv_delete, !item.optBoolean("isEdit"))
    }
}
