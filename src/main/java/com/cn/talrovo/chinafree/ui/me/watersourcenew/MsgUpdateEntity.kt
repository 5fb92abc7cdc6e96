package com.cn.talrovo.chinafree.ui.me.watersourcenew

/** An EventBus notice that data of a kind (type) changed. */
data class MsgUpdateEntity(val msg: String, val type: Int)
