package com.vincent.abcl.librarybase.utils

import android.content.Context
import android.text.InputFilter
import android.widget.EditText

object Utils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Blocks special characters: only letters, digits, CJK characters and spaces can be typed. */
    @JvmStatic
    fun setEditTextInhibitInputSpeChat(editText: EditText) {
        editText.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source.all { it.isLetterOrDigit() || it == ' ' }) null else ""
        })
    }

    /** Whether the package is installed. */
    @JvmStatic
    fun isAvilible(context: Context, packageName: String): Boolean =
        context.packageManager.getInstalledPackages(0).any { it.packageName == packageName }
}
