/*
 * Each access returns a new listener that opens a gw bottom list and records the pick on stv_gw.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

/** 岗位点击监听器*/
internal val CarStateSpPopupView.GwClickListener: View.OnClickListener
    get() = View.OnClickListener {
    XPopup.Builder(context).asBottomList("请选择岗位", gwSelectName,null,
        OnSelectListener { position, text ->
            findViewById<SuperTextView>(R.id.stv_gw).setRightString(gwSelectName[position])
            val view = findViewById<SuperTextView>(R.id.stv_gw)
            // The code comes from the same index as the shown name, so gwSelect and gwSelectName
            // must line up.
            view.tag = gwSelect[position]
        })
        .show()
}
