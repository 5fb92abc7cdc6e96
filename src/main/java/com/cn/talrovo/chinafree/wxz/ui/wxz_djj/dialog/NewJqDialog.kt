package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogNewJqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick

/**
 * The incident alert: a title, a text and one button that closes it; onDismiss runs however it
 * closes, onCreate once it shows.
 */
class NewJqDialog(context: Context) : BaseVBDialog<DialogNewJqBinding>(context) {
    private var titleText = ""
    private var contentText = ""
    private var btnText = "确定"
    private var onCreate: (() -> Unit)? = null

    init {
        setGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
    }

    fun setTitleText(text: String) {
        titleText = text
    }

    fun setContentText(text: String) {
        contentText = text
    }

    fun setBtnText(text: String) {
        btnText = text
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        setOnDismissListener { onDismiss() }
    }

    fun setOnCreate(onCreate: () -> Unit) {
        this.onCreate = onCreate
    }

    override fun onViewCreated() {
        mViewBinding.title.text = titleText
        mViewBinding.content.text = contentText
        mViewBinding.sure.text = btnText
        mViewBinding.sure.singleClick(300) { dismiss() }
        onCreate?.invoke()
    }
}
