/*
 * Binds one ReceviceInfo row of a paged traffic list. It reads fields from the item's jsonObject
 * and writes a title, a reformatted time, a location with the report text, and a reporter name
 * into the row views. LoadMoreModule lets the hosting fragment attach paging to this adapter.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.DateUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.ReceviceInfo

class TrafficeAdapter(layoutResId: Int) :
    BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ReceviceInfo) {
        val jsonObject = item.jsonObject
        // Nothing is written when jsonObject is null.
        jsonObject?.also {
            var lx = jsonObject.optString("lx")
            val split = lx.split(",")
            val sb = StringBuilder()
            // Each comma-separated code in lx gets a leading 、 and is looked up in Constant.DZZD.
            // For lx "A,B" the builder holds 、a、b, and deleteCharAt(0) below removes the first 、
            // before the 中断 suffix is added.
            split.forEach {
                sb.append("、")
                sb.append(Constant.DZZD.get(it))
            }
            var title = if (sb.isNullOrEmpty()) {
                jsonObject.optString("mc")
            } else {
                if (jsonObject.optString("mc").isNullOrEmpty()) {
                    sb.deleteCharAt(0).toString() + "中断"
                } else {
                    jsonObject.optString("mc") + "(" + sb.deleteCharAt(0) + "中断)"
                }
            }
            helper.setText(R.id.tv_title, title)
            helper.setText(
                R.id.tv_time,
                DateUtils.format(
                    jsonObject.optString("fssj"),
                    DateUtils.yyyyMMddHHmmss,
                    DateUtils.yyyyMMddHHmm
                )
            )
            helper.setText(
                com.galsafen.im_middleware.R.id.tv_address,
                jsonObject.optString("fswz") + "\n " + "上报信息：" + jsonObject.optString("ms")
            )
            helper.setText(com.cn.talrovo.chinafree.R.id.tv_sbr, jsonObject.optString("real_name"))
        }
    }

}
