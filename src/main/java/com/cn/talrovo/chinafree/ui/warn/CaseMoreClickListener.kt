/*
 * Handles the case-detail screen's more button by showing a bottom list of actions and opening the
 * screen that matches the chosen entry. The menu has two entries when FunConfigConstant.QYZNZH is
 * false and nine when it is true, and the selection handler reads the same flag again to decide
 * how each label is dispatched. The case record is read once, before the popup appears, and the
 * selection lambda captures it, so every entry works on that record. Both guards show the same
 * parse-error toast and return without opening anything.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.warn.additional.NewAdditionalActivity
import com.cn.talrovo.chinafree.ui.warn.report.ReportActivity
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONObject

class CaseMoreClickListener (private val activity: NewCaseDetailsActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Both the LiveData reference and its value must be present, yet the record used below
        // comes from mCjXxDetailData, which is checked separately.
        if(activity.viewModel.mCjXxData == null || activity.viewModel.mCjXxData.value == null){
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
            val items: Array<String>
            // The when blocks below match these labels verbatim, so renaming an entry means
            // changing its string in both places, or a tap on it falls through to the else branch.
            if (!FunConfigConstant.QYZNZH) {
                items = arrayOf("快速反馈", "更多")
            } else {
                items = arrayOf(
                    "出动报告",
                    "途中报告",
                    "侦察报告",
                    "行动展开报告",
                    "处置效果报告",
                    "处置结果报告",
                    "受灾情况",
                    "快速反馈",
                    "更多"
                )
            }
            // Only the first record of the detail list is used. An empty list or a null value
            // shows the same toast and nothing opens.
            val cjXxData =
                (activity.viewModel.mCjXxDetailData.value as? List<CJXXData>)?.firstOrNull()
            if (cjXxData == null) {
                EasyToast.DEFAULT.show("警情数据解析错误")
                return
            }
            // The title is null, so the list shows only items; the lambda receives the tapped
            // position and label, and only the label is used.
            XPopup.Builder(activity)
                .asBottomList(
                    null, items
                ) { position, text ->
                    if (!FunConfigConstant.QYZNZH) {
                        // With the flag off only two labels exist, so else here means 更多.
                        when (text) {
                            "快速反馈" -> {
                                // Opens feedback with the record id and a group id built as group|
                                // plus the id, for example id 57 gives group|57.
                                activity.startActivity(
                                    Intent(activity, FeedbackActivity::class.java)
                                        .putExtra("id", cjXxData.id)
                                        .putExtra("groupId", "group|${cjXxData.id}")
                                )
                            }
                            else -> {
                                // Passes no index and no initDataJSONObject extra, unlike the
                                // additional-screen launches in the QYZNZH branch.
                                activity.startActivity(
                                    Intent(activity, NewAdditionalActivity::class.java)
                                        .putExtra("PoliceId", cjXxData.id)
                                        .putExtra("cjId", cjXxData.id)
                                        .putExtra("ajdjbh", cjXxData.ajdjbh)
                                )
                            }
                        }
                    } else {
                        when (text) {
                            "出动报告" -> {
                                // The six report entries pass type codes 1 to 6 as strings, in the
                                // order they appear in the menu.
                                ReportActivity.start(activity, cjXxData.id, "1")
                            }
                            "途中报告" -> {
                                ReportActivity.start(activity, cjXxData.id, "2")
                            }
                            "侦察报告" -> {
                                ReportActivity.start(activity, cjXxData.id, "3")
                            }
                            "行动展开报告" -> {
                                ReportActivity.start(activity, cjXxData.id, "4")
                            }
                            "处置效果报告" -> {
                                ReportActivity.start(activity, cjXxData.id, "5")
                            }
                            "处置结果报告" -> {
                                ReportActivity.start(activity, cjXxData.id, "6")
                            }
                            "受灾情况" -> {
                                // The index expression reads the flag again, and inside this
                                // branch it yields 4 while the flag is still true. The JSON string
                                // carries ajdjbh, xzqdm and czdx; org.json drops a key whose value
                                // is null instead of storing it.
                                activity.startActivity(
                                    Intent(activity, NewAdditionalActivity::class.java)
                                        .putExtra("PoliceId", cjXxData.id)
                                        .putExtra("cjId", cjXxData.id)
                                        .putExtra("index", if(!FunConfigConstant.QYZNZH) 0 else 4)
                                        .putExtra("ajdjbh", cjXxData.ajdjbh)
                                        .putExtra(
                                            "initDataJSONObject",
                                            JSONObject()
                                                .put("ajdjbh", cjXxData.ajdjbh)
                                                .put("xzqdm", cjXxData.xzqdm)
                                                .put("czdx", cjXxData.czdx).toString()
                                        )
                                )
                            }
                            "快速反馈" -> {
                                // Same feedback launch as in the flag-off branch.
                                activity.startActivity(
                                    Intent(activity, FeedbackActivity::class.java)
                                        .putExtra("id", cjXxData.id)
                                        .putExtra("groupId", "group|${cjXxData.id}")
                                )
                            }
                            else -> {
                                // Reached by 更多; it sends the same JSON as 受灾情况 but no index
                                // extra.
                                activity.startActivity(
                                    Intent(activity, NewAdditionalActivity::class.java)
                                        .putExtra("PoliceId", cjXxData.id)
                                        .putExtra("cjId", cjXxData.id)
                                        .putExtra("ajdjbh", cjXxData.ajdjbh)
                                        .putExtra(
                                            "initDataJSONObject",
                                            JSONObject()
                                                .put("ajdjbh", cjXxData.ajdjbh)
                                                .put("xzqdm", cjXxData.xzqdm)
                                                .put("czdx", cjXxData.czdx).toString()
                                        )
                                )
                            }
                        }
                    }
                }.show()
    }
}
