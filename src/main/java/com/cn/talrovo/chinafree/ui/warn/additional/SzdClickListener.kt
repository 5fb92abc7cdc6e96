package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.activity_add_diszster_situation.*

/** 受灾点: a bottom list of the incident's disaster sites; the chosen one's name is shown on tv_szd and its id kept as the tag. */
class SzdClickListener(private val activity: AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.szdmcList.isEmpty()) {
            EasyToast.DEFAULT.show("暂无受灾点")
            return
        }
        XPopup.Builder(activity)
            .maxHeight((XPopupUtils.getScreenHeight(activity) * 0.8f).toInt())
            .asBottomList("请选择受灾点", activity.szdmcList.toTypedArray()) { position, text ->
                activity.tv_szd.text = text
                activity.tv_szd.tag = activity.viewModel.mSzdxxList.value?.data?.getOrNull(position)?.id
            }
            .show()
    }
}
