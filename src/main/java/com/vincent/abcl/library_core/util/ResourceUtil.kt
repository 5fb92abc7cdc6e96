/*
 * Resource and theme-attribute lookups that never throw: each wraps its Context or ContextCompat
 * call in a try and returns a fallback (null, an empty array, 0 or 0F) on any exception. Callers
 * therefore cannot tell a failed lookup from a real 0 value.
 */
package com.vincent.abcl.library_core.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.core.content.ContextCompat

object ResourceUtil {

    fun getText(context: Context, res: Int): CharSequence? {
        return try {
            context.getText(res)
        } catch (exception: Exception) {
            null
        }
    }

    fun getTextArray(context: Context, res: Int): Array<CharSequence> {
        return try {
            context.resources.getTextArray(res)
        } catch (exception: Exception) {
            arrayOf()
        }
    }

    fun getDrawable(context: Context, res: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(context, res)
        } catch (exception: Exception) {
            null
        }
    }

    fun getColor(context: Context, res: Int): Int {
        return try {
            ContextCompat.getColor(context, res)
        } catch (exception: Exception) {
            0
        }
    }

    fun getColorStateList(context: Context, res: Int): ColorStateList? {
        return try {
            ContextCompat.getColorStateList(context, res)
        } catch (exception: Exception) {
            null
        }
    }

    fun getDimension(context: Context, res: Int): Float {
        return try {
            context.resources.getDimension(res)
        } catch (exception: Exception) {
            0F
        }
    }

    /**
     * Unlike getDimension, this yields whole pixels from the Android resource conversion rather
     * than the raw float.
     */
    fun getDimensionPixelSize(context: Context, res: Int): Int {
        return try {
            context.resources.getDimensionPixelSize(res)
        } catch (exception: Exception) {
            0
        }
    }

    fun getStringArray(context: Context, res: Int): Array<String> {
        return try {
            context.resources.getStringArray(res)
        } catch (exception: Exception) {
            arrayOf()
        }
    }

    /**
     * 读取浮点属性，读取失败或值为 0 时返回 def
     */
    fun getAttrFloat(context: Context, attrRes: Int, def: Float = 1F): Float {
        val alpha: Float
        try {
            val outValue = TypedValue()
            // The Boolean result is ignored; if the attribute does not resolve, outValue keeps its
            // zero data, which reads as 0F and falls through to def.
            context.theme.resolveAttribute(attrRes, outValue, true)
            alpha = outValue.float
        } catch (exception: Exception) {
            return def
        }
        // A genuine 0F value is also replaced, so getAttrFloat(ctx, attr) on an attribute set to 0
        // returns 1F.
        if (alpha == 0F) {
            return def
        }
        return alpha
    }

    fun getAttrColor(context: Context, attrRes: Int): Int {
        return try {
            val outValue = TypedValue()
            context.theme.resolveAttribute(attrRes, outValue, true);
            // Returns the raw data word, with references resolved by the true flag; an unresolved
            // attribute leaves it 0.
            outValue.data
        } catch (exception: Exception) {
            0
        }
    }
}
