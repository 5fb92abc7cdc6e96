/*
 * Pairs a StraightArrow, built with the given type, with the same floating save and last-step
 * panel, reusing PlottingFreeArea's gesture listener interface. A down hides the panel; an up with
 * a point shows it there, clamped inside the group; it starts hidden.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.listener.ScreenLocationImp

/** type: 41 the attack line's straight arrow, 42 the attack direction (press and drag). */
class StraightArrowGroup(context: Context, screenLocationImp: ScreenLocationImp, type: Int = 41) : FrameLayout(context) {
    private val straightArrow: StraightArrow
    private val mView: View

    init {
        straightArrow = StraightArrow(context, screenLocationImp, type)
        addView(straightArrow)
        LayoutInflater.from(context).inflate(R.layout.straight_arrow_grop_action, this, true)
        mView = findViewById(R.id.action_root)
        findViewById<View>(R.id.save).setOnClickListener { straightArrow.save() }
        findViewById<View>(R.id.last_step).setOnClickListener { straightArrow.lastStep() }
        straightArrow.setOgcListener(object : PlottingFreeArea.OnGestureChangeListener {
            override fun onUp(pf: PointF?) {
                // A null point leaves the panel hidden from the preceding down.
                if (pf != null)
                    showActionView(pf.x, pf.y)
            }

            override fun onDown() {
                hideActionView()
            }
        })
        hideActionView()
    }

    private fun showActionView(x: Float, y: Float) {
        val rx = width - mView.width
        // Example: height 1920 and panel height 120 give ry 1800, so y 1850 is pulled back to
        // 1800.
        val ry = height - mView.height
        mView.translationX = Math.min(x, rx.toFloat())
        mView.translationY = Math.min(y, ry.toFloat())
        mView.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the panel laid out, so its size stays available for the clamp.
     */
    private fun hideActionView() {
        mView.visibility = View.INVISIBLE
    }
}
