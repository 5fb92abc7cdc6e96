/*
 * A single process-wide registry attaches FloatingWindow views to the WindowManager and keeps them
 * by key, so later calls can find, update or detach them. Each call returns false and logs when
 * the WindowManager throws.
 */
package com.cn.talrovo.chinafree.widget.floating

import android.content.Context
import android.view.WindowManager

import com.vincent.abcl.librarybase.base.BaseApplication

/**
 * The private constructor forces all access through instance, so every window shares one map.
 */
class FloatingManager private constructor(mContext: Context) {


    private var mWindowManager: WindowManager
        private set

    private val floatings: HashMap<String, FloatingWindow>

    init {
        mWindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        floatings = hashMapOf()

    }

    fun getFloating(key: String): FloatingWindow? {
        return floatings.get(key)
    }

    /**
     * This returns the map's live values, not a copy. Removing windows while iterating it throws
     * ConcurrentModificationException.
     */
    fun getAllFloating(): MutableCollection<FloatingWindow> {
        return floatings.values
    }

    fun removeIf(w: (FloatingWindow) -> Boolean) {
        // filter copies the matches into a list first. Each remove() then calls removeView, which
        // deletes from the map, and that is safe only because the list is not the live map.
        floatings.values.filter(w).forEach { it.remove() }
    }

    fun addView(floating: FloatingWindow): Boolean {
        try {
            // A duplicate key counts as success without adding the view a second time.
            if (floatings.containsKey(floating.getKey())) {
                return true
            }
            mWindowManager.addView(floating.mView, floating.mParams)
            // The entry is stored only after addView succeeds, so a failed attach leaves the map
            // unchanged.
            floatings.put(floating.getKey(), floating)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun removeView(floating: FloatingWindow): Boolean {
        try {
            // If removal throws, the map entry is kept.
            mWindowManager.removeView(floating.mView)
            floatings.remove(floating.getKey())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun updateView(floating: FloatingWindow): Boolean {
        try {
            // This pushes whatever mParams currently holds, such as new x and y.
            mWindowManager.updateViewLayout(floating.mView, floating.mParams)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    companion object {

        val instance: FloatingManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // The application instance is read on first access, and !! throws if it is still null.
            FloatingManager(BaseApplication.getInstance()!!)
        }
    }
}
