/*
 * Decodes a drawable resource into a Bitmap with BitmapFactory and this context's resources.
 */
package com.cn.talrovo.chinafree.exptensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

fun Context.createBitmap(@DrawableRes res: Int): Bitmap {
    return BitmapFactory.decodeResource(resources, res)
}
