/*
 * Turns each incident screen action into a JSON request through the base class's request helper.
 * Each outcome goes either to a LiveData field or to a lambda the caller passes in. Many query
 * results are wrapped in VMResponse, and several queries publish a failed response only when
 * isRefresh is true; any other failure shows only as a log line or toast. Most submissions
 * serialise the caller's map with Gson into a single data field, and on success they call
 * sendSaveZq to send a system message and post an UpdateZqXxEvent. Attachment flows upload the
 * files first, then submit the record with the paths the server returned.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CasualtyStatisticsBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.PoliceSummaryInfo
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.entity.ReinforceBean
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.Xzcz
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * LiveData.value may only be set on the main thread, while postValue may be called from any thread
 * and delivers the value later. This class uses both, so check which one a field gets before
 * moving a write into a different callback.
 */
class AdditionalViewModel : BaseViewModel() {
    /**
     * Written only by queryFreeDocument; holds the latest document list for the zqid that was last
     * queried.
     */
    val mFreeDocData = MutableLiveData<VMResponse<List<FreeDocumentBean>>>()
    /**
     * Written only by queryDocumentInfo.
     */
    val mDocInfo = MutableLiveData<VMResponse<List<DocumentInfo>>>()
    val mSceneInfo = MutableLiveData<VMResponse<List<SceneInfo>>>()
    val mReinforceInfo = MutableLiveData<VMResponse<MutableList<ReinforceBean>>>()
    /**
     * Goes to loading before queryDocumentType sends its request, then to success or failed.
     */
    val mDict = MutableLiveData<VMResponse<List<SystemDict>>>()//模板列表
    /**
     * Shared result channel for addFreeDocument, addDocumentInfo, both addSceneInfo overloads and
     * addCasualtyStatistics. An observer sees only the latest submission and cannot tell which
     * method produced it.
     */
    val mSubmit = MutableLiveData<VMResponse<Boolean>>()//提交
    val mCasualtyStatisticsInfo =
        MutableLiveData<VMResponse<List<CasualtyStatisticsBean>>>()//伤亡统计
    /**
     * Written by both queryEmergencyInfo overloads and by queryTrafficeInfo, and set to failed by
     * queryDisasterSituation on a refresh failure. Whichever response arrives last replaces the
     * others.
     */
    val mEmergencyInfo = MutableLiveData<VMResponse<List<ReceviceInfo>>>()//突发事件

    /**
     * Raw JSONObject rows posted by getRescue, with no VMResponse wrapper, so failures never reach
     * observers of this field.
     */
    val mRescueTeam = MutableLiveData<MutableList<JSONObject>>()//救援队伍
    val mSzlx = MutableLiveData<List<DictEntity>>()//受灾类型
    /**
     * Page built by queryDisasterSituation, with total and current taken from the server response.
     */
    val mDisasterSituationInfo =
        MutableLiveData<PageEntity<DisasterSituationInfo>>()//受灾情况
    /**
     * Set to loading and failed by addDisasterSituationAndAtt and uploadAttachment.
     */
    val mSubmitDisaster = MutableLiveData<VMResponse<Boolean>>()//提交受灾情况
    /**
     * Written by getSzdxx; a failure is published only when that call asked for a refresh.
     */
    val mSzdxxList = MutableLiveData<VMResponse<MutableList<DisasterSituationInfo>>>()//受灾点信息
    /**
     * Posted by queryPoliceSummary only when the server returns a non-null list.
     */
    val mPoliceSummaryInfo = MutableLiveData<List<PoliceSummaryInfo>>()//警情总结
    /**
     * Result of submitPoliceSummaryData, which sets it to loading before sending.
     */
    val mSubmitPoliceSum = MutableLiveData<VMResponse<Boolean>>()//警情总结提交
    /**
     * Posted by queryZqxx, which publishes only non-empty lists.
     */
    val mCjXxData = MutableLiveData<List<CJXXData>>()
    /**
     * Villages found by the coordinate search in queryXzcz.
     */
    val mXzczData = MutableLiveData<List<Xzcz>>()
    /**
     * Villages found by id in queryXzczByid. The list is kept apart from mXzczData so a lookup by
     * id does not replace the coordinate search results.
     */
    val mXzczByIdData = MutableLiveData<List<Xzcz>>()

    /**
     * 查询火场文书
     * @param id zqid
     * @param isRefresh 是否是刷新
     */
    fun queryFreeDocument(id: String, isRefresh: Boolean = false) {
        // The body carries only zqid; createBody turns this map into the request body.
        val hashMap = hashMapOf<String, Any>()
        hashMap["zqid"] = id
        request(
            FreeApi.api().queryFreeDocument(
                createBody(hashMap)
            ),
            object :
                ResultCallback<List<FreeDocumentBean>>() {
                // A null payload is still published as a success wrapping null, so observers must
                // handle a null list.
                override fun onSuccess(code: Int, data: List<FreeDocumentBean>?) {
                    mFreeDocData.value = VMResponse.success(data)
                }

                // Every failure is logged and toasted, but a failed response is published only on
                // refresh. On a first load the LiveData keeps whatever value it already held.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryFreeDocument onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询火场文书请求失败")
                    if (isRefresh) {
                        mFreeDocData.value = VMResponse.failed()
                    }
                }
            }
        )
    }

    /**
     * 查询文书信息
     */
    fun queryDocumentInfo(id: String, isRefresh: Boolean = false) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["zqid"] = id
        request(
            FreeApi.api().queryDocumentInfo(
                createBody(hashMap)
            ),
            object :
                ResultCallback<List<DocumentInfo>>() {
                override fun onSuccess(code: Int, data: List<DocumentInfo>?) {
                    mDocInfo.value = VMResponse.success(data)
                }

                // Unlike queryFreeDocument, a failure here shows no toast; it is only logged, plus
                // the refresh-only failed response.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDocumentInfo onFailed $code  $msg")
                    if (isRefresh) {
                        mDocInfo.value = VMResponse.failed()
                    }
                }
            }
        )
    }

    /**
     * 查询现场信息
     */
    fun querySceneInfo(id: String, isRefresh: Boolean = false) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["zqid"] = id
        // The id key is always sent as an empty string alongside zqid.
        hashMap["id"] = ""
        request(
            FreeApi.api().querySceneInfo(
                createBody(hashMap)
            ),
            object :
                ResultCallback<List<SceneInfo>>() {
                override fun onSuccess(code: Int, data: List<SceneInfo>?) {
                    // Blank count fields are filled in place before publishing, so observers get
                    // no null or empty value in these seven fields. rsmj becomes "0" and the other
                    // six become the literal placeholder "无". For example, an item with rsmj null
                    // and bkrs "2" leaves with rsmj "0" and bkrs "2".
                    data?.forEach {
                        if (it.rsmj.isNullOrEmpty()) {
                            it.rsmj = "0"
                        }
                        if (it.bkrs.isNullOrEmpty()) {
                            it.bkrs = "无"
                        }

                        if (it.qzssrs.isNullOrEmpty()) {
                            it.qzssrs = "无"
                        }

                        if (it.qzswrs.isNullOrEmpty()) {
                            it.qzswrs = "无"
                        }

                        if (it.dcrs.isNullOrEmpty()) {
                            it.dcrs = "无"
                        }
                        if (it.bdssrs.isNullOrEmpty()) {
                            it.bdssrs = "无"
                        }
                        if (it.bdswrs.isNullOrEmpty()) {
                            it.bdswrs = "无"
                        }
                    }
                    // The published list holds the same objects that arrived in the response, now
                    // carrying the substituted values.
                    mSceneInfo.value = VMResponse.success(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询现场信息请求失败")
                    if (isRefresh) {
                        mSceneInfo.value = VMResponse.failed()
                    }
                }
            }
        )
    }

    /**
     * 查询伤亡统计
     */
    fun getCasualtyStatistics(zqid: String, isRefresh: Boolean = false) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["zqid"] = zqid
        // allData is always sent as "1"; callers cannot change it.
        hashMap["allData"] = "1"
        // This API method takes its path constant as an argument, and the same pattern recurs in
        // most later requests.
        request(
            FreeApi.api().getCasualtyStatistics(
                FreeApi.ApiPath.ZNZH_BUZ_GETSWQK, createBody(hashMap)
            ),
            object :
                ResultCallback<MutableList<CasualtyStatisticsBean>>() {
                override fun onSuccess(code: Int, data: MutableList<CasualtyStatisticsBean>?) {
                    mCasualtyStatisticsInfo.value = VMResponse.success(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show("伤亡统计请求失败")
                    if (isRefresh) {
                        mCasualtyStatisticsInfo.value = VMResponse.failed()
                    }
                }
            }
        )
    }

    /**
     * 查询增强信息
     */
    fun queryReinforceInfo(id: String, isRefresh: Boolean = false) {

    }


    /**
     * 查询突发事件
     */
    fun queryEmergencyInfo(id: String, czlx: String, isRefresh: Boolean = false) {
        // czlx is passed through unchanged. Because its second parameter is a String, this
        // overload is chosen over the paged queryEmergencyInfo, which takes an Int there.
        val hashMap = hashMapOf<String, Any>()
        hashMap["zqid"] = id
        hashMap["czlx"] = czlx
        request(
            FreeApi.api().getEmergencyInfo(
                FreeApi.ApiPath.ZNZH_ZNZH_GETTFSJ,
                createBody(hashMap)
            ),
            object :
                ResultCallback<Any?>() {
                // The untyped payload is turned back into JSON with Gson and re-parsed with
                // org.json so that each element can be read field by field. Each element's cznr is
                // itself a JSON string and is parsed again: a cznr of {"text":"a"} yields text
                // "a". A missing cznr gives "", and JSONObject("") throws.
                override fun onSuccess(code: Int, data: Any?) {
                    val jsonArray = JSONArray(Gson().toJson(data))
                    val mutableListOf = mutableListOf<ReceviceInfo>()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // Any element whose cznr cannot be parsed is dropped silently and the loop
                        // goes on to the next element.
                        try {
                            val cznrJson = jsonObject.optString("cznr")
                            val cznr = JSONObject(cznrJson)
                            var text = cznr.optString("text") ?: ""
                            // Elements with empty text are skipped, so the published list can be
                            // shorter than the server array.
                            if (text.isEmpty()) {
                                continue
                            }
                            val zqid = jsonObject.optString("id")
                            val wslx = jsonObject.optString("wslx")
                            val date = jsonObject.optString("date")
                            // The full source JSONObject is kept as the last argument so observers
                            // can read fields this loop does not extract. The first and sixth
                            // slots are always 0.
                            mutableListOf.add(
                                ReceviceInfo(
                                    0,
                                    zqid,
                                    text,
                                    wslx,
                                    date,
                                    0,
                                    jsonObject
                                )
                            )
                        } catch (e: Exception) {

                        }
                    }
                    // This is published even when every element was skipped, giving a success that
                    // wraps an empty list.
                    mEmergencyInfo.value = VMResponse.success(mutableListOf)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    // The server's message is shown when there is one; otherwise the fixed
                    // fallback text is shown.
                    EasyToast.DEFAULT.show(msg ?: "查询突发事件信息请求失败")
                    if (isRefresh) {
                        mEmergencyInfo.value = VMResponse.failed()
                    }
                }
            }
        )
    }

    /**
     * 查询文书
     */
    fun queryDocumentType(key: String) {
        // Loading is published synchronously before the request, so an observer sees progress
        // state before any response.
        mDict.value = VMResponse.loading()
        // The request goes straight through RefreshTokenRequest.request instead of the base
        // request helper, and the returned Disposable is kept.
        val disposable: Disposable = RefreshTokenRequest.request(
            FreeApi.api().queryDict(
                createBody(hashMapOf<String, Any>().apply { put("code", key) })
            ),
            object : ResultCallback<List<SystemDict>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDocumentType onFailed $code  $msg")
                    mDict.value = VMResponse.failed(msg = "查询模板类型操作失败")
                }

                override fun onSuccess(code: Int, data: List<SystemDict>?) {
                    mDict.value = VMResponse.success(data = data)
                }
            }
        )
        // Adding the Disposable to mCompositeDisposable means that clearing or disposing that
        // container also cancels this request.
        mCompositeDisposable.add(disposable)
    }

    /**
     * 查询资源信息
     */
    fun queryTrafficeInfo(
        id: String,
        current: Int,
        lx: String = "",
        isRefresh: Boolean = false
    ) {
        // Paging is fixed at 10 records per page. current is the page number the caller asks for,
        // and lx is sent as given, empty by default.
        val hashMap = hashMapOf<String, Any>()
        hashMap["zqid"] = id
        hashMap["lx"] = lx
        hashMap["current"] = current
        hashMap["size"] = 10
        request(
            FreeApi.api().getDzzdxx(
                FreeApi.ApiPath.ZNZH_ZNZS_GETDZZDXX,
                createBody(hashMap)
            ),
            object :
                ResultCallback<PageData<Any?>>() {
                override fun onSuccess(code: Int, data: PageData<Any?>?) {
                    // data!! throws if the page comes back null. A null records list is serialised
                    // as an empty list, which parses to an empty array.
                    val jsonArray = JSONArray(Gson().toJson(data!!.records ?: emptyList<Any?>()))
                    val mutableListOf = mutableListOf<ReceviceInfo>()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // optString returns "" for a missing key, so a record with absent fields
                        // is still added, with empty values.
                        try {
                            val zqid = jsonObject.optString("id")
                            // Despite the local names, the record's mc value goes into the
                            // constructor slot that receives text in the czlx overload of
                            // queryEmergencyInfo. Its wslx value goes into the wslx slot, and fssj
                            // supplies the date.
                            val wslx = jsonObject.optString("mc")
                            val mc = jsonObject.optString("wslx")
                            val date = jsonObject.optString("fssj")
                            mutableListOf.add(ReceviceInfo(0, zqid, wslx, mc, date, 0, jsonObject))
                        } catch (e: Exception) {

                        }
                    }
                    // Published to the same mEmergencyInfo that the queryEmergencyInfo overloads
                    // use.
                    mEmergencyInfo.value = VMResponse.success(mutableListOf)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    if (isRefresh) {
                        mEmergencyInfo.value = VMResponse.failed()
                    }
                }
            }
        )
    }


    /**
     * 查询突发事件信息
     */
    fun queryEmergencyInfo(id: String, current: Int, lx: String = "", isRefresh: Boolean = false) {
        // This overload is chosen when the second argument is an Int. The caller's lx is sent
        // under the key zt, with a fixed page size of 10.
        val hashMap = hashMapOf<String, Any>()
        hashMap["zqid"] = id
        hashMap["zt"] = lx
        hashMap["current"] = current
        hashMap["size"] = 10
        request(
            FreeApi.api().getTfsjxx(
                FreeApi.ApiPath.ZNZH_BUZ_GETTFSJXX,
                createBody(hashMap)
            ),
            object :
                ResultCallback<PageData<Any?>>() {
                override fun onSuccess(code: Int, data: PageData<Any?>?) {
                    // A null page throws through data!!, while a null records list becomes an
                    // empty array and so an empty success.
                    val jsonArray = JSONArray(Gson().toJson(data!!.records ?: emptyList<Any?>()))
                    val mutableListOf = mutableListOf<ReceviceInfo>()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        try {
                            val zqid = jsonObject.optString("id")
                            // The field mapping matches queryTrafficeInfo: mc fills the text slot,
                            // wslx the type slot and fssj the date.
                            val wslx = jsonObject.optString("mc")
                            val mc = jsonObject.optString("wslx")
                            val date = jsonObject.optString("fssj")
                            mutableListOf.add(ReceviceInfo(0, zqid, wslx, mc, date, 0, jsonObject))
                        } catch (e: Exception) {

                        }
                    }
                    mEmergencyInfo.value = VMResponse.success(mutableListOf)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryEmergencyInfo onFailed $code  $msg")
                    if (isRefresh) {
                        mEmergencyInfo.value = VMResponse.failed()
                    }
                }
            }
        )
    }

    /**
     * 提交火场文书
     */
    fun addFreeDocument(map: HashMap<String, Any>) {
        // mSubmit goes to loading first so the screen can block input until the save answers.
        mSubmit.value = VMResponse.loading()
        request(
            FreeApi.api().addFreeDocument(
                createBody(
                    hashMapOf<String, Any>().apply {
                        // The caller's whole map is serialised into one JSON string under the
                        // single key data.
                        put("data", Gson().toJson(map))
                    }
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addFreeDocument onFailed $code  $msg")
                    mSubmit.value = VMResponse.failed(msg = "操作失败")
                }

                override fun onSuccess(code: Int, data: Any?) {
                    mSubmit.value = VMResponse.success(data = true)
                    // cf_zqxx_id is converted with toString, so a missing key sends the text
                    // "null" as the zqid, because Kotlin's toString on null returns that.
                    sendSaveZq(map["cf_zqxx_id"].toString())
                }
            }
        )
    }


    /**
     * 提交文书
     */
    fun addDocumentInfo(map: HashMap<String, Any>) {
        mSubmit.value = VMResponse.loading()
        // The caller's map is changed: fkr is set to the current user's name before serialising,
        // and it stays in the map after the call.
        map["fkr"] = userEntity.name
        request(
            FreeApi.api().addDocumentInfo(
                createBody(
                    hashMapOf<String, Any>().apply {
                        put("data", Gson().toJson(map))
                    }
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addDocumentInfo onFailed $code  $msg")
                    mSubmit.value = VMResponse.failed(msg = "操作失败")
                }

                override fun onSuccess(code: Int, data: Any?) {
                    mSubmit.value = VMResponse.success(data = true)
                    sendSaveZq(map["cf_zqxx_id"].toString())
                }
            }
        )
    }


    /**
     * 提交现场信息
     */
    fun addSceneInfo(map: HashMap<String, Any>, data: MutableList<FileBean>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        data.forEach {
            val requestFile =
                it.file?.let { file -> RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file) }
            requestFile?.let { body -> builder.addFormDataPart("files", it.file?.name, body) }
        }
        val requestBody: RequestBody = builder.build()
        // Each present file is paired with a running index that counts only non-null files. Beans
        // [A, null, B] give (0, A) and (1, B). createFileBody receives these pairs together with
        // the base64 flag.
        val files = ArrayList<Pair<Int, File>>()
        var i = 0
        data.forEach {
            if (it.file != null) {
                files.add(Pair(i, it.file!!))
                i++
            }
        }
        // Loading is published before the upload. The map-only addSceneInfo publishes it again
        // when the second request starts.
        mSubmit.value = VMResponse.loading()
        // The upload URL is resourceUrl plus /upbase64 when WJSCSFZWBASE64 is true, otherwise
        // /uploader. The same flag is handed to createFileBody.
        request(
            FreeApi.api().uploadFile(
                createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl}${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"
            ),
            object : ResultCallback<List<String>?>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    data?.let {
                        // The returned paths are joined with commas by prefixing every item and
                        // then dropping the first character. For example, ["p1","p2"] builds
                        // ",p1,p2", which becomes "p1,p2". The list is expected to hold at least
                        // one path.
                        val path = StringBuilder()
                        it.forEach { temPath ->
                            path.append(",")
                            path.append(temPath)
                        }
                        path.deleteCharAt(0)
                        // A StringBuilder is stored as the value; Gson writes it as a plain JSON
                        // string when the map is serialised in the next step.
                        map["fj_ids"] = path
                        // Chains into the map-only overload, which does the actual save, so a
                        // success on mSubmit arrives only after both requests have succeeded.
                        addSceneInfo(map)
                    } ?: run {
                        // A null path list from the upload is treated as a failed submission.
                        mSubmit.value = VMResponse.failed(msg = "操作失败")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    mSubmit.value = VMResponse.failed(msg = "操作失败")
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("操作失败")
                }
            }
        )
    }

    /**
     * 提交现场信息
     */
    fun addSceneInfo(map: HashMap<String, Any>) {
        mSubmit.value = VMResponse.loading()
        // The creation time is stamped here and replaces any cjsj value the caller already put in
        // the map.
        map["cjsj"] = Tools.getDate(System.currentTimeMillis())
        request(FreeApi.api().addSceneInfo(
            createBody(
                hashMapOf<String, Any>().apply {
                    put("data", Gson().toJson(map))
                }
            )
        ), callback = object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("addSceneInfo onFailed $code  $msg")
                mSubmit.value = VMResponse.failed(msg = "添加现场信息操作失败")
            }

            override fun onSuccess(code: Int, data: Any?) {
                mSubmit.value = VMResponse.success(data = true)
                // The broadcast uses the map's cf_zqxx_id, converted the same way as in
                // addFreeDocument.
                sendSaveZq(map["cf_zqxx_id"].toString())
            }
        }
        )
    }

    /**
     * Sends an SXH_SAVE system message through MessageApi with the zqid, the sender's id and name,
     * and a one-element array holding the user's dept_id. It then posts UpdateZqXxEvent on RxBus
     * so local subscribers can reload. Most save methods here call it from their success branch.
     */
    private fun sendSaveZq(zqId: String) {
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.SXH_SAVE,
                "msg" to msg
            )
        )
        RxBus.post(UpdateZqXxEvent(zqId))
    }

    /**
     * 突发事件发送消息
     */
    private fun sendTfsjMessage(zqId: String, sjId: String) {
        // Has the same message shape as sendSaveZq plus sjid, uses the ZNZH_SJHS command, and
        // posts no RxBus event; only addNewEmergency calls it.
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sjid"] = sjId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.ZNZH_SJHS,
                "msg" to msg
            )
        )
    }

    /**
     * 伤亡统计
     */
    fun addCasualtyStatistics(
        zqid: String,
        bdsssl: String,
        bdswsl: String,
        dcrs: String,
        qzsssl: String,
        qzswsl: String,
        bkrs: String,
        gis_x: Any,
        gis_y: Any
    ) {
        // mSubmit is not set to loading here; only the final result is published, followed by
        // sendSaveZq on success.
        request(FreeApi.api().addCasualtyStatistics(
            createBody(
                hashMapOf<String, Any>().apply {
                    put("zqid", zqid)
                    put("bdsssl", bdsssl)
                    put("bdswsl", bdswsl)
                    put("dcrs", dcrs)
                    put("qzsssl", qzsssl)
                    put("qzswsl", qzswsl)
                    put("bkrs", bkrs)
                    put("gis_x", gis_x)
                    // gis_x and gis_y are typed Any, so numbers or strings pass unchanged into the
                    // body.
                    put("gis_y", gis_y)
                }
            )
        ), callback = object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("addCasualtyStatistics onFailed $code  $msg")
                mSubmit.value = VMResponse.failed(msg = "添加伤亡统计操作失败")
            }

            override fun onSuccess(code: Int, data: Any?) {
                mSubmit.value = VMResponse.success(data = true)
                sendSaveZq(zqid)
            }
        }
        )
    }

    /**
     * 获取tfsjdict
     */
    fun getEmergencyDict(callback: (MutableList<JSONObject>?) -> Unit) {
        // This request sends only the path constant and no body.
        request(FreeApi.api().getEmergencyDict(
            FreeApi.ApiPath.ZNZH_ZNZH_GETTFSJDICT
        ), callback = object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("getEmergencyDict onFailed $code  $msg")
                // On failure the callback receives null, so the caller can tell a failure apart
                // from an empty list.
                requestEnd(-1)
                callback.invoke(null)
            }

            override fun onSuccess(code: Int, data: Any?) {
                // When data is null, neither the callback nor requestEnd runs.
                data?.let {
                    val jsonArray = JSONArray(Gson().toJson(data))
                    val mutableListOf = mutableListOf<JSONObject>().apply {
                        for (i in 0 until jsonArray.length()) {
                            jsonArray.get(i).run {
                                // Every element must be a JSON object; any other element type
                                // throws ClassCastException here, outside any try block.
                                add(this as JSONObject)
                            }
                        }
                    }
                    callback.invoke(mutableListOf)
                    requestEnd()
                }
            }
        }
        )
    }

    /**
     * 新增突发事件
     */
    fun addEmergency(data: HashMap<String, Any>, callback: (Any?) -> Unit) {
        // Goes through the same saveSxh API method that saveSxh() uses, but with the caller's map
        // as the data payload.
        request(FreeApi.api().saveSxh(
            createBody(
                hashMapOf<String, Any>().apply {
                    put("data", Gson().toJson(data))
                }
            )
        ), callback = object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("addEmergency onFailed $code  $msg")
                EasyToast.DEFAULT.show("上报失败")
                requestEnd(-1)
            }

            // The order is fixed: toast, then the callback with the raw server result, then the
            // broadcast, then requestEnd.
            override fun onSuccess(code: Int, dataResult: Any?) {
                EasyToast.DEFAULT.show("上报成功")
                callback.invoke(dataResult)
                // data must hold zqid as a String; a missing or non-String value makes this cast
                // throw after the callback has already run.
                sendSaveZq(data["zqid"] as String)
                requestEnd()
            }
        }
        )
    }

    /**
     * 新增资源中断
     */
    fun addResourceInterruption(data: HashMap<String, Any>, callback: (Any?) -> Unit) {
        // Reuses the addEmergency API method with a different path constant; the success handling
        // is the same as in addEmergency.
        request(FreeApi.api().addEmergency(
            FreeApi.ApiPath.ZNZH_APP_SETDZZDXX,
            createBody(
                hashMapOf<String, Any>().apply {
                    put("data", Gson().toJson(data))
                }
            )
        ), callback = object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("addResourceInterruption onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "上报失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, dataResult: Any?) {
                EasyToast.DEFAULT.show("上报成功")
                callback.invoke(dataResult)
                sendSaveZq(data["zqid"] as String)
                requestEnd()
            }
        }
        )
    }

    /**
     * 获取村庄信息列表
     */
    fun queryXzcz(lng: Double, lat: Double, distance: Int) {
        // The search is centred on the given longitude and latitude with the caller's distance. lx
        // is always the fixed list "4,5,6,7".
        request(
            FreeApi.api().commonPost(
                FreeApi.ApiPath.ZNZH_APP_GETZBCZXX, createBody(
                    hashMapOf<String, Any>().apply {
                        put("gis_x", lng)
                        put("gis_y", lat)
                        put("distance", distance)
                        put("lx", "4,5,6,7")
                    }
                )
            ),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "获取村屯数据失败")
                    requestEnd(-1)
                }

                // requestEnd runs before parsing. The payload is reserialised with Gson and read
                // by fromJson into a typed list, and a null payload posts nothing.
                override fun onSuccess(code: Int, dataResult: Any?) {
                    requestEnd()
                    dataResult?.let {
                        mXzczData.postValue(
                            fromJson<List<Xzcz>>(Gson().toJson(it))
                        )
                    }
                }

            }
        )
    }

    /**
     * 按id获取村屯信息
     */
    fun queryXzczByid(ids: String) {
        // Same endpoint as queryXzcz, but filtered only by the ids string exactly as the caller
        // passes it, with no coordinates.
        request(
            FreeApi.api().commonPost(
                FreeApi.ApiPath.ZNZH_APP_GETZBCZXX, createBody(
                    hashMapOf<String, Any>().apply {
                        put("id", ids)
                    }
                )
            ),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "获取村屯数据失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: Any?) {
                    requestEnd()
                    dataResult?.let {
                        mXzczByIdData.postValue(
                            fromJson<List<Xzcz>>(Gson().toJson(it))
                        )
                    }
                }

            }
        )
    }

    /**
     * 新增突发事件
     */
    fun addNewEmergency(data: HashMap<String, Any>, callback: (Any?, Any?) -> Unit) {
        // The caller's map is serialised under data and sent to the ZNZH_BUZ_INSERTTFSJ path.
        request(
            FreeApi.api().addEmergency(
                FreeApi.ApiPath.ZNZH_BUZ_INSERTTFSJ,
                createBody(
                    hashMapOf<String, Any>().apply {
                        put("data", Gson().toJson(data))
                    }
                )
            ), callback = object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addNewEmergency onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "上报失败")
                    requestEnd(-1)
                }

                // On success the callback receives both the submitted map and the server result. A
                // system message and a feedback entry through saveSxh follow.
                override fun onSuccess(code: Int, dataResult: Any?) {
                    EasyToast.DEFAULT.show("上报成功")
                    callback.invoke(data, dataResult)
                    // The server result's toString becomes sjid, so a null result sends the text
                    // "null".
                    sendTfsjMessage(data["zqid"] as String, dataResult.toString())
                    // The feedback text combines the user name with data["mc"], and a missing mc
                    // appears as "null". isShowToast is false so that only the one success toast
                    // above appears.
                    saveSxh(
                        data["zqid"] as String,
                        "${userEntity.name}上报了突发事件：${data["mc"]}",
                        isShowToast = false
                    )
                    requestEnd()
                }
            }
        )
    }

    /**
     * 查询受灾情况
     */
    fun queryDisasterSituation(
        id: String,
        current: Int,
        size: Int = 10,
        isRefresh: Boolean = false
    ) {
        request(
            FreeApi.api().getDisasterSituation(
                FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE,
                createBody(hashMapOf<String, Any>().apply {
                    // The paging keys here are pageSize and pageCurrent, not the current and size
                    // used by the other paged queries.
                    put("zqid", id)
                    put("pageSize", size)//默认：10
                    put("pageCurrent", current)
                })
            ),
            object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    data?.let {
                        // The page is read from raw JSON. For example, a response of records [..],
                        // total 25 and current 2 yields a PageEntity with total 25, current 2 and
                        // the parsed list, while size comes from the argument.
                        val obj = JSONObject((Gson().toJson(it)))
                        val listData = fromJson<List<DisasterSituationInfo>>(
                            obj.getJSONArray("records").toString()
                        )
                        val pageEntity =
                            PageEntity<DisasterSituationInfo>(size, 1, 1).apply {
                                total = obj.getInt("total")
                                this.current = obj.getInt("current")
                                this.data = listData
                            }
                        mDisasterSituationInfo.postValue(pageEntity)
                        // requestEnd runs only when data is non-null; a null payload posts nothing
                        // and ends nothing.
                        requestEnd()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDisasterSituation onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询受灾情况请求失败")
                    if (isRefresh) {
                        mEmergencyInfo.value = VMResponse.failed()
                    }
                    requestEnd()
                }
            }
        )
    }


    /**
     * 获取救援队伍JSONString
     */
    fun getRescue(zqid: String) {
        request(
            FreeApi.api().getRescue(
                FreeApi.ApiPath.ZNZH_ZNZH_GETRESCUE,
                createBody(
                    hashMapOf<String, Any>().apply {
                        put("zqid", zqid)
                    }
                )
            ), callback = object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getEmergencyDict onFailed $code  $msg")
                    requestEnd(-1)

                }

                override fun onSuccess(code: Int, data: Any?) {
                    data?.let {
                        // Uses the same Gson-to-org.json conversion as getEmergencyDict, and every
                        // element must again be a JSON object.
                        val jsonArray = JSONArray(Gson().toJson(data))
                        val mutableListOf = mutableListOf<JSONObject>().apply {
                            for (i in 0 until jsonArray.length()) {
                                jsonArray.get(i).run {
                                    add(this as JSONObject)
                                }
                            }
                        }
                        mRescueTeam.postValue(mutableListOf)
                        // requestEnd runs only after a non-null payload has been posted.
                        requestEnd()
                    }
                }
            }
        )
    }

    /**
     * 获取受灾类型
     */
    fun getSzlx() {
        request(
            FreeApi.api().getSjzd(
                FreeApi.ApiPath.ZNZH_BASE_GETSJZD,
                createBody(
                    hashMapOf<String, Any>().apply {
                        // The dictionary code is fixed; the result goes to mSzlx instead of a
                        // caller callback.
                        put("code", "YXSZLX")
                    }
                )
            ), callback = object : ResultCallback<List<DictEntity>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getEmergencyDict onFailed $code  $msg")
                    requestEnd(-1)

                }

                override fun onSuccess(code: Int, data: List<DictEntity>?) {
                    // requestEnd runs first, and a null list is simply not posted.
                    requestEnd()
                    data?.let {
                        mSzlx.postValue(data)
                    }
                }
            }
        )
    }

    /**
     * 获取受灾点信息
     */
    fun getSzdxx(zqid: String, szdid: String = "", isRefresh: Boolean = false) {
        request(
            FreeApi.api().getSzdxx(
                createBody(
                    hashMapOf<String, Any>().apply {
                        put("zqid", zqid)
                        // With the default szdid, id is sent as an empty string together with
                        // zqid.
                        put("id", szdid)
                    }
                )
            ), callback = object : ResultCallback<MutableList<DisasterSituationInfo>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("buz_GetSzdxx onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "获取受灾点信息失败")
                    if (isRefresh) {
                        mSzdxxList.value = VMResponse.failed()
                    }
                }

                override fun onSuccess(code: Int, data: MutableList<DisasterSituationInfo>?) {
                    mSzdxxList.value = VMResponse.success(data = data)
                }

            }
        )
    }

    /**
     * 提交受灾点信息
     */
    fun addDisasterSituation(
        data: HashMap<String, Any>,
        attachment: HashMap<String, Any>?,
        callback: (Any?) -> Unit
    ) {
        // szlxData is taken out of the caller's map, which changes that map, so it is sent as its
        // own serialised field rather than nested inside data. If the key is absent, Gson writes
        // the literal null.
        val szlxData = data["szlxData"]
        data.remove("szlxData")
        val hashMap = hashMapOf<String, Any>("data" to Gson().toJson(data))
        // type is always "app".
        hashMap["type"] = "app"
        hashMap["szlxData"] = Gson().toJson(szlxData)
        // attachment is sent only when supplied; addDisasterSituationAndAtt always supplies one.
        if (attachment != null) hashMap["attachment"] = Gson().toJson(attachment)
        request(
            FreeApi.api().addDisasterSituation(
                FreeApi.ApiPath.ZNZH_BUZ_SAVESZDXX, createBody(hashMap)
            ), callback = object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addDisasterSituation onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "上报失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: Any?) {
                    // Two broadcasts are sent: SXH_SAVE and ZHZX_SZTJ. Both post UpdateZqXxEvent,
                    // so local subscribers receive it twice.
                    sendSaveZq(data["zqid"] as String)
                    sendMsgSztj(data["zqid"] as String)
                    // Builds the follow-up payload from four fields, replacing any absent key with
                    // "".
                    hashMapOf<String, Any>().apply {
                        put("zqid", data["zqid"] ?: "")
                        put("cls", data["cls"] ?: "")
                        put("rybksl", data["rybksl"] ?: "")
                        put("ryswsl", data["ryswsl"] ?: "")
                    }.also {
                        // The values are compared with Int 0, so the short path runs only when all
                        // three are boxed Int zeros. For example, cls 0, rybksl 0 and ryswsl 0 end
                        // here with callback(""). A Double 0.0, the string "0" or a missing key
                        // ("") goes on to getSjzqdj.
                        if (it["rybksl"] == 0 && it["ryswsl"] == 0 && it["cls"] == 0) {
                            EasyToast.DEFAULT.show("操作成功")
                            callback.invoke("")
                            requestEnd()
                        } else getSjzqdj(it, callback)
                    }


                }
            }

        )
    }

    /**
     * 是否为时间起点监听
     */
    fun getSjzqdj(data: HashMap<String, Any>, callback: (Any?) -> Unit) {
        // The caller's map is sent as the body. Both branches invoke the callback, so a caller
        // waiting on it always resumes; a failure passes "".
        request(
            FreeApi.api().getIsSjzqdj(
                FreeApi.ApiPath.ZNZH_ZHZX_SJZQDJ, createBody(data)
            ), callback = object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("zhzx_SjZqdj onFailed $code  $msg")
                    // msg.toString() shows the text "null" when the server gives no message.
                    EasyToast.DEFAULT.show(msg.toString())
                    callback.invoke("")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    callback.invoke(data)
                    requestEnd()
                }

            }
        )
    }

    /**
     * 新增受灾情况+附件
     * @param map           Map<String,Any>,
     * @param xcfk          String,
     * @param data          List<FileBean>,
     * @param callback      (Any?) -> Unit
     */
    fun addDisasterSituationAndAtt(
        map: HashMap<String, Any>,
        xcfk: String,
        data: MutableList<FileBean>,
        callback: (Any?) -> Unit
    ) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        data.forEach {
            if (it.file == null) return@forEach
            val requestFile =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.file!!)
            builder.addFormDataPart("files", it.file!!.name, requestFile)
        }
        val requestBody: RequestBody = builder.build()
        // Uses the same present-files-only index pairing as the multipart-with-save flow in
        // addSceneInfo.
        val files = ArrayList<Pair<Int, File>>()
        var i = 0
        data.forEach {
            if (it.file != null) {
                files.add(Pair(i, it.file!!))
                i++
            }
        }
        mSubmitDisaster.value = VMResponse.loading()
        request(
            FreeApi.api().uploadFile(
                createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl}${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"
            ),
            object : ResultCallback<List<String>?>() {
                override fun onSuccess(code: Int, dataPath: List<String>?) {
                    dataPath?.let {
                        val attachment = HashMap<String, Any>().apply {
                            // The attachment is a fixed-shape record: czlx is the constant "39",
                            // and cznr holds the links and texts built below.
                            put("czlx", "39")
                            put("cznr",
                                HashMap<String, Any>().apply {
                                    val links = mutableListOf<HashMap<String, Any>>()
                                    // Position i of the returned paths is labelled image when
                                    // data[i].type is 0 and video otherwise. i walks the original
                                    // data list, including beans that had no local file.
                                    for (i in dataPath.indices) {
                                        links.add(HashMap<String, Any>().let { link ->
                                            if (data[i].type == 0) {
                                                link["key"] = "image"
                                                link["value"] = dataPath[i]
                                            } else {
                                                link["key"] = "video"
                                                link["value"] = dataPath[i]
                                            }
                                            link
                                        })
                                    }
                                    // Beans with no local file but with a url are appended after
                                    // the new uploads, with the resourceUrl prefix and its slash
                                    // removed. For example, resourceUrl + "/img/a.jpg" becomes
                                    // "img/a.jpg". Beans with neither a file nor a url are
                                    // dropped.
                                    for (fileBean in data) {
                                        if (fileBean.file == null
                                            && !fileBean.url.isNullOrEmpty()
                                        ) {
                                            val link = HashMap<String, Any>()
                                            link["key"] = if (fileBean.type == 0) "image" else "video"
                                            val relativeUrl =
                                                fileBean.url!!.replace(
                                                    "${IMSConfig.resourceUrl}/",
                                                    ""
                                                )
                                            link["value"] = relativeUrl
                                            links.add(link)
                                        }
                                    }
                                    put("lx", "受灾情况")
                                    // text and xcfk carry the same string, both built from the
                                    // caller's xcfk. szdName is built from map["mc"].
                                    put("text", "现场反馈：$xcfk")
                                    put("links", links)
                                    put("xcfk", "现场反馈：$xcfk")
                                    put("szdName", "受灾点：${map["mc"]}")
                                }
                            )
                        }
                        // Chains into addDisasterSituation with the same callback, so the caller
                        // is called back only after the save, and possibly after getSjzqdj as
                        // well.
                        addDisasterSituation(map, attachment, callback)
                    } ?: run {
                        // A null path list marks mSubmitDisaster as failed and does not reach the
                        // caller's callback.
                        mSubmitDisaster.value = VMResponse.failed(msg = "操作失败")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    mSubmitDisaster.value = VMResponse.failed(msg = "操作失败")
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    // On an upload failure, mSubmitDisaster is set to failed and the callback is
                    // never invoked.
                    requestEnd(-1)
                }
            }
        )
    }

    /**
     * 查询警情总结
     */
    fun queryPoliceSummary(zqid: String) {
        request(
            FreeApi.api().getPoliceSummary(
                createBody(
                    hashMapOf<String, Any>().apply {
                        // The body carries only zqid.
                        put("zqid", zqid)
                    }
                )
            ), callback = object : ResultCallback<List<PoliceSummaryInfo>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryPoliceSummary onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询警情总结失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<PoliceSummaryInfo>?) {
                    // A null list posts nothing and does not call requestEnd.
                    data?.let {
                        mPoliceSummaryInfo.postValue(data)
                        requestEnd()
                    }
                }

            }
        )
    }

    /**
     * 提交警情总结数据
     */
    fun submitPoliceSummaryData(map: HashMap<String, Any?>) {
        // Values in the map may be null. The map is serialised whole under data, and no broadcast
        // follows success.
        mSubmitPoliceSum.value = VMResponse.loading()
        request(
            FreeApi.api().savePoliceSummary(
                createBody(
                    hashMapOf<String, Any>().apply {
                        put("data", Gson().toJson(map))
                    }
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("submitPoliceSummaryData onFailed $code  $msg")
                    mSubmitPoliceSum.value = VMResponse.failed(msg = "添加警情总结操作失败")
                }

                override fun onSuccess(code: Int, data: Any?) {
                    // No sendSaveZq is called here, unlike in the other save methods.
                    mSubmitPoliceSum.value = VMResponse.success(data = true)
                }
            }
        )
    }

    /**
     * 发送ZHZX_SZTJ系统消息并通知刷新
     */
    fun sendMsgSztj(zqId: String) {
        // Has the same message shape as sendSaveZq, with the ZHZX_SZTJ command, and also posts
        // UpdateZqXxEvent.
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.ZHZX_SZTJ,
                "msg" to msg
            )
        )
        RxBus.post(UpdateZqXxEvent(zqId))
    }

    /**
     * 上传文件
     */
    fun uploadAttachment(data: MutableList<FileBean>, callback: (Any?) -> Unit) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        data.forEach {
            if (it.file == null) return@forEach
            val requestFile =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.file!!)
            builder.addFormDataPart("files", it.file!!.name, requestFile)
        }
        val requestBody: RequestBody = builder.build()
        // Uses the same index pairing as the other upload flows: only non-null files are counted.
        val files = ArrayList<Pair<Int, File>>()
        var i = 0
        data.forEach {
            if (it.file != null) {
                files.add(Pair(i, it.file!!))
                i++
            }
        }
        mSubmitDisaster.value = VMResponse.loading()
        request(
            FreeApi.api().uploadFile(
                createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl}${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"
            ),
            object : ResultCallback<List<String>?>() {
                override fun onSuccess(code: Int, dataPath: List<String>?) {
                    dataPath?.let {
                        // Each returned path is mapped by data[i].type: 0 becomes image, 2 becomes
                        // audio and anything else video. For example, types [0, 1, 2] give image,
                        // video and audio.
                        val attachment = ArrayList<HashMap<String, Any>>().apply {
                            for (i in dataPath.indices) {
                                HashMap<String, Any>().apply {
                                    when {
                                        data[i].type == 0 -> {
                                            put("type", "image")
                                            put("url", dataPath[i])
                                        }
                                        data[i].type == 2 -> {
                                            put("type", "audio")
                                            put("url", dataPath[i])
                                        }
                                        else -> {
                                            put("type", "video")
                                            put("url", dataPath[i])
                                        }
                                    }
                                }.run { add(this) }

                            }
                        }

                        // The list of type and url maps goes only to the callback; no LiveData
                        // success is published.
                        callback.invoke(attachment)
                    } ?: run {
                        mSubmitDisaster.value = VMResponse.failed(msg = "操作失败")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    // The server message is preferred for both the LiveData failure and the toast.
                    mSubmitDisaster.value = VMResponse.failed(msg = msg ?: "操作失败")
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    requestEnd(-1)
                }
            }
        )
    }

    /**
     * 上报
     */
    fun saveSxh(
        zqId: String,
        text: String,
        data: List<Any>? = null,
        isShowToast: Boolean = true
    ) {
        // Builds a feedback record where ly is "app" and czlx is the constant "33". Its content
        // map holds the text and the links.
        val map = hashMapOf<String, Any>().apply {
            put("ly", "app")
            put("zqid", zqId)
            put("czlx", "33")
            put(
                "content", hashMapOf<String, Any>().apply {
                    put("lx", "快速反馈")
                    put("text", text)
                    // With no links given, an empty IntArray is stored, which Gson writes as [].
                    put("links", data ?: IntArray(0))
                }
            )
        }
        request(FreeApi.api().saveSxh(
            createBody(
                hashMapOf<String, Any>().apply {
                    // The nested map is serialised as a whole, so content travels as a JSON object
                    // inside the data string.
                    put("data", Gson().toJson(map))
                }
            )
        ), callback = object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "操作失败")
                EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
            }

            // On success the toast is optional. The broadcast through sendSaveZq and requestEnd(0)
            // always follow.
            override fun onSuccess(code: Int, data: Any?) {
                EasyLog.DEFAULT.d("saveSxh--onSuccess")
                if (isShowToast) {
                    EasyToast.DEFAULT.show("反馈成功")
                }
                sendSaveZq(zqId)
                requestEnd(0)
            }
        }
        )
    }

    /**
     * 查询当前指挥部
     * @param   id  zqid
     */
    fun queryZqxx(id: String) {
        val map = HashMap<String, Any>().apply {
            // The single id is sent under the key zqids.
            put("zqids", id)
        }
        request(FreeApi.api().queryZqxx(createBody(map)),
            callback = object : ResultCallback<List<CJXXData>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryZqxx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<CJXXData>?) {
                    // A null or empty list counts as a failure: a toast is shown, requestEnd(-1)
                    // runs and nothing is posted.
                    if (data.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("服务器数据有误")
                        requestEnd(-1)
                        return
                    }
                    mCjXxData.postValue(data)
                    requestEnd()
                }
            }
        )
    }

    /**
     * Fetches a dictionary by code through RefreshTokenRequest, as queryDocumentType does, and
     * keeps the Disposable. The callback runs only for a non-null list; on a failure or a null
     * list it is never invoked.
     */
    fun getDict(code: String, callback: (List<DictEntity>) -> Unit) {
        val disposable: Disposable = RefreshTokenRequest.request(
            FreeApi.api().querySjzd(
                createBody(hashMapOf<String, Any>().apply { put("code", code) })
            ),
            object : ResultCallback<List<DictEntity>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDict onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<DictEntity>?) {
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器数据返回错误")
                        requestEnd(-1)
                        return
                    }
                    callback.invoke(data)
                    requestEnd()
                }
            }
        )
        // The disposable joins mCompositeDisposable, so clearing or disposing that container
        // cancels this request.
        mCompositeDisposable.add(disposable)
    }
}
