package com.cn.talrovo.chinafree.ui.warn.command

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.widget.SendInstructionsPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CarMonitoring

/** 发送指令 on the checked vehicles: asks subject and content (or a template) and sends them to the vehicles' accounts. */
class SubmitClickListener private constructor(
    private val fragment: Fragment,
    private val viewModel: CommandViewModel,
    private val zqId: () -> String,
    private val adapter: () -> BaseQuickAdapter<CarMonitoring, *>,
    private val sent: () -> Unit
) : View.OnClickListener {

    constructor(f: CommandCarFragment) : this(f, f.viewModel, { f.zqId }, { f.mCarAdapter }, { f.checkedCount = 0; f.showButton() })

    constructor(f: NewCommandCarFragment) : this(f, f.viewModel, { f.zqId }, { f.mCarAdapter }, { f.checkedCount = 0; f.showButton() })

    override fun onClick(v: View?) {
        val cars = adapter().data
        XPopup.Builder(fragment.requireContext()).asCustom(
            SendInstructionsPopupView("向${cars.count { it.isCheck }}辆车发送指令", viewModel.templateList.value ?: listOf(),
                { subject, content, speak ->
                    viewModel.sendInstructions(zqId(), true, cars, listOf(), subject, content, speak) {
                        fragment.requireActivity().runOnUiThread {
                            cars.forEach { it.isCheck = false }
                            adapter().notifyDataSetChanged()
                            sent()
                        }
                    }
                }, fragment.requireContext())
        ).show()
    }
}
