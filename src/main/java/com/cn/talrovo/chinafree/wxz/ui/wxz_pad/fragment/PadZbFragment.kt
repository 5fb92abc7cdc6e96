/*
 * Shows a tabbed pager of categories read from PadZbViewModel, with one PadZbListFragment page per
 * category whose count is set and not "0". refreshData is called on view creation and again each
 * time the fragment is shown after being hidden. The titles observer rebuilds the tab labels and
 * page fragments together, so both lists keep the same order. The add button opens
 * PadZbAddFragment through the pad activity.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import com.cn.talrovo.chinafree.wxz.adapter.MFragmentStatePagerAdapter
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadZbBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Zblx
import com.cn.talrovo.chinafree.wxz.view_model.PadZbViewModel

class PadZbFragment : PadBaseFragment<FragmentPadZbBinding>() {

    private val mVM: PadZbViewModel by viewModels()

    private val mPageAdapter by lazy {
        object : MFragmentStatePagerAdapter(childFragmentManager) {
            override fun getItemPosition(`object`: Any): Int {
                // Returning POSITION_NONE makes the pager treat every current page as gone when it
                // reconciles pages, so pages are rebuilt from the new fs list.
                return PagerAdapter.POSITION_NONE
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVM.refreshData() //刷新数据
        observe()
        mViewBinding?.let {
            //初始化viewpager
            it.viewPager.adapter = mPageAdapter
            //添加
            it.add.singleClick {
                showFragmentInPadActivity(PadZbAddFragment(), "PadZbAddFragment")
            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible triggers a reload; hiding does nothing.
        if (!hidden) {
            //刷新数据
            mVM.refreshData()
        }
    }

    private var titles: List<Zblx>? = null

    private fun observe() {
        //标题
        mVM.titles.observe(viewLifecycleOwner) {
            // Entries with count "0", null or blank are dropped, and a null list becomes empty;
            // counts "3", "0" and "" keep only the first.
            val ts = it?.filter { zblx -> zblx.count != "0" && !zblx.count.isNullOrBlank() } ?: arrayListOf()
            // Label is name plus count, e.g. mc "A" with count "3" gives "A(3)".
            mPageAdapter.ts = ts.mapTo(ArrayList()) { zblx -> "${zblx.mc}(${zblx.count})" }
            mPageAdapter.fs = ts.mapTo(ArrayList()) { zblx -> PadZbListFragment.newInstance(zblx.lx) }
            titles = ts
        }
    }
}
