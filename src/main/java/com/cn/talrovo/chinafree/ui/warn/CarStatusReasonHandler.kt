/*
 * Takes the string nr, closes the activity's policeOperatePopupView and clears the field, then
 * passes nr, the stored ids and cphms, and fields of outer.item to viewModel.addClztZtfd.
 */
package com.cn.talrovo.chinafree.ui.warn

import org.json.JSONObject

class CarStatusReasonHandler(private val outer: UpdateCarStatusCallback, private val ids: String, private val cphms: JSONObject) : (String) -> Unit {
    override fun invoke(nr: String) {
        outer.activity.policeOperatePopupView?.dismiss()
        outer.activity.policeOperatePopupView = null
        // shlxFlag is turned into a string by the template, and a null zxczlx is sent as an empty
        // string.
        outer.activity.viewModel.addClztZtfd(
                outer.item.id,
                ids,
                cphms,
                "${outer.activity.shlxFlag}",
                nr,
                outer.item.slyid,
                outer.item.zxczlx?:"",
                CarStatusSuccessToast
        )
    }
}
