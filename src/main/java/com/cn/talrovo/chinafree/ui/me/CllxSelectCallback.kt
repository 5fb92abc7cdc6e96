/*
 * Turns a tree-picker selection into bean fields and the stv_cllx label. Content with a comma is
 * split into a display name and a JSON DictEntity. Only an entry without children is accepted: it
 * stores its key and value in the bean and lets the activity adjust other items by that key.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.DictEntity

class CllxSelectCallback(private val activity: AddCarActivity) : (String, String) -> Unit {
    override fun invoke(id: String, content: String) {
        // content is "name,json" when a dictionary entry is attached
        var name = content
        if (content.contains(",")) {
            // Only the first comma splits, e.g. "Car,{...}" gives the name "Car" and parses
            // everything after the comma as JSON.
            name = content.substring(0, content.indexOf(","))
            val dict =
                Gson().fromJson(content.substring(content.indexOf(",") + 1, content.length), DictEntity::class.java)
            if (dict.children.isNullOrEmpty()) {
                activity.bean.cllxdm = dict.dict_key
                activity.bean.cllxmc = dict.dict_value
                activity.bean.cllxdm?.let {
                    activity.changeOtherItemView(it)
                }
            } else {
                // Returning here keeps the previous label, so the row never shows the name of an
                // entry that has children.
                EasyToast.DEFAULT.show("请选择车辆类型的最后一级")
                return
            }
        }
        activity.findViewById<SuperTextView>(R.id.stv_cllx).setRightString(name)
    }
}
