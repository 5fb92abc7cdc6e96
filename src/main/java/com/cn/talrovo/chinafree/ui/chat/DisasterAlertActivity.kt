package com.cn.talrovo.chinafree.ui.chat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.CaseAdapter
import com.cn.talrovo.chinafree.ui.warn.WarnViewModel
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_disaster_alert.*

/**
 * 警情提醒 (the message tab's alert row and an incident notification open it): the incidents now being handled
 * (WarnViewModel's type 1), one row each as the alarm lists show them.
 */
class DisasterAlertActivity : CoreBaseActivity() {

    private val viewModel: WarnViewModel by viewModels()
    private val adapter = CaseAdapter(R.layout.item_history)

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_disaster_alert

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = "警情提醒"
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        title_toolbar.setNavigationOnClickListener { finish() }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
    }

    override fun initData() {
        super.initData()
        viewModel.mCJXXInfoList.observe(this) { adapter.setList(it.data) }
        viewModel.queryCJInfo(1)
    }
}
