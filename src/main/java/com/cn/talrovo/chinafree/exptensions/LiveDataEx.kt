/*
 * notifyUpdate sets a LiveData's own value again to notify observers; checkNull throws when the
 * holder or value is null or blank.
 */
package com.cn.talrovo.chinafree.exptensions

import androidx.lifecycle.MutableLiveData

fun MutableLiveData<*>.notifyUpdate() {
    (this as MutableLiveData<Any>).value = value
}

fun MutableLiveData<*>?.checkNull(toastText: String? = null) {
    if (this == null || this.value == null || (this.value is String && (this.value as String).isBlank())) {
        throw NullPointerException(toastText)
    }
}
