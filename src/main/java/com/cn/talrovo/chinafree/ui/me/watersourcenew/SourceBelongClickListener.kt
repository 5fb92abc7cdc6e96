/*
 * Lets the user pick one of the Constant.waterXzgs options from an action sheet. The option's
 * value goes into the entity's xz field and its label onto the stvSourceBelong row.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.view.View
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.galsafen.imlibrary.widget.UIActionSheetView

internal class SourceBelongClickListener(private val activity: BaseWaterSourceDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UIActionSheetView(activity).setTitle("性质归属").setCancelMessage("取消").setItems(Constant.waterXzgs.keys.distinct()) { which ->
            activity.entity.xz = Constant.waterXzgs.values.distinct()[which]
            activity.findViewById<SuperTextView>(R.id.stvSourceBelong).setRightString(Constant.waterXzgs.keys.distinct()[which])
        }.show()
    }
}
