/*
 * Loads and updates incident, task and duty records through FreeApi HTTP calls, keeps the results
 * in LiveData for the screen, and sends system messages through MessageApi after some server
 * writes succeed. getZqxxInfo fills mCjXxData, and receiverZq, updateClZzZt and
 * sendTaskInstructionMessage then read that record, so it has to be loaded before they run.
 * saveSxh chains the work: its record request, on success, sends an SXH_SAVE message and then
 * calls updateClZzZt, whose callback ends the request with requestEnd(). queryOnDuty(gwid) calls
 * getJjbList, which posts the combined tip list to mFirstHomePageTips. queryCzcs and
 * queryBbWgdClxx check incoming ids against two local tables on an io thread, and logout clears
 * those tables.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.db.DbHelper
import com.cn.talrovo.chinafree.db.table.OutTimeDisaster
import com.cn.talrovo.chinafree.db.table.OutTimeReportCar
import com.cn.talrovo.chinafree.event.BbWgdClxxEvent
import com.cn.talrovo.chinafree.event.CzcsEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BbWgdClxxInfo
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.CzcsInfo
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.ParamsData
import com.vincent.abcl.library_core.entity.RoleFunBean
import com.vincent.abcl.library_core.entity.SetCLZTBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class MeViewModel : BaseViewModel() {
    val receiverFeedBack: MutableLiveData<HashMap<String, Any?>> = MutableLiveData()
    /**
     * Holds the first record returned by getZqxxInfo. receiverZq dereferences it with !!, so it
     * must be set first; updateClZzZt and sendTaskInstructionMessage fall back to empty values
     * when it is null.
     */
    val mCjXxData = MutableLiveData<CJXXData>()
    /**
     * Flat list of names built by queryOnDuty(name, ...). Each entry of each DutyListBean.data
     * becomes one string, and a fixed placeholder text is used when the name is null.
     */
    val mPersons = MutableLiveData<List<String>>()
    /**
     * Queries GwEntity rows for the user's dept_id. A null or empty result returns early, so
     * gwList keeps its previous value; a failure is only logged.
     */
    fun queryGwList() {
        val map = HashMap<String, Any?>().also {
            it["deptId"] = userEntity.dept_id
        }
        request(FreeApi.api().queryGwList(map.createBody()), object : ResultCallback<List<GwEntity>>() {
            override fun onSuccess(code: Int, data: List<GwEntity>?) {
                if (data.isNullOrEmpty()) {
                    return
                }
                gwList.value = data
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
            }
        })
    }


    /**
     * Lazy, so one instance is created on first access, whether that comes from an observer or
     * from the success callback in queryGwList.
     */
    val gwList by lazy { MutableLiveData<List<GwEntity>>() }
    /**
     * The !! throws if mCjXxData has not been loaded yet. With no clxx, saveSxh gets a fixed note
     * text and requestEnd() is called at once, without waiting for saveSxh's requests. With clxx
     * present, the text is empty and requestEnd comes only from saveSxh's request chain.
     */
    fun receiverZq(zqId: String, cjId: String, dept: List<String>) {
        val clxx = mCjXxData.value!!.clxx
        if (clxx.isNullOrEmpty()) {
            saveSxh(zqId, cjId, "警情已接收（未派车辆任务）", dept)
            requestEnd()
            return
        }
        saveSxh(zqId, cjId, "", dept)
    }

    /**
     * Sends an SXH_SAVE system message with the zqid, the sender's id and name from userEntity,
     * and the departments to notify. Nothing is awaited or checked.
     */
    internal fun sendSaveZq(
        zqid: String,
        depts: List<String>
    ) {
        val map = HashMap<String, Any?>().also {
            it["zqid"] = zqid
            it["sendUserId"] = userEntity.id
            it["sendUserName"] = userEntity.name
            it["depts"] = depts
        }
        MessageApi.sendSystemMessage(
            HashMap<String, Any?>().also {
                it["cmd"] = PmqEnum.SXH_SAVE
                it["msg"] = map
            })
    }

    /**
     * Builds the ZHZX_RWZL payload first and then chooses the server call by type: type 1 goes
     * through receiverInstruction, and any other type goes through setTaskStatus with rwzt "2". In
     * both cases the message is sent only after the server call succeeds. Fields from mCjXxData
     * fall back to "" when it is null.
     */
    fun sendTaskInstructionMessage(id: String, mc: String, type: Int, zqid: String, showToast: Boolean = true) {
        val map = HashMap<String, Any?>().also {
            it["id"] = id
            it["mc"] = mc
            it["zqid"] = zqid
            it["sendUserId"] = userEntity.id
            it["sendUserName"] = userEntity.name
            val item = mCjXxData.value
            it["type"] = type
            it["xzqhmc"] = item?.xzqhmc ?: ""
            it["ajlxmc"] = item?.ajlxmc ?: ""
            // ajdj is the entry of Constant.ZQDJ for ajdjbh, or "" when there is no entry.
            it["ajdj"] = Constant.ZQDJ[item?.ajdjbh] ?: ""
            it["ajlxmc"] = item?.ajlxmc ?: ""
            it["rwzt"] = "2"
            // The timestamp is taken when the payload is built, not when the server confirms.
            it["sj"] = Tools.getDate(System.currentTimeMillis())
        }
        if (type == 1) {
            receiverInstruction(id) {
                // When showToast is false, the server status is still updated, but neither the
                // toast nor the message is sent.
                if (showToast){
                    EasyToast.DEFAULT.show("签收成功")
                    MessageApi.sendTaskInstructionMessage(HashMap<String, Any?>().also {
                        it["cmd"] = PmqEnum.ZHZX_RWZL
                        it["msg"] = map
                    })
                }

            }
        } else {
            setTaskStatus(id, "2") {
                EasyToast.DEFAULT.show("接收成功")
                MessageApi.sendTaskInstructionMessage(HashMap<String, Any?>().also {
                    it["cmd"] = PmqEnum.ZHZX_RWZL
                    it["msg"] = map
                })
            }
        }
    }

    /**
     * Marks instruction id with zlzt "2" and the current user as jsdwid. The inner map is
     * serialized to a JSON string and sent as the "data" field. success runs only after a server
     * success and after this method's own toast; a failure is only logged.
     */
    private fun receiverInstruction(id: String, success: () -> Unit) {
        val data = HashMap<String, Any?>().also {
            it["zlid"] = id
            it["data"] = Gson().toJson(HashMap<String, Any>().also { map ->
                map["zlzt"] = "2"
                map["jsdwid"] = userEntity.id
            })
        }
        request(
            FreeApi.api()
                .setInstructionStatus(FreeApi.ApiPath.ZNZH_ZNZH_UPDATEZL, data.createBody()),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    success()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("receiverInstruction onFailed $msg")
                }
            })
    }

    /**
     * Sets rwzt on task id. On success, requestEnd() is called before success() runs. On failure,
     * requestEnd(-1) is called, a toast is shown, and success is never called.
     */
    private fun setTaskStatus(id: String, rwzt: String, success: () -> Unit) {
        val data = HashMap<String, Any?>().also {
            it["id"] = id
            it["rwzt"] = rwzt
        }
        request(
            FreeApi.api().setTaskStatus(FreeApi.ApiPath.ZNZH_ZNZH_UPDATERWZT, data.createBody()),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd()
                    success()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("setTaskStatus onFailed $msg")
                    requestEnd(-1)
                }
            })
    }


    /**
     * Sends a CLZT_SAVE message. It carries the server-returned upclxx unchanged and a single
     * clid, and its depts array holds only the user's own dept_id.
     */
    private fun sendUpdateClZzZt(zqid: String, clid: String, upclxx: Any?) {
        val map = HashMap<String, Any?>().also {
            it["zqid"] = zqid
            it["upclxx"] = upclxx
            it["clid"] = clid
            it["sendUserId"] = userEntity.id
            it["sendUserName"] = userEntity.name
            it["depts"] = arrayOf(userEntity.dept_id)
        }
        MessageApi.sendSystemMessage(
            HashMap<String, Any?>().also {
                it["cmd"] = PmqEnum.CLZT_SAVE
                it["msg"] = map
            })
    }

    /**
     * Sends every clid from mCjXxData's clxx in one comma-joined string, with clzzzt fixed to
     * "03". callback receives true when the request succeeds and false when it fails.
     */
    fun updateClZzZt(zqId: String, cjId: String, callback: (Boolean) -> Unit) {
        val map = HashMap<String, Any?>()
        val clid = StringBuilder()
        mCjXxData.value?.clxx?.forEach {
            // A comma is written before every id and the first character is removed afterwards.
            // For example, ids A, B and C give ",A,B,C" and then "A,B,C".
            clid.append(",")
            clid.append(it.clid)
        }
        // With no clxx the builder is empty, and deleteCharAt(0) would throw
        // StringIndexOutOfBoundsException, so the empty string is sent instead.
        if (clid.isNotEmpty()) {
            clid.deleteCharAt(0)
        }
        map["cldata"] = Gson().toJson(HashMap<String, Any>().also {
            it["clid"] = clid.toString()
            it["cjid"] = cjId
            it["zqid"] = zqId
            it["clzzzt"] = "03"
            it["dept_id"] = userEntity.dept_id
        })
        request(FreeApi.api().updateClZzZt(map.createBody()), object : ResultCallback<SetCLZTBean>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateClZzZt onFailed $msg")
                callback(false)
            }

            override fun onSuccess(code: Int, data: SetCLZTBean?) {
                // Only the first clxx entry's clid goes into the message, even when several were
                // updated. No message is sent when clxx is empty, that clid is null, or the
                // response or its upclxx is null. callback(true) runs in every success case.
                mCjXxData.value?.clxx?.firstOrNull()?.clid?.let {
                    if (data != null) {
                        data.upclxx?.let { upclxx -> sendUpdateClZzZt(zqId, it, upclxx) }
                    }
                }
                callback(true)
            }
        })
    }

    /**
     * 获取警情信息
     */
    fun getZqxxInfo(zqid: String) {
        val map = HashMap<String, Any?>().also {
            // The key is plural but holds the single zqid passed in.
            it["zqids"] = zqid
        }
        request(
            FreeApi.api().queryZqxx(map.createBody()),
            object : ResultCallback<List<CJXXData>>() {
                override fun onSuccess(code: Int, data: List<CJXXData>?) {
                    // postValue can be called from any thread. A null or empty list posts null,
                    // which clears mCjXxData.
                    mCjXxData.postValue(data?.firstOrNull())
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getZqxxnfo--id $zqid $code $msg")
                }
            })
    }

    /**
     * Starts two separate requests: setReceiverDate, whose outcome is ignored, and saveSxh. Their
     * completion order is not tied together. On saveSxh success it sends SXH_SAVE to depts and
     * then runs updateClZzZt, which ends with requestEnd(). On failure it calls requestEnd(-1) and
     * shows a toast.
     */
    fun saveSxh(zqId: String, cjId: String, text: String, depts: List<String>) {
        // The receive time for record cjId, as a JSON string that is wrapped under "data".
        val recData = Gson().toJson(
            HashMap<String, Any?>().also {
                it["id"] = cjId
                it["jssj"] = Tools.getDate(System.currentTimeMillis())
            }
        )
        request(FreeApi.api().setReceiverDate(
            HashMap<String, Any?>().also {
                it["data"] = recData
            }.createBody()), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }

        })
        // Record payload: czlx is "15", content.text is the caller's text (empty or receiverZq's
        // note), and links is an empty array. The whole map is serialized to a JSON string under
        // "data".
        val map = HashMap<String, Any?>().also {
            it["ly"] = "app"
            it["zqid"] = zqId
            it["czlx"] = "15"
            it["content"] = HashMap<String, Any>().also { map ->
                map["lx"] = "app接收"
                map["text"] = text
                map["links"] = intArrayOf()
            }
        }

        val sendMap = HashMap<String, Any?>().also {
            it["data"] = Gson().toJson(map)
        }

        request(FreeApi.api().saveSxh(sendMap.createBody()),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyLog.DEFAULT.d("saveSxh--onSuccess")
                    sendSaveZq(zqId, depts)
                    // The Boolean is ignored, so requestEnd() runs after updateClZzZt whether it
                    // succeeds or fails.
                    updateClZzZt(zqId, cjId) {
                        requestEnd()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show("出警失败")
                    EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
                }

            })
    }

    /**
     * Same record shape as saveSxh but with its own generated text. The call goes through
     * RefreshTokenRequest.request, and the disposable is added to mCompositeDisposable instead of
     * going through request(). Neither path calls requestEnd. On success only the user's own dept
     * is notified.
     */
    fun addSaveSxhQ(zqId: String) {
        val map = HashMap<String, Any?>().also {
            it["ly"] = "app"
            it["zqid"] = zqId
            it["czlx"] = "15"
            it["content"] = HashMap<String, Any>().also { map ->
                map["lx"] = "app接收"
                // The zwmc part is added only when zwmc is set. With real_name R, dept_name D and
                // no zwmc the text reads "time,R(D)" followed by the fixed suffix; with zwmc Z it
                // reads "time,R(D-Z)" followed by the suffix.
                map["text"] =
                    "${Tools.getDate(System.currentTimeMillis())},${userEntity.real_name}(${userEntity.dept_name}${if (userEntity.zwmc.isNullOrEmpty()) ")" else "-${userEntity.zwmc})"}系统已接收。"
                map["links"] = intArrayOf()
            }
        }

        val sendMap = HashMap<String, Any?>().also {
            it["data"] = Gson().toJson(map)
        }

        mCompositeDisposable.add(
            RefreshTokenRequest.request(
                FreeApi.api().saveSxh(sendMap.createBody()),
                object : ResultCallback<Any>() {
                    override fun onSuccess(code: Int, data: Any?) {
                        EasyLog.DEFAULT.d("saveSxh--onSuccess")
                        sendSaveZq(zqId, mutableListOf(userEntity.dept_id))
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
                    }

                })
        )
    }

    /**
     * Like saveSxh, but it uses czlx "14" and a text built from the user's fields, the same way as
     * addSaveSxhQ. It does not call updateClZzZt or requestEnd, and it notifies only the user's
     * dept.
     */
    fun saveReceiverSxh(zqId: String, cjId: String) {
        val recData = Gson().toJson(
            HashMap<String, Any?>().also {
                it["id"] = cjId
                it["jssj"] = Tools.getDate(System.currentTimeMillis())
            }
        )
        request(FreeApi.api().setReceiverDate(
            HashMap<String, Any?>().also {
                it["data"] = recData
            }.createBody()), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }

        })

        val map = HashMap<String, Any?>().also {
            it["ly"] = "app"
            it["zqid"] = zqId
            it["czlx"] = "14"
            it["content"] = HashMap<String, Any>().also { map ->
                map["lx"] = "app接收"
                map["text"] =
                    "${Tools.getDate(System.currentTimeMillis())},${userEntity.real_name}(${userEntity.dept_name}${if (userEntity.zwmc.isNullOrEmpty()) ")" else "-${userEntity.zwmc})"}人工已签收确定。"
                map["links"] = intArrayOf()
            }
        }

        val sendMap = HashMap<String, Any?>().also {
            it["data"] = Gson().toJson(map)
        }

        request(FreeApi.api().saveSxh(sendMap.createBody()),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyLog.DEFAULT.d("saveSxh--onSuccess")
                    sendSaveZq(zqId,mutableListOf(userEntity.dept_id))
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
                }

            })
    }


    /**
     * Fills mPersons. A null response calls requestEnd(-1) whatever isUpdate is. Otherwise
     * requestEnd is called, on success and on failure alike, only when isUpdate is true.
     */
    fun queryOnDuty(name: String, deptId: String, keyword: String, date: String, isUpdate: Boolean = true, gwid: String) {
        request(FreeApi.api().queryDutyDay(HashMap<String, Any?>().also {
            it["name"] = name
            it["deptId"] = deptId
            it["keyword"] = keyword
            it["date"] = date
            it["gwid"] = gwid
        }.createBody()), object : ResultCallback<List<DutyListBean>>() {
            override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                if (data == null) {
                    requestEnd(-1)
                    return
                }
                val listPerson = mutableListOf<String>()
                data.forEach { dutyBean ->
                    dutyBean.data?.forEach {
                        listPerson.add(it.name ?: "该值班人员无名称")
                    }
                }
                mPersons.value = listPerson
                if (isUpdate) {
                    requestEnd()
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("值排班查询失败")
                if (isUpdate) {
                    requestEnd(-1)
                }
            }
        })
    }

    /*值班提醒 fun*/
    fun queryOnDuty(gwid: String) {
        val date = DateUtils.getAddDayTime(1)
        (mFirstHomePageTips.value as? MutableList<JSONObject>)?.clear()

        val deptId = userEntity.dept_id
        val name = userEntity.name

        request(
            FreeApi.api().queryDutyDay(HashMap<String, Any?>().also {
                it["name"] = name
                it["deptId"] = deptId
                it["date"] = date
                it["gwid"] = gwid
            }.createBody()),
            object : ResultCallback<List<DutyListBean>>() {
                override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                    // A null response still continues to getJjbList with an empty list, so the
                    // handover tip can still appear. requestEnd(-1) is called here, and getJjbList
                    // calls requestEnd again later.
                    if (data == null) {
                        requestEnd(-1)
                        getJjbList(mutableListOf())
                        return
                    }
                    val result = mutableListOf<JSONObject>()
                    var isHaveZb = false
                    var zbgw = ""
                    // zbgw takes the last bean whose data is non-empty, using its value or, when
                    // value is null, its code as text. For example, beans B(value "X", has data)
                    // then C(value null, code 7, has data) give "7".
                    data.forEach {
                        if (it.data != null && it.data!!.isNotEmpty()) {
                            isHaveZb = true
                            zbgw = it.value ?: "${it.code}"
                        }
                    }
                    if (isHaveZb) {
                        result.add(JSONObject().apply {
                            put("type", 1)
                            put("header", "         值班提醒：")
                            // The date is reformatted from the yyyyMMdd pattern to
                            // DateUtils.yyyyMd_CN, and the weekday is taken from the same yyyyMMdd
                            // string.
                            val dateTemp = DateUtils.format(date, DateUtils.yyyyMMdd, DateUtils.yyyyMd_CN)
                            val week = DateUtils.getWeek(date, DateUtils.yyyyMMdd)
                            put(
                                "content",
                                "$dateTemp（$week）您将值班，值班岗位为（$zbgw），请提前做好值班准备。"
                            )
                        })
                    }
                    getJjbList(result)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("值排班查询失败" + msg)
                }
            }
        )
    }

    /*获取交接班相关信息 fun */
    fun getJjbList(result: MutableList<JSONObject>) {
        val date = DateUtils.getAddDayTime(1)
        val zt = 2
        val stype = 2
        request(
            FreeApi.api().getJjbList(HashMap<String, Any?>().also {
                it["zt"] = zt
                it["stype"] = stype
                it["startDate"] = date
                it["endDate"] = date
                it["isapp"] = "1"
            }.createBody()),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    if (data == null) {
                        mFirstHomePageTips.postValue(result)
                        requestEnd()
                        return
                    }
                    // The untyped response is turned back into JSON so its "data" array can be
                    // read. getJSONArray throws JSONException when that key is missing or is not
                    // an array.
                    val dataStr = Gson().toJson(data)
                    val dataObj = JSONObject(dataStr).getJSONArray("data")
                    var isHaveZb = false
                    if (dataObj.length() > 0) {
                        isHaveZb = true
                    }
                    if (isHaveZb) {
                        result.add(JSONObject().apply {
                            put("type", 2)
                            put("header", "         交接班提醒：")
                            val dateTemp = DateUtils.format(date, DateUtils.yyyyMMdd, DateUtils.yyyyMd_CN)
                            val week = DateUtils.getWeek(date, DateUtils.yyyyMMdd)
                            put(
                                "content",
                                "$dateTemp（$week）您需值班，请提前做好交接班准备。"
                            )
                        })
                    }
                    mFirstHomePageTips.postValue(result)
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                }
            }
        )
    }

    /******************************************************警情信息*********************************************************************/
    fun queryZqxxList(map: HashMap<String, Any?>) {
        request(FreeApi.api().getJqxxList(map.createBody()), object : ResultCallback<PageBean<List<CJXXData>>>() {
            override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        })
    }

    /**
     * For each row with a cf_zqxx_id, it checks the local OutTimeDisaster table. A new id is
     * inserted with the current time and included. An existing id is included, and its time
     * updated, only when sfzcts is 0. Any other row is left out. Included rows are posted together
     * as one CzcsEvent.
     */
    fun queryCzcs() {
        request(FreeApi.api().queryCzcs(), object : ResultCallback<List<CzcsInfo>>() {
            override fun onSuccess(code: Int, data: List<CzcsInfo>?) {
                if (data.isNullOrEmpty()) {
                    return
                }
                // The DAO work runs on Schedulers.io(). Exceptions are caught and printed, so
                // onNext is not emitted after a failure, and the empty subscriber ignores the
                // result.
                Observable.create<String> {
                    try {
                        val outTimeDisasterDao = DbHelper.getDataBase().outTimeDisasterDao()
                        val czcsInfos = mutableListOf<CzcsInfo>()
                        data.forEach { czcsInfo ->
                            czcsInfo.cf_zqxx_id?.let {
                                val otd = outTimeDisasterDao.queryById(it)
                                when {
                                    // This branch runs only when a row exists with the same id. A
                                    // null or non-zero sfzcts falls through the inner when and the
                                    // row is skipped.
                                    otd?.id == it -> {
                                        when (otd?.sfzcts) {
                                            0 -> {
                                                czcsInfos.add(czcsInfo)
                                                outTimeDisasterDao.updateSctxsj(it, System.currentTimeMillis())
                                            }
                                        }
                                    }
                                    otd == null -> {
                                        outTimeDisasterDao.insert(
                                            OutTimeDisaster(
                                                sctssj = System.currentTimeMillis(),
                                                id = it
                                            )
                                        )
                                        czcsInfos.add(czcsInfo)
                                    }
                                }
                                // Sent for every id that has a cf_zqxx_id, including the ones left
                                // out of the event.
                                sendCzcsMessage(it)
                            }
                        }
                        if (czcsInfos.isNotEmpty()) {
                            RxBus.post(CzcsEvent(czcsInfos))
                        }
                        it.onNext("success")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {

                    }
            }

            override fun onFailed(code: Int, msg: String?) {

            }
        })
    }

    /**
     * Does the same table check as queryCzcs, keyed by bbid and using the OutTimeReportCar table.
     * It sends no system message and posts one BbWgdClxxEvent when any row is included.
     */
    fun queryBbWgdClxx() {
        request(FreeApi.api().queryBbWgdClxx(), object : ResultCallback<List<BbWgdClxxInfo>>() {
            override fun onSuccess(code: Int, data: List<BbWgdClxxInfo>?) {
                if (data.isNullOrEmpty()) {
                    return
                }
                Observable.create<String> {
                    try {
                        val outTimeDao = DbHelper.getDataBase().outTimeReportCarDao()
                        val czcsInfos = mutableListOf<BbWgdClxxInfo>()
                        data.forEach { czcsInfo ->
                            czcsInfo.bbid?.let {
                                val otd = outTimeDao.queryById(it)
                                when {
                                    otd?.id == it -> {
                                        when (otd?.sfzcts) {
                                            0 -> {
                                                czcsInfos.add(czcsInfo)
                                                outTimeDao.updateSctxsj(it, System.currentTimeMillis())
                                            }
                                        }
                                    }
                                    otd == null -> {
                                        outTimeDao.insert(
                                            OutTimeReportCar(
                                                sctssj = System.currentTimeMillis(),
                                                id = it
                                            )
                                        )
                                        czcsInfos.add(czcsInfo)
                                    }
                                }
                            }
                        }
                        if (czcsInfos.isNotEmpty())
                            RxBus.post(BbWgdClxxEvent(czcsInfos))
                        it.onNext("success")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {

                    }
            }

            override fun onFailed(code: Int, msg: String?) {

            }
        })
    }


    /**
     * Fires the logout request and ignores its result. Separately, it empties both local tables on
     * an io thread, so later queryCzcs and queryBbWgdClxx calls treat every id as new. The two
     * actions are not ordered against each other.
     */
    fun logout() {
        val observable = FreeApi.api().logout().subscribeOn(Schedulers.io())
        request(observable) { _: Any?, _: Throwable? ->
        }
        Observable.create<String> {
            try {
                DbHelper.getDataBase().outTimeDisasterDao().deleteAll()
                DbHelper.getDataBase().outTimeReportCarDao().deleteAll()
                it.onNext("success")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

            }
    }

    /**
     * zqid is typed Any and goes into the BUZ_CZCS message unchanged; depts holds only the user's
     * dept_id.
     */
    fun sendCzcsMessage(zqid: Any) {
        val map = HashMap<String, Any?>().also {
            it["zqid"] = zqid
            it["sendUserId"] = userEntity.id
            it["sendUserName"] = userEntity.name
            it["depts"] = arrayOf(userEntity.dept_id)
        }
        MessageApi.sendSystemMessage(
            HashMap<String, Any?>().also {
                it["cmd"] = PmqEnum.BUZ_CZCS
                it["msg"] = map
            })
    }

    /**
     * Reads the "appParame" config array, using an empty array when it is missing, and parses it
     * into ParamsData. Known keys are copied into shared preferences; isForced is true only for
     * the exact text "true". callback runs only when the request produced no throwable, and it
     * still runs when parsing fails and nothing is stored.
     */
    fun checkAppVersion(callback: () -> Unit) {
        val body = HashMap<String, Any?>().also {
            it["configType"] = "appParame"
        }
        val observable =
            FreeApi.api().getSystemConfig(
                "${FreeApi.Config.loginUrl}xfjy_GetSystemConfig",
                body.createBody()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        request(observable) { data: Any?, throwable: Throwable? ->
            if (throwable == null) {
                val versionInfo =
                    JSONObject(Gson().toJson(data)).optJSONArray("appParame") ?: JSONArray("[]")
                val list: List<ParamsData>? =
                        try {
                            Gson().fromJson(versionInfo.toString(), object : TypeToken<List<ParamsData>>() {}.type)
                        } catch (e: Exception) {
                            EasyLog.DEFAULT.e("数据异常：$versionInfo")
                            null
                        }
                list?.forEach {
                    when (it.param_key) {
                        "mobile.url" -> EasySharedPreferences.putSPValue("updateUrl", it.param_value)
                        "mobile.isforced" -> EasySharedPreferences.putSPValue("isForced", it.param_value == "true")
                        "mobile.name" -> EasySharedPreferences.putSPValue("versionName", it.param_value)
                        "mobile.version" -> EasySharedPreferences.putSPValue("versionCode", it.param_value!!.toInt())
                        "mobile.content" -> EasySharedPreferences.putSPValue("updateContent", it.param_value)
                    }
                }
                callback()
            }
        }
    }

    /**
     * Home-page tips: a type 1 duty tip and a type 2 handover tip, in that order when both exist.
     * getJjbList writes it with postValue.
     */
    val mFirstHomePageTips = MutableLiveData<List<JSONObject>>()
    /**
     * With state "0", the tyddData string from sData (optString gives "" when it is absent) must
     * first be accepted by jcjTydp. Only then is savaDataItemInfo called; on failure the message
     * is shown as a toast and callback never runs. Any other state saves directly.
     */
    fun zzzlConfirm(zqid: String, id: String, state: String, base64Str: String, sData: JSONObject, callback: (success: String) -> Unit) {
        if (state == "0") {
            request(FreeApi.api().jcjTydp(HashMap<String, Any?>().also {
                it["data"] = sData.optString("tyddData")
            }.createBody()),
                object : ResultCallback<Any>() {
                    override fun onSuccess(code: Int, data: Any?) {
                        savaDataItemInfo(zqid, id, state, base64Str, sData, callback)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
                        EasyToast.DEFAULT.show("$msg")
                    }
                })
        } else {
            savaDataItemInfo(zqid, id, state, base64Str, sData, callback)
        }

    }

    /**
     * Builds two maps from one qrsj value. data updates table cf_ddsp and includes the base64
     * image. map is the message payload, which has the same fields minus the image plus sData's
     * title. On success: toast, requestEnd(), callback(""), then a ZNZH_LDSP message. On failure:
     * requestEnd(-1) and no callback.
     */
    fun savaDataItemInfo(zqid: String, id: String, state: String, base64Str: String, sData: JSONObject, callback: (success: String) -> Unit) {
        val qrsj = DateUtils.getCurrentTime()
        val data = HashMap<String, Any?>()
            .apply {
                put("tablename", "cf_ddsp")
                val updateMap = HashMap<String, Any?>()
                    .also {
                        it["id"] = id
                        it["qrrqmtp"] = base64Str
                        it["qrryj"] = state
                        it["qrrid"] = userEntity.id
                        it["qrsj"] = qrsj
                        // qmzt is "1" for an empty base64Str and "0" otherwise, and the same rule
                        // is used in the message map.
                        it["qmzt"] = if (base64Str.isEmpty()) "1" else "0"
                    }
                put("data", Gson().toJson(updateMap))
            }
        val map = HashMap<String, Any?>()
            .also {
                it["id"] = id
                it["zqid"] = zqid
                it["qrryj"] = state
                it["qrrid"] = userEntity.id
                it["qrsj"] = qrsj
                it["qmzt"] = if (base64Str.isEmpty()) "1" else "0"
                it["title"] = sData.optString("title")
            }
        mCompositeDisposable.add(
            RefreshTokenRequest.request(FreeApi.api().addDataInfo2Table(data.createBody())
            , object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd()
                    callback("")
                    val mapSend = HashMap<String, Any?>().also {
                        // The message uses the key jqid for the zqid value.
                        it["jqid"] = zqid
                        it["sendUserId"] = userEntity.id
                        it["sendUserName"] = userEntity.name
                        it["depts"] = arrayOf(userEntity.dept_id)
                        it["data"] = map
                    }
                    MessageApi.sendSystemMessage(
                        HashMap<String, Any?>().also {
                            it["cmd"] = PmqEnum.ZNZH_LDSP
                            it["msg"] = mapSend
                        })
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "")
                    requestEnd(-1)
                }
            }))
    }

    /**
     * Stores the first RoleFunBean in CommonUtils.mRoleFunBean, which is shared outside this
     * ViewModel. An empty result or a failure leaves the previous value in place.
     */
    fun queryFunByRole(){
        request(FreeApi.api().queryFunByRole(HashMap<String,Any>().createBody()),object : ResultCallback<List<RoleFunBean>>(){
            override fun onSuccess(code: Int, data: List<RoleFunBean>?) {
                if(data != null && data.isNotEmpty()){
                    CommonUtils.mRoleFunBean = data[0]
                }
            }

            override fun onFailed(code: Int, msg: String?) {

            }

        })
    }
}
