package com.cn.talrovo.chinafree.ui.me

import com.vincent.abcl.library_core.entity.MedicamentBean

/** A new piece of equipment from the add form is saved in its table; the list then reloads (addSaveSuccess 0). */
class AddDrugCallback(private val listener: AddButtonClickListener) : (MedicamentBean) -> Unit {
    override fun invoke(bean: MedicamentBean) {
        listener.activity.viewModel.savaDataItemInfo(bean, "cf_zbqcxx", 0)
    }
}
