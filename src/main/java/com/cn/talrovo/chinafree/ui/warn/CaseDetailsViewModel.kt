/*
 * Backs the incident detail screens. Most public methods send one request through FreeApi using
 * the base class's request helper, and most report 0 on success or -1 on failure to requestEnd.
 * Each result is either posted into one of the LiveData fields or handed to a lambda the caller
 * supplies. Successful writes are usually followed by a MessageApi broadcast with a PmqEnum
 * command, and often by an UpdateZqXxEvent on RxBus so that other views reload. mCjXxData is the
 * shared state: queryCjXx or queryZqxx has to fill it before sendTaskInstructionMessage,
 * getZYSXList, getCZYDList and resetUnreadCount can read the current case. updateClZzZt likewise
 * reads mExamineData, which queryTzShList loads, and every instance shares the read markers kept
 * in the companion object.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.wxz.uitls.ConvertUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ApprovalListEntity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.ExamineEntity
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.SetCLZTBean
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Apart from its LiveData fields and the companion's read markers, the view model keeps no request
 * state. Callers observe the fields or pass lambdas, and several write methods chain a second step
 * after success: a broadcast, a saveSxh entry, or a review completion.
 */
class CaseDetailsViewModel : BaseViewModel() {

    // 案件详情的案件信息
    val mCjXxDetailData = MutableLiveData<List<CJXXData>>()

    // 案件信息列表
    val mCjXxData = MutableLiveData<List<CJXXData>>()

    /**
     * Dictionary entries with code "ZHCS", filled by getSxhCzLx. A null reply keeps the previous
     * list.
     */
    val mZhCsList = MutableLiveData<List<SystemDict>>()

    //现场信息
    val mSceneInfo = MutableLiveData<SceneInfo>()

    //火场文书
    val mFreeDocumentBean = MutableLiveData<FreeDocumentBean?>()

    //文电信息
    val mDocInfo = MutableLiveData<DocumentInfo?>()

    //调整审核
    val mExamineData = MutableLiveData<List<ExamineEntity>>()

    /**
     * Holds the first object of the 安全管控 reply in getReceviceInfo. It stays unchanged when that
     * reply is empty or is not an array.
     */
    val mZbqrData = MutableLiveData<JSONObject>()

    /**
     * Holds every object of the reply array from getAqgkmb, in reply order.
     */
    val mAqgkmbList = MutableLiveData<List<JSONObject>>()

    /**
     * Holds the first page of up to 50 members of the user's department, loaded by getDeptRyxx.
     */
    val mPersonData = MutableLiveData<List<PersonnelBean>>()

    /**
     * Written by both getCzzn and getAqts, so it holds whichever list was set last. A null reply
     * from either sets it to an empty list.
     */
    val mCzznData = MutableLiveData<List<CzznBean>>()

    //未读注意事项数量
    val unreadCount = MutableLiveData<Int>(0)

    //未读处置要点数量
    val czydUnreadCount = MutableLiveData<Int>(0)

    /**
     * Sends the id as "zqid" and passes the result to callback as a JSONObject built from the
     * value's string form. The callback runs before requestEnd(0). A null result or a failure
     * never reaches the callback: only requestEnd(-1) runs, and on failure the message is also
     * logged.
     */
    fun getJjdAndSyd(id: String, callback: (JSONObject) -> Unit) {
        request(FreeApi.api().getJjdAndSyd(createBody(hashMapOf("zqid" to id))),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("$msg")
                }

                override fun onSuccess(code: Int, it: Any?) {
                    if (it != null) {
                        callback(JSONObject(it.toString()))
                        requestEnd(0)
                    } else {
                        requestEnd(-1)
                    }
                }
            })
    }

    /**
     * 安全提示更新: reloads the incident, whose observer asks for its safety tips again.
     */
    fun queryAqtsMap(zqId: String) = queryZqxx(zqId)

    /**
     * Loads the dictionary whose code is "ZHCS" into mZhCsList. A null list ends the request with
     * -1 and leaves the previous value in place.
     */
    fun getSxhCzLx() {
        request(FreeApi.api().queryDict(createBody(hashMapOf("code" to "ZHCS"))),
            object : ResultCallback<List<SystemDict>?>() {
                override fun onSuccess(code: Int, list: List<SystemDict>?) {
                    if (list != null) {
                        mZhCsList.postValue(list)
                        requestEnd(0)
                    } else {
                        requestEnd(-1)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getSxhCzLx onFailed $msg")
                }
            })
    }

    /**
     * Fetches the first page, 20 rows, of cases filtered by the signed-in user's department, by
     * the case id and by every AJZT status flag joined with commas, then replaces mCjXxData with
     * that page. An empty or missing page shows a toast, keeps the old list and ends with -1.
     */
    fun queryCjXx(id: String) {
        val map = HashMap<String, Any?>()
        map["deptid"] = userEntity.dept_id
        map["ajzt"] =
            "${Constant.LocationType.AJZT_RECEIVE_ALARM.flag},${Constant.LocationType.AJZT_RELEASE.flag}," +
                    "${Constant.LocationType.AJZT_SET_OUT.flag},${Constant.LocationType.AJZT_BE_PRESENT.flag}," +
                    "${Constant.LocationType.AJZT_OPEN.flag},${Constant.LocationType.AJZT_WATER_START.flag}," +
                    "${Constant.LocationType.AJZT_CONTROL.flag},${Constant.LocationType.AJZT_EXTINGUISH.flag}," +
                    "${Constant.LocationType.AJZT_CLEAN_SITE.flag},${Constant.LocationType.AJZT_RETURN.flag}," +
                    "${Constant.LocationType.AJZT_RETURN_TEAM.flag},${Constant.LocationType.AJZT_CLOSE_CASE.flag}," +
                    "${Constant.LocationType.AJZT_TRANSITION.flag},${Constant.LocationType.AJZT_OTHER.flag}"
        map["size"] = 20
        map["current"] = 1
        map["cjid"] = id
        map["isapp"] = 1
        // The token is read from EasySharedPreferences under "access_token" and sent in the body
        // as "XFAuth". It defaults to an empty string when nothing is stored.
        map["XFAuth"] = EasySharedPreferences.getSPValue("access_token", "")
        request(FreeApi.api().getJqxxList(createBody(map)),
            object : ResultCallback<PageBean<List<CJXXData>>?>() {
                override fun onSuccess(code: Int, page: PageBean<List<CJXXData>>?) {
                    val list = page?.data
                    if (list == null || list.isEmpty()) {
                        EasyToast.DEFAULT.show("服务器数据有误")
                        requestEnd(-1)
                    } else {
                        mCjXxData.postValue(list)
                        requestEnd(0)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                    requestEnd(-1)
                }
            })
    }

    /**
     * Refreshes one entry of mCjXxData when more than one case is cached. With zero or one case it
     * reloads the first case through queryZqxx instead. The index must lie within the cached list.
     */
    fun queryCjXx(index: Int) {
        if ((mCjXxData.value?.size ?: 0) > 1) {
            val map = HashMap<String, Any?>()
            map["deptid"] = userEntity.dept_id
            map["ajzt"] =
                "${Constant.LocationType.AJZT_RECEIVE_ALARM.flag},${Constant.LocationType.AJZT_RELEASE.flag}," +
                        "${Constant.LocationType.AJZT_SET_OUT.flag},${Constant.LocationType.AJZT_BE_PRESENT.flag}," +
                        "${Constant.LocationType.AJZT_OPEN.flag},${Constant.LocationType.AJZT_WATER_START.flag}," +
                        "${Constant.LocationType.AJZT_CONTROL.flag},${Constant.LocationType.AJZT_EXTINGUISH.flag}," +
                        "${Constant.LocationType.AJZT_CLEAN_SITE.flag},${Constant.LocationType.AJZT_RETURN.flag}," +
                        "${Constant.LocationType.AJZT_RETURN_TEAM.flag},${Constant.LocationType.AJZT_CLOSE_CASE.flag}," +
                        "${Constant.LocationType.AJZT_TRANSITION.flag},${Constant.LocationType.AJZT_OTHER.flag}"
            map["size"] = 20
            map["current"] = 1
            map["isapp"] = 1
            // Uses the cached id at index, so the request targets exactly the entry being
            // refreshed.
            map["cjid"] = mCjXxData.value!![index].id
            request(FreeApi.api().getJqxxList(createBody(map)),
                object : ResultCallback<PageBean<List<CJXXData>>?>() {
                    override fun onSuccess(code: Int, page: PageBean<List<CJXXData>>?) {
                        val list = page?.data
                        if (list == null || list.isEmpty()) {
                            EasyToast.DEFAULT.show("服务器数据有误")
                        } else {
                            // Removes the old entry and appends the refreshed one, so the
                            // refreshed case moves to the end: for [A, B, C] and index 0 the
                            // result is [B, C, A']. Only the first row of the reply is used. The
                            // removal applies to whatever mCjXxData holds when the reply arrives.
                            mCjXxData.postValue(mCjXxData.value?.toMutableList()?.apply {
                                this.removeAt(index)
                                add(list.first())
                            })
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                        EasyToast.DEFAULT.show("数据请求失败--$msg")
                    }
                })

        } else {
            // Falls back to a full reload by id. queryZqxx then replaces both case lists with its
            // reply.
            queryZqxx(mCjXxData.value!![0].id)
        }
    }

    /**
     * Loads cases by id, sent as "zqids", and posts the same list to both mCjXxDetailData and
     * mCjXxData. The detail view and every method that reads the first cached case then see the
     * new data. An empty reply shows a toast and leaves both fields unchanged.
     */
    fun queryZqxx(id: String) {
        val map = HashMap<String, Any?>()
        map["zqids"] = id
        request(FreeApi.api().queryZqxx(createBody(map)),
            object : ResultCallback<List<CJXXData>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryZqxx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, list: List<CJXXData>?) {
                    if (list == null || list.isEmpty()) {
                        EasyToast.DEFAULT.show("服务器数据有误")
                        requestEnd(-1)
                    } else {
                        mCjXxDetailData.postValue(list)
                        mCjXxData.postValue(list)
                        requestEnd(0)
                    }
                }
            })
    }

    /**
     * Loads the adjustment reviews for one incident into mExamineData, with lx fixed to 2 and the
     * first page of 20. An empty reply ends with -1 and keeps the previous list. updateClZzZt
     * later scans that list when a vehicle arrives.
     */
    fun queryTzShList(zqid: String) {
        val map = HashMap<String, Any?>()
        map["zqid"] = zqid
        map["lx"] = 2
        map["size"] = 20
        map["current"] = 1
        map["isapp"] = 1
        request(FreeApi.api().queryTzShList(createBody(map)),
            object : ResultCallback<List<ExamineEntity>?>() {
                override fun onSuccess(code: Int, list: List<ExamineEntity>?) {
                    if (list == null || list.isEmpty()) {
                        requestEnd(-1)
                    } else {
                        mExamineData.postValue(list)
                        requestEnd(0)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                    requestEnd(-1)
                }
            })
    }

    fun addClztZtfd(
        zqid: String,
        clids: String,
        clxx: JSONObject,
        tzlx: String,
        fdyy: String,
        slyid: String,
        zxczlx: String,
        callback: () -> Unit
    ) {
        // Only zqid, clids, fdyy and tzlx go to the server, nested as a JSON string under "data".
        // clxx, slyid and zxczlx feed only the broadcast that follows success.
        val map = HashMap<String, Any?>()
        map["zqid"] = zqid
        map["clids"] = clids
        map["fdyy"] = fdyy
        map["tzlx"] = tzlx
        val data = HashMap<String, Any?>()
        data["data"] = Gson().toJson(map)
        request(FreeApi.api().addClztZtfd(createBody(data)),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, t: Any?) {
                    requestEnd(0)
                    // The broadcast and its UpdateZqXxEvent go out before the caller's callback
                    // runs. On failure neither the broadcast nor the callback happens.
                    sendUpdateClZtfdFc(zqid, clids, clxx, fdyy, tzlx, slyid, zxczlx)
                    callback()
                }
            })
    }

    /**
     * Completes review row pid with the fixed values issh 1, shzt 4 and sfdc 1. clid, nr, slyid
     * and zxczlx are used only in the broadcast after success.
     */
    fun setShTzxx(zqid: String, clid: String, pid: String, nr: String, slyid: String, zxczlx: String) {
        val map = HashMap<String, Any?>()
        map["id"] = pid
        map["zqid"] = zqid
        map["issh"] = 1
        map["shzt"] = 4
        map["sfdc"] = 1
        val data = HashMap<String, Any?>()
        data["data"] = Gson().toJson(map)
        request(FreeApi.api().setShTzxx(createBody(data)),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, t: Any?) {
                    requestEnd(0)
                    // Passes an empty JSONObject as vehicle info, so cphm and clmc go out as empty
                    // strings, since optString returns "" for a missing key. nr is sent as the
                    // message text and "4" as xxLx.
                    sendUpdateClZtfdFc(zqid, clid, JSONObject(), nr, "4", slyid, zxczlx)
                }
            })
    }

    /**
     * Requests up to 50 tasks and instructions for the incident and the signed-in user, and maps
     * each raw item by its "type". Type 0 becomes a task built from mc, sfzyrw, jzsj and rwzt. Any
     * other type becomes a type 1 instruction built from zlmc, zlnr and dwzlzt. The index argument
     * is not used, and every result carries the id passed in as its zqid.
     */
    fun getTaskInstructionList(index: Int, id: String, callback: (List<TaskInstruction>?) -> Unit) {
        request(FreeApi.api().getTaskInstructionList(
            FreeApi.ApiPath.ZNZH_ZNZH_GETRWZLXX,
            createBody(
                hashMapOf(
                    "zqid" to id,
                    "userid" to userEntity.id,
                    "size" to 50,
                    "current" to 1,
                    "key" to ""
                )
            )
        ),
            object : ResultCallback<List<Any>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getTaskInstructionList onFailed $code  $msg")
                    requestEnd(-1)
                    callback(null)
                }

                override fun onSuccess(code: Int, data: List<Any>?) {
                    if (data == null || data.isEmpty()) {
                        return
                    }

                    val list = ArrayList<TaskInstruction>()
                    data.forEach {
                        // Gson re-serializes the raw item so that org.json's opt getters can read
                        // it. They return defaults for missing keys (empty string, 0, false)
                        // instead of throwing.
                        val obj = JSONObject(Gson().toJson(it))
                        val itemId = obj.optString("id")
                        if (obj.optInt("type") == 0) {
                            list.add(
                                TaskInstruction(
                                    type = 0,
                                    title = obj.optString("mc"),
                                    content = obj.optString(""),
                                    importance = obj.optBoolean("sfzyrw"),
                                    deadline = obj.optString("jzsj"),
                                    status = obj.optInt("rwzt"),
                                    id = itemId,
                                    zqid = id
                                )
                            )
                        } else {
                            list.add(
                                TaskInstruction(
                                    type = 1,
                                    title = obj.optString("zlmc"),
                                    content = obj.optString("zlnr"),
                                    importance = false,
                                    deadline = "",
                                    status = obj.optInt("dwzlzt"),
                                    id = itemId,
                                    zqid = id
                                )
                            )
                        }
                    }

                    callback(list)
                }
            })
    }

    /**
     * Loads one page of 50 tasks for the incident. rwzt 0 is sent as null, and any other value
     * filters by that status. The reply object must contain "records", "total" and "current",
     * because getJSONArray and getInt throw when a key is missing. Items are built with an empty
     * zqid.
     */
    fun getTaskList(rwzt: Int, id: String, current: Int, callback: (PageEntity<TaskInstruction>?) -> Unit) {
        request(FreeApi.api().getTaskList(
            FreeApi.ApiPath.ZNZH_BUZ_GETZQRWLB,
            createBody(
                hashMapOf(
                    "zqid" to id,
                    "rwzt" to (if (rwzt == 0) null else rwzt),
                    "size" to 50,
                    "current" to current
                )
            )
        ),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getTaskList onFailed $code  $msg")
                    requestEnd(-1)
                    callback(null)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    if (data != null) {
                        val obj = JSONObject(Gson().toJson(data))
                        val array = obj.getJSONArray("records")
                        val list = ArrayList<TaskInstruction>()
                        for (index in 0 until array.length()) {
                            val item = array.getJSONObject(index)
                            val mc = item.optString("mc")
                            val deptName = item.optString("dept_name")
                            val sj = item.optString("sj")
                            // rwzt arrives as a string: "3" becomes 3, and an empty or missing
                            // value becomes 0.
                            val rwzt = if ("" != item.optString("rwzt")) {
                                item.optString("rwzt").toInt()
                            } else {
                                0
                            }
                            val id = item.optString("id")
                            list.add(
                                TaskInstruction(
                                    type = 0,
                                    title = mc,
                                    content = deptName,
                                    importance = false,
                                    deadline = sj,
                                    status = rwzt,
                                    id = id,
                                    zqid = ""
                                )
                            )
                        }

                        // total and current are taken from the reply after construction, and the
                        // mapped records become the page data.
                        val pageData =  PageEntity<TaskInstruction>(20, 1, 1).apply {
                            this.total = obj.getInt("total")
                            this.current = obj.getInt("current")
                            this.data = list
                        }

                        callback(pageData)
                        requestEnd(0)
                    }
                }
            })
    }

    /**
     * Loads the instructions sent to the signed-in user (jsdwid) for the incident. Index 0 sends
     * zlzt as null; any other index is sent as the zlzt filter. The reply must be a top-level JSON
     * array, and each item becomes a type 1 TaskInstruction that keeps its own zqid.
     */
    fun getInstructionList(index: Int, id: String, callback: (List<TaskInstruction>?) -> Unit) {
        request(FreeApi.api().getInstructionList(
            FreeApi.ApiPath.ZNZH_ZNZH_GETZL,
            createBody(
                hashMapOf(
                    "zqid" to id,
                    "jsdwid" to userEntity.id,
                    "zlzt" to (if (index == 0) null else index)
                )
            )
        ),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getInstructionList onFailed $code  $msg")
                    requestEnd(-1)
                    callback(null)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    if (data != null) {
                        val array = JSONArray(Gson().toJson(data))
                        val list = ArrayList<TaskInstruction>()
                        for (index in 0 until array.length()) {
                            val item = array.getJSONObject(index)
                            val mc = item.optString("zlmc")
                            val content = item.optString("zlnr")
                            val fsTime = item.optString("fssj")
                            // Prefers dwzlzt and falls back to zlzt only when dwzlzt is absent or
                            // not a number. {dwzlzt: 3, zlzt: 1} gives 3, {zlzt: 1} gives 1, and
                            // neither key gives 0.
                            val zlzt = item.optInt("dwzlzt", item.optInt("zlzt"))
                            val id = item.optString("id")
                            val zqid = item.optString("zqid")
                            list.add(
                                TaskInstruction(
                                    type = 1,
                                    title = mc,
                                    content = content,
                                    importance = false,
                                    deadline = fsTime,
                                    status = zlzt,
                                    id = id,
                                    zqid = zqid
                                )
                            )
                        }

                        callback(list)
                        requestEnd(0)
                    }
                }
            })
    }

    /**
     * Dispatches on infoType to one of six sources. An infoType that matches no branch sends
     * nothing and never calls callback. Five branches turn their reply into ReceviceInfo items,
     * each tagged with a fixed first argument (0 研判信息, 1 突发事件, 2 预警信息, 3 要情信息, 4 涉消舆情), and
     * deliver a PageEntity through callback. The 安全管控 branch posts to mZbqrData instead and never
     * calls callback.
     */
    fun getReceviceInfo(infoType: String, intfoStatus: Int, id: String, current: Int, size: Int = 10, ajlx: String = "", czdx: String = "", zqdj: String = "",
                        mbid: String = "", callback: (PageEntity<ReceviceInfo>?) -> Unit) {
        when (infoType) {
            "安全管控" -> {
                request(FreeApi.api().getAqgk(
                    FreeApi.ApiPath.ZNZH_APP_GETAQGKZB,
                    createBody(
                        if (zqdj.isNotEmpty()) {
                            // With a non-empty zqdj the request filters by ajlx, czdx, zqdj and
                            // mbid. Otherwise only mbid is sent, so id and current play no part in
                            // this branch.
                            hashMapOf(
                                "ajlx" to ajlx,
                                "czdx" to czdx,
                                "zqdj" to zqdj,
                                "mbid" to mbid
                            )
                        } else {
                            hashMapOf(
                                "mbid" to mbid
                            )
                        }
                    )
                ),
                    object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            requestEnd(-1)
                            EasyToast.DEFAULT.show("$msg")
                        }

                        // requestEnd(0) runs before parsing. A reply that is not a JSON array
                        // therefore only prints a stack trace, and an empty array posts nothing.
                        override fun onSuccess(code: Int, it: Any?) {
                            requestEnd(0)
                            if (it != null) {
                                try {
                                    val mData = JSONArray(Gson().toJson(it))
                                    mData.optJSONObject(0)?.let {
                                        mZbqrData.postValue(it)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
            }
            "涉消舆情" -> {
                // Asks for page current with 50 per page, but wraps the result as one complete
                // page: total and the page size equal the item count, and current is set to 1.
                request(FreeApi.api().getSeyqxx(
                    FreeApi.ApiPath.ZNZH_ZNZH_GETSEYQXX,
                    createBody(
                        hashMapOf(
                            "zqid" to id,
                            "pageSize" to 50,
                            "pageCurrent" to current
                        )
                    )
                ),
                    object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getTaskList onFailed $code  $msg")
                            requestEnd(-1)
                            callback(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            if (data != null) {
                                val array = JSONArray(Gson().toJson(data))
                                val list = ArrayList<ReceviceInfo>()
                                for (index in 0 until array.length()) {
                                    val item = array.getJSONObject(index)
                                    val id = item.optString("id")
                                    val mc = item.optString("mc")
                                    val content = item.optString("yqnr")
                                    val time = item.optString("fbsj")
                                    list.add(
                                        ReceviceInfo(
                                            4, id, mc, content, time, 0, item
                                        )
                                    )
                                }

                                val pageData = PageEntity<ReceviceInfo>(list.size, 1, 1).apply {
                                    this.total = list.size
                                    this.current = 1
                                    this.data = list
                                }

                                callback(pageData)
                                requestEnd(0)
                            }
                        }
                    })
            }
            "研判信息" -> {
                // The address is IMSConfig.proxyUrl plus "/dzxx" and no body is sent, so id and
                // current have no effect here.
                request(FreeApi.api().getDzxxInfo(IMSConfig.proxyUrl + "/dzxx"),
                    object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            requestEnd(-1)
                            callback(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            if (data != null) {
                                // The reply must be an object whose "ldxx" and "ypxx" arrays each
                                // hold an inner array at index 0. Those inner arrays are the two
                                // record lists. get(0) or the casts throw if the shape differs.
                                val allData = JSONObject(Gson().toJson(data))
                                val ldxx = allData.getJSONArray("ldxx").get(0) as JSONArray
                                val ypxx = allData.getJSONArray("ypxx").get(0) as JSONArray
                                val list = ArrayList<ReceviceInfo>()

                                // Merges the two lists by repeatedly taking the head with the
                                // greater DZSJ. createReceviceInfoForList removes that head, so
                                // every pass shrinks one list, and the loop ends once isNull(0) is
                                // true for both. For example, heads "10:05" in ldxx and "09:30" in
                                // ypxx take the ldxx record first. The result is newest-first only
                                // if each list already is.
                                while (!ldxx.isNull(0) || !ypxx.isNull(0)) {
                                    if (ldxx.isNull(0) && !ypxx.isNull(0)) {
                                        createReceviceInfoForList(ypxx, list)
                                    } else if (ypxx.isNull(0) && !ldxx.isNull(0)) {
                                        createReceviceInfoForList(ldxx, list)
                                    } else {
                                        val ldxxTime = ldxx.getJSONObject(0)
                                            .optString("DZSJ")
                                        val ypxxTime = ypxx.getJSONObject(0)
                                            .optString("DZSJ")
                                        // The comparison is on strings and takes ldxx only when
                                        // its time is strictly greater. On equal strings the ypxx
                                        // record goes first.
                                        if (ldxxTime.compareTo(ypxxTime) > 0) {
                                            // ldxx.getJSONObject(0)大
                                            createReceviceInfoForList(ldxx, list)
                                        } else {
                                            // ypxx.getJSONObject(0)大
                                            createReceviceInfoForList(ypxx, list)
                                        }
                                    }
                                }

                                val pageData = PageEntity<ReceviceInfo>(list.size, 1, 1).apply {
                                    this.total = list.size
                                    this.current = 1
                                    this.data = list
                                }

                                callback(pageData)
                                requestEnd(0)
                            }
                        }
                    })
            }
            "突发事件" -> {
                // Requests the entries with czlx 38 for the incident. Each item's cznr is itself a
                // JSON string. Items whose cznr does not parse, or whose text is empty, are
                // dropped silently. text becomes the title and wslx the second text field.
                request(FreeApi.api().getEmergencyInfo(
                    FreeApi.ApiPath.ZNZH_ZNZH_GETTFSJ,
                    createBody(
                        hashMapOf(
                            "zqid" to id,
                            "czlx" to 38
                        )
                    )
                ),
                    object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            requestEnd(-1)
                            callback(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            if (data != null) {
                                val array = JSONArray(Gson().toJson(data))
                                val list = ArrayList<ReceviceInfo>()
                                for (index in 0 until array.length()) {
                                    val item = array.getJSONObject(index)
                                    try {
                                        val cznrJson = item.optString("cznr")
                                        val cznr = JSONObject(cznrJson)
                                        val text = cznr.optString("text")
                                        if (text.isNotEmpty()) {
                                            val id = item.optString("id")
                                            val wslx = item.optString("wslx")
                                            val date = item.optString("date")
                                            list.add(
                                                ReceviceInfo(
                                                    1, id, text, wslx, date, 0, item
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }
                                }

                                val pageData = PageEntity<ReceviceInfo>(list.size, 1, 1).apply {
                                    this.total = list.size
                                    this.current = 1
                                    this.data = list
                                }

                                callback(pageData)
                                requestEnd(0)
                            }
                        }
                    })
            }
            "要情信息" -> {
                // Requests the incident's entries for the listed czlx codes. Each item's content
                // is a JSON string holding lx and text: lx becomes the title and text the body.
                // Items with unparseable content or empty text are dropped. As in the other
                // unpaged branches, the page reports current 1 and a total equal to the items
                // kept.
                request(FreeApi.api().getZqdt(
                    FreeApi.ApiPath.ZNZH_BUZ_GETZQDT,
                    createBody(
                        hashMapOf(
                            "zqid" to id,
                            "czlx" to "12,28,16,13,18,19,10,11,17,29"
                        )
                    )
                ),
                    object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            requestEnd(-1)
                            callback(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            if (data != null) {
                                val array = JSONArray(Gson().toJson(data))
                                val list = ArrayList<ReceviceInfo>()
                                for (index in 0 until array.length()) {
                                    val item = array.getJSONObject(index)
                                    try {
                                        val cznrJson = item.optString("content")
                                        val cznr = JSONObject(cznrJson)
                                        val text = cznr.optString("text")
                                        if (text.isNotEmpty()) {
                                            val id = item.optString("id")
                                            val lx = cznr.optString("lx")
                                            val date = item.optString("time")
                                            list.add(
                                                ReceviceInfo(
                                                    3, id, lx, text, date, 0, item
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }
                                }

                                val pageData = PageEntity<ReceviceInfo>(list.size, 1, 1).apply {
                                    this.total = list.size
                                    this.current = 1
                                    this.data = list
                                }

                                callback(pageData)
                                requestEnd(0)
                            }
                        }
                    })
            }
            "预警信息" -> {
                // Unlike the other branches, this one pages for real: it sends ywx 1, the
                // requested page size and current, and estimates total from how full the page is.
                request(FreeApi.api().getEarlyWarningList(
                    createBody(
                        hashMapOf(
                            "ywx" to 1,
                            "pageSize" to size,
                            "pageCurrent" to current
                        )
                    )
                ),
                    object : ResultCallback<List<ApprovalListEntity>?>() {
                        override fun onSuccess(code: Int, data: List<ApprovalListEntity>?) {
                            if (data != null) {
                                // The value is the asked page's list, re-serialized and read as an
                                // array; the page size is the requested size.
                                val array = JSONArray(Gson().toJson(data))
                                val list = ArrayList<ReceviceInfo>()
                                for (index in 0 until array.length()) {
                                    val item = array.getJSONObject(index)
                                    val id = item.optString("id")
                                    val mc = item.optString("mc")
                                    val yjnr = item.optString("yjnr")
                                    val fbsj = item.optString("fbsj")

                                    list.add(
                                        ReceviceInfo(
                                            2, id, mc, yjnr, fbsj, 0, item
                                        )
                                    )
                                }

                                // With size 10 and current 3, a full page of 10 gives total 20 +
                                // 10 + 1 = 31, so the list asks for page 4. A page of 4 gives 24,
                                // which is exactly the number of items shown so far.
                                val pageData = PageEntity<ReceviceInfo>(size, 1, 1).apply {
                                    // A full page may have more after it, a shorter one is the last.
                                    this.total = (current - 1) * size + array.length() + (if (array.length() == size) 1 else 0)
                                    this.current = current
                                    this.data = list
                                }

                                callback(pageData)
                                requestEnd(0)
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            requestEnd(-1)
                            callback(null)
                        }
                    })
            }
        }
    }

    /**
     * Removes the head record of jsonArray and appends it to list as a type 0 item built from ID,
     * MC, DZLY and DZSJ. The removal is what advances the merge loop in the 研判信息 branch. The cast
     * throws if the head is not a JSONObject.
     */
    private fun createReceviceInfoForList(jsonArray: JSONArray, list: MutableList<ReceviceInfo>) {
        val record = jsonArray.remove(0) as JSONObject
        val id = record.optString("ID")
        val name = record.optString("MC")
        val address = record.optString("DZLY")
        val remark = record.optString("DZSJ")
        list.add(
            ReceviceInfo(
                0, id, name, address, remark, 0, record
            )
        )
    }

    /**
     * Signs an instruction. It sends zlid plus a JSON string that sets zlzt "2" with the signed-in
     * user as jsdwid. After success it broadcasts with type 1 and rwzt "2" so other clients see
     * the same status, then runs callback. The failure path shows a toast and never calls
     * callback.
     */
    fun receiverInstruction(id: String, mc: String, callback: () -> Unit) {
        val data = hashMapOf(
            "zlid" to id,
            "data" to Gson().toJson(
                hashMapOf(
                    "zlzt" to "2",
                    "jsdwid" to userEntity.id
                )
            )
        )
        request(FreeApi.api().setInstructionStatus(
            FreeApi.ApiPath.ZNZH_ZNZH_UPDATEZL,
            createBody(data)
        ),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("receiverInstruction onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, it: Any?) {
                    EasyToast.DEFAULT.show("签收成功")
                    requestEnd(0)
                    sendTaskInstructionMessage(id, mc, 1, "2")
                    callback()
                }
            })
    }

    /**
     * Sets a task's rwzt. After success it broadcasts the new status with type 0, the task
     * counterpart of receiverInstruction's type 1, and then runs callback.
     */
    fun setTaskStatus(id: String, mc: String, rwzt: String, callback: () -> Unit) {
        val data = hashMapOf(
            "id" to id,
            "rwzt" to rwzt
        )
        request(FreeApi.api().setTaskStatus(
            FreeApi.ApiPath.ZNZH_ZNZH_UPDATERWZT,
            createBody(data)
        ),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("setTaskStatus onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, it: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd(0)
                    sendTaskInstructionMessage(id, mc, 0, rwzt)
                    callback()
                }
            })
    }

    /**
     * Builds the ZHZX_RWZL message from the first case in mCjXxData for zqid, xzqhmc, the case
     * level and ajlxmc. When no case is cached these fall back to empty strings. The case level is
     * Constant.ZQDJ looked up by ajdjbh, and is empty when there is no entry.
     */
    private fun sendTaskInstructionMessage(id: String, mc: String, type: Int, rwzt: String) {
        val data = mCjXxData.value?.get(0)
        val msg = HashMap<String, Any?>()
        msg["id"] = id
        msg["mc"] = mc
        msg["zqid"] = data?.id ?: ""
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["sendDeptName"] = userEntity.dept_name
        msg["type"] = type
        msg["xzqhmc"] = data?.xzqhmc ?: ""
        msg["ajdj"] = Constant.ZQDJ[data?.ajdjbh] ?: ""
        msg["ajlxmc"] = data?.ajlxmc ?: ""
        msg["rwzt"] = rwzt
        msg["sj"] = Tools.getDate(System.currentTimeMillis())
        MessageApi.sendTaskInstructionMessage(
            hashMapOf(
                "cmd" to PmqEnum.ZHZX_RWZL,
                "msg" to msg
            )
        )
    }

    /**
     * The parameters come in the order y, x. x goes to gis_x and y to gis_y, both as decimal
     * strings. address is sent as sfdz, content as content, and utype is fixed to "updateXY", all
     * nested as JSON under "data". A failure toast shows the server's message when there is one.
     */
    fun updateLocal(jqId: String, y: Double, x: Double, address: String, content: String) {
        val map = HashMap<String, Any?>()
        map["id"] = jqId
        map["gis_x"] = x.toString()
        map["gis_y"] = y.toString()
        map["sfdz"] = address
        map["utype"] = "updateXY"
        map["content"] = content
        request(
            FreeApi.api().updateLocation(
                createBody(hashMapOf("data" to Gson().toJson(map)))
            ),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateLocal onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "更正位置操作失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, it: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    // Broadcasts the new address before ending the request, then posts
                    // UpdateZqXxEvent so that views showing this incident reload.
                    sendUpdateZqLocation(jqId, address)
                    requestEnd(0)
                    RxBus.post(UpdateZqXxEvent(jqId))
                }
            })
    }

    /**
     * Changes one vehicle's status and reports the device position along with it. The whole body
     * is a single JSON string under "cldata". callback receives "操作成功" only on success, and its
     * default does nothing. mCJXXData is needed only for the review step that follows arrival.
     */
    fun updateClZzZt(
        zqId: String,
        clId: String,
        cjId: String,
        clzt: String,
        cdxx: JSONArray = JSONArray(),
        callback: (String) -> Unit = {},
        mCJXXData: CJXXData? = null
    ) {
        val param = HashMap<String, Any?>()
        val list = ArrayList<HashMap<String, String>>()
        // Dispatch details (clid, dbld, cdrs and cjid for each entry) are sent only when the new
        // status is CAR_SET_OUT and cdxx is non-empty. For every other status, cdxx goes out as an
        // empty list.
        if (clzt == Constant.LocationType.CAR_SET_OUT.flag && cdxx.length() > 0) {
            for (index in 0 until cdxx.length()) {
                val dispatchItem = HashMap<String, String>()
                dispatchItem["clid"] = cdxx.getJSONObject(index).optString("clid")
                dispatchItem["dbld"] = cdxx.getJSONObject(index).optString("dbld")
                dispatchItem["cdrs"] = cdxx.getJSONObject(index).optString("cdrs")
                dispatchItem["cjid"] = cdxx.getJSONObject(index).optString("cjid")
                list.add(dispatchItem)
            }
        }

        // Rounds WeatherHolder's x and y to six decimals and passes them through
        // MessageUtil.gcj02_To_Gps84. Element 1 of the result is sent as "x" and element 0 as "y",
        // the same pairing uploadFile uses for its "xy" link.
        val bdArray = MessageUtil.gcj02_To_Gps84(
            ConvertUtils.saveDecimals(6, WeatherHolder.x),
            ConvertUtils.saveDecimals(6, WeatherHolder.y)
        )
        val dataStr = Gson().toJson(
            hashMapOf(
                "clid" to clId,
                "zqid" to zqId, "cjid" to cjId, "clzzzt" to clzt,
                "dept_id" to userEntity.dept_id,
                "cdxx" to list,
                "gpsbh" to userEntity.gpsbh,
                "x" to bdArray[1].toString(),
                "y" to bdArray[0].toString()
            )
        )
        param["cldata"] = dataStr
        request(
            FreeApi.api().updateClZzZt(createBody(param)),
            object : ResultCallback<SetCLZTBean?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("updateClZzZt onFailed $msg")
                    EasyToast.DEFAULT.show("操作失败")
                }

                override fun onSuccess(code: Int, data: SetCLZTBean?) {
                    requestEnd(0)
                    // The vehicle status broadcast goes out only when the reply carries upclxx. A
                    // null reply still counts as success for callback.
                    data?.upclxx?.let {
                        sendUpdateClZzZt(zqId, clId, it)
                    }
                    callback("操作成功")

                    // When the vehicle reaches CAR_BE_PRESENT, setShTzxx completes the first
                    // review in mExamineData whose clids equals this vehicle id as a whole string.
                    // The step needs queryTzShList to have filled mExamineData and a non-null
                    // mCJXXData; without either, it is skipped.
                    if (Constant.LocationType.CAR_BE_PRESENT.flag == clzt && mExamineData.value != null) {
                        if (mExamineData.value!!.isNotEmpty() && mCJXXData != null) {
                            for (sh in mExamineData.value!!) {
                                if (sh.clids.equals(clId)) {
                                    setShTzxx(zqId, clId, sh.pid ?: "", sh.nr ?: "", mCJXXData.slyid, mCJXXData.zxczlx ?: "")
                                    break
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sets the incident status zzzt, nested as JSON under "data". On success it broadcasts
     * SXH_SAVE through sendSaveZq, posts UpdateZqXxEvent, and then runs callback.
     */
    fun updateJqzt(zqid: String, zzzt: String, callback: () -> Unit) {
        val map = HashMap<String, Any?>()
        map["zqid"] = zqid
        map["zzzt"] = zzzt
        val data = HashMap<String, Any?>()
        data["data"] = Gson().toJson(map)
        request(FreeApi.api().setJqzt(createBody(data)),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("buz_SetJqzt onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, it: Any?) {
                    requestEnd(0)
                    sendSaveZq(zqid)
                    RxBus.post(UpdateZqXxEvent(zqid))
                    callback()
                }
            })
    }

    /**
     * Forwards the server's upclxx unchanged in a CLZT_SAVE message addressed to the user's own
     * department, with depts as a one-element array. It then posts UpdateZqXxEvent so local views
     * reload.
     */
    private fun sendUpdateClZzZt(zqId: String, clId: String, upclxx: Any) {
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

    /**
     * Shared by addClztZtfd and setShTzxx. It builds a BUZ_CLZT_FDFC message from the vehicle info
     * in clxx (cphm, clmc), the text nr and the kind xxLx, then posts UpdateZqXxEvent. Here depts
     * is a plain string rather than an array.
     */
    private fun sendUpdateClZtfdFc(
        zqId: String,
        clId: String,
        clxx: JSONObject,
        nr: String,
        xxLx: String,
        slyid: String,
        zxczlx: String
    ) {
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["clid"] = clId
        msg["cphm"] = clxx.optString("cphm")
        msg["clmc"] = clxx.optString("clmc")
        msg["nr"] = nr
        msg["xxLx"] = xxLx
        msg["slyid"] = slyid
        msg["zxczlx"] = zxczlx
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = userEntity.dept_id
        msg["deptsName"] = userEntity.dept_name
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.BUZ_CLZT_FDFC,
                "msg" to msg
            )
        )
        RxBus.post(UpdateZqXxEvent(zqId))
    }

    /**
     * Announces the new address with BUZ_ZQXX_UPXY. Only sfdz and the sender are sent, not the
     * coordinates, and UpdateZqXxEvent is posted afterwards.
     */
    private fun sendUpdateZqLocation(zqId: String, address: String) {
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sfdz"] = address
        msg["sendUserDeptName"] = userEntity.dept_name
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.BUZ_ZQXX_UPXY,
                "msg" to msg
            )
        )
        RxBus.post(UpdateZqXxEvent(zqId))
    }

    /**
     * Loads scene info by id and posts the first entry after filling in blanks. rsmj becomes "0",
     * and each listed count field becomes "无" when it is null or empty, so the screen can bind
     * them without null checks. A null reply posts null, and a failure leaves mSceneInfo
     * unchanged.
     */
    fun getXcXxById(id: String) {
        val map = HashMap<String, Any?>()
        map["id"] = id
        request(FreeApi.api().querySceneInfo(createBody(map)),
            object : ResultCallback<List<SceneInfo>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询现场信息请求失败")
                }

                override fun onSuccess(code: Int, it: List<SceneInfo>?) {
                    requestEnd(0)
                    it?.forEach {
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

                    mSceneInfo.postValue(it?.first())
                }
            })
    }

    /**
     * Posts only the first document of the reply to mFreeDocumentBean, or null when the reply is
     * null. The failure path logs and shows a toast but leaves the field unchanged.
     */
    fun getFreeDocument(id: String) {
        val map = HashMap<String, Any?>()
        map["id"] = id
        request(FreeApi.api().queryFreeDocument(createBody(map)),
            object : ResultCallback<List<FreeDocumentBean>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询火场文书请求失败")
                }

                override fun onSuccess(code: Int, it: List<FreeDocumentBean>?) {
                    requestEnd(0)
                    mFreeDocumentBean.postValue(it?.first())
                }
            })
    }

    /**
     * Posts the first entry of the reply to mDocInfo, or null when the reply is null. A failure
     * leaves mDocInfo unchanged.
     */
    fun getDocumentInfo(id: String) {
        val map = HashMap<String, Any?>()
        map["id"] = id
        request(FreeApi.api().queryDocumentInfo(createBody(map)),
            object : ResultCallback<List<DocumentInfo>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询文电信息请求失败")
                }

                override fun onSuccess(code: Int, it: List<DocumentInfo>?) {
                    requestEnd(0)
                    mDocInfo.postValue(it?.first())
                }
            })
    }

    /**
     * Uploads the files and then records them as one feedback entry. The returned addresses are
     * paired with the files by position, so the n-th address is typed by the n-th pair's first
     * value: 0 image, 1 video, 2 audio. Pairs with any other value add no link. saveSxh then
     * writes the entry and calls requestEnd, so this success path ends the request only through
     * saveSxh.
     */
    fun uploadFile(files: List<Pair<Int, File>>, id: String, text: String) {
        val mBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach {
            mBuilder.addFormDataPart("files", it.second.name, it.second.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        }
        mBuilder.build()

        // FunConfigConstant.WJSCSFZWBASE64 is passed to createFileBody and also picks the endpoint
        // under IMSConfig.resourceUrl: "/upbase64" when it is true, "/uploader" otherwise.
        request(FreeApi.api().uploadFile(createFileBody(files, FunConfigConstant.WJSCSFZWBASE64), IMSConfig.resourceUrl + if (FunConfigConstant.WJSCSFZWBASE64)  {"/upbase64"} else "/uploader"),
                object : ResultCallback<List<String>?>() {
                    override fun onSuccess(code: Int, data: List<String>?) {
                        EasyToast.DEFAULT.show("操作成功")
                        val list = ArrayList<SxhLx>()
                        data?.forEachIndexed { t, v ->
                            when (files[t].first) {
                                0 -> list.add(SxhLx("image", v))
                                1 -> list.add(SxhLx("video", v))
                                2 -> list.add(SxhLx("audio", v))
                            }
                        }

                        val bdArray = MessageUtil.gcj02_To_Gps84(
                            ConvertUtils.saveDecimals(6, WeatherHolder.x),
                            ConvertUtils.saveDecimals(6, WeatherHolder.y)
                        )
                        // The "xy" link holding the current position as "x,y" is always appended
                        // last, even when no file link was added.
                        list.add(SxhLx("xy", "${bdArray[1]},${bdArray[0]}"))
                        saveSxh(id, text, list)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                        EasyToast.DEFAULT.show("操作失败")
                    }
                })
    }

    /**
     * Writes a feedback record with ly "app" and czlx "33". Because map["content"] is a nested
     * object, the whole map becomes one JSON string under "data".
     */
    fun saveSxh(zqId: String, text: String, data: List<Any>? = null) {
        val map = HashMap<String, Any?>()
        /*数据来源*/
        map["ly"] = "app"
        map["zqid"] = zqId
        map["czlx"] = "33"
        // A non-empty link list replaces the typed text with "推送文件", so the text argument appears
        // only when there are no links.
        val contentText = if (data != null && data.size > 0) {
            "推送文件"
        } else {
            text
        }
        // The text ends with a newline, the marker "|$|" and the sender. For user N in dept D with
        // no zwmc it reads "text\n|$|发送人(App端)：N(D)", and with zwmc Z it ends "(D-Z)". getZYSXList
        // and getCZYDList cut at that marker. links falls back to an empty IntArray, which Gson
        // writes as [].
        map["content"] = hashMapOf(
            "lx" to "快速反馈",
            "text" to "$contentText\n|$|发送人(App端)：${userEntity.name}(${userEntity.dept_name}${
                if (userEntity.zwmc.isNullOrEmpty()) "" else "-${userEntity.zwmc}"
            })",
            "links" to (data ?: IntArray(0))
        )
        request(FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(map)))),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
                }

                // Broadcasts SXH_SAVE before ending the request, then posts UpdateZqXxEvent so
                // that the incident reloads with the new entry.
                override fun onSuccess(code: Int, it: Any?) {
                    EasyLog.DEFAULT.d("saveSxh--onSuccess")
                    EasyToast.DEFAULT.show("反馈成功")
                    sendSaveZq(zqId)
                    requestEnd(0)
                    RxBus.post(UpdateZqXxEvent(zqId))
                }
            })
    }

    /**
     * Sends an SXH_SAVE message for the incident to the user's own department. saveSxh and
     * updateJqzt both call it after a successful write.
     */
    private fun sendSaveZq(zqId: String) {
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sendUserId"] = userEntity.dept_id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.SXH_SAVE,
                "msg" to msg
            )
        )
    }

    /**
     * Looks up a chat room for the signed-in user at IMSConfig.resourceUrl plus
     * "/searchRoomAndRoomUser" and passes the raw reply to callback. A null reply ends with -1
     * without calling callback, and a failure shows a toast.
     */
    fun searchRoomAndRoomUser(roomid: String, callback: (Any) -> Unit) {
        val data = HashMap<String, Any?>()
        data["uid"] = userEntity.id
        data["roomid"] = roomid
        request(FreeApi.api().searchRoomAndRoomUser(IMSConfig.resourceUrl + "/searchRoomAndRoomUser", createBody(data)),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show("会话创建失败")
                }

                override fun onSuccess(code: Int, session: Any?) {
                    if (session != null) {
                        callback(session)
                        requestEnd(0)
                    } else {
                        requestEnd(-1)
                    }
                }
            })
    }

    /**
     * Inserts a row into table zh_zb_aqgk with the user's cf_ryjbxx_id as ryid. On success it
     * broadcasts ZZAQTX_ZBANJC and then chains saveSxh with sxhContent plus "，已检查确认". One call
     * therefore makes two requests, and a full success calls requestEnd twice. mbid is stored but
     * not broadcast.
     */
    fun addDataInfo2Table(zqid: String, yjczblxdm: String, sxhContent: String, mbid: String) {
        val data = hashMapOf(
            "zqid" to zqid,
            "ryid" to userEntity.cf_ryjbxx_id,
            "yjczblxdm" to yjczblxdm,
            "mbid" to mbid
        )
        request(FreeApi.api().addDataInfo2Table(createBody(hashMapOf(
            "data" to Gson().toJson(data),
            "tablename" to "zh_zb_aqgk"))),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("$code $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, result: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd(0)
                    val msg = HashMap<String, Any?>()
                    msg["zqid"] = zqid
                    msg["ryid"] = userEntity.cf_ryjbxx_id
                    msg["yjczblxdm"] = yjczblxdm
                    msg["sendUserId"] = userEntity.dept_id
                    msg["sendUserName"] = userEntity.name
                    msg["depts"] = arrayOf(userEntity.dept_id)
                    MessageApi.sendSystemMessage(
                        hashMapOf(
                            "cmd" to PmqEnum.ZZAQTX_ZBANJC,
                            "msg" to msg
                        )
                    )

                    saveSxh(zqid, "$sxhContent，已检查确认")
                }
            })
    }

    /**
     * Uses the same endpoint as the 安全管控 branch of getReceviceInfo, but sends paging values (size
     * 1000, page current) instead of filters. Every object in the reply array goes to mAqgkmbList,
     * and a null reply ends with -1.
     */
    fun getAqgkmb(current: Int = 1) {
        request(FreeApi.api().getAqgk(
                FreeApi.ApiPath.ZNZH_APP_GETAQGKZB,
                createBody(hashMapOf(
                        "size" to 1000,
                        "current" to current
                ))
        ),
                object : ResultCallback<Any?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyToast.DEFAULT.show("$msg")
                    }

                    override fun onSuccess(code: Int, it: Any?) {
                        if (it != null) {
                            val array = JSONArray(Gson().toJson(it))
                            val list = ArrayList<JSONObject>()
                            for (index in 0 until array.length()) {
                                val item = array.getJSONObject(index)
                                list.add(item)
                            }

                            mAqgkmbList.postValue(list)

                            requestEnd(0)
                        } else {
                            requestEnd(-1)
                        }
                    }
                })

    }

    /**
     * Stores the chosen template mbid on record fbxxid of table zh_zq_fbxx, then broadcasts
     * ZZAQTX_AQGKMB. It posts no UpdateZqXxEvent and takes no callback.
     */
    fun submitmb(zqid: String, fbxxid: String, mbid: String) {
        val data = hashMapOf(
                "tablename" to "zh_zq_fbxx",
                "data" to Gson().toJson(hashMapOf(
                        "zqid" to zqid,
                        "id" to fbxxid,
                        "mbid" to mbid
                ))
        )
        request(FreeApi.api().addDataInfo2Table(createBody(data)),
                object : ResultCallback<Any?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyToast.DEFAULT.show("$msg")
                    }

                    override fun onSuccess(code: Int, it: Any?) {
                        requestEnd(0)
                        val msg = HashMap<String, Any?>()
                        msg["zqid"] = zqid
                        msg["mbid"] = mbid
                        msg["fbxxid"] = fbxxid
                        msg["sendUserId"] = userEntity.dept_id
                        msg["sendUserName"] = userEntity.name
                        msg["depts"] = arrayOf(userEntity.dept_id)
                        MessageApi.sendSystemMessage(
                                hashMapOf(
                                        "cmd" to PmqEnum.ZZAQTX_AQGKMB,
                                        "msg" to msg
                                )
                        )
                    }
                })
    }

    /**
     * Builds a plain JSON body instead of calling createBody. The department comes from the
     * UserEntity saved in EasySharedPreferences, not from the userEntity property. A null reply
     * ends with -1 and keeps mPersonData as it was.
     */
    fun getDeptRyxx() {
        val octetBytes = "application/json".toMediaTypeOrNull()
        val data = Gson().toJson(
            hashMapOf(
                "current" to 1,
                "deptId" to EasySharedPreferences.load(UserEntity::class.java).dept_id,
                "size" to 50
            )
        )
        request(FreeApi.api().queryPerson(data.toRequestBody(octetBytes)),
            object : ResultCallback<List<PersonnelBean>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getSxhCzLx onFailed $msg")
                }

                override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                    if (data != null) {
                        mPersonData.postValue(data)
                        requestEnd(0)
                    } else {
                        requestEnd(-1)
                    }
                }
            })
    }

    /**
     * Posts the guide list for czdxdm into mCzznData, or an empty list when the reply is null.
     * Failures are ignored and leave the field as it was. The method assigns value directly, which
     * LiveData allows only on the main thread, so it depends on ResultCallback delivering there.
     */
    fun getCzzn(czdxdm: String = "") {
        request(FreeApi.api().getCzzn(createBody(hashMapOf("czdxdm" to czdxdm))),
            object : ResultCallback<List<CzznBean>?>() {
                override fun onFailed(code: Int, msg: String?) {

                }

                override fun onSuccess(code: Int, data: List<CzznBean>?) {
                    if (data == null) {
                        mCzznData.value = ArrayList()
                    } else {
                        mCzznData.value = data
                    }
                }
            })
    }

    /**
     * Loads tips grouped by key and flattens them into mCzznData. czdx is sent as znlx and also
     * chooses which groups are kept. Like getCzzn, it assigns value directly and ignores failures.
     */
    fun getAqts(current: Int = 1, size: Int = 10, czdx: String = "", keyword: String = "") {
        request(FreeApi.api().getAqts(createBody(hashMapOf("current" to current, "size" to size, "znlx" to czdx, "keyword" to keyword))),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {

                }

                override fun onSuccess(code: Int, data: Any?) {
                    if (data == null) {
                        mCzznData.value = ArrayList()
                    } else {
                        val list = ArrayList<CzznBean>()
                        val gson = Gson()
                        val json = JSONObject(gson.toJson(data))
                        val collected = ArrayList<CzznBean>()

                        // With no czdx, every group is merged. A group whose array does not
                        // convert to CzznBean is skipped without affecting the others.
                        if (czdx.isEmpty()) {
                            // 全体的
                            val keys = json.keys()
                            for (czdxdm in keys) {
                                json.optJSONArray(czdxdm)?.let {
                                    try {
                                        gson.fromJson<List<CzznBean>>(it.toString(), object : TypeToken<List<CzznBean>>() {}.type)?.let {
                                            collected.addAll(it)
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                            }
                        } else {
                            // 只取首字相同的分类
                            val keyStart = czdx.substring(0, 1)
                            // With a czdx, only groups whose key starts with its first character
                            // are merged. For example, czdx "B12" keeps the keys "B", "B01" and
                            // "B99" but not "A12".
                            val keys = json.keys()
                            for (czdxdm in keys) {
                                if (czdxdm.startsWith(keyStart)) {
                                    json.optJSONArray(czdxdm)?.let {
                                        try {
                                            gson.fromJson<List<CzznBean>>(it.toString(), object : TypeToken<List<CzznBean>>() {}.type)?.let {
                                                collected.addAll(it)
                                            }
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            }
                        }

                        // The keyword is matched as a substring of mc after merging. When a
                        // keyword is given, entries with a null mc are dropped.
                        if (keyword.isEmpty()) {
                            list.addAll(collected)
                        } else {
                            list.addAll(collected.filter { it.mc?.contains(keyword) ?: false })
                        }

                        mCzznData.value = list
                    }
                }
            })
    }

    /**
     * 注意事项
     */
    fun getZYSXList(): List<CzznBean> {
        // Reads only the sxxx entries of the first cached case, so it returns an empty list until
        // queryCjXx or queryZqxx has run. It keeps entries with czlx "47" whose parsed lx contains
        // "提示" or "注意事项", and skips blank or unparseable content. Each item keeps its entry id, so
        // the companion's read markers apply to it.
        if (mCjXxData.value.isNullOrEmpty()) return emptyList()
        if (mCjXxData.value!![0].sxxx.isEmpty()) return emptyList()
        val res = ArrayList<CzznBean>()
        val firstCase = mCjXxData.value!![0]
        val size = firstCase.sxxx.size
        for (i in 0 until size) {
            try {
                if (firstCase.sxxx[i]?.content.isNullOrBlank()) continue
                val item = Gson().fromJson(firstCase.sxxx[i].content, SxhNr::class.java)
                val lx = item?.lx
                val text = item?.text
                if (firstCase.sxxx[i].czlx == "47" && lx != null && text != null) {
                    if (lx.contains("提示") || lx.contains("注意事项")) {
                        // Cuts off the sender suffix that saveSxh appends. For text
                        // "注意高温坍塌\n|$|发送人..." the content is "注意高温坍塌\n", with the newline kept.
                        // Text without the marker is kept whole.
                        var lastIndext = text.indexOf("|$|")
                        if (lastIndext == -1) lastIndext = text.length
                        val content = text.substring(0, lastIndext)
                        var name = "注意事项"
                        // Content longer than four characters takes its first four as the title,
                        // e.g. "注意高温". Shorter content keeps the default title.
                        if (content.length > 4) name = content.substring(0, 4)
                        res.add(CzznBean(firstCase.sxxx[i].id, name, content))
                    }
                }
            } catch (e: Exception) {
            }
        }
        return res
    }

    /**
     * Runs the same scan as getZYSXList over the first cached case, but keeps entries whose lx
     * contains "要点", and derives the title differently.
     */
    fun getCZYDList(): List<CzznBean> {
        if (mCjXxData.value.isNullOrEmpty()) return emptyList()
        if (mCjXxData.value!![0].sxxx.isEmpty()) return emptyList()
        val res = ArrayList<CzznBean>()
        val firstCase = mCjXxData.value!![0]
        val size = firstCase.sxxx.size
        for (i in 0 until size) {
            try {
                if (firstCase.sxxx[i]?.content.isNullOrBlank()) continue
                val item = Gson().fromJson(firstCase.sxxx[i].content, SxhNr::class.java)
                val lx = item?.lx
                val text = item?.text
                if (firstCase.sxxx[i].czlx == "47" && lx != null && text != null) {
                    if (lx.contains("要点")) {
                        var lastIndext = text.indexOf("|$|")
                        if (lastIndext == -1) lastIndext = text.length
                        val content = text.substring(0, lastIndext)
                        var name = "处置要点"
                        // The title is the text between index 2 and the first "。", so content
                        // "一、关阀断料。其余" gives "关阀断料". If "。" is missing or sits at index 2 or
                        // earlier, the default title stays.
                        val titleIndex = content.indexOf('。')
                        if (titleIndex > 2) {
                            name = content.substring(2, titleIndex)
                        }
                        res.add(CzznBean(firstCase.sxxx[i].id, name, content))
                    }
                }
            } catch (e: Exception) {
            }
        }
        return res
    }

    /**
     * Recounts the unread items in both lists against the companion's read set. Each count is
     * posted only when it differs from the current value, so observers are not woken when nothing
     * changed. It has to run again after mCjXxData changes or after read() marks an item.
     */
    fun resetUnreadCount() {
        val count = getZYSXList().count { !isRead(it.id) }
        if (count != unreadCount.value) {
            unreadCount.postValue(count)
        }

        val czydCount = getCZYDList().count { !isRead(it.id) }
        if (czydCount != czydUnreadCount.value) {
            czydUnreadCount.postValue(czydCount)
        }
    }

    companion object {
        /**
         * Ids marked as read. They live in the companion, so every instance in the process shares
         * them. Nothing here saves them, so each new process starts with an empty set.
         */
        private val readData = HashSet<String>()
        /**
         * Bumped once for each new read mark so that observers know to recount, for example
         * through resetUnreadCount. Its value is only a change counter.
         */
        val readDataChanged = MutableLiveData<Int>(0)

        /**
         * Null or blank ids count as read, so items without an id never add to the unread counts.
         */
        fun isRead(id: String?): Boolean {
            if (id.isNullOrBlank()) return true
            return readData.contains(id)
        }

        /**
         * Ignores blank ids and ids that are already read. Otherwise it records the id and posts
         * the counter plus one, so repeated calls for the same id notify only once.
         */
        fun read(id: String?) {
            if (isRead(id)) return
            id?.let {
                readData.add(it)
                readDataChanged.postValue((readDataChanged.value ?: 0) + 1)
            }
        }
    }

}
