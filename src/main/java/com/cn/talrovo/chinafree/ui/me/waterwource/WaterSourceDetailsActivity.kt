package com.cn.talrovo.chinafree.ui.me.waterwource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * One record of a maintained layer (getHydrant by id and layer type) with its maintenance history
 * (getHydrantFeedback); WaterMaintenanceActivity's rows open it.
 */
class WaterSourceDetailsActivity : CoreBaseActivity() {
    val viewModel by viewModels<WaterMaintenanceViewModel>()
    private val feedbackAdapter = WaterSourceDetailsFeedbackAdapter(R.layout.item_feedback_layout)

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_water_source_details

    override fun initView() {
        findViewById<Toolbar>(R.id.title_toolbar).let {
            it.title = ""
            setSupportActionBar(it)
            it.setNavigationOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.tv_title).text = "详情"
        findViewById<RecyclerView>(R.id.rv_feedback).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = feedbackAdapter
        }
    }

    override fun initData() {
        super.initData()
        val id = intent.getStringExtra("id") ?: ""
        val type = intent.getIntExtra("type", 10)
        viewModel.mDetailsData.observe(this) { item ->
            val name = item.optString("symc", item.optString("name", "未知"))
            findViewById<SuperTextView>(R.id.stv_name).setLeftString("名称").setRightString(name)
            findViewById<SuperTextView>(R.id.stv_number).setLeftString("编号").setRightString(item.optString("sybh", "未知"))
            findViewById<SuperTextView>(R.id.stv_address).setLeftString("地址")
                .setRightString(item.optString("sydz", item.optString("addr", "未知")))
            findViewById<SuperTextView>(R.id.stv_date).setLeftString("维护时间").setRightString(item.optString("whsj", "未知"))
            findViewById<SuperTextView>(R.id.stv_status).setLeftString("状态").setRightString(
                when (item.optString("kyzt")) { "1" -> "可用"; "0" -> "不可用"; else -> "未知" })
        }
        viewModel.mHydrantFeedbackData.observe(this) { feedbackAdapter.setNewData(it?.toMutableList()) }
        viewModel.getHydrant(type, id)
        viewModel.getHydrantFeedback(id)
    }

    companion object {
        fun start(activity: Activity, id: String, type: Int) {
            activity.startActivity(Intent(activity, WaterSourceDetailsActivity::class.java)
                .putExtra("id", id).putExtra("type", type))
        }
    }
}
