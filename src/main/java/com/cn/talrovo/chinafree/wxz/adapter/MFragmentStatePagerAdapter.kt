/*
 * Serves ViewPager pages from the fragment list fs and titles from ts, keeping only the current
 * fragment resumed. Assigning either list triggers notifyDataSetChanged.
 */
package com.cn.talrovo.chinafree.wxz.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class MFragmentStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fs: List<Fragment>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var ts: List<String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = fs?.size ?: 0

    /**
     * getCount is 0 while fs is null, so the pager requests items only after fs is set.
     */
    override fun getItem(position: Int): Fragment = fs!![position]

    /**
     * Positions past the end of ts fall back to the superclass title; with 3 fragments and 2
     * titles, the third page gets that default.
     */
    override fun getPageTitle(position: Int): CharSequence? = if(position < (ts?.size?:0)) ts!![position] else super.getPageTitle(position);
}
