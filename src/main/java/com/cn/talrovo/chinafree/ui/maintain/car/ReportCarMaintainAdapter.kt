/*
 * Renders each CarReportData as a list row with a title and a multi-line body of labelled fields.
 * The title joins two of the item's fields with the state text that Constant returns for clzzzt.
 * Each text field is passed through StringUtils.getNoNullString before it is written. The adapter
 * also takes on LoadMoreModule so that the hosting list can page.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.CarReportData

class ReportCarMaintainAdapter(layoutResId: Int) : BaseQuickAdapter<CarReportData , BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: CarReportData) {
        // A null clzzzt becomes an empty code before the state lookup.
        helper.setText(R.id.tv_title,"${StringUtils.getNoNullString(item.cjr)}于${StringUtils.getNoNullString(item.cjsj)}提交【${Constant.getCarStateTextByCode(item.clzzzt?:"")}】报备")
        val content = StringBuilder().apply {
            append("所属单位：").append(StringUtils.getNoNullString(item.dept_name)).append("\n")
            append("出动事由：").append("\n").append(StringUtils.getNoNullString(item.cdsy)).append("\n")
            append("出动车辆：")
            // A comma goes before every plate except the first, and a bracketed type name follows
            // a plate only when cllxmc is non-empty; for example, plates A (type X) and B give
            // A（X）,B. A null cllist leaves the label with nothing after it.
            item.cllist?.forEachIndexed { index, carReportPlate ->
                if (index!= 0) {
                    append(",")
                }
                append(StringUtils.getNoNullString(carReportPlate.cphm))
                if (!StringUtils.isEmpty(carReportPlate.cllxmc)) {
                    append("（").append(StringUtils.getNoNullString(carReportPlate.cllxmc)).append("）")
                }
            }
            append("\n")
            append("带队干部：").append(StringUtils.getNoNullString(item.ddgbmc)).append("\n")
            append("出动人数：").append(StringUtils.getNoNullString(item.cdrs)).append("\n")
            append("大队审批领导：").append(StringUtils.getNoNullString(item.ddspld)).append("\n")
            // This approval line is added only when zdspld is non-empty, so the body can be one
            // line shorter.
            if (!StringUtils.isEmpty(item.zdspld)) {
                append("支队审批领导：").append(StringUtils.getNoNullString(item.zdspld)).append("\n")
            }
            append("出动时间：").append(DateUtils.format(item.cdsj, DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm)).append("\n")
            // The last line has no trailing newline, so the text ends on the return time.
            append("应归队时间：").append(DateUtils.format(item.gdsj, DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm))
        }.toString()
        helper.setText(R.id.tv_content,content)
    }

}
