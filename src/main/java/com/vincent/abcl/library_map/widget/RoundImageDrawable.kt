/*
 * Draws a bitmap through a clamped BitmapShader, either as a circle in the top-left square of the
 * canvas or as a rounded rectangle filling the bounds. For a circle with a radius given, the
 * bitmap is first rescaled so both sides equal that radius. A circle's intrinsic size is the
 * shorter side.
 */
package com.vincent.abcl.library_map.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * 自定义drawable，人物头像设计为圆形头像或圆角矩形头像
 * 通过 isCircle 形状类型，radius 圆角半径（圆形时为缩放后的边长）
 */
class RoundImageDrawable(private var bitmap: Bitmap, private val isCircle: Boolean = true, private val radius: Float = -1f) : Drawable() {

    private var mWidth: Int

    // 构造paint
    private val mPaint: Paint
    // 创建矩形区域
    private lateinit var rectF: RectF

    init {
        if (isCircle && radius != -1f){
            val matrix =  Matrix()
            // Scales each side separately, so a 200 by 100 bitmap with radius 80 becomes 80 by 80
            // (factors 0.4 and 0.8) and loses its aspect ratio.
            matrix.postScale(radius / bitmap.width, radius / bitmap.height)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        // 用bitmap制作着色器
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.shader = bitmapShader

        // 获得bitmap最小的边
        mWidth = Math.min(bitmap.width, bitmap.height)
    }

    // 重写绘制方法
    override fun draw(canvas: Canvas) {
        if (isCircle){
            // The circle is centred half the shorter side from the canvas origin, not from the
            // bounds, so it fills a square of mWidth pixels at the top-left.
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f, mPaint)
        }else{
            // rectF is lateinit and set only in setBounds, so setBounds must run before a rounded
            // rectangle is drawn.
            canvas.drawRoundRect(rectF,radius,radius,mPaint)
        }

    }

    // 重写以下方法
    override fun setAlpha(alpha: Int) { // 设置透明度
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) { // 设置颜色过滤
        mPaint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the pixels outside the circle or the rounded corners
        // stay transparent.
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        rectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    override fun getIntrinsicWidth(): Int {
        // A circle reports a square of the shorter side, while a rounded rectangle reports the
        // bitmap's own size.
        return if (isCircle) mWidth else bitmap.width
    }

    override fun getIntrinsicHeight(): Int {
        return if (isCircle) mWidth else bitmap.height
    }

}
