/*
 * Opens AddCarActivity for the bound vehicle with extras type 2 and its id, under request code 1.
 * The add button's car flow returns through the same request code.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.view.View
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarEditClickListener(
	private val provider: ManagementActivity.CarItemProvider,
	private val item: EquipmentVehicleBean
) : View.OnClickListener {
	override fun onClick(v: View?) {
		provider.activity.startActivityForResult(
			Intent(provider.activity, AddCarActivity::class.java).putExtra("type", 2).putExtra(
				"id",
				item.id
			),
			1
		)
	}
}
