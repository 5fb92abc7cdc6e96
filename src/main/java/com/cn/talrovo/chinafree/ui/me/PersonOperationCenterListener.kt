package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.PersonnelBean

/** The person row's centre action: delete the person after asking. */
class PersonOperationCenterListener(
    private val provider: ManagementActivity.PersonnelProvider,
    private val item: PersonnelBean,
    private val helper: BaseViewHolder
) : SuperTextView.OnCenterTvClickListener {
    override fun onClickListener() {
        provider.activity.delItemData(item.id, helper.adapterPosition)
    }
}
