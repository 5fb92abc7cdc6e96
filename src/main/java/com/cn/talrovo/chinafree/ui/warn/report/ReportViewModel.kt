/*
 * Loads event details and templates, uploads media files, saves quick-feedback entries and updates
 * vehicle status for a report screen. Each call goes through `request` with a ResultCallback, and
 * most callbacks end with requestEnd(0) on success or requestEnd(-1) on failure. Results come back
 * through LiveData (details, templates, a submit flag) or through lambda callbacks. uploadFile
 * hands its callback a list of SxhLx links, and saveSxh accepts such a list as `data`. After a
 * successful save or status update, a system message goes out through MessageApi and
 * UpdateZqXxEvent is posted on RxBus.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.wxz.uitls.ConvertUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.SetCLZTBean
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class ReportViewModel : BaseViewModel() {
    /**
     * Only ever receives a non-empty list. A null or empty response leaves it unchanged.
     */
    private val mCjXxData = MutableLiveData<List<CJXXData>>()
    /**
     * Only set to true, after a successful saveSxh. Nothing here resets it to false.
     */
    private val submitResult = MutableLiveData<Boolean>()

    /**
     * A null response stores an empty list. A failed request leaves the previous value.
     */
    private val templateList = MutableLiveData<List<Template>>()

    /**
     * These getters return the mutable LiveData itself, so callers can also write to it.
     */
    fun getMCjXxData() = mCjXxData
    fun getSubmitResult() = submitResult
    fun getTemplateList() = templateList

    /**
     * Sends the id under "zqids". A null or empty list shows a toast and ends with -1 instead of
     * posting.
     */
    fun queryZqxx(id: String) {
        val params = HashMap<String, Any?>()
        params["zqids"] = id
        request(FreeApi.api().queryZqxx(createBody(params)), object : ResultCallback<List<CJXXData>>() {
            override fun onFailed(code: Int, msg: String?) {
                // Falls back to a fixed message when the server gives none.
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<CJXXData>?) {
                if (data != null) {
                    if (data.isNotEmpty()) {
                        mCjXxData.postValue(data)
                        requestEnd(0)
                    } else {
                        EasyToast.DEFAULT.show("服务器数据有误")
                        requestEnd(-1)
                    }
                } else {
                    EasyToast.DEFAULT.show("服务器数据有误")
                    requestEnd(-1)
                }
            }
        })
    }

    /**
     * 查询模板
     * */
    fun queryTemplate() {
        // Asks for page 1 with up to 30 entries and passes the user's dept_id as "zzjg".
        request(
            FreeApi.api().queryTemplate(
                createBody(
                    hashMapOf(
                        "current" to 1,
                        "size" to 30,
                        "zzjg" to userEntity.dept_id,
                        "tymbbs" to "",
                        "qtzzty" to "true"
                    )
                )
            ),
            object : ResultCallback<List<Template>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("请求失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<Template>?) {
                    // Uses setValue rather than postValue, so this only works if the callback is
                    // delivered on the main thread.
                    templateList.value = data ?: arrayListOf()
                    requestEnd(0)
                }
            }
        )
    }

    /**
     * 发送 SXH_SAVE 系统消息
     * @param zqId 事件id
     * */
    private fun sendSaveZq(zqId: String) {
        // Takes sendUserId from MessageApi.pmqUid, while sendUpdateClZzZt uses userEntity.id.
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sendUserId"] = MessageApi.pmqUid
        msg["sendUserName"] = userEntity.name
        // A one-element array holding the user's own department.
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.SXH_SAVE,
                "msg" to msg
            )
        )
    }

    /**
     * The Int in each Pair is a type code: 0 for image, 1 for video, 2 for audio.
     */
    fun uploadFile(
        files: List<Pair<Int, File>>,
        callback: (List<SxhLx>) -> Unit = {}
    ) {
        val multiplePartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach {
            multiplePartBuilder.addFormDataPart(
                "files",
                it.second.name,
                it.second.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }
        multiplePartBuilder.build()

        // The same WJSCSFZWBASE64 flag picks both the body encoding and the endpoint, /upbase64 or
        // /uploader, so the two always match.
        request(FreeApi.api().uploadFile(createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
            if (FunConfigConstant.WJSCSFZWBASE64) IMSConfig.resourceUrl + "/upbase64"
            else IMSConfig.resourceUrl + "/uploader"
        ), object : ResultCallback<List<String>>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }

            override fun onSuccess(code: Int, data: List<String>?) {
                val resultList = arrayListOf<SxhLx>()
                // Returned URLs are paired with files by position. For example, types [0,2] with
                // data [a,b] give [image a, audio b]. Any other type code adds nothing, so the
                // result can be shorter than data.
                data?.forEachIndexed { index, s ->
                    when (files[index].first) {
                        0 -> {
                            resultList.add(SxhLx("image", s))
                        }

                        1 -> {
                            resultList.add(SxhLx("video", s))
                        }

                        2 -> {
                            resultList.add(SxhLx("audio", s))
                        }
                    }
                }
                // Receives an empty list when data is null.
                callback(resultList)
            }
        })
    }

    /**
     * 保存发送信息
     * @param zqId 事件id
     * @param text 发送的提示文本
     * */
    fun saveSxh(
        zqId: String,
        text: String,
        data: List<*>? = null,
        gis_x: Any,
        gis_y: Any,
        callback: (String) -> Unit = {}
    ) {
        val params = HashMap<String, Any?>()
        params["ly"] = "app"
        params["zqid"] = zqId
        // The operation type is always "33" for this quick-feedback entry.
        params["czlx"] = "33"
        val links = arrayListOf<SxhLx>()
        // This coordinate link ("x,y") is sent only when data is null. An empty data list is sent
        // as-is, with no coordinates.
        links.add(SxhLx("xy", "$gis_x,$gis_y"))
        params["content"] = hashMapOf<String, Any?>(
            "lx" to "快速反馈",
            "text" to (if (data.isNullOrEmpty() || text.isNotEmpty()) {
                "$text\n|$|发送人(App端)：${userEntity.name}(${userEntity.dept_name}${if (userEntity.zwmc.isNullOrEmpty()) "" else "-${userEntity.zwmc}"})"
            } else {
                "推送文件\n|$|发送人(App端)：${userEntity.name}(${userEntity.dept_name}${if (userEntity.zwmc.isNullOrEmpty()) "" else "-${userEntity.zwmc}"})"
            }),
            "links" to (data ?: links)
        )
        request(
            FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(params)))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }

                // On success it broadcasts SXH_SAVE, ends loading, posts the refresh event, calls
                // back, and then flags the submit result.
                override fun onSuccess(code: Int, data: Any?) {
                    sendSaveZq(zqId)
                    requestEnd(0)
                    RxBus.post(UpdateZqXxEvent(zqId))
                    callback("操作成功")
                    submitResult.postValue(true)
                }
            }
        )
    }

    /**
     * Sends a vehicle status change for event zqId. An empty clId skips the request entirely and
     * still reports success to the callback.
     */
    fun updateClZzZt(
        zqId: String,
        clId: String,
        cjId: String,
        clzt: String,
        cdxx: JSONArray = JSONArray(),
        callback: (String) -> Unit = {}
    ) {
        if (clId.isEmpty()) {
            callback("操作成功")
            return
        }
        val paramMap = HashMap<String, Any?>()
        val params = ArrayList<Any?>()
        // Dispatch entries are copied only for the CAR_SET_OUT status. Any other status sends an
        // empty "cdxx" list.
        if (clzt == Constant.LocationType.CAR_SET_OUT.flag) {
            if (cdxx.length() > 0) {
                for (i in 0 until cdxx.length()) {
                    val dispatchItem = HashMap<String, Any?>()
                    // optString yields an empty string for a missing key, so incomplete entries
                    // are still sent.
                    dispatchItem["clid"] = cdxx.getJSONObject(i).optString("clid")
                    dispatchItem["dbld"] = cdxx.getJSONObject(i).optString("dbld")
                    dispatchItem["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
                    dispatchItem["cjid"] = cdxx.getJSONObject(i).optString("cjid")
                    params.add(dispatchItem)
                }
            }
        }
        // Passes WeatherHolder.x and y, each rounded to 6 decimals, through gcj02_To_Gps84.
        val latLng: DoubleArray =
            MessageUtil.gcj02_To_Gps84(
                ConvertUtils.saveDecimals(6, WeatherHolder.x),
                ConvertUtils.saveDecimals(6, WeatherHolder.y)
            )
        paramMap["cldata"] = Gson().toJson(
            hashMapOf(
                "clid" to clId,
                "zqid" to zqId,
                "cjid" to cjId,
                "clzzzt" to clzt,
                "dept_id" to userEntity.dept_id,
                "cdxx" to params,
                "gpsbh" to userEntity.gpsbh,
                "x" to latLng[1].toString(),
                "y" to latLng[0].toString()
            )
        )
        request(
            FreeApi.api().updateClZzZt(createBody(paramMap)
            ),
            object : ResultCallback<SetCLZTBean>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }

                override fun onSuccess(code: Int, data: SetCLZTBean?) {
                    requestEnd(0)
                    // The CLZT_SAVE broadcast happens only when the response carries upclxx. The
                    // callback runs either way.
                    data?.upclxx?.let {
                        sendUpdateClZzZt(zqId, clId, it)
                    }
                    callback("操作成功")
                }
            }
        )
    }

    /**
     * Broadcasts the updated vehicle info to the user's department and then posts UpdateZqXxEvent,
     * so a successful status update always triggers a refresh when upclxx is present.
     */
    private fun sendUpdateClZzZt(
        zqId: String,
        clId: String,
        upclxx: Any
    ) {
        val msg = HashMap<String, Any?>()
        msg["upclxx"] = upclxx
        msg["zqid"] = zqId
        msg["clid"] = clId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.CLZT_SAVE,
                "msg" to msg
            )
        )
        RxBus.post(UpdateZqXxEvent(zqId))
    }

}
