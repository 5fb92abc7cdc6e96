/*
 * Applies a chosen row by storing that entry's id in gwid and showing its name on the stv_gw row.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.interfaces.OnSelectListener

class PositionSelectListener(private val clickListener: PositionPickClickListener) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        // One index reads both zbgwList and zbgwNameList, so the two lists must share length and
        // order. A null id throws NullPointerException here.
        clickListener.reportActivity.gwid = clickListener.reportActivity.zbgwList[position].id!!  // 岗位id
        clickListener.reportActivity.findViewById<SuperTextView>(R.id.stv_gw)
            .rightString = clickListener.reportActivity.zbgwNameList[position]   // 岗位名称
    }
}
