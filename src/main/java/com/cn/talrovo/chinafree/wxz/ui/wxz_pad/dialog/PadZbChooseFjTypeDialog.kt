/*
 * Wires the camera and photo views to one shared callback, passing 0 or 1 so the caller can tell
 * which was tapped.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.os.Bundle
import com.cn.talrovo.chinafree.wxz.base.BaseAncDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadChooseFjTypeBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick

class PadZbChooseFjTypeDialog : BaseAncDialog<DialogPadChooseFjTypeBinding>() {

    override fun initView(vb: DialogPadChooseFjTypeBinding, savedInstanceState: Bundle?) {
        // repeated taps within 300 ms are ignored
        vb.camera.singleClick(300) { onClick?.invoke(0) }
        vb.photo.singleClick(300) { onClick?.invoke(1) }
    }

    /**
     * Stays null unless the caller assigns it, and while null the safe calls make taps do nothing.
     */
    var onClick: ((Int) -> Unit)? = null

    override fun initData(savedInstanceState: Bundle?) {

    }
}
