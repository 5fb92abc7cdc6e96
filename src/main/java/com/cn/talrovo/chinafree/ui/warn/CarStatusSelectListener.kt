/*
 * Takes a row picked from a list, shows the activity's loading indicator, and asks the view model
 * to update the item with the string at that row's index in nextClztIndex. Then it closes and
 * clears policeOperatePopupView.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnSelectListener
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class CarStatusSelectListener(private val outer: UpdateCarStatusCallback, private val ids: String, private val nextClztIndex: Array<String>, private val cdList: JSONArray) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        outer.activity.mLoading.show()
        // An index past the end of nextClztIndex makes getOrNull return null, so the method
        // returns before the update and before the popup is closed.
        outer.activity.viewModel.updateClZzZt(outer.item.id, ids, outer.item.id, (nextClztIndex.getOrNull(position) ?: return), cdList, CarStatusResultToast, outer.item)
        outer.activity.policeOperatePopupView?.dismiss()
        outer.activity.policeOperatePopupView = null
    }
}
