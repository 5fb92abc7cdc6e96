/*
 * Binds each PolicePlan to an item_query_plan row of SuperTextViews. The case-level row appears
 * only when ajdjbh is set, and the function row is assembled from three comma-separated fields
 * read in parallel by index.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import android.view.View
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.PolicePlan

class QueryPlanAdapter : BaseQuickAdapter<PolicePlan, BaseViewHolder>(R.layout.item_query_plan) {
    override fun convert(helper: BaseViewHolder, item: PolicePlan) {
        helper.getView<SuperTextView>(R.id.item_stv_unit)
                .setCenterString(item.czdxmc)
        helper.getView<SuperTextView>(R.id.item_stv_unit)
                .setLeftString("处置对象名称:")
        helper.getView<SuperTextView>(R.id.item_stv_type)
                .setCenterString(item.ajlxmc)
        // Visibility is set in both branches because recycled rows keep whatever the previous item
        // left.
        if (item.ajdjbh != null) {
            helper.getView<SuperTextView>(R.id.item_stv_caseLevel)
                    .setVisibility(View.VISIBLE)
            helper.getView<SuperTextView>(R.id.item_stv_caseLevel)
                    .setRightString(item.ajdjbh + "级")
        } else
            helper.getView<SuperTextView>(R.id.item_stv_caseLevel)
                    .setVisibility(View.GONE)


        // Each entry reads "function（level）*count", entries joined by "，"
        val sb = StringBuilder()
        // Level and count lists are read at the same index as the function list; a missing level
        // entry is skipped, and a shorter count list throws on that index.
        item.clgnmc?.split(",")?.forEachIndexed { index, s ->
            sb.append("，" + s)
            // Levels are split from the string form of cldjmc.
            item.cldjmc?.toString()?.split(",")?.getOrNull(index)?.let {
                sb.append("（" + it + "）")
            }
            // A null clsl leaves every entry without a "*count" suffix.
            item.clsl?.split(",")?.let {
                sb.append("*" + it[index])
            }
        }
        // Drops the separator added before the first entry: clgnmc "A,B", cldjmc "1,2", clsl "3,4"
        // build "，A（1）*3，B（2）*4", shown as "A（1）*3，B（2）*4".
        if (sb.length > 0)
            sb.deleteCharAt(0)

        helper.getView<SuperTextView>(R.id.item_stv_function)
                .setCenterString(sb)
        // Shows the whole level field unsplit, unlike the per-entry levels above.
        helper.getView<SuperTextView>(R.id.item_stv_carLevel)
                .setCenterString(item.cldjmc?.toString())
        if (item.clsl != null) {
            helper.getView<SuperTextView>(R.id.item_stv_count).setVisibility(View.GONE)
            helper.getView<SuperTextView>(R.id.item_stv_count)
                    .setCenterString(item.clsl)
        } else
            helper.getView<SuperTextView>(R.id.item_stv_count).setVisibility(View.GONE)
        helper.getView<SuperTextView>(R.id.item_stv_feature)
                .setCenterString(item.tz)
    }
}
