package com.cn.talrovo.chinafree.ui.warn.report

import android.view.View
import com.cn.talrovo.chinafree.widget.ChooseCarPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PersonnelBean
import kotlinx.android.synthetic.main.activity_report_cd.*

/**
 * 带队干部: a person of the user's unit is picked; the name shows and the id rides in the view's tag for the report.
 */
class DdgbClickListener(private val activity: ReportActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        XPopup.Builder(activity).asCustom(
            ChooseCarPopupView<PersonnelBean>(activity, activity.viewModel.userEntity.dept_id, 1).apply {
                onChoose = { person ->
                    activity.tv_ddgb.text = person.xm
                    activity.tv_ddgb.tag = person.id
                }
            }
        ).show()
    }
}
