/*
 * Draws a filled rounded rectangle with a drop shadow, inset from the view's edges so the shadow
 * has room inside the bounds. The init block reads colors, shadow settings, insets and corner
 * radii from XML attributes and sets up the paint once. onDraw rebuilds the path from the current
 * size and those fields on every pass, then calls the base View's drawing after it.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.cn.talrovo.chinafree.wxz.R

/**
 * 圆阴影绘制view, 也可用来替代圆角view的功能
 */
class ShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val paint = Paint()
    val path = Path()

    // 背景色
    var bgColor = Color.WHITE
    // 阴影颜色
    var shadowColor = 0xff706f6f.toInt()
    // 阴影扩散大小
    var shadowRadius = 10f
    // 阴影x轴偏移大小
    var shadowDx = 0f
    // 阴影y轴偏移大小
    var shadowDy = 0f
    // 背景距离上边的距离
    var topDis = 0
    // 背景距离左边的距离
    var leftDis = 0
    // 背景距离右边的距离
    var rightDis = 0
    // 背景距离下边的距离
    var bottomDis = 0
    // 圆角半径
    var radius = 0
    // 左上角圆角
    var topLeftRadius = radius
    // 右上角圆角
    var topRightRadius = radius
    // 左下角圆角
    var bottomLeftRadius = radius
    // 右下角圆角
    var bottomRightRadius = radius

    /**
     * Without attrs, as when the view is built in code, every inset and radius stays 0. Shadow
     * values are read before the insets because the inset defaults depend on them, and radius is
     * read before the corners because they default to it.
     */
    init {
        paint.isAntiAlias = true
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowView)
            bgColor = typedArray.getColor(R.styleable.ShadowView_sv_bg_color, bgColor)
            shadowColor = typedArray.getColor(R.styleable.ShadowView_sv_shadow_color, shadowColor)
            shadowRadius = typedArray.getDimensionPixelSize(
                R.styleable.ShadowView_sv_shadow_radius,
                shadowRadius.toInt()
            ).toFloat()
            shadowDx = typedArray.getDimensionPixelSize(
                R.styleable.ShadowView_sv_shadow_dx,
                shadowDx.toInt()
            ).toFloat()
            shadowDy = typedArray.getDimensionPixelSize(
                R.styleable.ShadowView_sv_shadow_dy,
                shadowDy.toInt()
            ).toFloat()
            // The default insets leave 1.2 shadow radii on each side, moved toward the offset, so
            // radius 10 with dy 4 gives a top inset of 8 and a bottom inset of 16.
            topDis =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_top_dis, (shadowRadius * 1.2 - shadowDy).toInt())
            leftDis =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_left_dis, (shadowRadius * 1.2 - shadowDx).toInt())
            rightDis =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_right_dis, (shadowRadius * 1.2 + shadowDx).toInt())
            bottomDis =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_bottom_dis, (shadowRadius * 1.2 + shadowDy).toInt())
            radius =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_radius, radius)
            // The corner fields copied radius while it was still 0 at declaration, so only here do
            // they follow sv_radius, and assigning radius later changes none of them.
            topLeftRadius =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_top_left_radius, radius)
            topRightRadius =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_top_right_radius, radius)
            bottomLeftRadius =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_bottom_left_radius, radius)
            bottomRightRadius =
                typedArray.getDimensionPixelSize(R.styleable.ShadowView_sv_bottom_right_radius, radius)
        }
        // The paint is set up only here, so later assignments to bgColor or the shadow fields
        // don't reach it, while the insets and radii are read on each draw.
        paint.color = bgColor   // 背景色
        paint.style = Paint.Style.FILL  // 填充
        paint.setShadowLayer(
            shadowRadius, shadowDx, shadowDy, shadowColor
        )    // 设置阴影扩散参数
        setLayerType(LAYER_TYPE_SOFTWARE, paint) // 关闭硬件加速已显示阴影
    }

    override fun onDraw(canvas: Canvas) {
        resetPath()
        canvas.drawPath(path, paint)
        // The background is drawn first, so anything the base View draws lands over it.
        super.onDraw(canvas)
    }

    /**
     * 根据四角圆角大小重设背景需要显示的部分
     */
    private fun resetPath() {
        val left = leftDis.toFloat()    // 左
        // A width of 200 with leftDis and rightDis of 12, for example, gives a rectangle from x 12
        // to x 188.
        val right = width - rightDis.toFloat() // 右
        val top = topDis.toFloat() // 上
        val bottom = height - bottomDis.toFloat() // 下

        // 配置圆角半径
        val radii = floatArrayOf(
            // 左上角
            topLeftRadius.toFloat(), topLeftRadius.toFloat(),
            // 右上角
            topRightRadius.toFloat(), topRightRadius.toFloat(),
            // 右下角
            bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
            // 左下角
            bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat()
        )
        path.reset() // 重置之前设置的背景参数
        path.addRoundRect(
            left, top, right, bottom,
            radii,  // 圆角配置
            Path.Direction.CCW  // 逆时针
        )
    }
}
