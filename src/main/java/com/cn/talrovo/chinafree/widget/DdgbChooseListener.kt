/*
 * Forwards each person picked in the chooser to the popup's addDdgb, through the creating click
 * listener.
 */
package com.cn.talrovo.chinafree.widget

import com.vincent.abcl.library_core.entity.PersonnelBean

class DdgbChooseListener(private val host: DdgbChooseClickListener) : (PersonnelBean) -> Unit {
    override fun invoke(it: PersonnelBean) {
        host.popup.addDdgb(it)
    }
}
