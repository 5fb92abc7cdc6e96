package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.FreeDocumentBean

/**
 * 自由文书: a free document's kind, time, text and who gave it.
 */
class FreeDocumentXPopupView(private val data: FreeDocumentBean?, context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout._xpopup_free_document_layout

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_type).text = data?.lx ?: "文书"
        findViewById<TextView>(R.id.tv_date).text = data?.wssj ?: "无"
        findViewById<TextView>(R.id.tv_content).text = data?.wsnr ?: "暂无内容"
        findViewById<TextView>(R.id.tv_person).text = data?.fkr ?: "无"
    }
}
