/*
 * Forwards each vehicle picked in the chooser to the popup's addCarNum, by way of the click
 * listener that created it.
 */
package com.cn.talrovo.chinafree.widget

import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarChooseListener(private val host: CarChooseClickListener) : (EquipmentVehicleBean) -> Unit {
    override fun invoke(it: EquipmentVehicleBean) {
        host.popup.addCarNum(it)
    }
}
