package com.cn.talrovo.chinafree.ui.tool.quickfield

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityQuickFieldEstimationBinding
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/** The tool tab's quick field estimate: its pages (the extinguishing agent estimate) under sliding tabs. */
class QuickFieldEstimationActivity : CoreBaseActivity() {

    private val binding by lazy {
        ActivityQuickFieldEstimationBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_quick_field_estimation
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        binding.titleToolbar.title = "现场快速估算"
        setSupportActionBar(binding.titleToolbar)
        binding.titleToolbar.setNavigationOnClickListener { finish() }
        TabLayoutManager.getInstance().setSlidingTabData(this, binding.tabLayoutSliding, binding.viewPager1,
            listOf("灭火剂估算"), listOf(StuffEstimationFragment.newInstance()))
    }
}
