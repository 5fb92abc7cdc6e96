package com.cn.talrovo.chinafree.ui.me

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.MedicamentBean

/** The equipment edited in its form is saved; its row is then replaced (mUpdateSuccess). */
class DrugLongClickCallback(
    private val provider: ManagementActivity.MedicamentProvider,
    private val helper: BaseViewHolder
) : (MedicamentBean) -> Unit {
    override fun invoke(bean: MedicamentBean) {
        provider.activity.viewModel.updateMedicament(bean, helper.adapterPosition)
    }
}
