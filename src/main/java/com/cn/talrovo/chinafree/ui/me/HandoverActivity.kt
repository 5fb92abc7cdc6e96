package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_handover.*

/**
 * 交接班: the handover records in three tabs (HandoverFragment "", "1", "2", titled by
 * arrays_handover); the add button opens AddHandoverActivity, whose result code 769 reloads the
 * shown tab.
 */
class HandoverActivity : CoreBaseActivity() {
    private var index: Int = 0
    private val fragments = listOf(
        HandoverFragment.newInstance(""),
        HandoverFragment.newInstance("1"),
        HandoverFragment.newInstance("2")
    )

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_handover

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = "交接班"
        iv_add.setOnClickListener {
            startActivityForResult(Intent(this, AddHandoverActivity::class.java).putExtra("intentFlag", 0), 768)
        }
        TabLayoutManager.getInstance().setSlidingTabData(
            this, stl_tab, viewPager1, resources.getStringArray(R.array.arrays_handover).toList(), fragments
        )
        viewPager1.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                index = position
                fragments[position].onRefreshData()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (769 == resultCode && 768 == requestCode) fragments[index].onRefreshData()
    }
}
