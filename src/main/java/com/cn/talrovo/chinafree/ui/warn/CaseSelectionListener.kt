/*
 * Turns a tap on a HorizontalSelectedAjztView step into an action on the case shown by
 * NewCaseDetailsActivity. Each tap reads the first case from the activity's viewModel.mCjXxData
 * and stops with a toast when its ajztbh is the closed, transition, other or old-system state. The
 * ajlx value then picks one of two index layouts: ajlx "10000" uses indices 0 to 11, and any other
 * value uses 0 to 8. An index either calls updateCarStatus on the activity, opens ReportActivity
 * with a type code, or shows a confirmation dialog whose callback receives the target state.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.warn.report.ReportActivity
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.widget.HorizontalSelectedAjztView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.utils.AppManager
import kotlin.jvm.internal.Ref

class CaseSelectionListener(
    private val caseActivity: NewCaseDetailsActivity
) : HorizontalSelectedAjztView.OnRollingListener{
    override fun onRolling(position: Int, s: String) {}
    override fun onClickSelected(clickIndex: Int, flagIndex: Int) {
        // Nothing happens when the LiveData or its value is null, and only element 0 of the list
        // is acted on.
        if (caseActivity.viewModel.mCjXxData != null && caseActivity.viewModel.mCjXxData.value != null) {
            val policeCase = caseActivity.viewModel.mCjXxData.value!![0]
            // Closed cases reject every index before either layout is consulted.
            if (policeCase.ajztbh == Constant.LocationType.AJZT_CLOSE_CASE.flag) {
                EasyToast.DEFAULT.show("当前警情已结案，不可进行操作")
                return
            }
            if (policeCase.ajztbh == Constant.LocationType.AJZT_TRANSITION.flag || policeCase.ajztbh == Constant.LocationType.AJZT_OTHER.flag || policeCase.ajztbh == Constant.LocationType.AJZT_OLD_SYSTEM.flag) {
                EasyToast.DEFAULT.show("当前警情警情状态为【" + Constant.getPoliceStateTextByCode(policeCase.ajztbh) + "(" + policeCase.ajztbh + ")】，不可进行操作")
                return
            }
            // The "10000" layout adds control, extinguish and clean-site steps at 6 to 8, so the
            // same action has a different index in each layout. For example, return is 9 here but
            // 6 below.
            if (policeCase.ajlx == "10000") {
                when (clickIndex) {
                    0, 2, 5, 10 -> {
                        // Index 10 is refused while ajztbh is still AJZT_CONTROL or
                        // AJZT_EXTINGUISH, because clean-site must come first. Indices 0, 2 and 5
                        // have no such check.
                        if (clickIndex == 10 && (policeCase.ajztbh == Constant.LocationType.AJZT_CONTROL.flag || policeCase.ajztbh == Constant.LocationType.AJZT_EXTINGUISH.flag)) {
                            EasyToast.DEFAULT.show("请先完成【" + Constant.LocationType.AJZT_CLEAN_SITE.desc + "】操作")
                            return
                        }
                        // shlxFlag is set to 0 on every path that reaches updateCarStatus.
                        caseActivity.shlxFlag = 0
                        caseActivity.updateCarStatus(policeCase)
                    }
                    // Indices 1, 3, 4 and 11 open ReportActivity from the current foreground
                    // activity with type codes "2", "3", "4" and "6".
                    1 -> ReportActivity.start(AppManager.currentActivity(), policeCase.id, "2")
                    3 -> ReportActivity.start(AppManager.currentActivity(), policeCase.id, "3")
                    4 -> ReportActivity.start(AppManager.currentActivity(), policeCase.id, "4")
                    // Indices 6 to 9 form an ordered chain in which each target state is accepted
                    // only from the state before it. From AJZT_CONTROL, tapping 8 (clean site)
                    // shows a toast asking for extinguish first, while tapping 7 proceeds to the
                    // dialog.
                    6, 7, 8, 9 -> {
                        var ajzt = ""
                        var ajztmc: String = ""
                        when (clickIndex) {
                            6 -> {
                                ajzt = Constant.LocationType.AJZT_CONTROL.flag
                                ajztmc = Constant.LocationType.AJZT_CONTROL.desc
                                // The < ordering of ajztbh against AJZT_CONTROL.flag decides this,
                                // so a state ordered before control cannot be moved to control.
                                if (policeCase.ajztbh < Constant.LocationType.AJZT_CONTROL.flag) {
                                    EasyToast.DEFAULT.show("当前警情状态不支持【$ajztmc】操作")
                                    return
                                }

                            }
                            7 -> {
                                ajzt = Constant.LocationType.AJZT_EXTINGUISH.flag
                                ajztmc = Constant.LocationType.AJZT_EXTINGUISH.desc
                                if (policeCase.ajztbh != Constant.LocationType.AJZT_CONTROL.flag) {
                                    EasyToast.DEFAULT.show("请先完成【" + Constant.LocationType.AJZT_CONTROL.desc + "】操作")
                                    return
                                }
                            }
                            8 -> {
                                ajzt = Constant.LocationType.AJZT_CLEAN_SITE.flag
                                ajztmc = Constant.LocationType.AJZT_CLEAN_SITE.desc
                                if (policeCase.ajztbh != Constant.LocationType.AJZT_EXTINGUISH.flag) {
                                    EasyToast.DEFAULT.show("请先完成【" + Constant.LocationType.AJZT_EXTINGUISH.desc + "】操作")
                                    return
                                }
                            }
                            9 -> {
                                // Return is allowed from any remaining state except control and
                                // extinguish, which still need clean-site.
                                if (policeCase.ajztbh == Constant.LocationType.AJZT_CONTROL.flag ||
                                    policeCase.ajztbh == Constant.LocationType.AJZT_EXTINGUISH.flag
                                ) {
                                    EasyToast.DEFAULT.show("请先完成【" + Constant.LocationType.AJZT_CLEAN_SITE.desc + "】操作")
                                    return
                                } else {
                                    ajzt = Constant.LocationType.AJZT_RETURN.flag
                                    ajztmc = Constant.LocationType.AJZT_RETURN.desc
                                }
                            }
                        }

                        val finalAjztmc = ajztmc
                        val finalAjzt = ajzt
                        // Nothing changes until the dialog is answered. The target state reaches
                        // UpdateJqztCallback2 inside a Ref.ObjectRef, and its label appears in the
                        // prompt.
                        AlertDialogUtil.alertTips(
                            AppManager.currentActivity(),
                            "温馨提示",
                            "确定将警情状态变更为【$finalAjztmc】？",
                            ClickSelectedNoOp1(),
                            UpdateJqztCallback2(caseActivity, Ref.ObjectRef<Any>().apply { element = finalAjzt })
                        )
                    }
                    11 -> ReportActivity.start(AppManager.currentActivity(), policeCase.id, "6")

                }
            } else {
                // In this layout, 0, 2, 4 and 7 update car status, 1, 3 and 8 open reports, and 5
                // and 6 change state.
                when (clickIndex) {
                    0, 2, 4, 7 -> {
                        // This is the same clean-site rule as index 10 above, applied to index 7.
                        if (clickIndex == 7 && (policeCase.ajztbh == Constant.LocationType.AJZT_CONTROL.flag || policeCase.ajztbh == Constant.LocationType.AJZT_EXTINGUISH.flag)) {
                            EasyToast.DEFAULT.show("请先完成【" + Constant.LocationType.AJZT_CLEAN_SITE.desc + "】操作")
                            return
                        }
                        caseActivity.shlxFlag = 0
                        caseActivity.updateCarStatus(policeCase)
                    }
                    1 -> ReportActivity.start(AppManager.currentActivity(), policeCase.id, "2")
                    3 -> ReportActivity.start(AppManager.currentActivity(), policeCase.id, "3")
                    // No current-state check runs here: 5 targets AJZT_CLEAN_SITE with a fixed
                    // label, and 6 targets AJZT_RETURN with its desc.
                    5, 6 -> {
                        var ajzt = Constant.LocationType.AJZT_CLEAN_SITE.flag
                        var ajztmc = "处置完成"
                        if (clickIndex == 6) {
                            ajzt = Constant.LocationType.AJZT_RETURN.flag
                            ajztmc = Constant.LocationType.AJZT_RETURN.desc
                        }
                        val finalAjztmc1 = ajztmc
                        AlertDialogUtil.alertTips(
                            AppManager.currentActivity(),
                            "温馨提示",
                            "确定将警情状态变更为【$finalAjztmc1】？",
                            ClickSelectedNoOp3(),
                            UpdateJqztCallback4(caseActivity, Ref.ObjectRef<Any>().apply { element = ajzt })
                        )
                    }
                    // Index 8 matches index 11 of the other layout, and all other indices do
                    // nothing.
                    8 -> ReportActivity.start(AppManager.currentActivity(), policeCase.id, "6")
                    else -> {}
                }
            }
        }
    }

}
