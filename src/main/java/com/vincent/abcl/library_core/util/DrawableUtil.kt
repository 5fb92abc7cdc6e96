/*
 * Null-tolerant helpers that size, copy and tint Drawables; each tint helper changes the passed
 * drawable through DrawableCompat and returns that same reference, or null.
 */
package com.vincent.abcl.library_core.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Drawable 工具类
 */
object DrawableUtil {

    /**
     * A negative width or height means use the intrinsic size, so (-1, 40) on a 24x24 drawable
     * gives bounds 0,0,24,40.
     */
    fun setDrawableWidthHeight(drawable: Drawable?, width: Int, height: Int) {
        drawable?.setBounds(
            0, 0,
            if (width < 0) drawable.intrinsicWidth else width,
            if (height < 0) drawable.intrinsicHeight else height
        )
    }

    /**
     * Returns null when the drawable is null or has no constant state.
     */
    fun getNewDrawable(drawable: Drawable?): Drawable? {
        return drawable?.constantState?.newDrawable()
    }

    /**
     * 设置drawable tint
     *
     * @param drawable
     * @param color
     * @return tint 后的drawable
     */
    fun setTintDrawable(drawable: Drawable?, @ColorInt color: Int): Drawable? {
        drawable?.let {
            DrawableCompat.setTint(it, color)
        }
        return drawable
    }

    /**
     * Tinting happens only when both arguments are non-null; otherwise the drawable comes back
     * unchanged.
     */
    fun setTintDrawable(drawable: Drawable?, tint: ColorStateList?): Drawable? {
        if (drawable != null && tint != null) {
            DrawableCompat.setTintList(drawable, tint)
        }
        return drawable
    }

    fun setTintMode(drawable: Drawable?, tintMode: PorterDuff.Mode?): Drawable? {
        if (drawable != null && tintMode != null) {
            DrawableCompat.setTintMode(drawable, tintMode)
        }
        return drawable
    }
}
