/*
 * Supplies a home tab host with two pages: a notice list and the notice history screen.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import androidx.fragment.app.Fragment
import com.cn.talrovo.chinafree.ui.wxz.base.BaseWxzAppHomeFragment

class WxzAppHomeTzFragment : BaseWxzAppHomeFragment() {
    var fragmentList = arrayListOf<Fragment>()
    override fun getTitles() = arrayListOf("未读", "历史查询")


    override fun getSubFragment(): ArrayList<Fragment> {
        // Pairs with getTitles by position, first to TzListFragment and second to
        // TzHistoryFragment, and each call creates new instances.
        fragmentList = arrayListOf(TzListFragment(), TzHistoryFragment())
        return fragmentList
    }
}
