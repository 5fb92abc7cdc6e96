/*
 * Keeps one app-wide registry of floating windows and adds, updates and removes their views
 * through the system WindowManager. Attached windows are tracked in a map keyed by getKey.
 * FloatingWindow calls into the single instance from its add, remove and update methods. Every
 * WindowManager call is wrapped, so a failure is logged and returned as false instead of thrown.
 */
package com.cn.talrovo.chinafree.wxz.widget.floating

import android.content.Context
import android.view.WindowManager
import com.vincent.abcl.librarybase.base.BaseApplication

class FloatingManager private constructor(mContext: Context) {
    private var mWindowManager: WindowManager =
        mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager// 通过Applicaton的Context获取窗口管理器

    /**
     * Holds only windows whose addView succeeded; an entry leaves when removeView succeeds.
     */
    private val floatings = HashMap<String, FloatingWindow>()


    fun getFloating(key : String): FloatingWindow? {
        return floatings.get(key)
    }

    //获取所有的悬浮窗
    fun getAllFloating() : Collection<FloatingWindow> {
        return floatings.values
    }

    //移除符合条件的悬浮窗
    fun removeIf(w: (FloatingWindow) -> Boolean) {
        val remove = ArrayList<FloatingWindow>()
        floatings.values.forEach {
            if (w.invoke(it)) {
                remove.add(it)
            }
        }
        // Removal runs after the loop because each remove() ends in removeView, which deletes from
        // floatings and would break iteration over its values.
        remove.forEach{
            it.remove()
        }
    }

    fun addView(floating: FloatingWindow): Boolean {
        try {
            // A key that is already present counts as success, and the view is not added a second
            // time.
            if (floatings.containsKey(floating.getKey())) {
                return true
            }
            mWindowManager.addView(floating.mView, floating.mParams)
            floatings.put(floating.getKey(), floating)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun removeView(floating: FloatingWindow): Boolean {
        try {
            mWindowManager.removeView(floating.mView)
            floatings.remove(floating.getKey())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun updateView(floating: FloatingWindow): Boolean {
        try {
            mWindowManager.updateViewLayout(floating.mView, floating.mParams)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    companion object {
        /**
         * Built on first use from the application instance, so the WindowManager comes from the
         * application context rather than an activity.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FloatingManager(BaseApplication.getInstance())
        }
    }
}
