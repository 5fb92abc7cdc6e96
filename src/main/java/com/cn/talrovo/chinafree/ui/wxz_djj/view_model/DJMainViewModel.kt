/*
 * Holds the state of a station dashboard: a notice text, today's schedule entry, the latest
 * incident record, the station record and that station's map position. loadAllData starts four
 * separate network loads through netLaunch in viewModelScope, and each load writes its own
 * LiveData when it finishes. zdLocation is filled only after the station record arrives, because
 * it is computed from that record's coordinates. bt switches the station's status code on the
 * server, then updates the local record and the shared NewJqManager list.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.exptensions.notifyUpdate
import com.cn.talrovo.chinafree.manager.NewJqManager
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.DateRange
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.ui.dispatch.model.Pbxx
import com.cn.talrovo.chinafree.wxz.model.Xfz
import com.cn.talrovo.chinafree.wxz.model.XgXfzBt
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.cn.talrovo.chinafree.ui.dispatch.model.formatDate
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_map.utils.Converter

class DJMainViewModel : BaseViewModel() {
    val notice = MutableLiveData<String>("")
    val pbxx = MutableLiveData<Pbxx?>()
    val newJq = MutableLiveData<DjCJXX?>()
    val showPb = MutableLiveData<Boolean>(true)
    val zdLocation = MutableLiveData<LatLng?>()
    val xfz = MutableLiveData<Xfz?>()

    fun clearNotice() {
        notice.postValue("")
    }

    /**
     * reloadUser runs first, and then the four requests are started; they run at the same time,
     * and the order they finish in is not fixed.
     */
    fun loadAllData() {
        reloadUser()
        loadPbxx()
        getJqxx()
        loadXfz()
    }

    /**
     * Sets the fields with .value, which must happen on the main thread.
     */
    fun clearAddData() {
        reloadUser()
        notice.value = ""
        pbxx.value = null
        newJq.value = null
        showPb.value = true
        zdLocation.value = null
        xfz.value = null
    }

    fun loadPbxx() {
        netLaunch(viewModelScope) {
            // The same date is used for both ends of the range, so the request covers only today.
            val date = System.currentTimeMillis().formatDate()
            val bean = DateRange(date, date)
            val data = ApiClient.api.GetPbxx(bean)
            if (data.isNotEmpty()) {
                // Only the first entry is kept. An empty result sets the field to null, so a
                // schedule from an earlier load does not stay on screen.
                pbxx.value = data[0]
            } else {
                pbxx.value = null
            }
        }
    }

    fun getJqxx() {
        netLaunch(viewModelScope) {
            // FilterList(1) asks for the first page, and only the first record of that page is
            // kept.
            val response = ApiClient.api.getJqjlData(
                FilterList(
                    1,
                )
            )
            val data = response.data
            if (!data.isNullOrEmpty()) {
                newJq.value = data[0]
                EasyLog.DEFAULT.e("ffffffffffff getJqxx ${newJq.value?.id}")
            } else {
                newJq.value = null
            }
        }
    }

    fun loadXfz() {
        netLaunch(viewModelScope) {
            xfz.value = ApiClient.api.GetXfz()
            // This runs in the same coroutine after xfz is set, so resetLocation reads the fresh
            // record.
            resetLocation()
        }
    }

    private fun resetLocation() {
        try {
            val lat = xfz.value?.gis_y?.toDouble()
            val lon = xfz.value?.gis_x?.toDouble()
            if (lat != null && lon != null) {
                // If the conversion returns null, the previous zdLocation is left as it is.
                val lawLatLon = Converter.toGCJ02Point(lat, lon)
                if (lawLatLon != null) {
                    zdLocation.value = LatLng(lawLatLon.latitude, lawLatLon.longitude)
                }
            }
        } catch (e: Exception) {
            EasyToast.DEFAULT.show("未获取到消防站位置")
        }
    }

    fun getZqxxData(zqId: String) {
        netLaunch(viewModelScope) {
            val response = ApiClient.api.getZqxq(ZqId(zqId))
            // postValue posts the response to the main thread, so the update does not depend on
            // the thread this code runs on.
            newJq.postValue(response)
        }
    }

    fun bt() {
        // Without a loaded station record, nothing is sent.
        val x = xfz.value ?: return
        netLaunch(viewModelScope) {
            // Sends "0" when isBt() is true and "1" when it is false. After ztdm is set, isBt() is
            // checked again to choose the toast.
            val c = if (x.isBt()) "0" else "1"
            ApiClient.api.XgXfzBt(
                XgXfzBt(c),
            )
            x.ztdm = c
            if (x.isBt()) {
                EasyToast.DEFAULT.show("报停成功")
                NewJqManager.clear()
            } else {
                EasyToast.DEFAULT.show("恢复成功")
                NewJqManager.clear()
                // Both branches clear NewJqManager, but only the branch for the "1" code reloads
                // its list.
                NewJqManager.reloadJqList()
            }
            // The record was changed in place, so observers are told about it explicitly.
            xfz.notifyUpdate()
        }
    }
}
