/*
 * Opens a search popup seeded with the activity's current list and filter. When the popup reports
 * a new keyword and department, it stores them on the activity, shows them as a summary label and
 * reloads the list from the first page.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.CarSearchPopupView
import com.lxj.xpopup.XPopup

internal class CarSearchClickListener(private val activity: ManagementActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        XPopup.Builder(activity)
                .asCustom(CarSearchPopupView(activity, activity.dataList, activity.searchKeyword, activity.searchDeptId, activity.searchDeptName) { keyword, deptId, deptName ->
                    activity.searchKeyword = keyword
                    activity.searchDeptId = deptId
                    activity.searchDeptName = deptName
                    // Builds the label as department, then keyword, each followed by a comma. The
                    // trailing comma is removed below, so department A and keyword B give "A,B".
                    val sb = StringBuilder()
                    if (!StringUtils.isEmpty(activity.searchDeptName)) {
                        sb.append(activity.searchDeptName).append(",")
                    }
                    if (!StringUtils.isEmpty(activity.searchKeyword)) {
                        sb.append(activity.searchKeyword).append(",")
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.toString().length - 1)
                        val tvSearch = activity.findViewById<TextView>(R.id.tv_search)
                        tvSearch.text = sb.toString()
                    } else {
                        val tvSearch = activity.findViewById<TextView>(R.id.tv_search)
                        // With neither filter set, the label falls back to its placeholder text.
                        tvSearch.text = "点击筛选"
                    }
                    activity.findViewById<SwipeRefreshLayout>(R.id.srf_layout1)?.isRefreshing = true
                    // Resetting to page 1 before getData makes the reload start over rather than
                    // continue from a later page.
                    activity.pageIndex = 1
                    activity.getData()
                })
                .show()
    }
}
