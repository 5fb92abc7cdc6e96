/*
 * Records each checkbox toggle in a multi-choice dialog on the matching person entry.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.DialogInterface
import com.vincent.abcl.library_core.entity.OutPersonInfo

internal class MultiChoiceClickListener(private val xfyxx: List<OutPersonInfo>) :
    DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
        isChecked: Boolean
    ) {
        // The index comes from the dialog's item order, so this list must use that same order.
        xfyxx[which].isSelect = isChecked
    }
}
