/*
 * Starts the add flow that matches activity.type on the management screen. Type 0 opens
 * AddCarActivity for a result with extra type 2 under request code 1. Types 1 and 2 show an
 * add-drug or add-person popup filled from the activity's lists, each given a callback that holds
 * this listener. Any other type does nothing.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.view.View
import com.cn.talrovo.chinafree.widget.AddDrugPopupView
import com.cn.talrovo.chinafree.widget.AddPersonPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

class AddButtonClickListener(val activity: ManagementActivity) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (activity.type) {
			0 -> activity.startActivityForResult(
				Intent(activity, AddCarActivity::class.java).putExtra(
					"type",
					2
				),
				1
			)
			// The width is capped at 90% of the window, so a 1080-pixel window gives a 972-pixel
			// popup.
			1 -> XPopup.Builder(activity)
				.maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
				.asCustom(
					AddDrugPopupView(
						activity,
						null,
						activity.dataList,
						activity.dataList_qczblx,
						AddDrugCallback(this)
					)
				).show()
			2 -> XPopup.Builder(activity)
				.maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
				.asCustom(
					AddPersonPopupView(
						activity,
						null,
						activity.dataList,
						activity.xbDataList,
						activity.bmDataList,
						activity.gwDataList,
						activity.zwDataList,
						AddPersonCallback(this)
					)
				).show()
		}
	}

}
