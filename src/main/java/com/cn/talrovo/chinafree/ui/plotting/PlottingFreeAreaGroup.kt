/*
 * Wraps a PlottingFreeArea with a floating action panel whose save and last-step buttons call
 * straight into that area. The area's gesture listener drives the panel: a down hides it, and an
 * up with a point shows it there; the panel starts hidden.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.listener.ScreenLocationImp

class PlottingFreeAreaGroup(context: Context, screenLocationImp: ScreenLocationImp) : FrameLayout(context) {
    private val straightArrow: PlottingFreeArea
    private val mView: View

    init {
        straightArrow = PlottingFreeArea(context, screenLocationImp)
        addView(straightArrow)
        // Inflated after addView, so the panel is a later child and draws above the drawing area.
        LayoutInflater.from(context).inflate(R.layout.straight_arrow_grop_action, this, true)
        mView = findViewById(R.id.action_root)
        findViewById<View>(R.id.save).setOnClickListener { straightArrow.save() }
        findViewById<View>(R.id.last_step).setOnClickListener { straightArrow.lastStep() }
        straightArrow.setOgcListener(object : PlottingFreeArea.OnGestureChangeListener {
            override fun onUp(pf: PointF?) {
                if (pf != null) {
                    showActionView(pf.x, pf.y)
                }
            }

            override fun onDown() {
                hideActionView()
            }
        })
        hideActionView()
    }

    private fun showActionView(x: Float, y: Float) {
        // Clamps so the panel stays inside: width 1080 and panel width 300 give rx 780, so a touch
        // at x 900 places it at 780.
        val rx = width - mView.width
        val ry = height - mView.height
        mView.translationX = Math.min(x, rx.toFloat())
        mView.translationY = Math.min(y, ry.toFloat())
        mView.visibility = View.VISIBLE
    }

    private fun hideActionView() {
        mView.visibility = View.INVISIBLE
    }
}
