package com.cn.talrovo.chinafree.wxz.ui.map

import com.vincent.abcl.library_map.ui.PoiPickerActivity
import me.jessyan.autosize.internal.CustomAdapt

/**
 * The place picker laid out at the pad's design width.
 */
class PadPoiPickerActivity : PoiPickerActivity(), CustomAdapt {
    override fun getSizeInDp(): Float = 1513.33F

    override fun isBaseOnWidth(): Boolean = true
}
