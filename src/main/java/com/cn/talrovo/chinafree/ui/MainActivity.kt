package com.cn.talrovo.chinafree.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityMainBinding
import com.cn.talrovo.chinafree.event.PoliceStatisticeSearchEvent
import com.cn.talrovo.chinafree.ui.chat.fragment.MessageFragment
import com.cn.talrovo.chinafree.ui.home.HomeFragment
import com.cn.talrovo.chinafree.ui.warn.WarnFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.librarybase.event.RxBus
import com.yhao.floatwindow.FloatWindow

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

    override fun initView() {
        // The vehicle-status float (layout_float_view) that the incident detail (NewCaseDetailsActivity) shows
        // and hides, built once for the app.
        if (FloatWindow.get() == null) FloatWindow.with(this).setView(R.layout.layout_float_view).build()
        // The tabs whose fragments are in the build, in the bar's order (res/menu/menu_main.xml); the tool and
        // mine tabs (ToolFragment, MeFragment) join them when their fragments build (notes/older.md and
        // notes/case.md say what holds each back).
        val tabs = listOf<Pair<Int, CoreBaseFragment>>(R.id.action_home to HomeFragment(),
            R.id.action_warn to WarnFragment(), R.id.action_message to MessageFragment())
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
        binding.bottomBar.selectedItemId = R.id.action_home
        // 首页's statistics (查看) filter the warn tab's lists and show them.
        addDispose(RxBus.toObservable(PoliceStatisticeSearchEvent::class.java)
            .subscribe { binding.bottomBar.selectedItemId = R.id.action_warn })
    }
}
