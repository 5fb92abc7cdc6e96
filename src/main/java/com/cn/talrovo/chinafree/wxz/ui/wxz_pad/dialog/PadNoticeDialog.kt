/*
 * A notice dialog sized from dimension resources with a fixed background, showing a message and
 * two buttons. Set contentText, the button labels and the callbacks before the view is created,
 * because onViewCreated copies them into the binding only once.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.content.Context
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadNoticeBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick

class PadNoticeDialog(context: Context) : BaseVBDialog<DialogPadNoticeBinding>(context) {

    var contentText: String? = null

    var leftClickCallBack: (() -> Unit)? = null

    var rightClickCallBack: (() -> Unit)? = null


    init {
        width = context.resources.getDimension(R.dimen.dp_225_x).toInt()
        height = context.resources.getDimension(R.dimen.dp_125_x).toInt()
        setBackgroundRes(R.mipmap.wx_dialog_notice_bg_2)
    }

    var leftBtnText: String = "取消"

    var rightBtnText: String = "确定"

    override fun onViewCreated() {
        // The binding is asserted non-null, so this throws if it is not yet inflated.
        mViewBinding!!.apply {
            btnLeft.text = leftBtnText
            btnRight.text = rightBtnText
            content.text = contentText
            // Each button runs its callback, if one is set, and then always dismisses.
            btnLeft.singleClick {
                leftClickCallBack?.invoke()
                dismiss()
            }
            btnRight.singleClick {
                rightClickCallBack?.invoke()
                dismiss()
            }
        }
    }
}
