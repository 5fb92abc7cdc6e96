/*
 * Stores the yes/no choice as an integer in the bean and shows the chosen label on stv_ddzm.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.interfaces.OnSelectListener

class DdzmSelectListener(
    private val activity: AddCarActivity, private val names: ArrayList<String>
) : OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        if (position in (0 until names.size)) {
            // Position 0 stores 1 and position 1 stores 0.
            activity.bean.ddzm = if (position == 0) 1 else 0
            activity.findViewById<SuperTextView>(R.id.stv_ddzm).setRightString(names[position])
        }
    }
}
