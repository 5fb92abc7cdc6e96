/*
 * Gives the base home screen three tabs whose titles 人员, 车辆 and 装备 match by position the
 * personnel, car and equipment fragments. It also supplies a search bar with its add button shown.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.cn.talrovo.chinafree.databinding.LayoutWxzAppSearchJqBinding
import com.cn.talrovo.chinafree.ui.wxz.base.BaseWxzAppHomeFragment

class WxzHomeGlFragment : BaseWxzAppHomeFragment() {
    override fun getTitles(): ArrayList<String> {
        return arrayListOf("人员", "车辆", "装备")
    }

    var fragmentList = arrayListOf<Fragment>()
    override fun getSubFragment(): ArrayList<Fragment> {
        // Each call builds new fragment instances and replaces fragmentList.
        fragmentList = arrayListOf<Fragment>(
            GlPersonalFragment.create(),
            GlCarFragment.create(),
            GlEquipmentFragment.create()
        )
        return fragmentList
    }

    override fun getSearchView(): View {
        return LayoutWxzAppSearchJqBinding.inflate(layoutInflater).also {
            it.add.visibility = View.VISIBLE
        }.root
    }
}
