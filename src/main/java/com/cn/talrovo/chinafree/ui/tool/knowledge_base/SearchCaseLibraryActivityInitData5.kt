/*
 * Handles clicks on a filter of SearchCaseLibraryActivity, backed by the "case_death_range"
 * dictionary. If swqkList is null or empty, the click only asks the view model to load it.
 * Otherwise it opens a picker over swqkDataList. The choice is stored in intiData5, and stGroup4
 * and stGroup5 are hidden when the picker reports source 1 and shown for any other source.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

internal class SearchCaseLibraryActivityInitData5(private val activity: SearchCaseLibraryActivity) :
    SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(it: SuperTextView) {
        // Dictionary not loaded yet: request it instead of showing an empty picker
        if (activity.swqkList==null || activity.swqkList!!.size==0){
            // This click only requests the data. The picker opens on a later tap, once the data
            // has arrived.
            activity.viewModel.getDictKeylistxx("case_death_range")
        }else {
            XPopup.Builder(activity)
                .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(activity) * .9f).toInt())
                .asCustom(
                    SelectJigouPopupView(
                        activity, "选择死亡情况", activity.swqkDataList as MutableList<BaseNode>
                    ) { mData, source ->
                        activity.binding!!.stGroup4.visibility =
                            if (source == 1) View.GONE else View.VISIBLE
                        activity.binding!!.stGroup5.visibility =
                            if (source == 1) View.GONE else View.VISIBLE

                        activity.intiData5.setId(mData)
                    }
                ).show()
        }

    }
}
