/*
 * Base for a view shown as its own system overlay window, with its layout inflated once at
 * construction and its placement held in mParams. add, remove and update hand the window to
 * FloatingManager. add and remove also move its lifecycle to resumed or destroyed, so observers
 * can follow whether it is on screen. Subclasses may change mParams after the base init; once the
 * window is added, changes only apply through update.
 */
package com.cn.talrovo.chinafree.wxz.widget.floating

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.librarybase.base.BaseApplication

open class FloatingWindow(layoutId: Int) : LifecycleOwner {
    /**
     * Inflated with the application context and no parent, so the layout needs no activity.
     */
    val  mView: View = LayoutInflater.from(BaseApplication.getInstance()).inflate(layoutId, null, false)
    var mParams = WindowManager.LayoutParams()
    var isAdded = false
    val mLifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        initLayoutParams()
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    open fun add() {
        // isAdded takes addView's result, which is also true when the key was already registered.
        isAdded = FloatingManager.instance.addView(this)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    open fun remove() {
        EasyLog.DEFAULT.i("FloatingWindow remove $this")
        FloatingManager.instance.removeView(this)
        isAdded = false
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    open fun update() {
        FloatingManager.instance.updateView(this)
    }

    //用于唯一的key标志
    open fun getKey() :String {
        return this.toString()
    }

    private fun initLayoutParams() {
        mParams.gravity = Gravity.START or Gravity.TOP
        mParams.x = 0
        mParams.y = 0
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; TYPE_PHONE is
        // used before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else mParams.type = WindowManager.LayoutParams.TYPE_PHONE

        mParams.format = PixelFormat.RGBA_8888
        // The window takes no input focus, so key events and the keyboard stay with the app behind
        // it.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }


}
