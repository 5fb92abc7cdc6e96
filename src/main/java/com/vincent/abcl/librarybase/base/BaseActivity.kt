/*
 * A base activity that runs a fixed startup order. onCreate may lock portrait, calls initParam,
 * then asks initContentView for a layout id. When the id is non-zero it sets the content, shows a
 * watermark, calls initView and calls initData unless reload is set. With reload set, initData
 * runs on every onResume instead. Watermark and soft-keyboard helpers are provided for subclasses.
 */
package com.vincent.abcl.librarybase.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.librarybase.utils.TimeUtils
import com.vincent.abcl.librarybase.utils.UserWatermarkEntity
import com.vincent.abcl.librarybase.utils.Watermark

abstract class BaseActivity: AppCompatActivity() {
    /**
     * When true, data loading moves from onCreate to every onResume, so the screen reloads each
     * time it returns to the front.
     */
    var reload = false

    /**
     * onCreate reads this before initParam runs, so a subclass must change it in its own property
     * initializer.
     */
    var isOrientation = true // true 时锁定竖屏

    /**
     * A non-empty marker is shown as given, and isShow false shows nothing. An empty marker builds
     * lines from the saved UserWatermarkEntity: the current time, then dept_name and name when not
     * blank. The time line means the list is never empty once the entity loads. A failure while
     * loading is printed and swallowed.
     */
    open fun initWaterMarker(marker: String, isShow: Boolean = true) {
        if (isShow) {
            if (marker.isNotEmpty()) {
                Watermark.getInstance()
                    .show(this, marker)
            } else {
                try {
                    EasySharedPreferences.load(UserWatermarkEntity::class.java)
                        ?.apply {
                            val list = mutableListOf<String>().apply {
                                add(TimeUtils.getNowTime())
                                if (!dept_name.isNullOrBlank()) {
                                    add(dept_name)
                                }
                                if (!name.isNullOrBlank()) {
                                    add(name)
                                }
                            }
                            if (list.isNotEmpty()) {
                                Watermark.getInstance()
                                    .apply {
                                        // An ARGB value with alpha 0x66, so the watermark text is
                                        // semi-transparent.
                                        setTextColor(0x66B8B8B8)
                                        show(this@BaseActivity, list)
                                    }
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    private fun String?.toNoNullValue(): String = if (isNullOrEmpty()) "" else this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initParam()
        // A zero layout id skips the whole setup: no content view, watermark, initView or
        // initData.
        if (0 != initContentView(savedInstanceState)) {
            setContentView(initContentView(savedInstanceState))
            // The empty marker selects the saved-user watermark path.
            initWaterMarker("")
            initView()
            if (!reload) {
                initData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (reload) {
            initData()
        }
    }

    abstract fun initView()

    open fun initData() {
    }

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    open fun initParam() {}

    /**
     * Focus is requested before showSoftInput so the input method has the focused view as its
     * target.
     */
    fun showKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != inputMethodManager) {
            view.requestFocus()
            inputMethodManager.showSoftInput(view, 0)
        }
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // 始终以 nonRoot = true 调用，非根 Activity 也能将任务移到后台
        return super.moveTaskToBack(true)
    }

    /**
     * This uses the view's window token, so the view must be attached to a window for the keyboard
     * to hide.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * This flips the keyboard's current visibility, with both flags set to 0.
     */
    fun toggleSoftInput(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != inputMethodManager) {
            inputMethodManager.toggleSoftInput(0, 0)
        }
    }
}
