/*
 * Handles the call button. It checks that case data has loaded and that the first record has at
 * least one phone number, then offers both numbers in a bottom list and hands the pick to
 * CallOptionSelectListener.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View

import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup

internal class CallOptionClickListener(val activity: NewCaseDetailsActivity, val context: Context) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.viewModel.mCjXxData == null || activity.viewModel.mCjXxData.value == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        val item = activity.viewModel.mCjXxData.value!![0]
        if (item.lxdh.isNullOrEmpty() && item.byhm.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("当前暂无有效联系电话")
            return
        }
        XPopup.Builder(activity)
            .asBottomList(
                "选择拨打电话",
                arrayOf("报警人(${item.lxdh ?: "无电话"})", "被困报警人(${item.byhm ?: "无电话"})")
                , CallOptionSelectListener(this, item)
            )
            .show()
    }

}
