/*
 * Builds each row of the approval list from one SpxxData record: a title, the request text, a
 * status label coloured by state, the approver block, and the agree/reject action row ll_sp. Every
 * bind reads the owning fragment's type and logged-in userEntity to choose which request text to
 * build and whether ll_sp may show. Button taps go back to fragment.showDialog with the chosen
 * state code. The request text comes from item.spnr, which is parsed as a JSON array of objects
 * carrying keyName/valueName.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.SpxxData
import kotlinx.android.synthetic.main.item_examine_approve.view.*
import org.json.JSONArray

class ExamineApproveAdapter(
    private val fragment: ExamineApproveFragment,
    layoutResId: Int
) : BaseQuickAdapter<SpxxData, BaseViewHolder>(layoutResId) {

    /**
     * The request text is collected in sqnrSb and set on tv_sqnr only after the status handling.
     * If the try block throws partway, the text appended so far is still shown and the title falls
     * back to "审批".
     */
    override fun convert(helper: BaseViewHolder, item: SpxxData) {
        val sqnrSb = StringBuilder()
        helper.itemView.apply {
            try {
                val title: String = if (item.splx == Constant.ExamineApprove.TYPE_CLCDBB.key) {
                    Constant.ExamineApprove.TYPE_CLCDBB.value
                } else {
                    "审批(${item.splx})"
                }
                // A null spnr becomes an empty array, so the loops below run zero times. A string
                // that is not a JSON array throws JSONException, which the catch below handles.
                val jsonArr = JSONArray(item.spnr?:"[]")
                when (fragment.type) {
                    // For this type only the first entry whose keyName is "备注" is used, for
                    // example [{"keyName":"a"},{"keyName":"备注","valueName":"x"}] gives "x". If no
                    // entry matches, the text holds only the creator lines.
                    Constant.ExamineApprove.TYPE_CLCDBB.key -> {
                        helper.setVisible(R.id.tv_zt, false)
                        //只取备注的值
                        for (i in 0 until jsonArr.length()) {
                            val jsonObject = jsonArr.getJSONObject(i)
                            if (StringUtils.getNoNullString(jsonObject.optString("keyName")) == "备注") {
                                sqnrSb.append(StringUtils.getNoNullString(jsonObject.optString("valueName")))
                                break
                            }
                        }
                    }
                    else -> {
                        helper.setVisible(R.id.tv_zt, true)
                        // Here each array element becomes its own "spnr：" line holding the raw
                        // JSON, and the approval post name follows. getJSONObject throws if an
                        // element is not an object.
                        for (i in 0 until jsonArr.length()) {
                            val jsonObject = jsonArr.getJSONObject(i)
                            if (fragment.type == Constant.ExamineApprove.TYPE_CLCDBB.key) {
                                sqnrSb.append(StringUtils.getNoNullString(jsonObject.optString("keyName")))
                                sqnrSb.append("：")
                                sqnrSb.append(StringUtils.getNoNullString(jsonObject.optString("valueName")))
                                sqnrSb.append("\n")
                            } else {
                                sqnrSb.append("spnr：")
                                sqnrSb.append(jsonObject.toString())
                                sqnrSb.append("\n")
                            }
                        }
                        sqnrSb.append("审批岗位：")
                        sqnrSb.append(item.spgwmc)
                    }
                }
                // The creator and creation-time lines are added for every type, and the time is
                // formatted through DateUtils.getGTM2BJFormat.
                sqnrSb.append("\n")
                sqnrSb.append("创建人：")
                sqnrSb.append(StringUtils.getNoNullString(item.create_username))
                sqnrSb.append("\n")
                sqnrSb.append("创建时间：")
                sqnrSb.append(DateUtils.getGTM2BJFormat(item.create_time))
                sqnrSb.append("\n")
                // The title is assigned last inside the try, so any earlier exception leaves the
                // fallback title instead.
                tv_mc.text = title
            }catch (e:Exception){
                tv_mc.text = "审批"
            }
            val color: Int
            // "02" and "03" are the states that the agree and reject buttons below submit, so a
            // record in either state gets no action row. Any other state shows the row, subject to
            // the two overrides that follow.
            when {
                "02" == item.spzt -> {
                    color = Color.parseColor("#007640")
                    ll_sp.visibility = View.GONE
                }
                "03" == item.spzt -> {
                    color = Color.parseColor("#fa5148")
                    ll_sp.visibility = View.GONE
                }
                else -> {
                    color = Color.parseColor("#4287FF")
                    ll_sp.visibility = View.VISIBLE
                }
            }
            //根据账号的岗位id判断是否为审批的岗位
            if (StringUtils.isEmpty(fragment.userEntity.zbgwid) || item.spgw != fragment.userEntity.zbgwid) {
                ll_sp.visibility = View.GONE
            }
            if (fragment.type == Constant.ExamineApprove.TYPE_CLCDBB.key) {
                //该类型不需要审批
                ll_sp.visibility = View.GONE
            }
            tv_zt.apply {
                text = item.spztmc
                setTextColor(color)
            }
            //同意/驳回
            rtv_ty.setOnClickListener {
                fragment.showDialog("02", item)
            }
            rtv_jj.setOnClickListener {
                fragment.showDialog("03", item)
            }
            tv_sqnr.text = sqnrSb.toString()

            // The approval time is appended only when spsj is non-empty, so an empty value never
            // reaches the date formatter.
            val sb = StringBuilder().apply {
                append("审批人：")
                append(StringUtils.getNoNullString(item.sprmc)).append("\n")
                append("审批意见：")
                append(StringUtils.getNoNullString(item.spyj)).append("\n")
                append("审批时间：")
                if (!StringUtils.isEmpty(item.spsj)) {
                    append(DateUtils.getGTM2BJFormat(item.spsj))
                }
            }
            tv_spnr.apply {
                //只有审批了才显示
                if (item.sprmc.isNullOrEmpty() && item.spyj.isNullOrEmpty() && item.spsj.isNullOrEmpty())
                    visibility = View.GONE
                else visibility = View.VISIBLE
                text = sb.toString()
            }
        }
    }
}
