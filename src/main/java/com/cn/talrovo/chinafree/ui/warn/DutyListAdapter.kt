/*
 * Binds each DutyListBean into a SuperTextView row. The top line joins the names in data with
 * commas, or shows a placeholder chosen by isEnable when data is empty. The bottom line shows
 * value, and the row's enabled state follows isEnable.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.DutyListBean

class DutyListAdapter (layoutResId: Int) :
    BaseQuickAdapter<DutyListBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: DutyListBean) {
        val superTextView: SuperTextView = helper.getView(R.id.stv_item)
        var str = StringBuffer()
        // isEnable must be non-null here and below, or !! throws.
        if(item.data.isNullOrEmpty()){
            superTextView.setCenterTopString(if(item.isEnable!!) "请选择" else "无")
        }else{
            // For names A, B, C this gives "A,B,C". The index check leaves out the comma after the
            // last name.
            item.data!!.forEachIndexed{index, it ->
                str.append(it.name)
                if(index<item.data!!.size-1)str.append(",")
            }
            superTextView.setCenterTopString(str.toString())
        }
        str.reverse()
        superTextView.setCenterBottomString(item.value)
        helper.setEnabled(R.id.stv_item, item.isEnable!!)

    }
}
