package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.aries.ui.view.radius.RadiusViewDelegate

/**
 * A ConstraintLayout with UIWidget's rounded background (the rv_* attributes), as the library's
 * Radius layouts have.
 */
class RadiusConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val delegate = RadiusViewDelegate(this, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        delegate.initShape()
    }
}
