package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.widget.AddDrugPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.MedicamentBean

/** The equipment row's right action: its form, to edit the record (as a long press does). */
class DrugOperationRightListener(
    private val provider: ManagementActivity.MedicamentProvider,
    private val item: MedicamentBean,
    private val helper: BaseViewHolder
) : SuperTextView.OnRightTvClickListener {
    override fun onClickListener() {
        val activity = provider.activity
        XPopup.Builder(activity).maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
            .asCustom(AddDrugPopupView(activity, item, activity.dataList, activity.dataList_qczblx,
                DrugLongClickCallback(provider, helper)))
            .show()
    }
}
