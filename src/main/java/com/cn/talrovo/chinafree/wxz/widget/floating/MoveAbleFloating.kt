/*
 * Makes a floating window draggable. Its touch listener moves mParams with the finger, keeps the
 * view inside the screen and pushes each step to the window manager. A touch that never strays
 * past a small threshold is turned into a click. Because init switches gravity to TOP|END, x is
 * stored as an offset from the right edge. onLocationUpdate lets subclasses follow the clamped
 * position on every move.
 */
package com.cn.talrovo.chinafree.wxz.widget.floating

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.haoge.easyandroid.easy.EasyLog
import com.galsafen.imlibrary.function.video.util.ScreenUtils
import com.vincent.abcl.librarybase.base.BaseApplication
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class MoveAbleFloating(layoutId : Int) : FloatingWindow(layoutId) {
    /**
     * Where the current touch began, in screen pixels; later points are compared with it to tell a
     * drag from a tap.
     */
    private var mTouchStartX = 0
    private var mTouchStartY = 0

    /**
     * Previous pointer position; each move applies only the change since this point.
     */
    private var mLastTouchX = 0
    private var mLastTouchY = 0

    private var isMove = false
    private val mOnTouchListener: View.OnTouchListener = View.OnTouchListener{ v, event ->
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 获取相对屏幕的坐标，即以屏幕左上角为原点
                mTouchStartX = event.rawX.toInt()
                mTouchStartY = event.rawY.toInt()
                // 更新记录最后一次的位置
                mLastTouchX = mTouchStartX
                mLastTouchY = mTouchStartY
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                var x = event.rawX.toInt()
                var y = event.rawY.toInt()

                // 更新悬浮球控件位置
                mParams.x -= x - mLastTouchX
                mParams.y += y - mLastTouchY
                //重新计算触摸点
                mLastTouchX = event.rawX.toInt()
                mLastTouchY = event.rawY.toInt()

                //左右边

                mParams.x = max(
                    0,
                    min(
                        mParams.x,
                        ScreenUtils.getScreenWidth(BaseApplication.getInstance()) - mView.width
                    )
                )
                //上下
                mParams.y = max(
                    0,
                    min(
                        mParams.y,
                        ScreenUtils.getScreenHeight(BaseApplication.getInstance()) - mView.height
                    )
                )

                onLocationUpdate(mParams.x, mParams.y)
                EasyLog.DEFAULT.e("fffffff " + mParams.y + "," + ScreenUtils.getScreenWidth(BaseApplication.getInstance()) + ", " + mView.height)
                update()

                // Once the pointer has gone more than min pixels from the start on either axis,
                // the gesture stays a drag until the next ACTION_DOWN.
                if (!isMove && isMove(event.rawX, event.rawY)) {
                    isMove = true
                }

            }
            MotionEvent.ACTION_UP -> {
                // A gesture that never passed the threshold is reported as a click on the view.
                if (!isMove) {
                    //执行点击操作
                    v.performClick()
                }
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the following MOVE and UP events
        // coming to this listener.
        return@OnTouchListener true
    }

    private val min = 15

    init {
        // Runs after FloatingWindow's init, so it replaces the START|TOP gravity set there.
        mParams.gravity = Gravity.TOP or Gravity.END
        mView.setOnTouchListener(mOnTouchListener)
    }

    private fun isMove(x : Float,y : Float) : Boolean{
        return abs(x - mTouchStartX) > min || abs(y - mTouchStartY) > min
    }

    /**
     * Empty hook called with the clamped position before each update.
     */
    open fun onLocationUpdate(x : Int,y :Int) {

    }

}
