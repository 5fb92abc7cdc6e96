package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Accessory

/** 案例: one case of the case library (name, reporting unit, type, abstract, content and its attachments). */
class CaseSampleActivity : CoreBaseActivity() {
    private val viewModel = KnowledgeSearchViewModel()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_case_sample

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = "案例详情"
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        val files = object : BaseQuickAdapter<Accessory, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: Accessory) {
                holder.setText(android.R.id.text1, StringUtils.getNoNullString(item.name, "附件"))
            }
        }
        files.setOnItemClickListener { _, _, position ->
            val file = files.getItem(position)
            WebActivity.start(this, StringUtils.getNoNullString(file.name), StringUtils.getNoNullString(file.link), "file", null)
        }
        findViewById<RecyclerView>(R.id.rvInfo).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = files
        }
        viewModel.caseLibraryDetail.observe(this) {
            findViewById<TextView>(R.id.tv_name).text = StringUtils.getNoNullString(it.name)
            findViewById<TextView>(R.id.tv_dept).text = "单位：${StringUtils.getNoNullString(it.reportDeptName ?: it.source)}"
            findViewById<TextView>(R.id.tv_time).text = "类型：${StringUtils.getNoNullString(it.caseTypeName)}"
            findViewById<TextView>(R.id.tv_info).text = StringUtils.getNoNullString(it.abstracts)
            findViewById<TextView>(R.id.tv_detail).text = StringUtils.getNoNullString(it.content)
            files.setNewData(it.accessories.orEmpty().toMutableList())
        }
        viewModel.queryCaseLibraryDetail(intent.getStringExtra("id") ?: "")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, CaseSampleActivity::class.java).putExtra("id", id))
        }
    }
}
