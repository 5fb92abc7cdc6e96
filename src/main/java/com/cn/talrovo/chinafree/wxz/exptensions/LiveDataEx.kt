/*
 * Helpers that re-send a LiveData's current value to observers, or throw when that value is
 * missing or blank.
 */
package com.cn.talrovo.chinafree.wxz.exptensions

import androidx.lifecycle.MutableLiveData

/**
 * 触发liveData的刷新
 */
fun MutableLiveData<*>.notifyUpdate() {
    (this as MutableLiveData<Any?>).value = value
}

/**
 * 检查liveData值是否为空,若为空抛出异常
 */
fun MutableLiveData<*>?.checkNull(toastText: String? = null) {
    this?.value?.let {
        // Any non-null value that is not a String passes.
        if (it !is String || it.isNotBlank()) return
    }
    throw NullPointerException(toastText)
}
