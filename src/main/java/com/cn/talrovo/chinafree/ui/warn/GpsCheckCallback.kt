/*
 * Handles the result of a location permission request for NewCaseDetailsActivity, reached through
 * the owning listener. If permission is denied, a toast asks for it. If it is granted but GPS is
 * off, GpsUtil and the activity are both asked to open GPS. Otherwise the first case either opens
 * the map selection, or, lacking gis_x or gis_y, shows a confirm popup offering to edit its
 * location.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

class GpsCheckCallback(
    private val owner: InitDataPermissionClickListener,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val isOpen: Boolean = GpsUtil.isOPen(context);
            if (!isOpen) {
                GpsUtil.openGPS(context)
                owner.activity.openGPS()
            } else {
                // This assumes mCjXxData already holds at least one case.
                val item = owner.activity.viewModel.mCjXxData.value!![0]
                if (item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) {
                    // Confirming calls updateZqLocationXY for the case and cancelling does
                    // nothing. The final false keeps the cancel button shown.
                    XPopup.Builder(owner.activity)
                        .asConfirm(
                            "警情无有效经纬度",
                            "是否立即修改警情位置信息？",
                            "否",
                            "是",
                            OnConfirmListener {
                                owner.activity.updateZqLocationXY(
                                    item
                                )
                            },
                            NoOpCancelListener,
                            false
                        ).show()
                } else {
                    owner.activity.showMapSelect(item)
                }
            }
        } else {
            EasyToast.DEFAULT.show("请打开定位所需权限")
        }
    }
}
