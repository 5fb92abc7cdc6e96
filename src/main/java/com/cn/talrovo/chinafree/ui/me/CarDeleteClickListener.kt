/*
 * Deletes its bound vehicle row by passing the item's id and the holder's current adapter position
 * to the activity's delItemData.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarDeleteClickListener(
	private val provider: ManagementActivity.CarItemProvider,
	private val item: EquipmentVehicleBean,
	private val helper: BaseViewHolder
) : View.OnClickListener {
	override fun onClick(v: View?) {
		provider.activity.delItemData(item.id, helper.adapterPosition)
	}
}
