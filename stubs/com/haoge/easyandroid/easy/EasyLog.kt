// Stand-in for EasyAndroid's EasyLog (com.haoge.easyandroid), which no registry serves: writes to android.util.Log.
package com.haoge.easyandroid.easy

import android.util.Log

class EasyLog private constructor(private val tag: String) {

    fun d(item: Any?) {
        Log.d(tag, item.toString())
    }

    fun i(item: Any?) {
        Log.i(tag, item.toString())
    }

    @JvmOverloads
    fun e(item: Any?, t: Throwable? = null) {
        Log.e(tag, item.toString(), t)
    }

    @JvmOverloads
    fun e(tag: String, message: String?, t: Throwable? = null) {
        Log.e(tag, message.toString(), t)
    }

    companion object {
        @JvmField
        val DEFAULT = EasyLog("EasyLog")

        fun getDEFAULT(): EasyLog = DEFAULT

        fun d(item: Any?) = DEFAULT.d(item)

        fun e(item: Any?) = DEFAULT.e(item)
    }
}
