package com.vincent.abcl.librarybase.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Colours the status bar of an activity.
 */
object StatusBarUtil {
    /**
     * Sets the bar to [color], darkened by [alpha] (0 keeps the colour, 255 is black).
     */
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val keep = 1 - alpha / 255f
        window.statusBarColor = Color.argb(
            255, (Color.red(color) * keep).toInt(), (Color.green(color) * keep).toInt(), (Color.blue(color) * keep).toInt()
        )
    }

    /** Dark status bar icons, for light bars. */
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** The status bar's height in pixels (0 where the system names none). */
    fun getStatusHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
