/*
 * Sends a field feedback record for an incident (cjxx) and then tells other users about it. submit
 * checks the input and fills in WGS-84 coordinates, taken from the picked address or else from the
 * device's current location. If there are photos, it uploads them first and then calls save. save
 * posts the record, may move the incident's status on, and broadcasts a system message. The
 * isLoading flag covers both the upload and the save, so a second submit is refused until one of
 * them finishes or fails.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.exptensions.to84
import com.cn.talrovo.chinafree.manager.NewJqManager
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.dispatch.model.FkXcqk
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.utils.WeatherHolder
import java.io.File
import java.util.UUID

class JqFeedBackVM : BaseViewModel() {
    /**
     * Must be set before submit, or the status change and the broadcast message are both skipped.
     */
    var cjxx: DjCJXX? = null

    val pickAddress = MutableLiveData<PickAddress?>(null)

    /**
     * The picked address decides where the coordinates come from in submit and whether sendSaveZq
     * sends anything at all.
     */
    fun setAddress(address: PickAddress?) {
        this.pickAddress.value = address
    }

    private var isLoading = false

    fun submit(id: String, value: String?, picList: List<File>?) {
        if (isLoading) {
            EasyToast.DEFAULT.show("正在上传，请稍等")
            return
        }
        // Rejects the submit only when all three inputs are missing. A picked address alone, with
        // no text and no photos, still passes.
        if (pickAddress.value == null) {
            if (value.isNullOrBlank()) {
                if (picList.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("至少输入一项内容")
                    return
                }
            }
        }

        val param = FkXcqk(id, value)

        // 位置使用选择的地址
        if (pickAddress.value != null) {
            pickAddress.value?.let {
                param.gis_x = it.lp.to84().longitude
                param.gis_y = it.lp.to84().latitude
                param.fkdz = it.address
            }
        } else {// 或者使用定位
            // The LatLonPoint constructor takes latitude first, so WeatherHolder.y is read as
            // latitude and WeatherHolder.x as longitude.
            val lp = LatLonPoint(WeatherHolder.y, WeatherHolder.x).to84()
            param.gis_x = lp.longitude
            param.gis_y = lp.latitude
            param.fkdz = WeatherHolder.address
        }

        if (picList.isNullOrEmpty()) {
            save(param)
        } else {
            // Set before the upload starts, so repeated taps while photos are uploading hit the
            // guard above.
            isLoading = true
            uploadFile(picList) {
                // A null or empty URL result means the upload failed. The flag is cleared so the
                // user can retry.
                if (it.isNullOrEmpty()) {
                    isLoading = false
                    EasyToast.DEFAULT.show("上传照片失败，请重试")
                } else {
                    param.zps = it
                    save(param)
                }
            }
        }
    }

    private fun save(param: FkXcqk) {
        isLoading = true
        netLaunch(viewModelScope, {
            ApiClient.api.FkXcqk(param)
            isLoading = false
            // save success
            if (param.xcqkms.isNullOrBlank().not() || param.xczp.isNullOrBlank().not()) {
                changeStatusIfNotYCZ()
            }
            requestEnd(1)
            // Sent after requestEnd(1), and only once the save has succeeded.
            sendSaveZq()
        }, {
            isLoading = false
            requestEnd(-1)
            false
        })
    }

    private fun sendSaveZq() {
        val message = hashMapOf<String, Any?>()
        val zq = cjxx
        if (zq != null) {
            // The broadcast needs a picked address. A submit that fell back to the current
            // location sends no message.
            val addr84 = pickAddress.value?.lp?.to84()
            if (addr84 != null) {
                message["zqid"] = zq.id
                message["sendUserId"] = MessageApi.pmqUid
                message["sendUserName"] = userEntity.name
                message["depts"] = arrayOf(zq.zgdwid ?: userEntity.dept_id)
                message["ajlx"] = zq.ajlx ?: ""
                message["sfdz"] = zq.sfdz ?: ""
                message["bjsj"] = zq.bjsj ?: ""
                message["lxdh"] = zq.lxdh ?: ""
                message["gis_x"] = addr84.longitude
                message["gis_y"] = addr84.latitude
                message["dz"] = pickAddress.value?.address ?: ""
                // A fresh random id is generated for each message.
                message["uuid"] = UUID.randomUUID()
                message["dept_name"] = arrayOf(userEntity.dept_name)
                val json = Gson().toJson(message)
                EasyLog.DEFAULT.e(json)
                MessageApi.sendSystemMessage(
                    hashMapOf(
                        "cmd" to PmqEnum.WXXFZ_ECDW,
                        "msg" to message
                    )
                )
            }
        }
    }


    fun changeStatusIfNotYCZ() {
        val cj = cjxx
        if (cj != null) {
            // For example, an incident with ajztdm "1" is moved to "3". One already at "3" or "4"
            // is left unchanged.
            if (cj.ajztdm != "3" && cj.ajztdm != "4") {
                NewJqManager.xgjqzt(cj, "3")
            }
        }
    }
}
