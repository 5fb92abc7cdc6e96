package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * A list of options to pick one from (a person's state, sex, department, post, duty); the picked position is
 * handed back. The code picked before is already on the row that opened the list.
 */
object ShowOptionsDialog {
    fun showData(context: Context, data: List<String>, callback: (Int) -> Unit, selected: String) {
        showData(context, data.toTypedArray(), callback, selected)
    }

    fun showData(context: Context, data: Array<String>, callback: (Int) -> Unit, selected: String) {
        XPopup.Builder(context).asBottomList("请选择", data, OnSelectListener { position, _ -> callback(position) }).show()
    }
}
