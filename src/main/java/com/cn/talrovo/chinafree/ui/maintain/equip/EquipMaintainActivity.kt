/*
 * Shows the maintenance records of one equipment item in three tabs and opens the add screen for
 * the selected tab. Each tab is an EquipMaintainFragment built with the item id and a type code:
 * "da", "pj" or "wx", in that order. index tracks the selected page. That one value picks the type
 * sent to the add screen and the fragment that is refreshed, both when the page changes and when
 * the add screen returns. The tab titles come from a string array whose order must match the
 * fragment order.
 */
package com.cn.talrovo.chinafree.ui.maintain.equip

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_equip_maintain.*

class EquipMaintainActivity : CoreBaseActivity() {
    // Page position 0–2; it is only changed by the page listener.
    private var index = 0
    private lateinit var byFragment: EquipMaintainFragment
    private lateinit var xjFragment: EquipMaintainFragment
    private lateinit var bxFragment: EquipMaintainFragment
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_equip_maintain
    }

    override fun initView() {
        val mainColor = ContextCompat.getColor(this, R.color.main_color)
        StatusBarUtil.setColor(this, mainColor, 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_title.text = "装备维护"
        // The item id is passed to every fragment and to the add screen.
        val zbid = intent.getStringExtra("id")
        // A missing or malformed "zbdata" extra throws and is caught, so the title stays "装备维护";
        // an empty zblxmc gives "装备维护" too.
        try {
            val data = intent.getStringExtra("zbdata")
            val zbdata = Gson().fromJson(data, MedicamentBean::class.java)
            tv_title.text = "${if (zbdata.zblxmc.isNullOrEmpty()) "装备" else zbdata.zblxmc}维护"
        } catch (e: Exception) {
        }

        iv_add.setOnClickListener {
            // Request code 768 pairs with result code 769 in onActivityResult; whlx maps index 0
            // to "da", 1 to "pj" and anything else to "wx".
            startActivityForResult(Intent(this, AddEquipMaintainActivity::class.java).putExtra("intentFlag", 0).putExtra("whlx", if (index == 0) "da" else if (index == 1) "pj" else "wx").putExtra("id", zbid), 768)
        }

        val mChildFragments = ArrayList<Fragment>()
        byFragment = EquipMaintainFragment.newInstance(zbid, "da")
        xjFragment = EquipMaintainFragment.newInstance(zbid, "pj")
        bxFragment = EquipMaintainFragment.newInstance(zbid, "wx")
        mChildFragments.add(byFragment)
        mChildFragments.add(xjFragment)
        mChildFragments.add(bxFragment)
        // The titles and mChildFragments are matched by position.
        TabLayoutManager.getInstance().setSlidingTabData(this, stl_tab, viewPager1, getTabTitles(), mChildFragments)

        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each newly selected tab reloads its own fragment's data.
            override fun onPageSelected(position: Int) {
                index = position
                when (position) {
                    0 -> {
                        byFragment.onRefreshData()
                    }
                    1 -> {
                        xjFragment.onRefreshData()
                    }
                    2 -> {
                        bxFragment.onRefreshData()
                    }
                }
            }
        })
        if (index != 0) {
            stl_tab.currentTab = index
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 769 result from the add screen refreshes the list, and only on the tab that is
        // currently selected.
        if (769 == resultCode && 768 == requestCode) {
            when (index) {
                0 -> {
                    byFragment.onRefreshData()
                }
                1 -> {
                    xjFragment.onRefreshData()
                }
                2 -> {
                    bxFragment.onRefreshData()
                }
            }
        }
    }

    fun getTabTitles(): List<String> {
        return resources.getStringArray(
                R.array.arrays_equip_maintain).toList()
    }

}
