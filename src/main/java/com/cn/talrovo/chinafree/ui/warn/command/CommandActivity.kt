/*
 * Hosts three fragments in a ViewPager2 that only tab text views can switch. initParam builds
 * fragmentList with one shared arguments bundle, and initView attaches the adapter. The status
 * field remembers the selected tab index so that the next click can clear that tab.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.android.synthetic.main.activity_comand.*

class CommandActivity : CoreBaseActivity() {
    // Index of the selected tab, kept in step with the pager by the click listener. It starts at 0
    // to match tv_tab1 being selected in initView.
    private var status = 0
    private lateinit var zqId: String
    val fragmentList = mutableListOf<Fragment>()
    override fun initParam() {
        super.initParam()
        zqId = intent?.getStringExtra("id") ?: ""
        val localPoint = intent?.getParcelableExtra<LatLonPoint>("local")
        val bundel = Bundle()
        bundel.putString("id", zqId)
        bundel.putString("zqid", zqId)
        // The point is stored when it is absent or its latitude is non-zero, so a point at exactly
        // latitude 0.0 is left out. It is stored under the key loacl.
        if(null == localPoint || 0e0 != localPoint.latitude)
            bundel.putParcelable("loacl", localPoint)
        // All three fragments get this same Bundle instance.
        fragmentList.add(CommandCarFragment().apply { arguments = bundel })
        fragmentList.add(CommandPeopleFragmnet().apply { arguments = bundel })
        fragmentList.add(WaterSourceFragment().apply { arguments = bundel })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_comand
    }

    // The item count of 3 must match the three fragments initParam adds, because createFragment
    // indexes fragmentList directly.
    private val mAdapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

    }

    override fun initView() {
        title_toolbar!!.title = ""
        this.setSupportActionBar(title_toolbar)
        title_toolbar!!.setNavigationOnClickListener {

            finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        tv_tab1.isSelected = true
        viewPager.adapter = mAdapter
        // With three pages, a limit of 2 keeps every page alive once it is created. Turning off
        // swipe leaves the tabs as the only way to change page, so status cannot drift from the
        // page shown.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false
        val tabClickListener = object : View.OnClickListener {
            override fun onClick(tab: View) {
                // Clicking the tab that is already selected does nothing. Otherwise the tab at
                // index status is deselected before the new index is stored; for example, going
                // from tab1 to tab3 clears tv_tab1 and sets status to 2.
                if (tab.isSelected) return
                tab.isSelected = true
                when (status) {
                    0 -> {
                        tv_tab1.isSelected = false
                    }
                    1 -> {
                        tv_tab2.isSelected = false
                    }
                    2 -> {
                        tv_tab3.isSelected = false
                    }
                    3 -> {
                        tv_tab4.isSelected = false
                    }
                }
                when (tab.id) {
                    R.id.tv_tab1 -> {
                        viewPager.setCurrentItem(0)
                        status = 0
                    }

                    R.id.tv_tab2 -> {
                        viewPager.setCurrentItem(1)
                        status = 1
                    }
                    R.id.tv_tab3 -> {
                        viewPager.setCurrentItem(2)
                        status = 2
                    }
                    R.id.tv_tab4 -> {
                        status = 3
                    }
                }

            }
        }
        tv_tab1.setOnClickListener(tabClickListener)
        tv_tab2.setOnClickListener(tabClickListener)
        tv_tab3.setOnClickListener(tabClickListener)
    }


}
