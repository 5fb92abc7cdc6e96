package com.cn.talrovo.chinafree.ui.warn

/**
 * One recording that RecordPopupWindow plays: its name, its time and length when known (the callers give ""), and
 * where it is (a url or a local path).
 */
data class RecordData(val name: String, val time: String, val length: String, val path: String)
