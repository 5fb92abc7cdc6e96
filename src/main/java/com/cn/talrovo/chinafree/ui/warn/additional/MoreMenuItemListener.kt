/*
 * Moves the host activity's pager to a fixed page when a popup menu item is picked, mapping four
 * menu ids to pages 3 through 6.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.NoScrollViewPager

internal class MoreMenuItemListener(private val listener: MoreClickListener) : PopupMenu.OnMenuItemClickListener {

    /**
     * Looks up viewPager1 on every click rather than caching it. Any other item id leaves the page
     * unchanged, and true is returned in all cases, so the click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_tfsj -> {
                listener.activity.findViewById<NoScrollViewPager>(R.id.viewPager1).currentItem = 3
            }
            R.id.action_szqk -> {
                listener.activity.findViewById<NoScrollViewPager>(R.id.viewPager1).currentItem = 4
            }
            R.id.action_dlzd -> {
                listener.activity.findViewById<NoScrollViewPager>(R.id.viewPager1).currentItem = 5
            }
            R.id.action_xxzd -> {
                listener.activity.findViewById<NoScrollViewPager>(R.id.viewPager1).currentItem = 6
            }
        }
        return true
    }
}
