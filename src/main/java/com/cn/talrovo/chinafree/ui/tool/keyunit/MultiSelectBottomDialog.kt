package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.content.Context
import android.view.Gravity

import androidx.appcompat.app.AlertDialog

/**
 * A list at the bottom of the screen to pick from: one item (max select count 1: a tap picks it) or
 * several (确定 hands on the checked ones, at most the max select count).
 */
class MultiSelectBottomDialog(private val context: Context, private val listener: DialogActionSelected) {
    private var data: List<MultiSelectBean> = listOf()
    private var title = ""
    private var maxSelectCount = Int.MAX_VALUE
    private var selectItems: List<Any?> = listOf()

    /** id: the row's position, key: the value it stands for, vaule: its text. */
    class MultiSelectBean(val id: Int, val key: Any?, val vaule: String)

    interface DialogActionSelected {
        fun itemSelected(action: List<MultiSelectBean>)
    }

    fun setData(data: List<MultiSelectBean>) {
        this.data = data
    }

    fun setListTitle(title: String) {
        this.title = title
    }

    fun setMaxSelectCount(count: Int) {
        maxSelectCount = count
    }

    /** The items shown as picked when the list opens (matched by key or text). */
    fun setSelectItems(items: List<Any?>) {
        selectItems = items
    }

    fun show() {
        val names = data.map { it.vaule }.toTypedArray()
        val checked = data.map { selectItems.contains(it.key) || selectItems.contains(it.vaule) }.toBooleanArray()
        val builder = AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", null)
        if (maxSelectCount == 1) {
            builder.setSingleChoiceItems(names, checked.indexOf(true)) { dialog, which ->
                dialog.dismiss()
                listener.itemSelected(listOf(data[which]))
            }
        } else {
            builder.setMultiChoiceItems(names, checked) { _, which, isChecked ->
                checked[which] = isChecked
            }.setPositiveButton("确定") { _, _ ->
                listener.itemSelected(data.filterIndexed { i, _ -> checked[i] }.take(maxSelectCount))
            }
        }
        builder.show().window?.setGravity(Gravity.BOTTOM)
    }
}
