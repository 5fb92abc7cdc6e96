package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Tells a tablet from a phone by the screen's size class: large and extra-large screens are pads.
 */
object CheckPadUtils {
    fun checkIsTable(context: Context): Boolean {
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
