package com.cn.talrovo.chinafree.helper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * The share dialog's recipients: one row a person of the unit, its check mark following isCheck.
 */
class UserAdapter : BaseQuickAdapter<UserListEntity, BaseViewHolder>(R.layout.item_share_user) {
    override fun convert(holder: BaseViewHolder, item: UserListEntity) {
        holder.setText(R.id.tv_name, item.xm)
            .setText(R.id.tv_dept, item.dept_name)
            .setImageResource(R.id.iv_check, if (item.isCheck) R.drawable.ic_item_selected else R.drawable.ic_share_user_unchecked)
    }
}
