/*
 * The floating window follows a finger drag: DOWN records the start, each MOVE shifts mParams by
 * the step since the last event, clamps it to the screen and pushes it with update(), and UP
 * clicks only if the drag stayed small. Gravity END|TOP makes x an offset from the right edge.
 */
package com.cn.talrovo.chinafree.widget.floating

import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import com.vincent.abcl.librarybase.base.BaseApplication
import com.haoge.easyandroid.easy.EasyLog
import com.galsafen.imlibrary.function.video.util.ScreenUtils

import kotlin.math.abs

open class MoveAbleFloating  constructor( layoutId: Int):FloatingWindow(layoutId) {
    private var mTouchStartX: Int = 0
    private var mTouchStartY: Int = 0
    private var mLastTouchX: Int = 0
    private var mLastTouchY: Int = 0
    private var isMove: Boolean = false
    /**
     * This is the drag threshold in pixels, measured from the DOWN point on either axis.
     */
    private val min = 15

    private val mOnTouchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchStartX = event.rawX.toInt()
                mTouchStartY = event.rawY.toInt()
                mLastTouchX = mTouchStartX
                mLastTouchY = mTouchStartY
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                // With END gravity, a finger moving 10 px right lowers x by 10, which moves the
                // view 10 px right.
                mParams.x -= (event.rawX.toInt() - mLastTouchX)
                mParams.y += (event.rawY.toInt() - mLastTouchY)
                // The last point is refreshed on every MOVE, so each step adds only its own delta.
                mLastTouchX = event.rawX.toInt()
                mLastTouchY = event.rawY.toInt()
                // x is clamped against screen width and y below against screen height, keeping the
                // view between 0 and that bound.
                mParams.x = Math.max(
                    0, Math.min(
                        mParams.x, ScreenUtils.getScreenWidth(BaseApplication.getInstance()!!) - mView.width
                    )
                )
                // For example, a 1920 px screen and a 200 px view give y a range of 0 to 1720.
                mParams.y = Math.max(
                    0, Math.min(
                        mParams.y, ScreenUtils.getScreenHeight(BaseApplication.getInstance()!!) - mView.height
                    )
                )
                // Subclasses receive the position after clamping and before the window is updated.
                onLocationUpdate(x = mParams.x, y = mParams.y)
                EasyLog.DEFAULT.e("fffffff ${mParams.y},${ScreenUtils.getScreenWidth(BaseApplication.getInstance()!!)}, ${mView.height}")
                update()
                // Once set, isMove stays true until the next DOWN, so drifting back does not turn
                // the drag into a click.
                if (!isMove) {
                    isMove = isMove(event.rawX, event.rawY)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isMove) {
                    // Only a gesture that stayed within 15 px of its start fires the view's click
                    // listener.
                    view.performClick()
                }
            }
        }
        // Returning true consumes DOWN, so the later MOVE and UP events reach this listener.
        true
    }

 init {
     // The parent's init has already run, so this replaces its START gravity.
     mParams.gravity = Gravity.END or Gravity.TOP
     mView.setOnTouchListener(mOnTouchListener)
 }

    /**
     * 判断滑动距离
     */
    private fun isMove(x: Float, y: Float): Boolean {
        return abs(x - mTouchStartX) > min || abs(y - mTouchStartY) > min
    }

     open fun onLocationUpdate(x: Int, y: Int) {
    }

}
