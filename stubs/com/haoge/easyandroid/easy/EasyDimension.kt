// Stand-in for EasyAndroid's EasyDimension (com.haoge.easyandroid), which no registry serves: converts a size in
// dp with the display density.
package com.haoge.easyandroid.easy

import android.content.res.Resources
import android.util.TypedValue
import com.haoge.easyandroid.EasyAndroid

class EasyDimension private constructor(private val dip: Float) {

    fun toPX(): Float {
        val metrics = (EasyAndroid.contextOrNull()?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics)
    }

    fun toDIP(): Float = dip

    companion object {
        @JvmStatic
        fun withDIP(value: Float) = EasyDimension(value)
    }
}
