package com.cn.talrovo.chinafree.ui.me

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Template

/**
 * Edits one template, handed over as JSON under "data" by TemplateActivity; saving sends it with
 * its id and closes the screen once the server took it.
 */
class EditTemplateActivity : CoreBaseActivity() {
    val viewModel = TemplateViewModel()
    private lateinit var template: Template

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_edit_template

    override fun initView() {
        template = Gson().fromJson(intent.getStringExtra("data"), Template::class.java)
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        val etTitle = findViewById<EditText>(R.id.et_title)
        val etContent = findViewById<EditText>(R.id.et_content)
        etTitle.setText(template.mc)
        etContent.setText(template.mb)
        findViewById<SuperButton>(R.id.stv_submit).setOnClickListener {
            if (etTitle.text.isEmpty() || etContent.text.isEmpty()) {
                EasyToast.DEFAULT.show("请输入模板名称和内容")
                return@setOnClickListener
            }
            template.mc = etTitle.text.toString()
            template.mb = etContent.text.toString()
            viewModel.updateTemplate(template)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.templateFlag.observe(this) {
            if (it == true) finish()
        }
    }
}
