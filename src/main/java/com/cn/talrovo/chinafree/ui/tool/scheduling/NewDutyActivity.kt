/*
 * Sets up the duty-scheduling screen in one of two modes, chosen by the "intentFlag" extra. In
 * mode 1 a single record page is shown with no bottom bar. In any other mode there are three
 * pages, and the bottom navigation switches between them. Each switch also rewrites the title and
 * the label of the action text. A click on that action text branches on its current label, so the
 * label set last decides which activity opens. A search result comes back through onActivityResult
 * and is passed on to the record fragment.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.HandoverActivity
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.AddDutyFragment
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.DutyRecordFragment
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.MyDutyFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class NewDutyActivity : CoreBaseActivity() {
    /**
     * Kept so that the navigation listener can refresh this page; it stays null in mode 1, which
     * is why it is called with ?.
     */
    private var myDutyFragment: MyDutyFragment? = null
    private var dutyRecordFragment: DutyRecordFragment? = null

    /**
     * Only the value 1 selects single-page mode; any other value, including the default 0 when the
     * extra is missing, gives the three-page mode.
     */
    private var intentFlag = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_new_duty
    }

    override fun initView() {

        intentFlag = intent.getIntExtra("intentFlag",0)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            // The label is read at click time rather than stored, so the branch always matches
            // whatever text the mode setup or the navigation listener wrote last; any other label
            // does nothing.
            when (findViewById<TextView>(R.id.tv_edit).text.toString()) {
                "更多", "查看" -> startActivity(Intent(this, HandoverActivity::class.java))
                "搜索人员" -> startActivityForResult(Intent(this,SearchDutyActivity::class.java),768)
            }
        }

        // Built before the branch because both modes show it and onActivityResult forwards results
        // to it.
        dutyRecordFragment = DutyRecordFragment()

        // Array order is the page order: in the three-page mode positions 0, 1 and 2 match the
        // setCurrentItem calls in the navigation listener below.
        val fragments: Array<CoreBaseFragment> = if (intentFlag ==1){
            findViewById<TextView>(R.id.tv_title).text = "值班排班"
            findViewById<TextView>(R.id.tv_edit).text = "搜索人员"
            findViewById<BottomNavigationView>(R.id.bottom_bar).visibility = View.GONE
            arrayOf(
                dutyRecordFragment!!
            )
        }else{
            findViewById<TextView>(R.id.tv_title).text = "新建交班"
            findViewById<TextView>(R.id.tv_edit).text = "查看"
            findViewById<BottomNavigationView>(R.id.bottom_bar).visibility = View.VISIBLE
            myDutyFragment = MyDutyFragment()
            arrayOf(
                AddDutyFragment(),
                myDutyFragment!!,
                dutyRecordFragment!!
            )
        }

        // With at most three pages, a limit of 3 keeps every page's fragment retained once created
        // instead of destroying it off screen.
        findViewById<ViewPager2>(R.id.main_container).offscreenPageLimit = 3
        findViewById<ViewPager2>(R.id.main_container).adapter = object : FragmentStateAdapter(this@NewDutyActivity) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            // Hands out the prebuilt instances, so the references held in the fields are the
            // fragments actually displayed.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]

            }

        }
        // Swiping is off so pages change only through the bottom bar, which keeps the title and
        // label in step with the page.
        findViewById<ViewPager2>(R.id.main_container).isUserInputEnabled = false

        findViewById<BottomNavigationView>(R.id.bottom_bar).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.action_submit_duty -> {
                    findViewById<TextView>(R.id.tv_title).text = "新建交班"
                    findViewById<TextView>(R.id.tv_edit).text = "查看"
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(0, false)
                }
                R.id.action_receive_duty -> {
                    findViewById<TextView>(R.id.tv_title).text = "我的接班"
                    findViewById<TextView>(R.id.tv_edit).text = "更多"
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(1, false)
                    myDutyFragment?.onRefreshData()
                }
                R.id.action_check_duty -> {
                    findViewById<TextView>(R.id.tv_title).text = "查看排班"
                    findViewById<TextView>(R.id.tv_edit).text = "搜索人员"
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(2, false)
                }
            }
            true
        }

        if (intentFlag !=1){
            // Selecting this item runs the listener above, so the screen opens on page 1 with the
            // "更多" label and a data refresh; mode 1 skips this and stays on its only page.
            findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.action_receive_duty
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only when both match: request code 768 from the search launch and
        // result code 769; anything else is ignored.
        if (769 == resultCode &&requestCode ==768){
            dutyRecordFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
