/*
 * Shows a screen whose content area holds one WarReviewFragment. start() passes the id as the "id"
 * extra, initParam reads it back, and initView hands it to the fragment as its zqid argument.
 */
package com.cn.talrovo.chinafree.ui.warreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class WarReviewActivity : CoreBaseActivity() {

    private lateinit var id: String

    override fun initParam() {
        super.initParam()
        // A missing extra becomes "", so the lateinit id is always set before initView uses it.
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_war_review

    override fun initView() {
        // add only while cl_content is empty, so a restored fragment is kept rather than stacked.
        if (supportFragmentManager.findFragmentById(R.id.cl_content) == null) {
            supportFragmentManager.beginTransaction().add(R.id.cl_content, WarReviewFragment.newInstance(id))
                .commit()
        }
    }

    override fun initData() {
        super.initData()
    }

    companion object {

        /**
         * The extra key "id" must match the key read in initParam.
         */
        fun start(id: String, context: Activity) {
            context.startActivity(Intent(context, WarReviewActivity::class.java).putExtra("id", id))
        }
    }
}
