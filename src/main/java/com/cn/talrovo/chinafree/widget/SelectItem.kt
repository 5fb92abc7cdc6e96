package com.cn.talrovo.chinafree.widget

/** One name of SelectPersonPopupView's list and whether it is picked. */
data class SelectItem(val name: String, var checked: Boolean)
