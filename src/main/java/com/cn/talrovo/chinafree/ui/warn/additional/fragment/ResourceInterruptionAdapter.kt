/*
 * Binds each ReceviceInfo's JSON payload onto one row: the comma-separated lx codes become the
 * title via Constant.DZZD, fssj is reformatted for the time, and fswz plus ms fill the address
 * text. Rows whose jsonObject is null are left unbound. Both row buttons call back into
 * ResourceInterruptionFragment.startDetail with that row's JSON, and LoadMoreModule supplies the
 * paging hooks the fragment drives.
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
import org.json.JSONObject

class ResourceInterruptionAdapter(private val fragment: ResourceInterruptionFragment, itemLayout: Int) :
    BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(itemLayout), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ReceviceInfo) {
        val jsonObject: JSONObject? = item.jsonObject
        if (jsonObject != null) {
            val lx = jsonObject.optString("lx")
            val lxArray=lx.split(",")
            val sbLx = StringBuilder()
            // Each code is looked up in Constant.DZZD and prefixed with "、", so lx "A,B" builds
            // "、a、b", where a and b are the looked-up names; the deleteCharAt(0) below drops the
            // leading separator to give "a、b中断".
            lxArray.forEach {
                sbLx.append("、")
                sbLx.append(Constant.DZZD[it])
            }
            helper.setText(R.id.tv_title, if(sbLx.isEmpty()) "" else sbLx.deleteCharAt(0).toString()+"中断")
            helper.setText(
                R.id.tv_time, DateUtils.format(
                    jsonObject.optString("fssj"),
                    DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm
                )
            )

            helper.setText(
                com.galsafen.im_middleware.R.id.tv_address,
                jsonObject.optString("fswz") +
                        "\n 上报信息：" +
                        jsonObject.optString("ms")
            )
            helper.setText(com.cn.talrovo.chinafree.R.id.tv_sbr, jsonObject.optString("real_name"))
            helper.setVisible(com.cn.talrovo.chinafree.R.id.rtv_detail, true)
            // Both buttons open the same detail screen, and their listeners are reassigned on each
            // bind with a payload, so a recycled row points at its current item.
            helper.itemView.findViewById<RadiusTextView>(com.cn.talrovo.chinafree.R.id.rtv_sbr)
                .setOnClickListener { fragment.startDetail(jsonObject) }
            helper.itemView.findViewById<RadiusTextView>(com.cn.talrovo.chinafree.R.id.rtv_detail)
                .setOnClickListener { fragment.startDetail(jsonObject) }

        }
    }
}
