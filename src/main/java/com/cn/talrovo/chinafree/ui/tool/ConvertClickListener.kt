package com.cn.talrovo.chinafree.ui.tool

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.ExpertBean

/**
 * An expert's row: asks before it opens the dialer with the expert's phone (ConvertConfirmListener).
 */
class ConvertClickListener(val provider: SecondProvider, val data: BaseNode) : View.OnClickListener {
    override fun onClick(v: View?) {
        XPopup.Builder(provider.context)
            .asConfirm("提示", "是否拨打 ${(data as ExpertBean).name} 的电话", ConvertConfirmListener(this))
            .show()
    }
}
