/*
 * Builds a paged case-list query from filter arguments, sends it through FreeApi and publishes
 * each accepted page on mCJXXInfoList. The type argument chooses which comma-joined set of
 * LocationType status flags goes into the ajzt filter. FunConfigConstant.SFJQGDWYCL moves
 * AJZT_RETURN_TEAM between types 1 and 3. mRequestType holds the latest type so that a late update
 * response for an older type can be dropped. A failure posts nothing, and only logs, shows a toast
 * and calls requestEnd.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class WarnViewModel : BaseViewModel() {

    /**
     * Gets a new PageEntity for each accepted response, posted with postValue because the response
     * arrives in a callback.
     */
    val mCJXXInfoList = MutableLiveData<PageEntity<CJXXData>>()

    // Type of the latest request; update results of other types are dropped
    var mRequestType: Int = 0
    /**
     * Filters left at their empty defaults are still sent as empty values, but empty dates are
     * left out of the map entirely.
     */
    fun queryCJInfo( type: Int,
                     page: Int = 1,
                     isUpdate: Boolean = false,
                     startDate: String = "",
                     endDate: String = "",
                     ajlx:String = "",
                     dept_id: String = "",
                     xzqhbh: String = "",
                     jdId: String = "",
                     keyword:String="",
                     sfkq:String = ""
    ) {
        val params = HashMap<String, Any?>()
        params["deptid"] = dept_id
        params["xzqhdm"] = xzqhbh
        params["jdid"] = jdId
        mRequestType = type
        when (type) {
            // When the flag is on, AJZT_RETURN_TEAM is left out here and listed under type 3
            // instead; when it is off, it belongs to type 1.
            1 -> if (FunConfigConstant.SFJQGDWYCL) {
                params["ajzt"] = LocationType.AJZT_SET_OUT.flag + "," +
                        LocationType.AJZT_BE_PRESENT.flag + "," +
                        LocationType.AJZT_OPEN.flag + "," +
                        LocationType.AJZT_WATER_START.flag + "," +
                        LocationType.AJZT_CONTROL.flag + "," +
                        LocationType.AJZT_EXTINGUISH.flag + "," +
                        LocationType.AJZT_CLEAN_SITE.flag + "," +
                        LocationType.AJZT_RETURN.flag
            } else {
                params["ajzt"] = LocationType.AJZT_SET_OUT.flag + "," +
                        LocationType.AJZT_BE_PRESENT.flag + "," +
                        LocationType.AJZT_OPEN.flag + "," +
                        LocationType.AJZT_WATER_START.flag + "," +
                        LocationType.AJZT_CONTROL.flag + "," +
                        LocationType.AJZT_EXTINGUISH.flag + "," +
                        LocationType.AJZT_CLEAN_SITE.flag + "," +
                        LocationType.AJZT_RETURN.flag + "," +
                        LocationType.AJZT_RETURN_TEAM.flag
            }
            // Type 2 alone covers AJZT_RECEIVE_ALARM and AJZT_RELEASE. Any other type, including
            // the stored default 0, asks for every status plus AJZT_OTHER and AJZT_OLD_SYSTEM.
            2 -> params["ajzt"] = LocationType.AJZT_RECEIVE_ALARM.flag + "," +
                    LocationType.AJZT_RELEASE.flag
            3 -> if (FunConfigConstant.SFJQGDWYCL) {
                params["ajzt"] = LocationType.AJZT_RETURN_TEAM.flag + "," +
                        LocationType.AJZT_CLOSE_CASE.flag + "," +
                        LocationType.AJZT_TRANSITION.flag
            } else {
                params["ajzt"] = LocationType.AJZT_CLOSE_CASE.flag + "," +
                        LocationType.AJZT_TRANSITION.flag
            }
            else -> params["ajzt"] = LocationType.AJZT_RECEIVE_ALARM.flag + "," +
                    LocationType.AJZT_RELEASE.flag + "," +
                    LocationType.AJZT_SET_OUT.flag + "," +
                    LocationType.AJZT_BE_PRESENT.flag + "," +
                    LocationType.AJZT_OPEN.flag + "," +
                    LocationType.AJZT_WATER_START.flag + "," +
                    LocationType.AJZT_CONTROL.flag + "," +
                    LocationType.AJZT_EXTINGUISH.flag + "," +
                    LocationType.AJZT_CLEAN_SITE.flag + "," +
                    LocationType.AJZT_RETURN.flag + "," +
                    LocationType.AJZT_RETURN_TEAM.flag + "," +
                    LocationType.AJZT_CLOSE_CASE.flag + "," +
                    LocationType.AJZT_TRANSITION.flag + "," +
                    LocationType.AJZT_OTHER.flag + "," +
                    LocationType.AJZT_OLD_SYSTEM.flag
        }
        params["size"] = 10
        params["current"] = page
        params["isapp"] = 1
        params["sfyx"] = true
        if (startDate.isNotEmpty()) {
            // A 10-character value such as yyyy-MM-dd becomes the start of that day, yyyy-MM-dd
            // 00:00:00. Any other length gets seconds appended, so yyyy-MM-dd HH:mm becomes
            // yyyy-MM-dd HH:mm:00.
            params["startDate"] = if (startDate.length==10) "$startDate 00:00:00" else "$startDate:00"
        }
        if (endDate.isNotEmpty()) {
            // A bare date is pushed to 23:59:59, so the range includes that whole last day.
            params["endDate"] = if (endDate.length==10) "$endDate 23:59:59" else "$endDate:00"
        }
        params["ajlx"] = ajlx
        params["keyword"] = keyword
        params["sfkq"] = sfkq
        request(FreeApi.api().getJqxxList(createBody(params)), object : ResultCallback<PageBean<List<CJXXData>>?>() {
            override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
                // Only update responses are filtered. If type 1 is requested as an update and type
                // 3 is queried before it returns, mRequestType is 3 and the type 1 page is
                // dropped. Non-update responses are always posted.
                if (isUpdate && type != mRequestType) return
                mCJXXInfoList.postValue(PageEntity<CJXXData>(10, 1, 1).apply {
                    // A null response body keeps the default total and current of this page.
                    total = data?.total ?: total
                    current = data?.current ?: current
                    this.data = data?.data
                })
            }

            // Nothing reaches mCJXXInfoList here, so observers keep the last page they received.
            override fun onFailed(code: Int, msg: String) {
                EasyLog.DEFAULT.e("queryCJInfo onFailed $code $msg")
                EasyToast.DEFAULT.show("数据请求失败")
                requestEnd(-1)
            }
        })
    }

}
