package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DocumentInfo
import kotlinx.android.synthetic.main.activity_document_details.*

/** One message (文电信息), handed over as JSON under "data" by its list. */
class DocumentDetailsActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_document_details

    override fun initView() {
        title_toolbar.setNavigationOnClickListener { finish() }
        val item = Gson().fromJson(intent.getStringExtra("data"), DocumentInfo::class.java)
        stv_title.setLeftString(item.zt).setRightString(item.fssj)
        stv_sender.setRightString(item.fszName)
        stv_receiver.setRightString(item.jsz)
        stv_content.setLeftString(item.zlnr)
    }
}
