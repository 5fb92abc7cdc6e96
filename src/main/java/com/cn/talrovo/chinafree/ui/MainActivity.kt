package com.cn.talrovo.chinafree.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityMainBinding
import com.cn.talrovo.chinafree.ui.chat.fragment.MessageFragment
import com.cn.talrovo.chinafree.ui.home.HomeFragment
import com.cn.talrovo.chinafree.ui.me.MeFragment
import com.cn.talrovo.chinafree.ui.tool.ToolFragment
import com.cn.talrovo.chinafree.ui.warn.WarnFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.base.CoreBaseFragment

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
        val fragments = arrayOf<CoreBaseFragment>(HomeFragment(), WarnFragment(), MessageFragment(), ToolFragment(), MeFragment())
        // Pages change only through the bottom bar, and all of them stay alive.
        binding.mainContainer.isUserInputEnabled = false
        binding.mainContainer.offscreenPageLimit = fragments.size
        binding.mainContainer.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        binding.bottomBar.setOnNavigationItemSelectedListener { item ->
            // The order is that of the fragments above and of the bar's menu.
            val index = when (item.itemId) {
                R.id.action_warn -> 1
                R.id.action_message -> 2
                R.id.action_tool -> 3
                R.id.action_mine -> 4
                else -> 0
            }
            binding.mainContainer.setCurrentItem(index, false)
            true
        }
        binding.bottomBar.selectedItemId = R.id.action_home
    }
}
