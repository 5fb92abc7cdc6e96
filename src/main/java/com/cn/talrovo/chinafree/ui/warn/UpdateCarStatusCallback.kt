/*
 * Turns a car-status selection on the case details screen into the next step. A cancel code "-1"
 * clears the activity's popup reference. When shlxFlag is 2 or 3, the cars go to a reason dialog
 * for a mid-trip return or a return to base, which hands off to CarStatusReasonHandler. For any
 * other flag, a bottom list offers the statuses after the current one and hands off to
 * CarStatusSelectListener. Both handlers get this callback and the selected ids. The callback
 * reads shared activity state: shlxFlag, policeOperatePopupView and the view model's mExamineData.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONArray
import org.json.JSONObject

/**
 * 设置车辆状态的回调函数
 */
class UpdateCarStatusCallback(
    val activity: NewCaseDetailsActivity,
    val item: CJXXData,
) : Function5<String, JSONObject, String, Int, JSONArray, Unit> {

    override fun invoke(
        ids: String,
        cphms:JSONObject,
        clZt: String,
        sl: Int,
        cdList: JSONArray,
    ) {
        // "-1" is the cancel signal, and dropping the stored popup lets the activity build a fresh
        // one next time.
        if ("-1".equals(ids)) {
            activity.policeOperatePopupView = null
            return
        }
        if (activity.shlxFlag == 2 || activity.shlxFlag == 3) {
            // 选中车辆状态是已出发或途中才允许置为中途返队/返场
            if (clZt.equals(Constant.LocationType.CAR_SET_OUT.flag) || clZt.equals(Constant.LocationType.CAR_EN_ROUTE.flag)) {
                if (activity.shlxFlag ==  3) {
                    // ids, cphm and clmc are comma-separated lists matched by position, so
                    // selectClmcs[i] names the car whose id is selectIds[i].
                    val selectIds = ids.split(",");
                    val selectCphms = cphms.optString("cphm").split(",")
                    val selectClmcs = cphms.optString("clmc").split(",")
                    val sbNoZtfd = StringBuilder()
                    for (i in selectIds.indices) {
                        var isHaveZtfd = false
                        // A car passes only if some examine record with lx and shzt both 2 lists
                        // its id in clids. With no examine data loaded, every selected car fails
                        // the check.
                        activity.viewModel.mExamineData.value?.forEach {
                            if (it.lx == 2 && it.shzt == 2) {
                                it.clids?.split(",")?.forEach { clid ->
                                    if (selectIds[i].equals(clid)) {
                                        isHaveZtfd = true
                                    }
                                }
                            }
                        }
                        if (!isHaveZtfd) {
                            // Each name is prefixed with "、", so the leading separator must be
                            // removed before the message is shown.
                            sbNoZtfd.append("、").append(selectClmcs[i])
                        }
                    }
                    if (sbNoZtfd.isNotEmpty()) {
                        sbNoZtfd.deleteCharAt(0)
                        EasyToast.DEFAULT.show("车辆【$sbNoZtfd】未进行中途返队，不能进行返场操作")
                        // A single failing car blocks the whole selection, and no reason dialog
                        // opens.
                        return
                    }
                }
                //弹出输入框
                AlertDialogUtil.editDialog(
                    activity,
                    if (activity.shlxFlag == 2) "中途返队原因" else "返场原因",
                    CarStatusNoopCallback,
                    CarStatusReasonHandler(this, ids, cphms),
                )
            } else {
                EasyToast.DEFAULT.show("所选车辆当前状态不允许中途返队操作")
            }
            // Flags 2 and 3 never reach the status list below, whatever the outcome.
            return
        }
        var clztText: Array<String>
        var nextClztText: Array<String>
        var clztIndex: Array<String>
        var nextClztIndex: Array<String>
        if (Constant.LocationType.CAR_NOTICE.flag.equals(clZt) || Constant.LocationType.CAR_AWAIT_ORDERS.flag.equals(clZt)) {
            //已通知或待命状态只能置为已出发
            nextClztText = arrayOf(Constant.LocationType.CAR_SET_OUT.desc)
            nextClztIndex = arrayOf(Constant.LocationType.CAR_SET_OUT.flag)

        }else{
            // Both branches use the same six codes in the same order, and only the fourth label
            // differs.
            if (item.ajlx.equals("10000")) {
                clztText = arrayOf(Constant.LocationType.CAR_SET_OUT.desc,Constant.LocationType.CAR_BE_PRESENT.desc,Constant.LocationType.CAR_WATER_START.desc,Constant.LocationType.CAR_WATER_STOP.desc,Constant.LocationType.CAR_RETURN.desc,Constant.LocationType.CAR_RETURN_TEAM.desc)
                clztIndex = arrayOf(Constant.LocationType.CAR_SET_OUT.flag,Constant.LocationType.CAR_BE_PRESENT.flag,Constant.LocationType.CAR_WATER_START.flag,Constant.LocationType.CAR_WATER_STOP.flag,Constant.LocationType.CAR_RETURN.flag,Constant.LocationType.CAR_RETURN_TEAM.flag)
            }
            else{
                clztText = arrayOf(Constant.LocationType.CAR_SET_OUT.desc,Constant.LocationType.CAR_BE_PRESENT.desc,Constant.LocationType.CAR_WATER_START.desc,"处置完成",Constant.LocationType.CAR_RETURN.desc,Constant.LocationType.CAR_RETURN_TEAM.desc)
                clztIndex = arrayOf(Constant.LocationType.CAR_SET_OUT.flag,Constant.LocationType.CAR_BE_PRESENT.flag,Constant.LocationType.CAR_WATER_START.flag,Constant.LocationType.CAR_WATER_STOP.flag,Constant.LocationType.CAR_RETURN.flag,Constant.LocationType.CAR_RETURN_TEAM.flag)
            }
            // cur_index is the position just after the current status. If the status is not found
            // it stays 0, and all six statuses are offered.
            var cur_index = 0
            for (i in clztIndex.indices) {
                if (clztIndex[i].equals(clZt)) {
                    cur_index = i+1
                    break
                }
            }
            nextClztText = Array(clztIndex.size-cur_index) { "" }
            nextClztIndex = Array(clztIndex.size-cur_index) { "" }
            for (i in  0..clztIndex.size-cur_index-1) {
                // The index simplifies to cur_index + i. For example, current status
                // CAR_BE_PRESENT at position 1 gives cur_index 2 and an array of 4, and i = 0
                // reads position 2, CAR_WATER_START.
                nextClztText[i] = clztText[clztIndex.size-(clztIndex.size-cur_index-i)] //从当前所属车辆状态后面的状态进行展示
                nextClztIndex[i] = clztIndex[clztIndex.size-(clztIndex.size-cur_index-i)]
            }

        }
        // The list is empty only when the current status is the last one, CAR_RETURN_TEAM, so
        // nothing is shown.
        if (nextClztText.size == 0) {
            return
        }
        // nextClztIndex is passed alongside the labels so the listener can map the chosen position
        // back to a status code.
        XPopup.Builder(activity)
            .asBottomList("请选择修改车辆状态", nextClztText,
                CarStatusSelectListener(this, ids, nextClztIndex, cdList)
            ).show()
    }
}
