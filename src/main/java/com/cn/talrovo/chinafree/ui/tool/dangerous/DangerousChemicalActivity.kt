package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/** 化学危险品: the tool tab's chemical list (DangerousChemiaclFragment) under its title. */
class DangerousChemicalActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_dangerous_chemical

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "化学危险品"
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, DangerousChemiaclFragment.newInstance(intent.getStringExtra("flag") ?: ""))
                .commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun startDangerousChemical(context: Context, flag: String) {
            context.startActivity(Intent(context, DangerousChemicalActivity::class.java).putExtra("flag", flag))
        }
    }
}
