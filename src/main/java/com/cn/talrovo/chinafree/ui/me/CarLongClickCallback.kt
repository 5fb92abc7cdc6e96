package com.cn.talrovo.chinafree.ui.me

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity

/** The vehicle edited in the long-press form is saved; its row is then replaced (mUpdateSuccess). */
class CarLongClickCallback(
    private val provider: ManagementActivity.CarItemProvider,
    private val data: ProviderMultiEntity,
    private val helper: BaseViewHolder
) : (EquipmentVehicleBean?) -> Unit {
    override fun invoke(bean: EquipmentVehicleBean?) {
        bean?.let { provider.activity.viewModel.updateCarInfo(it, helper.adapterPosition) }
    }
}
