package com.cn.talrovo.chinafree.ui.me.watersourcenew

interface DateTimePickListener {
    fun onDateTimePickFinish(dateTime: String?)
}
