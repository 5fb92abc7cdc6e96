package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.activity_add_diszster_situation.*

/** 主责救援单位: a bottom list of the incident's rescue units; the name is shown on stv_zyjydw and its dept_id kept as the tag. */
class ZyjydwClickListener(private val activity: AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.rescueTeamList.isEmpty()) {
            EasyToast.DEFAULT.show("暂无救援单位")
            return
        }
        XPopup.Builder(activity)
            .maxHeight((XPopupUtils.getScreenHeight(activity) * 0.8f).toInt())
            .asBottomList("请选择主责救援单位", activity.rescueTeamList.toTypedArray()) { position, text ->
                activity.stv_zyjydw.setRightString(text)
                activity.stv_zyjydw.tag = activity.viewModel.mRescueTeam.value?.get(position)?.optString("dept_id")
            }
            .show()
    }
}
