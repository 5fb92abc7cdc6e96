package com.cn.talrovo.chinafree.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityMainBinding
import com.cn.talrovo.chinafree.event.BbWgdClxxEvent
import com.cn.talrovo.chinafree.event.CzcsEvent
import com.cn.talrovo.chinafree.event.PoliceStatisticeSearchEvent
import com.cn.talrovo.chinafree.ui.home.HomeFragment
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.cn.talrovo.chinafree.ui.me.MeFragment
import com.cn.talrovo.chinafree.ui.me.MeViewModel
import com.cn.talrovo.chinafree.ui.tool.ToolFragment
import com.cn.talrovo.chinafree.ui.warn.WarnFragment
import com.cn.talrovo.chinafree.widget.OutTimeDisasterPopupView
import com.cn.talrovo.chinafree.widget.OutTimeReportCarPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BbWgdClxxInfo
import com.vincent.abcl.library_core.entity.CzcsInfo
import com.vincent.abcl.librarybase.event.RxBus
import com.yhao.floatwindow.FloatWindow
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The old phone app's main screen, opened by SplashActivity and LoginActivity: the tab fragments in a
 * ViewPager2 that the bottom bar switches.
 */
class MainActivity : CoreBaseActivity() {

    private val binding by lazy {
        ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    private val meViewModel by viewModels<MeViewModel>()

    /** Once, as the screen comes up: the role's button rights, and the overdue reminders, each in its popup. */
    override fun initData() {
        addDispose(RxBus.toObservable(CzcsEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            @Suppress("UNCHECKED_CAST")
            XPopup.Builder(this).asCustom(OutTimeDisasterPopupView(this, it.data as List<CzcsInfo>) {}).show()
        })
        addDispose(RxBus.toObservable(BbWgdClxxEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            @Suppress("UNCHECKED_CAST")
            XPopup.Builder(this).asCustom(OutTimeReportCarPopupView(this, it.data as List<BbWgdClxxInfo>) {}).show()
        })
        meViewModel.queryFunByRole()
        meViewModel.queryCzcs()
        meViewModel.queryBbWgdClxx()
    }

    override fun initView() {
        // The vehicle-status float (layout_float_view) that the incident detail (NewCaseDetailsActivity) shows
        // and hides, built once for the app.
        if (FloatWindow.get() == null) FloatWindow.with(this).setView(R.layout.layout_float_view).build()
        // The bar's tabs in its order (res/menu/menu_wxz_app_home.xml), as WxzAppMainActivity pages them.
        val tabs = listOf<Pair<Int, CoreBaseFragment>>(R.id.action_warn to WarnFragment(),
            R.id.action_maintain to MaintainFragment(), R.id.action_home to HomeFragment(),
            R.id.action_tool to ToolFragment(), R.id.action_mine to MeFragment())
        // Pages change only through the bottom bar, and all of them stay alive.
        binding.mainContainer.isUserInputEnabled = false
        binding.mainContainer.offscreenPageLimit = tabs.size
        binding.mainContainer.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = tabs[position].second
        }
        binding.bottomBar.setOnNavigationItemSelectedListener { item ->
            binding.mainContainer.setCurrentItem(tabs.indexOfFirst { it.first == item.itemId }, false)
            true
        }
        binding.bottomBar.selectedItemId = R.id.action_warn
        // 首页's statistics (查看) filter the warn tab's lists and show them.
        addDispose(RxBus.toObservable(PoliceStatisticeSearchEvent::class.java)
            .subscribe { binding.bottomBar.selectedItemId = R.id.action_warn })
    }
}
