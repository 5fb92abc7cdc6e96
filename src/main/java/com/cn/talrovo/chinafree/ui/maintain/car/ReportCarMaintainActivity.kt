/*
 * Shows the vehicle report-record list in a one-page ViewPager under a toolbar whose navigation
 * button closes the screen. initView builds a single ReportCarMaintainFragment, hides the tab
 * strip and the add button, and binds the fragment to titles from a string array via
 * TabLayoutManager. The fragment is refreshed whenever page 0 is selected.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_report_car_maintain.*

class ReportCarMaintainActivity : CoreBaseActivity() {

    // Assigned in initView before the page listener that calls onRefreshData is registered.
    private lateinit var carFragment: ReportCarMaintainFragment
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_report_car_maintain

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color) ,0)
        // Clearing the toolbar title leaves tv_title as the only visible heading.
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        tv_title.text = "车辆报备记录"

        stl_tab.visibility =View.GONE
        iv_add.visibility = View.GONE
        val listFragment = mutableListOf<Fragment>()
        carFragment = ReportCarMaintainFragment.newInstance("","bbjl")
        listFragment.add(carFragment)
        TabLayoutManager.getInstance().setSlidingTabData(this, stl_tab, viewPager1, getTabTitles(), listFragment)
        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
            override fun onPageSelected(position: Int) {
                index =position
                // The add button is shown on every page except 0, where it stays hidden and the
                // list is reloaded.
                iv_add.visibility =View.VISIBLE
                if (position == 0) {
                    iv_add.visibility = View.GONE
                    carFragment.onRefreshData()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        if(index!=0){
            stl_tab.currentTab = index
        }
    }

    fun getTabTitles(): List<String> {
        return resources.getStringArray(R.array.arrays_car_maintain_bbjl).toList()
    }

    // Last selected page, written by onPageSelected and read in initView to reselect a tab.
    private var index = 0
}
