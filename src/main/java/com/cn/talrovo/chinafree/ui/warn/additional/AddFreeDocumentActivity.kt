package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.AdditionalEvent
import com.galsafen.im_middleware.util.Tools
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.librarybase.event.RxBus
import kotlinx.android.synthetic.main.activity_free_document.*

/**
 * Adds a fire-ground document (火场文书) to the incident "PoliceId": its text, written by the user now. A saved
 * document reloads the lists (AdditionalEvent 0, result 769 for NewAdditionalActivity's request 768).
 */
class AddFreeDocumentActivity : CoreBaseActivity() {
    private lateinit var viewModel: AdditionalViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_free_document

    override fun initView() {
        title_toolbar.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        stv_type.setRightString("火场文书")
        stv_person.setRightString(viewModel.userEntity.name)
        stv_submit.setOnClickListener {
            if (et_content.text.isNullOrBlank()) {
                EasyToast.DEFAULT.show("请输入文书内容")
                return@setOnClickListener
            }
            val policeId = intent.getStringExtra("PoliceId") ?: ""
            viewModel.addFreeDocument(hashMapOf(
                "zqid" to policeId, "cf_zqxx_id" to policeId, "cjid" to (intent.getStringExtra("cjId") ?: ""),
                "lx" to "火场文书", "wsnr" to et_content.text.toString(), "fkr" to viewModel.userEntity.name,
                "wssj" to Tools.getDate(System.currentTimeMillis())
            ))
        }
        viewModel.mSubmit.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    RxBus.post(AdditionalEvent(0))
                    setResult(769)
                    finish()
                }
                Status.FAILED -> EasyToast.DEFAULT.show(it.msg ?: "操作失败")
                else -> {}
            }
        }
    }
}
