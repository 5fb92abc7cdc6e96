/*
 * Supplies a home tab host with four titled QjListFragment pages and a search header.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.base.BaseWxzAppHomeFragment

class WxzAppHomeJqFragment : BaseWxzAppHomeFragment() {
    var fragmentList = arrayListOf<Fragment>()
    override fun getTitles(): ArrayList<String> {
        // Order matters: title i labels the page built by create(i) in getSubFragment.
        return arrayListOf("全部", "未处置", "处置中", "已结案")
    }


    override fun getSubFragment(): ArrayList<Fragment> {
        // Each call builds fresh instances that replace fragmentList; types 0 to 3 follow the
        // title order.
        fragmentList = arrayListOf(
            QjListFragment.create(0),
            QjListFragment.create(1),
            QjListFragment.create(2),
            QjListFragment.create(3)
        )
        return fragmentList
    }

    override fun getSearchView(): View {
        // Inflated with a null parent, so the root's layout params apply only once the caller
        // attaches it.
        var v = layoutInflater.inflate(R.layout.layout_wxz_app_search_jq,null)
        v.findViewById<View>(com.galsafen.imlibrary.R.id.ret_search)

        return v
    }
}
