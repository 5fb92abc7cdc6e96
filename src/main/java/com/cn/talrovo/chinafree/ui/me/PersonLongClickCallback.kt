package com.cn.talrovo.chinafree.ui.me

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.PersonnelBean

/** The person edited in the form is saved; the row is then replaced (mUpdateSuccess). */
class PersonLongClickCallback(
    private val provider: ManagementActivity.PersonnelProvider,
    private val data: Any,
    private val helper: BaseViewHolder
) : (PersonnelBean) -> Unit {
    override fun invoke(bean: PersonnelBean) {
        provider.activity.viewModel.updatePersonnel(bean, helper.adapterPosition)
    }
}
