/*
 * A base overlay window inflates its layout with the application context and sets overlay
 * LayoutParams before it registers with FloatingManager. It also acts as a LifecycleOwner, moving
 * to RESUMED when added and to DESTROYED when removed.
 */
package com.cn.talrovo.chinafree.widget.floating

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.vincent.abcl.librarybase.base.BaseApplication
import com.haoge.easyandroid.easy.EasyLog

open class FloatingWindow(  layoutId: Int) : LifecycleOwner {
    val mLifecycleRegistry by lazy { LifecycleRegistry(this) }
    override fun getLifecycle(): Lifecycle = mLifecycleRegistry

    /**
     * Inflating with a null root means the layout's root size attributes are not applied. The size
     * comes from mParams.
     */
    val mView: View = LayoutInflater.from(BaseApplication.getInstance()).inflate(layoutId, null, false)

    var mParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    /**
     * This holds the manager's result from add and is cleared on remove whatever removeView
     * returns.
     */
    var isAdded = false

    /**
     * The init block runs after mParams is assigned, because it is declared below it.
     */
    init {
        initLayoutParams()
    }

    open fun add() {
        isAdded = FloatingManager.instance.addView(this)
        // This runs even if addView failed. From INITIALIZED, the registry sends ON_CREATE,
        // ON_START and ON_RESUME in order.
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

    open fun getKey(): String {
        // Object's toString gives a per-instance key, so without an override two instances never
        // collide.
        return toString()
    }

    private fun initLayoutParams() {
        mParams.gravity = Gravity.START or Gravity.TOP
        mParams.x = 0
        mParams.y = 0
        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26 on. Older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        mParams.format = PixelFormat.RGBA_8888
        // The window takes no key focus, so input still reaches the app behind it.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT

    }

}
