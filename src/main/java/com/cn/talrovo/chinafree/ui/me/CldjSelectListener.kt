/*
 * Writes the picked cldj entry's key into the bean and shows its dict_value on the stv_cldj row.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.interfaces.OnSelectListener

class CldjSelectListener(private val activity: AddCarActivity) : OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        // An out-of-range position leaves both the bean and the view untouched.
        if (position in (0 until activity.cldjDataList.size)) {
            // The key goes through a string template, so cldjdm is stored as text.
            activity.bean.cldjdm = "${activity.cldjDataList[position].dict_key}"
            activity.findViewById<SuperTextView>(R.id.stv_cldj)
                .setRightString("${activity.cldjDataList[position].dict_value}")
        }
    }
}
