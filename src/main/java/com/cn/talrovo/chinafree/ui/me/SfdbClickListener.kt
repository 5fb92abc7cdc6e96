/*
 * Lets the user set the bean's sfdb flag from a two-entry bottom list, and shows the chosen label
 * in the stv_sfdb row.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils

internal class SfdbClickListener(private val addCarActivity: AddCarActivity) : View.OnClickListener {


    override fun onClick(v: View) {
        val names = arrayListOf<String>()
        names.add("是")
        names.add("否")

        // Limits the popup to 80% of the screen height, for example 1600 px on a 2000 px screen.
        val builder = XPopup.Builder(addCarActivity)
            .maxHeight((XPopupUtils.getScreenHeight(addCarActivity) * .8f).toInt())

        builder.asBottomList("请选择", names.toTypedArray(), null, object : OnSelectListener {
            override fun onSelect(position: Int, text: String) {
                if(position>=0&&position<names.size){
                    // Index 0 (是) stores 1 and index 1 (否) stores 0; any other position changes
                    // nothing.
                    addCarActivity.bean.sfdb=if(position==0) 1 else 0
                    addCarActivity.findViewById<SuperTextView>(R.id.stv_sfdb).setRightString(names[position])
                }
            }
        })
            .show()
    }


}
