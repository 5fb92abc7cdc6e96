package com.cn.talrovo.chinafree.ui.warn.command

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import kotlinx.android.synthetic.main.activity_water_source_detail.*

/** One water source of an incident: its details (WaterSourceJBXXFragment) and the vehicles drawing from it (WaterSourceFPCLFragment). */
class WaterSourceDetailActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_water_source_detail

    override fun initView() {
        val zqid = intent.getStringExtra("zqid") ?: ""
        val syid = intent.getStringExtra("syid") ?: ""
        title_toolbar.title = "水源详情"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        val pages = listOf<Fragment>(WaterSourceJBXXFragment.newInstance(zqid), WaterSourceFPCLFragment.newInstance(zqid))
        val titles = listOf("基本信息", "分配车辆")
        viewPager1.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        ViewModelProviders.of(this).get(WaterSourceViewModel::class.java).getWaterSourceInfo(zqid, syid)
    }

    companion object {
        fun startActivity(activity: Activity, zqid: String, syid: String) {
            activity.startActivity(Intent(activity, WaterSourceDetailActivity::class.java)
                .putExtra("zqid", zqid).putExtra("syid", syid))
        }
    }
}
