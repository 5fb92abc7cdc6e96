/*
 * Decodes a drawable resource into a Bitmap using this context's resources.
 */
package com.cn.talrovo.chinafree.wxz.exptensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

fun Context.createBitmap(res: Int): Bitmap = BitmapFactory.decodeResource(resources, res)
