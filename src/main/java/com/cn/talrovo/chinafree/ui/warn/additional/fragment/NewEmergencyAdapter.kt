/*
 * Binds each ReceviceInfo row by reading named fields from its jsonObject and writing them into
 * the item layout, and leaves the row untouched when that object is null. Both the rtv_sbr and
 * rtv_detail buttons hand the row's JSON back to the owning NewEmergencyFragment through
 * startDetail, so the fragment decides how a record opens. LoadMoreModule gives the adapter the
 * paging footer that the fragment drives.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.DateUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.ReceviceInfo

class NewEmergencyAdapter(private val fragment: NewEmergencyFragment, layoutResId: Int)
    : BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ReceviceInfo) {
        item.jsonObject?.let { json ->
            val lx = json.optString("lx")
            val lxArray = lx.split(",")
            val sbLx = StringBuilder()
            lxArray.forEach {
                sbLx.append("、").append(Constant.DZZD[it])
            }
            // The title joins mc with ztmc in parentheses, for example "A(B)" when mc is "A" and
            // ztmc is "B".
            helper.setText(R.id.tv_title, "${json.optString("mc")}(${json.optString("ztmc")})")
            // fssj is reparsed from the DateUtils.yyyyMMddHHmmss layout into the
            // DateUtils.yyyyMMddHHmm layout.
            helper.setText(R.id.tv_time, DateUtils.format(json.optString("fssj"), DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm))
            helper.setText(com.galsafen.im_middleware.R.id.tv_address,
                "${json.optString("dz")}\n 概况描述：${json.optString("gkms")}\n 审核状态：${json.optString("shztmc")}")
            helper.setText(com.cn.talrovo.chinafree.R.id.tv_sbr, json.optString("real_name"))
            helper.setVisible(com.cn.talrovo.chinafree.R.id.rtv_detail, true)
            // Listeners are set again on every bind and replace the earlier ones, so a recycled
            // holder always opens the row it now shows.
            helper.itemView.findViewById<RadiusTextView>(com.cn.talrovo.chinafree.R.id.rtv_sbr).setOnClickListener {
                fragment.startDetail(json)
            }
            helper.itemView.findViewById<RadiusTextView>(com.cn.talrovo.chinafree.R.id.rtv_detail).setOnClickListener {
                fragment.startDetail(json)
            }
        }

    }
}
