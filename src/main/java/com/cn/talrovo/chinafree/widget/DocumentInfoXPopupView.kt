package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.DocumentInfo

/**
 * 指令文书: an instruction's state, who sent it to whom and when, and its text.
 */
class DocumentInfoXPopupView(private val data: DocumentInfo?, context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout._xpopup_document_info_layout

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<SuperTextView>(R.id.stv_title).setRightString(data?.zt ?: "")
        findViewById<SuperTextView>(R.id.stv_sender).setRightString(data?.fszName ?: "无")
        findViewById<SuperTextView>(R.id.stv_receiver).setRightString(data?.jsz ?: "无")
        findViewById<SuperTextView>(R.id.stv_fssj).setRightString(data?.fssj ?: "无")
        findViewById<SuperTextView>(R.id.stv_content).setRightString(data?.zlnr ?: "暂无内容")
    }
}
