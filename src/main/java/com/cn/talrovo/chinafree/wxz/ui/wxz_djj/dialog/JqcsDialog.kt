package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.os.Bundle
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.databinding.DialogNewJqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjJqDetailActivity

/**
 * The overtime reminder (GetXfzCsTx) for an incident still open; its button opens the incident.
 */
class JqcsDialog : BaseVBDialogFragment<DialogNewJqBinding>() {
    private var data: DjCJXX? = null

    override fun initView(vb: DialogNewJqBinding, savedInstanceState: Bundle?) {
        val jq = data
        if (jq == null) {
            dismiss()
            return
        }
        vb.title.text = "警情超时"
        vb.content.text = "${jq.sfdz ?: ""}发生的${jq.ajlxmc ?: ""}警情已超时，请及时处置"
        vb.sure.text = "查看"
        vb.sure.singleClick(300) {
            DjJqDetailActivity.start(requireContext(), jq.id)
            dismiss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance(data: DjCJXX) = JqcsDialog().apply { this.data = data }
    }
}
