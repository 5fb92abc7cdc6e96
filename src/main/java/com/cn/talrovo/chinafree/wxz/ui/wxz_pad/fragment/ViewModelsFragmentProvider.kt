/*
 * Wraps one fixed fragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import androidx.fragment.app.Fragment

/**
 * 提供fragment
 */
class ViewModelsFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
