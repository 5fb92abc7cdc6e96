package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.galsafen.im_middleware.util.Tools
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.activity_add_message.*

/**
 * Adds a message (文电信息) to the incident "PoliceId": its subject, receiver and text, sent by the user now,
 * saved through addDocumentInfo. A saved message answers result 769 to NewAdditionalActivity's request 768.
 */
class AddMessageActivity : CoreBaseActivity() {
    private lateinit var viewModel: AdditionalViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_message

    override fun initView() {
        title_toolbar.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        stv_submit.setOnClickListener {
            if (et_title.text.isNullOrBlank() || et_content.text.isNullOrBlank()) {
                EasyToast.DEFAULT.show("请输入主题和内容")
                return@setOnClickListener
            }
            val policeId = intent.getStringExtra("PoliceId") ?: ""
            viewModel.addDocumentInfo(hashMapOf(
                "zqid" to policeId, "cf_zqxx_id" to policeId, "cjid" to (intent.getStringExtra("cjId") ?: ""),
                "zt" to et_title.text.toString(), "jsz" to et_receiver.text.toString(), "zlnr" to et_content.text.toString(),
                "fszName" to viewModel.userEntity.name, "fssj" to Tools.getDate(System.currentTimeMillis())
            ))
        }
        viewModel.mSubmit.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    setResult(769)
                    finish()
                }
                Status.FAILED -> EasyToast.DEFAULT.show(it.msg ?: "操作失败")
                else -> {}
            }
        }
    }
}
