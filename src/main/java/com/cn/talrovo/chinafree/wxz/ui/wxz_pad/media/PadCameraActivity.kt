package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media

import com.galsafen.imlibrary.function.video.CameraActivity
import me.jessyan.autosize.internal.CustomAdapt

/**
 * The camera (photo or video) laid out at the pad's design width.
 */
class PadCameraActivity : CameraActivity(), CustomAdapt {
    override fun getSizeInDp(): Float = 1513.33F

    override fun isBaseOnWidth(): Boolean = true
}
