/*
 * Lays out a home page of sub-fragments in a ViewPager. When subclasses supply titles, the pager
 * gets a sliding tab strip; when getTitles returns null or empty, it is a plain pager. Subclasses
 * override getTitles, getSubFragment and getSearchView, and a non-null search view is added into
 * the searchView frame.
 */
package com.cn.talrovo.chinafree.ui.wxz.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.vincent.abcl.library_core.base.CoreBaseFragment

open  class BaseWxzAppHomeFragment : CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_wxz_app_home_base_fragment

    override fun initView() {
        val mTitles = getTitles()
        if (mTitles == null || mTitles.isEmpty()){
            //关闭TAB
            val mFm = when(val activity = activity){
                is FragmentActivity->{
                    childFragmentManager
                }
                is Fragment->{
                    activity.childFragmentManager
                }else->null
            }
            requireView().findViewById<ViewPager>(R.id.listPage).apply {
                adapter = object: FragmentStatePagerAdapter(mFm!!){
                    // getSubFragment is called again on every getItem and getCount, so an override
                    // should keep returning the same list.
                    override fun getItem(position: Int) = getSubFragment()[position]

                    override fun getCount() = getSubFragment().size

                    override fun getPageTitle(position: Int)= ""
                }
            }
        }else{
            TabLayoutManager.getInstance()
                .setSlidingTabData(this,requireView().findViewById(R.id.slidingTab),requireView().findViewById(R.id.listPage),mTitles,getSubFragment())
            requireView().findViewById<SlidingTabLayout>(R.id.slidingTab).setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting a tab calls onResume directly on the matching sub-fragment, which
                    // is fetched again from getSubFragment by position.
                    getSubFragment()[position].onResume()
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }

        // Nothing is added when getSearchView returns null, which is the default.
        getSearchView()?.let { requireView().findViewById<FrameLayout>(R.id.searchView).addView(it) }
    }

    open fun getTitles():ArrayList<String>?{
        return null
    }

    open fun getSubFragment():ArrayList<Fragment>{
        return ArrayList<Fragment>()
    }

    open fun getSearchView():View?{
        return null
    }
}
