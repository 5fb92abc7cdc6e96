/*
 * Opens a vehicle chooser when the bound view is clicked and hands each chosen
 * EquipmentVehicleBean back to the popup through CarChooseListener.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarChooseClickListener(val popup: CarStateSpNewPopupView) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Each click builds and shows a new chooser with the popup's deptId and mode 0, so the
        // callback is attached per instance before show().
        XPopup.Builder(popup.context)
            .asCustom(
                ChooseCarPopupView<EquipmentVehicleBean>(
                    popup.context,
                    popup.deptId,
                    0
                ).apply {
                    onChoose = CarChooseListener(this@CarChooseClickListener)
                }
            ).show()
    }
}
