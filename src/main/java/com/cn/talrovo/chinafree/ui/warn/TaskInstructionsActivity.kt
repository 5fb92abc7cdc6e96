package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterInstructionListFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterTaskListFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_task_instructions.*

/**
 * 任务指令: an incident's tasks and instructions (the "PoliceId" extra) in two tabs, the same pages
 * the incident detail shows.
 */
class TaskInstructionsActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_task_instructions

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = "任务指令"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        val policeId = intent.getStringExtra("PoliceId") ?: ""
        TabLayoutManager.getInstance().setSlidingTabData(
            this, stl_tab, viewPager1, listOf("任务", "指令"),
            listOf(
                DisasterTaskListFragment.newInstance(policeId, policeId),
                DisasterInstructionListFragment.newInstance(policeId, policeId)
            )
        )
    }
}
