/*
 * Serves as a (level, reason) callback that builds a level-change approval request for one
 * CJXXData item. The new level goes into sxxx next to the item's current level and case type. The
 * whole map goes through the activity's examineApproveViewModel, together with a
 * PromoteLevelCallback that wraps this action.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.cn.talrovo.chinafree.wxz.base.Constant
import com.vincent.abcl.library_core.entity.CJXXData

class PromoteLevelAction(val activity : AddDisasterSituationActivity, private val item : CJXXData): (String, String) -> Unit {

    override fun invoke(level: String, sqly: String) {
        val params = HashMap<String, Any>()
        params["zqid"] = item.id
        val sxxx = HashMap<String, Any>()
        sxxx["ajdjbh"] = level
        sxxx["sqqajdjbh"] = item.ajdjbh
        sxxx["ajlx"] = item.ajlx
        sxxx["ajlxmc"] = item.ajlxmc
        params["sqly"] = sqly
        params["sxxx"] = sxxx
        params["splx"] = Constant.ExamineApprove.TYPE_ZQDJSJ.key
        activity.examineApproveViewModel.promoteDisasterLevel(params,item, PromoteLevelCallback(this))
    }
}
