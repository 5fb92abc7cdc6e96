/*
 * Builds and submits a feedback record (FkXcqk) with text, optional photos and a location, then
 * may broadcast a system message about it. submit validates the input and fills coordinates either
 * from the picked address or from WeatherHolder. If there are files, it uploads them first and
 * attaches the result. save posts the record, and on success sendSaveZq notifies through
 * MessageApi. The isLoading flag is shared by submit, the upload callback and save, so a second
 * submit is refused while one is in flight.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.wxz.exptensions.to84
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.FkXcqk
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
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
     * Set before an upload or save starts and cleared when it ends, whether it succeeds or fails.
     */
    private var isLoading: Boolean = false
    val pickAddress = MutableLiveData<PickAddress?>(null)
    /**
     * Assigned from outside this class; sendSaveZq sends nothing while it is null.
     */
    var cjxx: DjCJXX? = null

    fun setAddress(address: PickAddress?) {
        this.pickAddress.value = address
    }


    fun submit(id: String, text: String?, files: List<File>?) {
        if (isLoading) {
            EasyToast.DEFAULT.show("正在上传，请稍等")
            return
        }
        // Rejected only when all three inputs are missing, so a picked address alone is enough to
        // submit.
        if (pickAddress.value == null && (text.isNullOrBlank() && files.isNullOrEmpty())) {
            EasyToast.DEFAULT.show("至少输入一项内容")
            return
        }
        val data = FkXcqk(id, text)
        // A picked address takes priority; otherwise WeatherHolder's stored x/y and address are
        // used. In both cases the point goes through to84 before longitude goes into gis_x and
        // latitude into gis_y.
        if (pickAddress.value != null) {
            pickAddress.value?.let {
                data.gis_x = it.lp.to84().longitude
                data.gis_y = it.lp.to84().latitude
                data.fkdz = it.address
            }
        } else {
            val lp = LatLonPoint(WeatherHolder.x, WeatherHolder.y).to84()
            data.gis_x = lp.longitude
            data.gis_y = lp.latitude
            data.fkdz = WeatherHolder.address
        }
        if (!files.isNullOrEmpty()) {
            // The flag stays set on a successful upload and remains set through save. It is
            // cleared here only when the upload returns nothing, so the user can retry.
            isLoading = true
            this.uploadFile(files) {
                if (it.isNullOrEmpty()) {
                    isLoading = false
                    EasyToast.DEFAULT.show("上传照片失败，请重试")
                } else {
                    data.setZps(it)
                    save(data)
                }
            }
        } else {
            save(data)
        }
    }

    private fun save(data: FkXcqk) {
        isLoading = true
        viewModelScope.netLaunch({
            ApiClient.api.FkXcqk(data)
            isLoading = false
            requestEnd(1)
            // Runs only after the FkXcqk call has returned, so no message is sent for a record
            // that failed to save.
            sendSaveZq()
        }, {
            isLoading = false
            requestEnd(-1)
            false
        })
    }

    private fun sendSaveZq() {
        val data = HashMap<String, Any?>()

        // Both cjxx and a picked address are required. A submit that used the WeatherHolder
        // fallback location never sends this message.
        cjxx?.let { cjxx ->
            pickAddress.value?.lp?.to84()?.let { latLonPoint ->


                data["zqid"] = cjxx.id
                data["sendUserId"] = MessageApi.pmqUid
                data["sendUserName"] = userEntity.name
                // Uses the current user's dept_id when cjxx has no zgdwid.
                data["depts"] = arrayOf(cjxx.zgdwid ?: userEntity.dept_id)
                data["ajlx"] = cjxx.ajlx ?: ""//案件类型
                data["sfdz"] = cjxx.sfdz ?: ""
                data["bjsj"] = cjxx.bjsj ?: ""//报警时间
                data["lxdh"] = cjxx.lxdh ?: ""//联系电话
                data["gis_x"] = latLonPoint.longitude
                data["gis_y"] = latLonPoint.latitude
                data["dz"] = pickAddress.value?.address ?: ""
                // A new random UUID is generated for every send, so repeated sends carry different
                // values.
                data["uuid"] = UUID.randomUUID()
                data["dept_name"] = arrayOf(userEntity.dept_name)
                EasyLog.DEFAULT.e(Gson().toJson(data))

                MessageApi.sendSystemMessage(hashMapOf("cmd" to PmqEnum.WXXFZ_ECDW, "msg" to data))
            }
        }
    }
}
