package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogNewJqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DJXcrwActivity

/**
 * Tells of a new or changed patrol task (task id in id); its button opens the patrol tasks.
 */
class NewXcrwDialog(context: Context) : BaseVBDialog<DialogNewJqBinding>(context) {
    var id: String = ""

    init {
        setGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated() {
        mViewBinding.title.text = "巡查任务"
        mViewBinding.content.text = "收到新的巡查任务，请及时查看"
        mViewBinding.sure.text = "查看"
        mViewBinding.sure.singleClick(300) {
            context.startActivity(Intent(context, DJXcrwActivity::class.java))
            dismiss()
        }
    }
}
