/*
 * Starts CarMaintainActivity for the bound vehicle. It passes the id and also the whole bean,
 * serialized to JSON with Gson under cldata, so the next screen gets every field and not only the
 * id.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.view.View
import com.cn.talrovo.chinafree.ui.maintain.car.CarMaintainActivity
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarMaintainClickListener(
	private val provider: ManagementActivity.CarItemProvider,
	private val item: EquipmentVehicleBean
) : View.OnClickListener {
	override fun onClick(v: View?) {
		provider.activity.startActivity(
			Intent(provider.activity, CarMaintainActivity::class.java).putExtra(
				"id",
				item.id
			).putExtra("cldata", Gson().toJson(item))
		)
	}

}
