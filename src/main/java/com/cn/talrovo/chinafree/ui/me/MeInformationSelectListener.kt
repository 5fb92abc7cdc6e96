/*
 * Handles a pick from MeFragment's information popup. It compares the selected text, in order,
 * with the fragment's ITEM_FLAG fields and starts the matching activity through the fragment. For
 * the three maintenance entries it passes the same "type" codes (2, 0, 1) to ManagementActivity
 * that the fragment's own rows use. If content is null or matches no field, nothing starts.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import com.cn.talrovo.chinafree.ui.tool.dutyreport.ReportForDutyActivity
import com.cn.talrovo.chinafree.ui.tool.dutyreport.SummaryOnDutyReportActivity
import com.cn.talrovo.chinafree.ui.tool.scheduling.NewDutyActivity
import com.lxj.xpopup.interfaces.OnSelectListener

class MeInformationSelectListener(private val fragment: MeFragment) : OnSelectListener {
    /**
     * Routing depends only on the text, never on position, so reordering the popup array in
     * MeFragment cannot send a pick to the wrong screen.
     */
    override fun onSelect(position: Int, content: String?) {
        if (content == fragment.ITEM_FLAG_FKMB) {
            fragment.startActivity(
                Intent(fragment.context, TemplateActivity::class.java)
            )
        } else if (content == fragment.ITEM_FLAG_ZBBB) {
            fragment.startActivity(
                Intent(fragment.context, ReportForDutyActivity::class.java)
            )
        } else if (content == fragment.ITEM_FLAG_JJB) {
            fragment.startActivity(
                Intent(fragment.context, HandoverActivity::class.java)
            )
        } else if (content == fragment.ITEM_FLAG_ZPP) {
            fragment.startActivity(
                Intent(
                    fragment.context, NewDutyActivity::class.java
                )
            )
        } else if (content == fragment.ITEM_FLAG_ZBHZ) {
            fragment.startActivity(
                Intent(
                    fragment.context, SummaryOnDutyReportActivity::class.java
                )
            )
        } else if (content == fragment.ITEM_FLAG_RYXXWH) {
            // Person, car and equipment maintenance all open ManagementActivity and differ only in
            // the "type" code: 2, 0 and 1 here.
            fragment.startActivity(
                Intent(fragment.context, ManagementActivity::class.java).putExtra(
                    "type", 2
                )
            )
        } else if (content == fragment.ITEM_FLAG_CLXXWH) {
            fragment.startActivity(
                Intent(fragment.context, ManagementActivity::class.java).putExtra(
                    "type", 0
                )
            )
        } else if (content == fragment.ITEM_FLAG_QCXXWH) {
            fragment.startActivity(
                Intent(fragment.context, ManagementActivity::class.java).putExtra(
                    "type", 1
                )
            )
        }
    }
}
