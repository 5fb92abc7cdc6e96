/*
 * Opens the same chooser popup typed for PersonnelBean and set to mode 1, and hands each choice to
 * the popup through DdgbChooseListener.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PersonnelBean

class DdgbChooseClickListener(val popup: CarStateSpNewPopupView) : View.OnClickListener {
    override fun onClick(it: View?) {
        // A new chooser is built per click with the popup's deptId, and its onChoose is set before
        // show().
        XPopup.Builder(popup.context)
            .asCustom(
                ChooseCarPopupView<PersonnelBean>(
                    popup.context,
                    popup.deptId,
                    1
                ).apply {
                    onChoose = DdgbChooseListener(this@DdgbChooseClickListener)
                }
            ).show()
    }
}
