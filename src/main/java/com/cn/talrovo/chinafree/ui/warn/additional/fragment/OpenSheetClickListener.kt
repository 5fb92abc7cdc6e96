/*
 * Opens an action sheet that lists the distinct keys of Constant.JQZJ_RWSSQK and passes the user's
 * choice to SheetItemListener.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.view.View
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.galsafen.imlibrary.widget.UIActionSheetView

internal class OpenSheetClickListener(private val fragment: PoliceSummaryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        UIActionSheetView(fragment.requireContext())
            .setTitle("任务实施情况")
            .setCancelMessage("取消")
            .setItems(Constant.JQZJ_RWSSQK.keys.distinct(), SheetItemListener(fragment))
            .show()
    }
}
