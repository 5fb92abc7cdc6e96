/*
 * Handles clicks on a filter of SearchCaseLibraryActivity, backed by the "case_injured_range"
 * dictionary. An empty or null ssqkList makes the click request that dictionary. A filled one
 * opens a picker over ssqkDataList, and the chosen value is written to intiData6.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

internal class SearchCaseLibraryActivityInitData6(private val activity: SearchCaseLibraryActivity) :
    SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(it: SuperTextView) {
        // Dictionary not loaded yet: request it instead of showing an empty picker
        if (activity.ssqkList==null || activity.ssqkList!!.size==0){
            // This click only requests the data. The user must tap again after it loads to see the
            // picker.
            activity.viewModel.getDictKeylistxx("case_injured_range")
        }else {
            XPopup.Builder(activity)
                .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(activity) * .9f).toInt())
                .asCustom(
                    SelectJigouPopupView(
                        activity, "选择死亡情况", activity.ssqkDataList as MutableList<BaseNode>
                    ) { mData, _ ->
                        activity.intiData6.setId(mData)
                    }
                ).show()
        }

    }
}
