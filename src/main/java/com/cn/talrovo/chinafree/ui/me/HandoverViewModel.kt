/*
 * Backs the shift-handover screens with one view model that sends requests through FreeApi and
 * publishes the results into LiveData fields the UI observes. Each public method builds a
 * parameter map, turns it into a request body with createBody, and pairs it with a ResultCallback
 * whose onSuccess parses or wraps the reply before publishing it. Handover lists arrive untyped
 * and are re-read through Gson and org.json into JjbInfo rows wrapped in a PageEntity, while the
 * alarm query arrives already typed as a PageBean. getData goes through RefreshTokenRequest and
 * keeps its disposables in mCompositeDisposable, while the other methods use request and call
 * requestEnd from their callbacks.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.HandoverData
import com.vincent.abcl.library_core.entity.JjbInfo
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Holds one LiveData per query, so screens observe results instead of receiving them from the
 * calls that start the requests.
 */
class HandoverViewModel : BaseViewModel(){

    /**
     * Page of handover rows from getJjbList; each successful reply replaces the whole value, so
     * observers see one page at a time and nothing is accumulated here.
     */
    val mJjbInfoList = MutableLiveData<PageEntity<JjbInfo>>()
    /**
     * Rows for request type 1 from getData; unchanged when the request fails or the reply body is
     * null.
     */
    val mCurrentData = MutableLiveData<List<HandoverData>>()
    /**
     * Rows for request type 2 from getData, with the same rules as mCurrentData.
     */
    val mHistoryData = MutableLiveData<List<HandoverData>>()
    /**
     * Same shape as mJjbInfoList but fed only by getMonthOnJjb, so the two queries never overwrite
     * each other's page.
     */
    val monthOnJjbList = MutableLiveData<PageEntity<JjbInfo>>()

    /**
     * Pages of 20 alarm records from queryCJInfo.
     */
    val mCJXXInfoList = MutableLiveData<PageEntity<CJXXData>>()

    /**
     * Starts two independent requests to the same endpoint that differ only in "type"; they may
     * finish in either order, and each fills its own LiveData.
     */
    fun getData() {
        val currentParams = hashMapOf<String, Any>(
                "type" to 1
        )
        val currentCallback =
                object : ResultCallback<List<HandoverData>>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("getData current onFailed ${code}  ${msg}")
                        EasyToast.DEFAULT.show("请求失败")
                    }

                    override fun onSuccess(code: Int, data: List<HandoverData>?) {
                        if(data == null){
                            EasyToast.DEFAULT.show("服务器数据有问题")
                        }else{
                            // Uses value rather than postValue, which LiveData allows only on the
                            // main thread, so this callback must be delivered there.
                            mCurrentData.value = data
                        }
                    }

                }
        // RefreshTokenRequest.request hands back the disposable instead of going through request,
        // which is why it is kept and added to the composite below.
        val currentDisposable = RefreshTokenRequest.request(FreeApi.api().getHandoverData(this.createBody(currentParams)), currentCallback)

        val historyParams = hashMapOf<String, Any>(
                "type" to 2
        )
        val historyCallback =
                object : ResultCallback<List<HandoverData>>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("getData history onFailed ${code}  ${msg}")
                        EasyToast.DEFAULT.show("请求失败")
                    }

                    override fun onSuccess(code: Int, data: List<HandoverData>?) {
                        if(data == null){
                            EasyToast.DEFAULT.show("服务器数据有问题")
                        }else{
                            mHistoryData.value = data
                        }
                    }

                }
        val historyDisposable = RefreshTokenRequest.request(FreeApi.api().getHandoverData(this.createBody(historyParams)), historyCallback)

        // Adding both disposables ties these requests to mCompositeDisposable, so they are
        // disposed together with everything else it holds.
        mCompositeDisposable.add(currentDisposable)
        mCompositeDisposable.add(historyDisposable)
    }

    /**
     * 获取交接班数据
     */
    fun getJjbList(zt: Int?, stype: String?, current: Int, startDate: String?, endDate: String?, size:Int = 10) {
        val params = hashMapOf<String, Any?>(
                "zt" to zt,
                "stype" to stype,
                "size" to 10,
                "current" to current,
                "startDate" to startDate,
                "endDate" to endDate,
                "isapp" to "1"
        )

        val returnCallback =
                object : ResultCallback<Any>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryJjbList onFailed ${code}  ${msg}")
                        EasyToast.DEFAULT.show("查询交接班请求失败")
                        requestEnd()
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        data?.run {
                            // The reply is untyped, so it is serialized back to JSON text and
                            // reopened as a JSONObject to read fields by name.
                            val jsonObj = JSONObject(Gson().toJson(data))
                            // getJSONArray throws JSONException if "data" is missing or is not an
                            // array, unlike the optString and optInt reads below, which fall back
                            // to defaults.
                            val jsonArray = jsonObj.getJSONArray("data")
                            val mDataList = ArrayList<JjbInfo>()

                            val len = jsonArray.length()
                            repeat (len) {
                                val jsonItem = jsonArray.getJSONObject(it)
                                // optString yields an empty string for a missing key, so an item
                                // without "phone" still becomes a JjbInfo; the arguments follow
                                // the constructor's positional order.
                                val info = JjbInfo(
                                    jsonItem.optString("id"),
                                    jsonItem.optString("zbrq"),
                                    jsonItem.optString("tjryid"),
                                    jsonItem.optString("jbr"),
                                    jsonItem.optString("phone"),
                                    jsonItem.optString("gznr"),
                                    jsonItem.optString("zt"),
                                    jsonItem.optString("ztmc"),
                                    jsonItem.optString("fj"),
                                    jsonItem.optString("zbxfjgid"),
                                    jsonItem.optString("zbxfjgmc"),
                                    jsonItem.optString("jiebr"),
                                    jsonItem.optString("jiebrxm"),
                                    jsonItem.optString("jiebrPhone")
                                )

                                mDataList.add(info)
                            }
                            // Only total, current and data are overwritten from the reply; for
                            // {"total":35,"current":2,"data":[ten items]} this posts total 35,
                            // current 2 and ten rows, while a reply missing "total" gives 0.
                            PageEntity<JjbInfo>(10, 1, 1).apply {
                                this.total = jsonObj.optInt("total")
                                this.current = jsonObj.optInt("current")
                                this.data = mDataList
                                // postValue hands the value to the main thread, so this works on
                                // whatever thread the callback runs on.
                                mJjbInfoList.postValue(this)
                                requestEnd()
                            }

                        }
                    }

                }

        request(FreeApi.api().getJjbList(this.createBody(params)), returnCallback)
    }
    /**
     * Calls the same getJjbList endpoint and parses the reply the same way as getJjbList, but
     * sends the caller's size and publishes into monthOnJjbList.
     */
    fun getMonthOnJjb(zt: Int?, stype: String?, current: Int, startDate: String?, endDate: String?, size:Int = 10) {
        val params = hashMapOf<String, Any?>(
                "zt" to zt,
                "stype" to stype,
                "size" to size,
                "current" to current,
                "startDate" to startDate,
                "endDate" to endDate,
                "isapp" to "1"
        )

        val returnCallback =
                object : ResultCallback<Any>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryJjbList onFailed ${code}  ${msg}")
                        EasyToast.DEFAULT.show("查询交接班请求失败")
                        requestEnd()
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        data?.run {
                            val jsonObj = JSONObject(Gson().toJson(data))
                            val jsonArray = jsonObj.getJSONArray("data")
                            val mDataList = ArrayList<JjbInfo>()

                            val len = jsonArray.length()
                            repeat (len) {
                                val jsonItem = jsonArray.getJSONObject(it)
                                val info = JjbInfo(
                                    jsonItem.optString("id"),
                                    jsonItem.optString("zbrq"),
                                    jsonItem.optString("tjryid"),
                                    jsonItem.optString("jbr"),
                                    jsonItem.optString("phone"),
                                    jsonItem.optString("gznr"),
                                    jsonItem.optString("zt"),
                                    jsonItem.optString("ztmc"),
                                    jsonItem.optString("fj"),
                                    jsonItem.optString("zbxfjgid"),
                                    jsonItem.optString("zbxfjgmc"),
                                    jsonItem.optString("jiebr"),
                                    jsonItem.optString("jiebrxm"),
                                    jsonItem.optString("jiebrPhone")
                                )

                                mDataList.add(info)
                            }
                            // Same wrapping as in getJjbList; only the target LiveData differs.
                            PageEntity<JjbInfo>(10, 1, 1).apply {
                                this.total = jsonObj.optInt("total")
                                this.current = jsonObj.optInt("current")
                                this.data = mDataList
                                monthOnJjbList.postValue(this)
                                requestEnd()
                            }

                        }
                    }

                }

        request(FreeApi.api().getJjbList(this.createBody(params)), returnCallback)
    }

    /**
     * 确认接班，成功后发送短信通知
     */
    fun confirmChangeShifts(data: HashMap<String, Any>, callback: (Any?) -> Unit) {

        // The caller's whole map is sent as JSON text under the single key "data", so a map
        // {"a":1} travels as the string {"a":1}, not as separate fields.
        val params = hashMapOf<String, Any>(
                "data" to Gson().toJson(data)
        )

        val returnCallback =
                object : ResultCallback<Any>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("addHandover onFailed ${code}  ${msg}")
                        EasyToast.DEFAULT.show("确认失败")

                        // The failure paths in this file pass -1 to requestEnd, while the success
                        // paths call it without an argument.
                        requestEnd(-1)
                    }

                    override fun onSuccess(code: Int, dataResult: Any?) {
                        EasyToast.DEFAULT.show("确认成功")
                        // The caller's callback runs before the message request is started, so the
                        // message's outcome never reaches the caller.
                        callback(dataResult)
                        // Starts a separate request; its failure shows its own toast and calls
                        // requestEnd(-1), independent of the requestEnd call that follows here.
                        sendDxMsg(hashMapOf("dh" to "", "content" to "确认了接班"))
                        requestEnd()
                    }
                }
        request(FreeApi.api().addJjb(this.createBody(params)), returnCallback)
    }

    /**
     * The map becomes the request body as is, and a successful reply is ignored.
     */
    fun sendDxMsg(data: HashMap<String, Any>) {
        val returnCallback =
                object : ResultCallback<Any?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg?:"短信发送失败")

                        requestEnd(-1)
                    }

                    override fun onSuccess(code: Int, dataResult: Any?) {

                    }
                }
        request(FreeApi.api().addDxMsg(this.createBody(data)), returnCallback)
    }

    /**
     * 查询警情信息
     */
    fun queryCJInfo(startDate:String, endDate:String, page: Int = 1) {
        val params = hashMapOf<String, Any>()
        // ajzt is the flags of fourteen LocationType entries joined by commas in this fixed order,
        // with no trailing comma.
        params["ajzt"] = "${LocationType.AJZT_RECEIVE_ALARM.flag}," +
                "${LocationType.AJZT_RELEASE.flag}," +
                "${LocationType.AJZT_SET_OUT.flag}," +
                "${LocationType.AJZT_BE_PRESENT.flag}," +
                "${LocationType.AJZT_OPEN.flag}," +
                "${LocationType.AJZT_WATER_START.flag}," +
                "${LocationType.AJZT_CONTROL.flag}," +
                "${LocationType.AJZT_EXTINGUISH.flag}," +
                "${LocationType.AJZT_CLEAN_SITE.flag}," +
                "${LocationType.AJZT_RETURN.flag}," +
                "${LocationType.AJZT_RETURN_TEAM.flag}," +
                "${LocationType.AJZT_CLOSE_CASE.flag}," +
                "${LocationType.AJZT_TRANSITION.flag}," +
                "${LocationType.AJZT_OTHER.flag}"
        // The page size 20 matches the size passed to PageEntity in the success callback.
        params.put("size", 20)
        params.put("current", page)
        params.put("isapp", 1)
        params.put("sfyx", true)
        params.put("startDate", startDate)
        params.put("endDate", endDate)
        val returnCallback =
                object : ResultCallback<PageBean<List<CJXXData>>>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg?:"数据请求失败")

                        requestEnd(-1)
                    }

                    override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
                            PageEntity<CJXXData>(20, 1, 1).apply {
                                // A successful reply with a null body or null total/current falls
                                // back to 0 for those fields, as optInt does in the other queries.
                                this.total = data?.total ?: 0
                                this.current = data?.current ?: 0
                                // With a null reply body the posted page's data is null as well,
                                // not an empty list.
                                this.data = data?.data
                                mCJXXInfoList.postValue(this)
                            }
                    }
                }

        // Paging comes from the page argument, which defaults to 1 and goes out as "current".
        request(FreeApi.api().getJqxxList(this.createBody(params)), returnCallback)
    }
}
