package com.cn.talrovo.chinafree.ui.warn.additional

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.ReinforceBean

/** AdditionalActivity's reinforcement requests (处置情况): where, when and whom to call. */
class ReinforceAdapter(layoutResId: Int) : BaseQuickAdapter<ReinforceBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ReinforceBean) {
        holder.getView<SuperTextView>(R.id.stv_address).setRightString(item.jjdd)
        holder.getView<SuperTextView>(R.id.stv_time).setRightString(item.jjsj)
        holder.getView<SuperTextView>(R.id.stv_contact).setRightString(item.lxr)
        holder.getView<SuperTextView>(R.id.stv_phone).setRightString(item.lxdh)
    }
}
