package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import kotlinx.android.synthetic.main.activity_free_read.*

/** One fire-ground document (火场文书), handed over as JSON under "data" by its list. */
class FreeDetailsActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_free_read

    override fun initView() {
        title_toolbar.setNavigationOnClickListener { finish() }
        val item = Gson().fromJson(intent.getStringExtra("data"), FreeDocumentBean::class.java)
        stv_title.setLeftString(item.lx).setRightString(item.wssj ?: "无")
        stv_recorder.setRightString(item.fkr ?: "无")
        stv_content.setLeftString(item.wsnr)
    }
}
