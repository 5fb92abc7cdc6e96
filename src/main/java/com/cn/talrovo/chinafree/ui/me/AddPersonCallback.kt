package com.cn.talrovo.chinafree.ui.me

import com.vincent.abcl.library_core.entity.PersonnelBean

/** A new person from the add form is saved in its table; the list then reloads (addSaveSuccess 0). */
class AddPersonCallback(private val listener: AddButtonClickListener) : (PersonnelBean) -> Unit {
    override fun invoke(bean: PersonnelBean) {
        listener.activity.viewModel.savaDataItemInfo(bean, "cf_ryjbxx", 0)
    }
}
