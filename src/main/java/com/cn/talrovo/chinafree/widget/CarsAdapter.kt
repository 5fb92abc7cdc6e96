/*
 * Shows each selected vehicle in a row with its cphm text and a close button that asks the popup
 * to remove that vehicle.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarsAdapter(private val host: CarsAdapterProvider, layoutResId: Int) :
    BaseQuickAdapter<EquipmentVehicleBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: EquipmentVehicleBean) {
        holder.setText(R.id.ret_txcl, item.cphm)
            .getView<View>(R.id.close).setOnClickListener {
                host.popup.removeCarNum(item)
            }
    }
}
