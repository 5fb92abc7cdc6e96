package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media

import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import me.jessyan.autosize.internal.CustomAdapt

/**
 * The media picker laid out at the pad's design width.
 */
class PadPickerActivity : PickerActivity(), CustomAdapt {
    override fun getSizeInDp(): Float = 1513.33F

    override fun isBaseOnWidth(): Boolean = true
}
