// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: keeps the application context
// that the easy.* helpers work with.
package com.haoge.easyandroid

import android.content.Context

object EasyAndroid {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getApplicationContext(): Context = context
        ?: throw IllegalStateException("EasyAndroid.init(application) has not been called")

    internal fun contextOrNull(): Context? = context
}
