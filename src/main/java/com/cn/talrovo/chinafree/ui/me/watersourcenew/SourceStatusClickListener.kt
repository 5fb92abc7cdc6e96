/*
 * Lets the user pick one of the Constant.waterStatus options from an action sheet. The option's
 * value is stored as an Int in kyzt, and its label is shown on the stvSourceStatus row.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.view.View
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.galsafen.imlibrary.widget.UIActionSheetView

internal class SourceStatusClickListener(private val activity: BaseWaterSourceDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UIActionSheetView(activity).setTitle("可用状态").setCancelMessage("取消").setItems(Constant.waterStatus.keys.distinct()) { which ->
            activity.entity.kyzt = Constant.waterStatus.values.distinct()[which].toInt()
            activity.findViewById<SuperTextView>(R.id.stvSourceStatus).setRightString(Constant.waterStatus.keys.distinct()[which])
        }.show()
    }
}
