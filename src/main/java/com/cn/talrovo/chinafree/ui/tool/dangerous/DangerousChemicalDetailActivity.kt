package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity

/** 危化品详情: one chemical (queryWHPDetail by id): name, English name, taboo and properties. */
class DangerousChemicalDetailActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_dangerous_chemical_detail

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title_chat).text = "危化品详情"
    }

    override fun initData() {
        super.initData()
        val viewModel = ViewModelProviders.of(this).get(DangerousChemiacalViewModel::class.java)
        viewModel.whpDetail.observe(this) {
            findViewById<TextView>(R.id.tv_title_mc).text = StringUtils.getNoNullString(it.mc)
            findViewById<TextView>(R.id.tv_title_ywmc).text = StringUtils.getNoNullString(it.ywmc)
            findViewById<TextView>(R.id.tv_title_jj).text = "禁忌：${StringUtils.getNoNullString(it.jj)}"
            findViewById<TextView>(R.id.tv_xz).text = StringUtils.getNoNullString(it.xz)
        }
        viewModel.queryWHPDetail(intent.getStringExtra("id") ?: "")
    }

    companion object {
        @JvmStatic
        fun startDangerousChemical(context: Context, id: String) {
            context.startActivity(Intent(context, DangerousChemicalDetailActivity::class.java).putExtra("id", id))
        }
    }
}
