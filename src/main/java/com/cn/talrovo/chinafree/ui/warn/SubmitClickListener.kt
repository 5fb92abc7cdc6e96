package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.aries.ui.view.radius.RadiusEditText

/**
 * 提交 on a task: the feedback step (出动, 到场, 处置, 返队 from the task's last one on) is picked, then sent with the
 * note typed below; the task is read again afterwards.
 */
class SubmitClickListener(private val activity: TaskDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.rwdtmcList.isEmpty()) {
            EasyToast.DEFAULT.show("没有可反馈的动态")
            return
        }
        val note = activity.findViewById<RadiusEditText>(R.id.ret_fjxx).text.toString()
        XPopup.Builder(activity).asBottomList("请选择反馈动态", activity.rwdtmcList.toTypedArray()) { _, text ->
            val code = Constant.RWDT.entries.firstOrNull { it.value == text }?.key ?: ""
            activity.viewModel.taskFeedback(code, text, note) {
                activity.viewModel.getTaskDetails(activity.id)
            }
        }.show()
    }
}
