/*
 * Opens a date picker and writes the picked time's string form into the entity's xgrq field,
 * without refreshing any view.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.view.View
import com.cn.talrovo.chinafree.utils.PickUtil

internal class XgrqClickListener(private val activity: BaseWaterSourceDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PickUtil.selectDate(activity, PickUtil.OnSelectTime { timeString ->
            activity.entity.xgrq = timeString.toString()
        })
    }
}
