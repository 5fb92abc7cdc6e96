/*
 * Holds the LiveData behind a main screen and fills it from ApiClient calls launched in
 * viewModelScope through netLaunch. loadAllData starts three independent loads that write pbxx,
 * newJq and xfz as each one completes, in no fixed order. getXfz also derives zdLocation from the
 * record it loads. clearAddData resets every field to its initial value with setValue, so it must
 * run on the main thread. bt flips the btzt state on the server, copies it into the local record
 * and refreshes NewJqManager.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.wxz.exptensions.notifyUpdate
import com.cn.talrovo.chinafree.wxz.manager.NewJqManager
import com.cn.talrovo.chinafree.wxz.model.DateRange
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.JqFilterList
import com.cn.talrovo.chinafree.wxz.model.Pbxx
import com.cn.talrovo.chinafree.wxz.model.Xfz
import com.cn.talrovo.chinafree.wxz.model.XgPbxx
import com.cn.talrovo.chinafree.wxz.model.XgXfzBt
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_map.utils.Converter

class DJMainViewModel : BaseViewModel() {

    val notice = MutableLiveData("")
    val pbxx = MutableLiveData<Pbxx?>()
    val newJq = MutableLiveData<DjCJXX?>()
    val showPb = MutableLiveData(true)
    val zdLocation = MutableLiveData<LatLng?>()
    val xfz = MutableLiveData<Xfz?>()


    /**
     * Uses postValue, so it can be called from any thread; the result matches the initial value of
     * notice.
     */
    fun clearNotice() {
        notice.postValue("")
    }

    fun loadAllData() {
        reloadUser()
        getPbxx_2()
        getJqxx()
        getXfz()
    }

    fun clearAddData() {
        reloadUser()
        notice.value = ""
        pbxx.value = null
        newJq.value = null
        showPb.value = true
        zdLocation.value = null
        xfz.value = null
    }

    fun getPbxx_2() {
        viewModelScope.netLaunch {
            // Today's date is both ends of the range, so only today's entries are requested; the
            // first returned entry is kept and an empty list clears pbxx.
            val date = XgPbxx.formatDate(System.currentTimeMillis())
            ApiClient.api.GetPbxx(DateRange(date, date)).takeIf {
                it.isNotEmpty()
            }?.let {
                pbxx.value = it[0]
            } ?: {
                pbxx.value = null
            }()
        }
    }

    fun getJqxx() {
        viewModelScope.netLaunch {
            val jqFilter = JqFilterList()
            // Only the first page is requested and only its first record is kept; null or empty
            // data clears newJq.
            jqFilter.current = 1
            val getJqjlData = ApiClient.api.getJqjlData(jqFilter)
            if (getJqjlData.data != null && getJqjlData.data!!.isNotEmpty()) {
                newJq.value = getJqjlData.data!![0]
                EasyLog.DEFAULT.e("ffffffffffff getJqxx ${newJq.value?.id}")
            } else {
                newJq.value = null
            }
        }
    }

    fun getXfz(call: ((Xfz) -> Unit)? = null) {
        viewModelScope.netLaunch {
            xfz.value = ApiClient.api.GetXfz()
            // resetLocation reads xfz.value, so it must follow the assignment above; the callback
            // then gets the same record, after zdLocation has been updated.
            resetLocation()
            call?.invoke(xfz.value!!)
        }
    }

    private fun resetLocation() {
        try {
            val y = xfz.value?.gis_y?.toDouble()
            val x = xfz.value?.gis_x?.toDouble()
            if (y != null && x != null) {
                Converter.toGCJ02Point(y, x)?.run {
                    zdLocation.value = LatLng(latitude, longitude)
                }
            }
        } catch (e: Exception) {
            EasyToast.DEFAULT.show("未获取到消防站位置")
        }
    }

    fun getZqxxData(zqId: String) {
        viewModelScope.netLaunch {
            val zqxq = ApiClient.api.getZqxq(ZqId(zqId))
            // This overwrites whatever getJqxx stored, so whichever call completes last decides
            // newJq.
            newJq.postValue(zqxq)
        }
    }

    fun bt() {
        xfz.value?.let { mXfz ->
            viewModelScope.netLaunch {
                // The new value is the opposite of the current isBt(): "0" when it returns true,
                // "1" otherwise; btzt changes only after the XgXfzBt call returns.
                val bt = if (mXfz.isBt()) "0" else "1"
                ApiClient.api.XgXfzBt(XgXfzBt(bt))
                mXfz.btzt = bt.toInt()
                // isBt() is evaluated again after btzt was reassigned; both branches clear
                // NewJqManager, and only the else branch reloads its list.
                if (mXfz.isBt()) {
                    EasyToast.DEFAULT.show("报停成功")
                    NewJqManager.clear()
                } else {
                    EasyToast.DEFAULT.show("恢复成功")
                    NewJqManager.clear()
                    NewJqManager.reloadJqList()
                }
                // mXfz was changed in place, so observers only see the change through this
                // explicit notification.
                xfz.notifyUpdate()
            }
        }
    }


}
