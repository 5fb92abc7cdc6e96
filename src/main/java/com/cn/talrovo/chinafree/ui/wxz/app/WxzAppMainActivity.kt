/*
 * Hosts five fragment pages in a ViewPager2 that changes page only through a bottom navigation
 * bar, and keeps the title bar's main text in step with the selected tab. initView sets up the
 * title bar, then setViewPager attaches the adapter, and setBottomNavigation wires the tab
 * listener and selects the first tab. A delayed call then restyles the bar's item views through
 * reflection and applies the selected and unselected colours.
 */
package com.cn.talrovo.chinafree.ui.wxz.app

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.aries.ui.view.title.TitleBarView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.app.home.WxzAppHomeJqFragment
import com.cn.talrovo.chinafree.ui.wxz.app.home.WxzAppHomeTzFragment
import com.cn.talrovo.chinafree.ui.wxz.app.home.WxzAppHomeZbFragment
import com.cn.talrovo.chinafree.ui.wxz.app.home.WxzHomeGlFragment
import com.cn.talrovo.chinafree.ui.wxz.app.home.WxzHomeTutorialsFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.base.CoreBaseFragment

class WxzAppMainActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wxz_app_home
    }

    override fun initView() {

        // The left action is a small white text view placed beside the title; the bar is looked up
        // by id each time rather than kept in a field.
        findViewById<TitleBarView>(R.id.titleBar)
            .setTitleMainTextColor(Color.WHITE)
            .addLeftAction(
                findViewById<TitleBarView>(R.id.titleBar).ViewAction(TextView(this).apply {
                    text = "阴18℃\n东北风≤3级 湿度63%"
                    setTextColor(Color.WHITE)
                    textSize = 9f
                })
            )

        val viewPager2 = findViewById<ViewPager2>(R.id.main_container)
        // Swiping is turned off so the page changes only through the bottom bar listener, which
        // keeps the page and the title in step.
        viewPager2.isUserInputEnabled = false
        setViewPager()
        setBottomNavigation()

    }

    override fun onResume() {
        super.onResume()
    }

    private fun setViewPager() {
        // Array position is the page index used by the navigation listener: 0 Jq, 1 Tz, 2 Zb, 3
        // Gl, 4 Tutorials.
        val mFragments = arrayOf<CoreBaseFragment>(WxzAppHomeJqFragment(), WxzAppHomeTzFragment(), WxzAppHomeZbFragment(), WxzHomeGlFragment(), WxzHomeTutorialsFragment())
        val viewPager2 = findViewById<ViewPager2>(R.id.main_container)
        // With the limit equal to the page count of 5, every page stays created once loaded
        // instead of being rebuilt when it is far from the current one.
        viewPager2.offscreenPageLimit = mFragments.size
        findViewById<ViewPager2>(R.id.main_container).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            // Returns the same prebuilt instance for a position rather than a new fragment on each
            // call.
            override fun createFragment(position: Int): Fragment {
                return mFragments[position] as Fragment
            }
        }
    }

    private fun setBottomNavigation() {
        // Styling waits 300 ms so the bar has been laid out; setNavigationView reads the bar's
        // height to size an icon.
        findViewById<BottomNavigationView>(R.id.bottom_bar).postDelayed({
            setNavigationView(findViewById(R.id.bottom_bar))
        }, 300)
        // The string array is indexed by the same page index, so it needs at least five entries or
        // titles[index] throws.
        val titles = resources.getStringArray(R.array.arrays_wxz_app_home)
        findViewById<BottomNavigationView>(R.id.bottom_bar).setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Maps each menu id to a page index; unknown ids fall back to page 0, the same as
                // action_warn.
                val index = when (item.itemId) {
                    R.id.action_maintain -> 1
                    R.id.action_home -> 2
                    R.id.action_tool -> 3
                    R.id.action_mine -> 4
                    R.id.action_warn -> 0
                    else -> 0
                }
                findViewById<ViewPager2>(R.id.main_container).setCurrentItem(index, false)
                findViewById<TitleBarView>(R.id.titleBar).setTitleMainText(titles[index])
                return true
            }
        })
        // Setting the selected id fires the listener registered above, so the first page shown is
        // 0 and its title is set; registering the listener after this line would skip that.
        findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.action_warn
    }

    /**
     * BottomNavigationView 设置图标大小、文本加粗和颜色
     */
    @SuppressLint("RestrictedApi")
    private fun setNavigationView(navigationView: BottomNavigationView) {
        val menuView = navigationView.getChildAt(0) as BottomNavigationMenuView
        // Reads the menu view's private button array by field name; getDeclaredField throws
        // NoSuchFieldException if the Material library names the field differently.
        val buttons = menuView.javaClass.getDeclaredField("buttons")
        buttons.isAccessible = true
        val buttonArray = buttons.get(menuView) as Array<BottomNavigationItemView>
        for ((i, bottomNavigationItemView) in buttonArray.withIndex()) {
            val itemLargeTextView = bottomNavigationItemView.javaClass.getDeclaredField("largeLabel")
            val itemSmallTextView = bottomNavigationItemView.javaClass.getDeclaredField("smallLabel")
            itemLargeTextView.isAccessible = true
            itemSmallTextView.isAccessible = true
            val largeLabel = itemLargeTextView.get(bottomNavigationItemView) as TextView
            val smallLabel: TextView = itemSmallTextView.get(bottomNavigationItemView) as TextView

            //设置 主页按钮中间的位置
            if (i == 10) {
                largeLabel.visibility = View.GONE
                smallLabel.visibility = View.GONE
                val itemImageView = bottomNavigationItemView.javaClass.getDeclaredField("icon")
                itemImageView.isAccessible = true
                val itemImage = itemImageView.get(bottomNavigationItemView) as ImageView
                val itemImageParams = itemImage.layoutParams
                // The icon side is two thirds of the bar height, e.g. a 168 px bar gives a 112 px
                // icon.
                itemImageParams.width = navigationView.height * 2 / 3
                itemImageParams.height = navigationView.height * 2 / 3
                itemImage.layoutParams = itemImageParams
                itemImageView.isAccessible = false
            }
            // Only the large label, the one shown for the selected item, is made bold.
            largeLabel.paint.isFakeBoldText = true
            itemLargeTextView.isAccessible = false
            itemSmallTextView.isAccessible = false
        }
        buttons.isAccessible = false

        //设置 未选中 和 选中状态的 图标和文本颜色
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        // Colours pair with states by position: main_color when selected, the grey otherwise.
        val colors = intArrayOf(ContextCompat.getColor(this, R.color.main_color), Color.parseColor("#A2ACBC"))
        val colorStateList = ColorStateList(states, colors)
        navigationView.itemIconTintList = colorStateList
        navigationView.setItemTextColor(colorStateList)
    }

}
