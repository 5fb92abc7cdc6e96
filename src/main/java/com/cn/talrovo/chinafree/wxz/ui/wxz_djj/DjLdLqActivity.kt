/*
 * Shows a two-page pager of LdLqFragment instances built with types 0 and 1, with one tab title
 * per page. The add button opens DjLdLqEditActivity for the type of the page currently shown.
 * Clicks are ignored if they come within 300 ms of the last accepted click on the same view.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.cn.talrovo.chinafree.wxz.adapter.MFragmentStatePagerAdapter
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjLdLqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.fragment.LdLqFragment

class DjLdLqActivity : WxBaseActivity<ActivityDjLdLqBinding>() {

    private val mPagerAdapter by lazy {
        object : MFragmentStatePagerAdapter(supportFragmentManager) {
            /**
             * Under the pager adapter contract, returning POSITION_NONE on every data-set change
             * makes the pager drop and rebuild each page instead of keeping it.
             */
            override fun getItemPosition(obj: Any): Int {
                return POSITION_NONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.pager.adapter = mPagerAdapter
        // Fragments and titles are matched by index, so page 0 is type 0 with the first title and
        // page 1 is type 1 with the second.
        mPagerAdapter.fs = arrayListOf(LdLqFragment.newInstance(0), LdLqFragment.newInstance(1))
        mPagerAdapter.ts = arrayListOf("联动", "联勤")
        mViewBinding.add.setOnClickListener {
            it.getLastClickTime().let { lastTime ->
                val currentTimes = SystemClock.elapsedRealtime()
                // Example: with a last accepted click at 1000 ms, a tap at 1250 is ignored (250 <
                // 300) and a tap at 1300 is accepted.
                if (currentTimes - lastTime >= 300) {
                    it.setLastClickTime(currentTimes)
                    // The type comes from the fragment at the current page, which is why each page
                    // must be an LdLqFragment.
                    DjLdLqEditActivity.start(
                        this,
                        (mPagerAdapter.getItem(mViewBinding.pager.currentItem) as LdLqFragment).type
                    )
                }
            }
        }
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DjLdLqActivity::class.java))
        }
    }
}
