/*
 * Lets the user set the bean's sfsp flag from a two-entry bottom list, and mirrors the chosen
 * label in the stv_sfsp row.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils

internal class SfspClickListener(private val addCarActivity: AddCarActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val names = arrayListOf<String>()
        names.add("是")
        names.add("否")

        val builder = XPopup.Builder(addCarActivity)
            .maxHeight((XPopupUtils.getScreenHeight(addCarActivity) * .8f).toInt())

        builder.asBottomList("请选择", names.toTypedArray(), null, object : OnSelectListener {
            override fun onSelect(position: Int, text: String) {
                if (position >= 0 && position < names.size) {
                    // Position 0 (是) maps to 1 and position 1 (否) maps to 0; out-of-range
                    // positions are skipped.
                    addCarActivity.bean.sfsp = if (position == 0) 1 else 0
                    addCarActivity.findViewById<SuperTextView>(R.id.stv_sfsp)
                        .setRightString(names[position])
                }
            }
        }).show()

    }
}
