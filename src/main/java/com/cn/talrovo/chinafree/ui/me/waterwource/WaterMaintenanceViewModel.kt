/*
 * Wraps the network calls behind the water-source maintenance screens. Each method builds a
 * parameter map, turns it into a request body with createBody from BaseViewModel, and hands the
 * call and a ResultCallback to request. Record lists, single details and maintenance history are
 * posted to LiveData fields for observers, while updates, uploads and attribute lookups answer
 * through caller callbacks. Every failure handler written here calls requestEnd(-1) and logs the
 * code and message. Code-to-label maps at the end turn coded attribute values into display text.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.HydrantFeedbackData
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.WeatherHolder
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class WaterMaintenanceViewModel : BaseViewModel() {

    /**
     * Page of records from queryHydrant; it is set with postValue from the callback, and becomes
     * null when the server returns no data.
     */
    val mLayerData = MutableLiveData<MutableList<JSONObject>>()
    /**
     * Detail record from getHydrant; it is an empty JSONObject when the response list is null or
     * empty.
     */
    val mDetailsData = MutableLiveData<JSONObject>()
    /**
     * Maintenance history for one record, filled by getHydrantFeedback.
     */
    val mHydrantFeedbackData = MutableLiveData<List<HydrantFeedbackData>>()

    /**
     * 图层查询
     */
    fun queryHydrant(type: Int, page: Int = 1, key: String = "") {
        // Values are typed Any so page can stay an Int while the coordinates are sent as strings.
        val map = hashMapOf<String, Any>()
        map["x"] = WeatherHolder.y.toString()
        map["y"] = WeatherHolder.x.toString()
        map["page"] = page
        // An empty key leaves keyword out of the request entirely rather than sending it blank.
        if (key.isNotEmpty()) {
            map["keyword"] = key
        }
        map["dept_id"] = userEntity.dept_id
        // type indexes MaintainFragment.mTableNameList, so an out-of-range type throws here before
        // any request is sent.
        val tcmc = MaintainFragment.mTableNameList[type]

        map["tcmc"] = tcmc

        // These five table names go to app_GetTcxx and any other name goes to app_GetSyxx; both
        // are appended to SJGLUrl2.
        val url = if (tcmc == "cf_tc_trsy" || tcmc == "cf_tc_xfmt" ||
            tcmc == "cf_tc_xfsc" || tcmc == "cf_tc_xfsh" || tcmc == "cf_tc_xhs"
        ) {
            "app_GetTcxx"
        } else {
            "app_GetSyxx"
        }
        val restApi = FreeApi.api()
            .queryHydrant(FreeApi.Config.SJGLUrl2 + url, createBody(map))
        request(restApi, object : ResultCallback<List<JSONObject>>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("queryHydrant onFailed $code  $msg")
                EasyToast.DEFAULT.show("数据查询失败")
            }

            override fun onSuccess(code: Int, data: List<JSONObject>?) {
                requestEnd()
                // The cast only restates the nullable list type, so null data posts null to
                // observers.
                mLayerData.postValue(data?.toMutableList() as MutableList<JSONObject>?)
            }
        })
    }

    /**
     * 详情查询
     */
    fun getHydrant(type: Int, id: String) {
        val map = hashMapOf<String, Any>()
        val tcmc = MaintainFragment.mTableNameList[type]
        map["tcmc"] = tcmc
        map["id"] = id
        val url = tcmc.split("_").last()
        val restApi = FreeApi.api()
            .getHydrant(FreeApi.Config.SJGLUrl2 + "app_GetSyxx", createBody(map))
        request(restApi, object : ResultCallback<List<Any>>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                EasyToast.DEFAULT.show("数据查询失败")
            }

            override fun onSuccess(code: Int, data: List<Any>?) {
                requestEnd()
                // Only the first element is kept, converted through Gson into a JSONObject; extra
                // elements are ignored, and a missing element yields an empty object.
                mDetailsData.postValue(
                    JSONObject(Gson().toJson(data?.firstOrNull() ?: hashMapOf<String, Any>()))
                )
            }
        })
    }

    /**
     * 消火栓，水塔更新
     */
    fun updateHydrant(
        map: HashMap<String, Any>,
        callback: ((Boolean) -> Unit)? = null,
        key: String = "cf_tc_xhs"
    ) {
        // The whole field map is serialised into one JSON string under data, with the target table
        // under tablename, which defaults to cf_tc_xhs.
        val restApi = FreeApi.api()
            .updateHydrant(
                createBody(
                    hashMapOf(
                        "data" to Gson().toJson(map),
                        "tablename" to key
                    )
                )
            )
        request(restApi, object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("updateHydrant onFailed $code  $msg")
                // The caller receives false here and true on success, and unlike the queries no
                // toast is shown on failure.
                callback?.invoke(false)
            }

            override fun onSuccess(code: Int, data: Any?) {
                requestEnd(2)
                EasyToast.DEFAULT.show("操作成功")
                callback?.invoke(true)
            }
        })
    }

    /**
     * 历史维护记录
     */
    fun getHydrantFeedback(id: String) {
        val map = hashMapOf<String, Any>()
        // History rows are fetched by the parent record id, sent as glid.
        map["glid"] = id
        val restApi = FreeApi.api()
            .getHydrantFeedback(createBody(map))
        request(restApi, object : ResultCallback<List<HydrantFeedbackData>>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getHydrantFeedback onFailed $code  $msg")
                EasyToast.DEFAULT.show("数据查询失败")
            }

            override fun onSuccess(code: Int, data: List<HydrantFeedbackData>?) {
                requestEnd()
                mHydrantFeedbackData.postValue(data?.toMutableList())
            }
        })
    }

    /**
     * Inserts one maintenance record into cf_tc_whjl, with the map serialised to JSON; there is no
     * callback, so callers see the outcome only through requestEnd.
     */
    fun addFeedback(map: HashMap<String, String>) {
        request(
            FreeApi.api().addDataInfo2Table(
                createBody(
                    hashMapOf(
                        "data" to Gson().toJson(map),
                        "tablename" to "cf_tc_whjl"
                    )
                )
            ),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd(3)
                    EasyToast.DEFAULT.show("操作成功")
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("addFeedback onFailed $code  $msg")
                }

            }
        )
    }


    /**
     * Keys are the codes stored on records; getWaterType("4") returns 水库, while "5" is not a key
     * and returns 未知.
     */
    val waterSourceType = hashMapOf(
        "1" to "河流", "2" to "湖泊", "3" to "海洋", "4" to "水库", "9" to "其它"
    )

    fun getWaterType(code: String): String = if (code in waterSourceType.keys) waterSourceType[code]!! else "未知"

    /**
     * Keys are two-digit strings except "9", so "9" maps to 其它 but "09" returns 未知.
     */
    val infaceType = hashMapOf("01" to "卡式", "02" to "内扣式", "03" to "螺纹式", "9" to "其它")

    fun getInterfaceType(code: String): String = if (code in infaceType.keys) infaceType[code]!! else "未知"

    val placeType = hashMapOf("10" to "室外", "11" to "地上", "12" to "地下", "20" to "室内", "99" to "其它")

    fun getPlaceType(code: String): String = if (code in placeType.keys) placeType[code]!! else "未知"

    /**
     * Matching is exact string comparison: "02" gives 可用, while "2" returns 未知.
     */
    val statusType = hashMapOf("01" to "不可用", "02" to "可用", "03" to "故障", "09" to "其它")

    fun getStatusType(code: String): String = if (code in statusType.keys) statusType[code]!! else "未知"


    /**
     * key is sent as table_name, and LayerAttributesCallback delivers the parsed attributes to
     * callback.
     */
    fun getLayerAttributes(key: String, callback: (List<LayerAttributes>) -> Unit) {
        val restApi = FreeApi.api().getLayerAttributes(createBody(hashMapOf("table_name" to key)))
        request(restApi, LayerAttributesCallback(callback = callback))
    }

    /**
     * 上传文件，最后将上传后的地址经回调callback返回调用者
     * @param file 要上传的文件
     * @param callback 返回数据用的回调
     */
    fun uploadFile(file: File, callback: (String) -> Unit) {
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "files",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        builder.build()
        // createFileBody receives the file at index 0, and the same base64 flag picks both the
        // body encoding and the endpoint, /upbase64 or /uploader under IMSConfig.resourceUrl.
        request(
            FreeApi.api().uploadFile(
                createFileBody(arrayListOf(0 to file), FunConfigConstant.WJSCSFZWBASE64),
                IMSConfig.resourceUrl + if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"
            ),
            object : ResultCallback<List<String>>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("操作失败")
                }

                override fun onSuccess(code: Int, data: List<String>?) {
                    // Null data ends the request with -1 and callback is never invoked; otherwise
                    // only the first returned path is passed on.
                    if (data == null) {
                        requestEnd(-1)
                    } else {
                        callback(data.first())
                    }
                }
            }
        )
    }

}
