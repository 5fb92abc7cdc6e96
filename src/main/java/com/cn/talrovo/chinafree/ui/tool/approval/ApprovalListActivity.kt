/*
 * Builds the approval screen. It tints the status bar, shows the "title" intent extra (or a fixed
 * fallback) in the toolbar's text view, and makes the toolbar's navigation button close the
 * activity. It then fills a sliding tab bar and a NoScrollViewPager with approval fragments. Which
 * fragments and tab labels are used depends on FunConfigConstant.LSYC: one vehicle-report tab when
 * it is set, five tabs otherwise.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.widget.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.approvalField
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class ApprovalListActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_approval_list
    }

    override fun initView() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color), 0)
        val title = intent.getStringExtra("title")
        // setTitle stores the text on the activity, and the later this.title read gets it back, so
        // the fallback also reaches the custom title view.
        setTitle(title ?: "信息审批")

        // Empties the toolbar's built-in title so the text appears only in tv_title_dw.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title_dw).text = this.title
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener(View.OnClickListener {
            finish()
        })

        // Insertion order here is the tab order. In the LSYC case only the TYPE_CLCDBB fragment is
        // kept, so it is the first and only tab.
        val mFragments: MutableList<Fragment> = ArrayList<Fragment>()
        if (FunConfigConstant.LSYC) {
            mFragments.add(ExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_CLCDBB.key))
        } else {
            mFragments.add(DispatchApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_DDSP.key))
            mFragments.add(ExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_CLCDBB.key))
            mFragments.add(NewExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_FXYJFB.key))
            mFragments.add(NewExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_ZQFXYJFB.key))
            mFragments.add(NewExamineApproveFragment.newInstance("", Constant.ExamineApprove.TYPE_SJSB.key))
        }


        // Chooses titles from the same flag as the fragment list, so the LSYC case gives one label
        // for its one fragment. Otherwise the labels come from approvalField.
        fun getTabTitles(): List<String> {
            return if (FunConfigConstant.LSYC){
                arrayOf("车辆报备").toList()
            }else{
                approvalField.toList()
            }

            }

        // Titles and fragments are passed together, which is why both lists are built from the
        // same branch.
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            findViewById<SlidingTabLayout>(R.id.tabLayout_sliding),
            findViewById<NoScrollViewPager>(R.id.viewPager1),
            getTabTitles(),
            mFragments
        )

    }
}
