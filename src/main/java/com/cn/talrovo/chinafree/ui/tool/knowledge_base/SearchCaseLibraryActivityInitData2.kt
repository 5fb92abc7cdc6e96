/*
 * Handles clicks on the region filter of SearchCaseLibraryActivity, working only through that
 * activity's fields. While xzqhDataList is null or empty, a click just asks the view model to load
 * regions. Once the list is filled, a click opens a picker. The picked value goes into intiData2,
 * and the picker's source flag decides whether two other filter rows stay visible.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

internal class SearchCaseLibraryActivityInitData2(private val activity: SearchCaseLibraryActivity) : SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(it: SuperTextView) {
        // Regions not loaded yet: request them instead of showing an empty picker
        if (activity.xzqhDataList==null || activity.xzqhDataList!!.size==0){
            // This click only sends the request and shows nothing, so the user has to tap again
            // after the data arrives.
            activity.viewModel.getXzqy()
        }else {

            XPopup.Builder(activity)
                .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(activity) * .9f).toInt())
                .asCustom(SelectJigouPopupView(activity, "选择行政区域",
                    activity.xzqhDataList as MutableList<BaseNode>
                ) { mData, source ->
                    activity.binding!!.stGroup2.visibility = if (source==1) View.GONE else View.VISIBLE
                    activity.binding!!.stGroup3.visibility = if (source==1) View.GONE else View.VISIBLE
                    activity.intiData2.setId(mData)
                }).show()
        }
    }


}
