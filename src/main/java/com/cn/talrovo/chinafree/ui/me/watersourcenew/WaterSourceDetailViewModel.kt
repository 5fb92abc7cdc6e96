/*
 * Fetches a DeptEntity organization record, uploads a single file and submits water-source records
 * and approval changes, each through the base view model's request helper with a ResultCallback.
 * Results reach observers as NetResult values posted to LiveData. Failures post a NetResult with
 * false and an Exception carrying the server message. After getDepInfo succeeds, deptEntity and
 * rootEntity keep that result for later reads. saveInfo is shared by both save calls, so its
 * observer cannot tell which call produced a value, while upload results go only to a callback.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import androidx.lifecycle.MutableLiveData

import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

class WaterSourceDetailViewModel : BaseViewModel() {

    /**
     * Set on every getDepInfo success, including to null when the server returns no body; stays
     * null until the first success.
     */
    var deptEntity: DeptEntity? = null
    /**
     * Only replaced when a non-null DeptEntity arrives, so after a null success it still holds the
     * earlier tree while deptEntity is null.
     */
    var rootEntity: RootEntity? = null
    var deptLiveData = MutableLiveData<NetResult<DeptEntity>>()
    /**
     * Receives exactly the same values as deptLiveData on both success and failure, so two
     * observers can consume the result separately.
     */
    var originalSelectData = MutableLiveData<NetResult<DeptEntity>>()
    fun getDepInfo() {
        request(FreeApi.api().getJgxxBydlm(FreeApi.ApiPath.ZNZH_APP_GETJGXXBYDLM),
                object : ResultCallback<DeptEntity?>() {
                    override fun onSuccess(code: Int, list: DeptEntity?) {
                        deptEntity = list
                        deptLiveData.postValue(
                                NetResult(
                                        list
                                )
                        )
                        originalSelectData.postValue(NetResult(
                            list))

                        // The wrapped tree starts collapsed; whatever expands it later works on
                        // this instance until the next successful fetch replaces it.
                        list?.let { rootEntity = RootEntity(it).apply { isExpanded = false } }

                    }

                    override fun onFailed(code: Int, msg: String?) {
                        // Both LiveData get the failed result, so every observer of either one
                        // sees the error alongside the toast.
                        ToastUtil.show("获取组织机构信息错误")
                        deptLiveData.postValue(NetResult(null, false, Exception(msg)))
                        originalSelectData.postValue(NetResult(null, false, Exception(msg)))
                    }
                })
    }

    fun upLoadFile(file: File, callback: (filePath: String) -> Unit) {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        requestBody.addFormDataPart(
            "files", file.name,
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        )
        requestBody.build()
        // The single file is paired with index 0 for createFileBody.
        // FunConfigConstant.WJSCSFZWBASE64 picks both the body encoding and the endpoint: true
        // sends to resourceUrl + "/upbase64", false to resourceUrl + "/uploader".
        val files = ArrayList<Pair<Int, File>>()
        files.add(Pair(0, file))
        request(
            FreeApi.api().uploadFile(
                createFileBody(
                    files,
                    FunConfigConstant.WJSCSFZWBASE64
                ), "${IMSConfig.resourceUrl}${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"
            ),
            object : ResultCallback<List<String>>() {
                override fun onSuccess(code: Int, list: List<String>?) {
                    // A null or empty path list ends the request with -1 and never calls callback;
                    // otherwise only the first returned path is passed on.
                    if (list.isNullOrEmpty()) {
                        requestEnd(-1)
                    } else {
                        callback.invoke(list[0])
                    }
                }

                // The callback is not called on failure either, so callers only hear of success
                // and must not wait for an answer.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("上传文件失败")
                }

            })
    }

    /**
     * 保存用水信息
     */
    var saveInfo: MutableLiveData<NetResult<String>> = MutableLiveData()
    /**
     * The whole entity is serialised to one JSON string under "data", with the target table under
     * "tablename"; success posts data.toString(), or null when data is null.
     */
    fun saveCollectionInfo(entity: SaveWaterSourceEntity, tabName: String) {
        val params = HashMap<String, Any?>()
        val json = Gson().toJson(entity)
        params["data"] = json
        params["tablename"] =tabName
        request(FreeApi.api().updateHydrant(createBody(params)),
                object : ResultCallback<Any>() {
                    override fun onSuccess(code: Int, data: Any?) {
                        saveInfo.postValue(NetResult(data?.toString()))
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        ToastUtil.show(msg ?: "保存信息失败")
                        saveInfo.postValue(NetResult(null, false, Exception(msg)))
                    }
                })
    }

    /** 审核: sets the approval state (shzt) of a water source's approval record, with an optional remark. */
    fun verifySource(bz: String?, sxpId: String?, shzt: Int) {
        // A null sxpId is sent as an empty id, and bz is only added when present. For example,
        // verifySource(null, "42", 1) sends {"id":"42","shzt":1}.
        val params = hashMapOf<String, Any>("id" to (sxpId ?: ""), "shzt" to shzt)
        bz?.let { params["bz"] = it }
        saveCollectionInfoForSh(params) {}
    }

    /**
     * The map becomes the JSON "data" field with no "tablename", unlike saveCollectionInfo. On
     * success the toast shows, then callback gets "true", then saveInfo is posted; on failure
     * callback is never called.
     */
    fun saveCollectionInfoForSh(entity: HashMap<String, Any>, callback:(s:String)->Unit ) {
        val params = HashMap<String, Any?>()
        val json = Gson().toJson(entity)
        params["data"] = json
        request(FreeApi.api().updateShSyxx(createBody(params)),
                object : ResultCallback<Any>() {
                    override fun onSuccess(code: Int, data: Any?) {
                        ToastUtil.show("操作成功")
                        callback.invoke("true")
                        saveInfo.postValue(NetResult(data?.toString()))
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        ToastUtil.show(msg ?: "保存信息失败")
                        saveInfo.postValue(NetResult(null, false, Exception(msg)))
                    }
                })
    }

}
