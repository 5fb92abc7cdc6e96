/*
 * Shows the user's duty alerts in a single-page ViewPager2 under a toolbar whose back button
 * closes the screen. The one page is a WarnDutyRecordFragment kept in a field, so that
 * onActivityResult can pass search results to it. The tv_edit action opens SearchDutyActivity for
 * a result with request code 768 when its label reads 搜索, or HandoverActivity when it reads 更多 or
 * 查看. For request 768, only a 769 result is forwarded to the fragment.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.HandoverActivity
import com.cn.talrovo.chinafree.ui.tool.scheduling.SearchDutyActivity
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * description ：我的值班警情
 */
class WarnByDutyActivity : CoreBaseActivity() {
    /**
     * Kept so that results from the search screen can be passed on; it is null until initView
     * runs.
     */
    private var dutyRecordFragment: WarnDutyRecordFragment? = null
    private var intentFlag = 0

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_warn_duty

    override fun initView() {
        // Defaults to 0 when the launching intent has no such extra.
        intentFlag = intent.getIntExtra("intentFlag", 0)

        StatusBarUtil.setColor(
            this, ContextCompat.getColor(this, R.color.main_color), 0
        )
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar)
            .setNavigationOnClickListener {
                finish()
            }

        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            val text = findViewById<TextView>(R.id.tv_edit).text.toString()
            // The button's current label decides which screen opens; any other label does nothing.
            when (text) {
                "搜索" -> {
                    startActivityForResult(
                        Intent(
                            this@WarnByDutyActivity, SearchDutyActivity::class.java
                        ), 768
                    )
                }

                "更多", "查看" -> {
                    startActivity(Intent(this, HandoverActivity::class.java))
                }
            }
        }

        dutyRecordFragment = WarnDutyRecordFragment()
        findViewById<TextView>(R.id.tv_title).text = "我的值班警情"
        findViewById<TextView>(R.id.tv_edit).text = ""
        val fragments = arrayOf(
            dutyRecordFragment,
        )

        findViewById<ViewPager2>(R.id.main_container).offscreenPageLimit = 3
        findViewById<ViewPager2>(R.id.main_container).adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    // The fragments are created once in initView and handed out here by position.
                    return fragments[position]!!
                }
            }
        // Swiping is turned off, so the page can only change from code.
        findViewById<ViewPager2>(R.id.main_container).isUserInputEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            768 -> {
                if (769 == resultCode) {
                    // The search was started by the activity, so its result arrives here and is
                    // forwarded by calling the fragment's onActivityResult directly.
                    dutyRecordFragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

}
