/*
 * Changes a vehicle row's status from a bottom list whose positions index the activity's parallel
 * carZt codes and carZtStr labels. The await-orders code needs one confirmation. Any other code
 * asks about dispatch, then either opens an approval popup or applies the change directly. Every
 * path that goes ahead ends in viewModel.updateCarBbzt with the row's adapter position.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.CarStateSpNewPopupView
import com.cn.talrovo.chinafree.widget.ModifyCarStatusTipsPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.util.SpannableStringUtil

class CarStatusClickListener(
	private val provider: ManagementActivity.CarItemProvider,
	private val item: EquipmentVehicleBean,
	private val data: ProviderMultiEntity,
	private val helper: BaseViewHolder
) : View.OnClickListener {
	override fun onClick(v: View?) {

		val clzts = arrayListOf<String>() //车辆状态值，显示的时候过滤一下，但是实际值不变
		// Positions 0 and 1 get suffix text and later labels pass through unchanged, so each index
		// still matches carZt. A null carZtStr leaves the list empty.
		provider.activity.carZtStr?.forEachIndexed { index, s ->
			clzts.add(
				when (index) {
					0 -> {
						"$s（备战中）"
					}
					1 -> {
						"$s（出警中）"
					}
					else -> {
						s
					}
				}
			)
		}

		// The list is capped at 80% of screen height, so 1920 pixels gives 1536.
		XPopup.Builder(provider.context)
			.maxHeight((XPopupUtils.getScreenHeight(provider.activity) * .8f).toInt())
			.asBottomList(
				"请选择车辆状态",
				clzts.toTypedArray(),
				null
			) { position, text ->


				if (item.clzzzt == provider.activity.carZt[position] && item.cllszt.equals(
						provider.activity.carZt[position], false
					)
				) {
					// This is reached only when both clzzzt and cllszt equal the chosen code. The
					// cllszt match is case-sensitive.
					EasyToast.DEFAULT.show("当前已是${provider.activity.carZtStr[position]}状态")
					return@asBottomList
				}

				// In this prompt the first match of the plate-and-type phrase is made black and
				// bold, and the first match of the new label is made color2 and bold.
				if (provider.activity.carZt[position] == Constant.LocationType.CAR_AWAIT_ORDERS.flag) {
					//待命状态
					val sb = SpannableStringUtil(
						provider.context,
						"您正在将" + "“" + StringUtils.getNoNullString(item.cphm) + "”的" + StringUtils.getNoNullString(item.cllxmc) + "状态变更为" + "“" + provider.activity.carZtStr[position] + "”"
					)
						.first("“" + StringUtils.getNoNullString(item.cphm) + "”的" + StringUtils.getNoNullString(item.cllxmc))
						.textColor(R.color.color_black)
						.bold()
						.first(provider.activity.carZtStr[position])
						.textColor(R.color.color2)
						.bold()
					XPopup.Builder(provider.context)
						.dismissOnTouchOutside(true)
						.asCustom(ModifyCarStatusTipsPopupView(
							provider.context,
							sb,
							"否",
							"是",
							{ result ->
								if (result == "-1") {
									// "-1" is the confirming result. The request carries type "3",
									// the code, the id and bbid, with an empty string when bbid is
									// null.
									val map = hashMapOf<String, Any?>()
									map["type"] = "3"
									map["clzt"] = provider.activity.carZt[position]
									map["clids"] = item.id
									map["bbid"] = item.bbid ?: ""
									val dataMessage = hashMapOf<String, Any?>()
									// The bean takes the new code and label before the request, so
									// the view model receives it already updated.
									item.clzzzt = provider.activity.carZt[position]
									item.clzzztmc = provider.activity.carZtStr[position]
									provider.activity.viewModel.updateCarBbzt(map, dataMessage, data as EquipmentVehicleBean, helper.adapterPosition)
								}
							}
						))
						.show()
					return@asBottomList
				}


				val tipText: SpannableStringUtil =
					SpannableStringUtil(
						provider.context,
						"您正在将" + "“" + StringUtils.getNoNullString(item.cphm) + "”的" + StringUtils.getNoNullString(item.cllxmc) + "状态变更为" + "“" + provider.activity.carZtStr[position] + "”，" + "请确认变更后是否在辖区范围内正常出动？"
					)
						.first("“" + StringUtils.getNoNullString(item.cphm) + "”的" + StringUtils.getNoNullString(item.cllxmc))
						.textColor(R.color.color_black)
						.bold()
						.first(provider.activity.carZtStr[position])
						.textColor(R.color.color2)
						.bold()

				// Result "1" opens an approval popup fed with the activity's zbgw ids and names,
				// this vehicle and searchDeptId.
				XPopup.Builder(provider.context)
					.dismissOnTouchOutside(true )
					.asCustom(
						ModifyCarStatusTipsPopupView(
							provider.context,
							tipText,
							"否，立即报备",
							"是，直接变更",
							{ result ->
								if (result == "1") {
									//弹出审批页面
									XPopup.Builder(provider.context)

										.asCustom(
											CarStateSpNewPopupView(
												provider.context,
												provider.activity.zbgwIdList.toTypedArray(),
												provider.activity.zbgwNameList.toTypedArray(),
												arrayListOf(item),
												provider.activity.searchDeptId
											) { spgw, spgwmc, ry, sqly, cphms, ddgbs, mapData ->

												mapData["type"] = "2"
												// The popup's own mapData becomes the request, and
												// item is left unchanged on this path.
												mapData["clzt"] = provider.activity.carZt[position]

												var dataMessage = HashMap<String, Any?>()
												dataMessage["spgw"] = spgw
												dataMessage["spgwmc"] = spgwmc
												dataMessage["cphm"] = item.cphm
												// The old status is the label, or the code when
												// clzzztmc is null.
												dataMessage["clzt"] = item.clzzztmc ?: item.clzzzt
												dataMessage["newclzt"] = Constant.getCarStateTextByCode(provider.activity.carZtStr[position])
												dataMessage["bz"] = sqly
												provider.activity.viewModel.updateCarBbzt(mapData, dataMessage, data as EquipmentVehicleBean, helper.adapterPosition)
											}
										)
										.show()
								} else {
									// A direct change sends type "1" with no bbid.
									val map = hashMapOf<String, Any?>()
									map["type"] = "1"
									map["clzt"] = provider.activity.carZt[position]
									map["clids"] = item.id
									val dataMessage = hashMapOf<String, Any?>()
									item.clzzzt = provider.activity.carZt[position]
									item.clzzztmc = provider.activity.carZtStr[position]
									provider.activity.viewModel.updateCarBbzt(map, dataMessage, data as EquipmentVehicleBean, helper.adapterPosition)
								}
							}
						)
					)
					.show()


			}
			.show()
	}
}
