/*
 * Handles clicks on a filter of SearchCaseLibraryActivity, backed by the "disaster_type"
 * dictionary. While zqlxList is null or empty, a click only asks the view model for that
 * dictionary. Otherwise it opens a picker over zqlxDataList. The picked value is written to
 * intiData3, and stGroup7 and stGroup8 are shown or hidden depending on the source the picker
 * reports.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

internal class SearchCaseLibraryActivityInitData3(private val activity: SearchCaseLibraryActivity) :
    SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(it: SuperTextView) {
        // Dictionary not loaded yet: request it instead of showing an empty picker
        if (activity.zqlxList==null || activity.zqlxList!!.size==0){
            // This click only requests the data. The picker opens on a later tap, once the list
            // has been filled.
            activity.viewModel.getDictKeylistxx("disaster_type")
        }else {
            XPopup.Builder(activity)
                .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(activity) * .9f).toInt())
                .asCustom(
                    SelectJigouPopupView(
                        activity, "选择警情分类", activity.zqlxDataList as MutableList<BaseNode>
                    ) { mData, source ->
                        activity.binding!!.stGroup7.visibility =
                            if (source==1) View.GONE else View.VISIBLE
                        activity.binding!!.stGroup8.visibility =
                            if (source==1) View.GONE else View.VISIBLE

                        activity.intiData3.setId(mData)
                    }
                ).show()
        }
    }
}
