/*
 * Handles clicks on the case-category filter of SearchCaseLibraryActivity. An empty or null
 * allxList makes the click request the "datas_bank_case_type" dictionary. A filled one opens a
 * picker over allxDataList, whose choice goes into intiData4.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

internal class SearchCaseLibraryActivityInitData4(private val activity: SearchCaseLibraryActivity) :
    SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(it: SuperTextView) {
        // Dictionary not loaded yet: request it instead of showing an empty picker
        if (activity.allxList==null || activity.allxList!!.size==0){
            // This click only requests the data. The picker opens on a later tap, once the list is
            // filled.
            activity.viewModel.getDictKeylistxx("datas_bank_case_type")
        }else {
            XPopup.Builder(activity)
                .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(activity) * .9f).toInt())
                .asCustom(
                    SelectJigouPopupView(
                        activity, "选择案例分类", activity.allxDataList as MutableList<BaseNode>
                    ) { mData, _ ->
                        activity.intiData4.setId(mData)
                    }
                ).show()
        }


    }
}
