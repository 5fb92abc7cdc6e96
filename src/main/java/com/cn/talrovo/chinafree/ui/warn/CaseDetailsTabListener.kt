/*
 * Switches what one case-details list item shows as its tab strip changes. Each selection first
 * hides the views of the tab held in `old`, then shows the views of the newly selected tab.
 * TabLayout reports the tab being left through onTabUnselected before it reports the new tab
 * through onTabSelected, so `old` already names the tab just left. The fourth tab has no views of
 * its own: it opens AdditionalActivity with this item's fields and, 300 ms later, selects the tab
 * in `old` again.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalActivity
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.android.material.tabs.TabLayout
import com.vincent.abcl.library_core.entity.CJXXData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CaseDetailsTabListener(
    private val adapter: CaseDetailsItemAdapter,
    private val helper: BaseViewHolder,
    private val item: CJXXData
) : TabLayout.OnTabSelectedListener {
    /**
     * 上一个选中的标签
     */
    var old: String = ""
    /**
     * Tab selection is matched by comparing the tab's text with these labels. getTabAt later uses
     * the index of `old` in this array, so the labels must equal the tab texts exactly.
     */
    val tabTexts = arrayOf("警情信息", "警情时序", "任务指令", "补充信息")

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // A tab with null text is recorded as the first label, so the next selection hides that
        // tab's views and the reselect step has a real index.
        old = tab?.text?.toString() ?: tabTexts[0]
    }

    /**
     * 选中变动
     *
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // `old` starts empty, so on the first selection nothing is hidden.
        if (old.isNotEmpty()) {
            when (old) {
                tabTexts[2] -> {
                    //隐藏任务列表
                    helper.itemView.findViewById<RecyclerView>(R.id.rv_task).visibility = View.GONE
                }
                tabTexts[0] -> {
                    helper.setGone(R.id.tvDescribe, true)
                    helper.setGone(R.id.tvLdDw, true)
                    helper.setGone(R.id.layout_plan, true)
                }
                tabTexts[1] -> {
                    helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).visibility = View.GONE
                }
            }
        }
        when (tab.text) {
            tabTexts[2] -> {
                //显示任务列表
                helper.itemView.findViewById<RecyclerView>(R.id.rv_task).visibility = View.VISIBLE

            }
            tabTexts[0] -> {
                helper.setVisible(R.id.tvDescribe, true)
                helper.setVisible(R.id.tvLdDw, true)
                helper.setVisible(R.id.layout_plan, true)
                // With mhdwmc "A", the name row reads "重点单位:A" and the link reads "查看详情>>". With
                // an empty value, it offers "关联单位>>" instead.
                if (StringUtils.isEmpty(item.mhdwmc)) {
                    helper.setText(R.id.tv_zddw_name, "暂无重点单位")
                    helper.setText(R.id.tv_zddw_ckxq, "关联单位>>")
                } else {
                    helper.setText(R.id.tv_zddw_name, "重点单位:${item.mhdwmc}")
                    helper.setText(R.id.tv_zddw_ckxq, "查看详情>>")
                }
            }
            tabTexts[1] -> {
                //显示警情时序列表
                helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).visibility = View.VISIBLE
            }
            else -> {
                //打开补充信息页面
                val ywqk: String = if (item.ywqkbh.isEmpty()) {
                    "请选择"
                } else {
                    // A code missing from the YWQK map gives the same "请选择" as an empty code.
                    Constant.YWQK[item.ywqkbh] ?: "请选择"
                }
                adapter.activity.startActivity(
                    Intent(adapter.activity, AdditionalActivity::class.java)
                        .putExtra("PoliceId", item.cf_zqxx_id)
                        .putExtra("cjId", item.id)
                        .putExtra("PoliceAddress", item.sfdz)
                        .putExtra("gisX", item.gis_x)
                        .putExtra("gisY", item.gis_y)
                        .putExtra("ajdjbhValue", Constant.ZQDJ[item.ajdjbh] ?: "请选择")
                        .putExtra("ywqkbhValue", ywqk)
                        .putExtra("rsmj", item.rsmj)
                )
                // Trace from tab 0 to tab 3. First `old` is set to "警情信息", then tab 0's views are
                // hidden and the activity starts. After 300 ms, tab 0 is selected again, which
                // sets `old` to "补充信息". That label matches no hide branch, so only tab 0's views
                // are shown. If `old` is not in tabTexts, indexOf returns -1, getTabAt returns
                // null and nothing is selected.
                Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        //选中之前的标签
                        helper.getView<TabLayout>(R.id.tabLayout).getTabAt(tabTexts.indexOf(old))?.select()
                    }
            }
        }
    }
}
