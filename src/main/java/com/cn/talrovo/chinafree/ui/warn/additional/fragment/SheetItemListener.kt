/*
 * Shows the chosen sheet entry on the stv_rwssqk row and stores the corresponding value in that
 * row's tag.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.galsafen.imlibrary.widget.UIActionSheetView

internal class SheetItemListener(private val fragment: PoliceSummaryFragment) : UIActionSheetView.OnSheetItemListener {
    override fun onClick(position: Int) {
        fragment.view!!
            .findViewById<SuperTextView>(R.id.stv_rwssqk)
            .setRightString(Constant.JQZJ_RWSSQK.keys.distinct()[position])
        fragment.view!!
            .findViewById<SuperTextView>(R.id.stv_rwssqk)
            .tag = Constant.JQZJ_RWSSQK.values.distinct()[position]
    }
}
