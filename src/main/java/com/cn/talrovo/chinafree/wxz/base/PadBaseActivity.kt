/*
 * Base for fragment-hosting activities that AndroidAutoSize adapts by screen width, with a design
 * size of 1513.33F dp.
 */
package com.cn.talrovo.chinafree.wxz.base

import androidx.viewbinding.ViewBinding
import me.jessyan.autosize.internal.CustomAdapt

abstract class PadBaseActivity<VB : ViewBinding> : BaseFragmentMActivity<VB>() , CustomAdapt {

    override fun getSizeInDp(): Float {
        return  1513.33F
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

}
