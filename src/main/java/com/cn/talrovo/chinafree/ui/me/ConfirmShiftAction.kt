/*
 * Confirms one handover record by sending its id with upzt "2" through confirmChangeShifts. In
 * that call's callback it texts item.phone through sendDxMsg when the phone is non-empty, then
 * reloads the fragment's list.
 */
package com.cn.talrovo.chinafree.ui.me

import com.vincent.abcl.library_core.entity.JjbInfo

internal class ConfirmShiftAction(private val item: JjbInfo, private val fragment: HandoverFragment) : () -> Unit {
    override fun invoke() {

        val map = hashMapOf<String, Any>()
        map["id"] = item.id!!
        map["upzt"] = "2"
        val smsData = hashMapOf<String, Any>()
        smsData["dh"] = item.phone ?: ""
        smsData["content"] = "${fragment.viewModel.userEntity.real_name}确认了${item.zbrq}的交接班"
        fragment.viewModel.confirmChangeShifts(map) {
            if (!item.phone.isNullOrEmpty()) {
                fragment.viewModel.sendDxMsg(smsData)
            }
            fragment.onRefreshData()
        }
    }
}
