/*
 * Picks the tablet or phone layout when the content view is requested and records the choice in
 * isPad, so subclasses can branch on it later.
 */
package com.cn.talrovo.chinafree.ui.wxz.base

import android.os.Bundle
import com.cn.talrovo.chinafree.utils.CheckPadUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity

abstract class BaseAppTableActivity: CoreBaseActivity() {
    protected var isPad = false

    abstract fun getAppContentView():Int
    abstract fun getPadContentView():Int
    override fun initContentView(savedInstanceState: Bundle?): Int {
        isPad = CheckPadUtils.checkIsTable(this)
        return if (isPad) getPadContentView() else getAppContentView()
    }
}
