/*
 * Shows three ReportForDutyFragment tabs in a ViewPager, created with the filters "", "1" and "2",
 * plus an add button that opens AddReportForDutyActivity for a result. index follows the selected
 * page through onPageSelected. Both selecting a page and returning from the add screen with result
 * code 769 refresh the fragment at that index. Tab titles come from the arrays_handover string
 * array.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_handover.*

class ReportForDutyActivity : CoreBaseActivity() {
    // Current page position, updated by onPageSelected and used by onActivityResult to choose
    // which fragment to refresh.
    private var index: Int = 0

    // Assigned in initView, so the page listener and onActivityResult depend on initView having
    // run before them.
    private lateinit var qbHandoverFragment: ReportForDutyFragment
    private lateinit var wtjbHandoverFragment: ReportForDutyFragment
    private lateinit var jgwHandoverFragment: ReportForDutyFragment


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_handover
    }

    override fun initView() {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_title.text = "值班报备"
        iv_add.setOnClickListener {
            // Request code 768 is the one onActivityResult checks for; the add screen receives
            // intentFlag 0.
            startActivityForResult(
                Intent(
                    this,
                    AddReportForDutyActivity::class.java
                ).putExtra("intentFlag", 0),
                768
            )
        }
        val fragments = ArrayList<Fragment>()
        qbHandoverFragment = ReportForDutyFragment.newInstance("")
        wtjbHandoverFragment = ReportForDutyFragment.newInstance("1")
        jgwHandoverFragment = ReportForDutyFragment.newInstance("2")
        fragments.add(qbHandoverFragment)
        fragments.add(wtjbHandoverFragment)
        fragments.add(jgwHandoverFragment)
        //TabLayout
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            stl_tab, viewPager1, this.getTabTitles(),
            fragments
        )


        //ViewPager滑动
        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Reloads a tab each time it becomes the selected page, so its list is refreshed
            // whenever the user returns to it.
            override fun onPageSelected(position: Int) {
                index = position
                when (position) {
                    0 -> {
                        qbHandoverFragment.onRefreshData()
                    }
                    1 -> {
                        wtjbHandoverFragment.onRefreshData()
                    }
                    2 -> {
                        jgwHandoverFragment.onRefreshData()
                    }
                }
            }
        })
        if (index != 0)
            stl_tab.currentTab = index
    }

    override fun initData() {
        super.initData()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 768 answered with result code 769 triggers a refresh; any other result,
        // such as a cancel, leaves the lists as they are.
        if (769 == resultCode && 768 == requestCode) {
            when (index) {
                0 -> {
                    qbHandoverFragment.onRefreshData()
                }
                1 -> {
                    wtjbHandoverFragment.onRefreshData()
                }
                2 -> {
                    jgwHandoverFragment.onRefreshData()
                }
            }
        }
    }

    // Returns the titles in the array's order, which is the order the tabs show.
    fun getTabTitles(): List<String> {
        val resources = resources.getStringArray(R.array.arrays_handover)
        return resources.toList()
    }
}
