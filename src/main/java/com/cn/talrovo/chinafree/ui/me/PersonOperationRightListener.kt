package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.widget.AddPersonPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.PersonnelBean

/** The person row's right action: the person's form, to edit the record (as a long press does). */
class PersonOperationRightListener(
    private val provider: ManagementActivity.PersonnelProvider,
    private val item: PersonnelBean,
    private val helper: BaseViewHolder
) : SuperTextView.OnRightTvClickListener {
    override fun onClickListener() {
        val activity = provider.activity
        XPopup.Builder(activity).maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
            .asCustom(AddPersonPopupView(activity, item, activity.dataList, activity.xbDataList, activity.bmDataList,
                activity.gwDataList, activity.zwDataList, PersonLongClickCallback(provider, item, helper)))
            .show()
    }
}
