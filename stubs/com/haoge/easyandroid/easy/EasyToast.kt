// Stand-in for EasyAndroid's EasyToast (com.haoge.easyandroid), which no registry serves: shows the text in an
// Android Toast on the main thread.
package com.haoge.easyandroid.easy

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.haoge.easyandroid.EasyAndroid

class EasyToast private constructor(private val duration: Int) {
    private var last: Toast? = null

    fun show(message: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message ?: "")
        } else {
            Handler(Looper.getMainLooper()).post { showNow(message ?: "") }
        }
    }

    private fun showNow(message: String) {
        last?.cancel()
        last = Toast.makeText(EasyAndroid.getApplicationContext(), message, duration).apply { show() }
    }

    companion object {
        @JvmField
        val DEFAULT = EasyToast(Toast.LENGTH_SHORT)

        @JvmStatic
        fun getDEFAULT(): EasyToast = DEFAULT
    }
}
