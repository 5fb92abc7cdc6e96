/*
 * Backs a command screen for one zqid. It loads the base car and person monitoring lists for the
 * user's own department, then polls live versions of those lists every 30 seconds. It also sends
 * instructions, moves people in or out, and saves quick feedback. Each request builds a parameter
 * map, wraps it with createBody and hands a ResultCallback to request. User-triggered calls end
 * with requestEnd() or requestEnd(0) on success and requestEnd(-1) on failure, while the
 * background polls call neither. Sending an instruction or feedback also pushes a system message
 * through MessageApi.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.PersonMonitoring
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class CommandViewModel : BaseViewModel() {

    /**
     * Set on each queryTemplate success, with an empty list in place of a null response.
     */
    val templateList = MutableLiveData<List<Template>>()
    /**
     * Base car list for the user's department from getCarMonitoring. Each item's ztms is blanked
     * before posting, and null is posted if the department's cl array fails to parse.
     */
    val carList = MutableLiveData<List<CarMonitoring>>()
    /**
     * Live car data from the 30-second poll. It is posted only when the response parses, so a bad
     * reply leaves the last value in place.
     */
    val instantCarList = MutableLiveData<List<CarMonitoring>>()
    /**
     * Base person list from getPersonMonitoring, with each item's hcms blanked; like carList it
     * can receive null.
     */
    val peopleList = MutableLiveData<List<PersonMonitoring>>()
    /**
     * Live person data from the poll. Unlike instantCarList it is posted even when parsing fails,
     * so observers may see null.
     */
    val instantPeopleList = MutableLiveData<List<PersonMonitoring>>()
    //进入自勤人员列表
    val inFreePeople = MutableLiveData<List<PersonMonitoring>>()

    /**
     * 获取车辆监控列表
     */
    fun getCarMonitoring(id: String) {
        // The zqid plus the user's dept_id as xfjgid; the poll in getCar sends the same two keys.
        val map = hashMapOf(
            "zqid" to id,
            "xfjgid" to userEntity.dept_id
        )
        request(FreeApi.api().getCarMonitoring(FreeApi.ApiPath.ZNZH_GETCLJKLB_JCSJ, createBody(map)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                data?.let {
                    // The generic response is turned back into JSON text so org.json can walk it.
                    // It must be an array of department entries, or JSONArray throws.
                    val jsArray = JSONArray(Gson().toJson(data))
                    //确定某个部门的数据
                    for (x in 0 until jsArray.length()) {
                        val jsObj = jsArray.getJSONObject(x)
                        // getString throws JSONException if an entry lacks dept_id, which aborts
                        // the rest of the callback.
                        val deptId = jsObj.getString("dept_id")
                        // Only the first entry whose dept_id equals the user's is used. For
                        // example, with entries for departments A and B and a user in B, A is
                        // skipped and B's cl array is read.
                        if (userEntity.dept_id == deptId) {
                            val listStr = jsObj.getJSONArray("cl").toString()
                            var list: List<CarMonitoring>? = null
                            try {
                                val listType = object : TypeToken<List<CarMonitoring>?>() {}.type
                                // A parse failure is only logged and leaves list null; null is
                                // still posted and polling still starts below.
                                list = Gson().fromJson(listStr, listType)
                            } catch (e: Exception) {
                                EasyLog.DEFAULT.e("数据异常：$listStr")
                            }
                            list?.forEach {
                                it.ztms = ""
                            }
                            carList.postValue(list)
                            //刷新实时数据
                            freshenCar(id)
                            // Returning here skips the error log below, which is reached only when
                            // no entry matches the user's department.
                            return
                        }
                    }
                    EasyLog.DEFAULT.e("车辆数据有误")
                    return
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("getCarMonitoring--onFailed--$code--$msg")
                EasyToast.DEFAULT.show(msg)
                requestEnd(-1)
            }
        })
    }

    /**
     * 刷新实时车辆数据
     */
    private fun freshenCar(id: String) {
        // Fetches once immediately, then interval emits after 1 second and every 30 seconds, so
        // live requests go out at about 0 s, 1 s, 31 s, 61 s and so on. Each call hands a new
        // subscription to add, so a second successful base load runs a second timer alongside the
        // first.
        getCar(id)
        add(Observable.interval(1, 30, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe {
                // The tick runs on an io scheduler thread; getCar's callback uses postValue, which
                // LiveData accepts from any thread.
                getCar(id)
            })
    }

    private fun getCar(id: String) {
        val map = hashMapOf(
            "zqid" to id,
            "xfjgid" to userEntity.dept_id
        )
        // Same API method as the base load but with the real-time path; this response is read as a
        // plain list, not grouped by department.
        request(FreeApi.api().getCarMonitoring(FreeApi.ApiPath.ZNZH_GETCLJKLB_SSSJ, createBody(map)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                data?.let {
                    val listStr = Gson().toJson(data)
                    var list: List<CarMonitoring>? = null
                    try {
                        val listType = object : TypeToken<List<CarMonitoring>?>() {}.type
                        list = Gson().fromJson(listStr, listType)
                    } catch (e: Exception) {
                        EasyLog.DEFAULT.e("数据异常：$listStr")
                    }
                    list?.let {
                        instantCarList.postValue(it)
                    }
                }

            }

            // Failures are only logged, with no toast and no requestEnd, so a failed poll stays
            // silent and the next tick tries again.
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("getCarMonitoring--实时数据--onFailed--$code--$msg")
            }

        })
    }

    /**
     * 获取人员监控列表
     */
    fun getPersonMonitoring(id: String) {
        val map = hashMapOf(
            "zqid" to id,
            "xfjgid" to userEntity.dept_id
        )
        request(FreeApi.api().getPersonMonitoring(FreeApi.ApiPath.ZNZH_GETRYJKLB_JCSJ, createBody(map)),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    data?.let {
                        // Same department lookup as getCarMonitoring, reading the ry array instead
                        // of cl.
                        val jsArray = JSONArray(Gson().toJson(data))
                        //确定某个部门的数据
                        for (x in 0 until jsArray.length()) {
                            val jsObj = jsArray.getJSONObject(x)
                            val deptId = jsObj.getString("dept_id")
                            if (userEntity.dept_id == deptId) {
                                val listStr = jsObj.getJSONArray("ry").toString()
                                var list: List<PersonMonitoring>? = null
                                try {
                                    val listType =
                                        object : TypeToken<List<PersonMonitoring>?>() {}.type
                                    list = Gson().fromJson(listStr, listType)
                                } catch (e: Exception) {
                                    EasyLog.DEFAULT.e("数据异常：$listStr")
                                }
                                list?.forEach {
                                    it.hcms = ""
                                }
                                //刷新实时数据
                                freshenPeople(id)
                                peopleList.postValue(list)
                                return
                            }
                        }
                        EasyLog.DEFAULT.e("人员数据有误")
                        return
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getCarMonitoring--onFailed--$code--$msg")
                    EasyToast.DEFAULT.show(msg)
                    requestEnd(-1)
                }
            })
    }

    /**
     * 刷新实时人员数据
     */
    private fun freshenPeople(id: String) {
        // Same schedule as freshenCar: an immediate fetch, then one after 1 second and every 30
        // seconds after that.
        getPeople(id)
        add(Observable.interval(1, 30, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe {
                getPeople(id)
            })
    }

    private fun getPeople(id: String) {
        val map = hashMapOf(
            "zqid" to id,
            "xfjgid" to userEntity.dept_id
        )
        // Uses the getCarMonitoring API method with the person real-time path, so the request
        // shape matches the car poll and only the path differs.
        request(FreeApi.api().getCarMonitoring(FreeApi.ApiPath.ZNZH_GETHCRYJKLB_SSSJ, createBody(map)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                data?.let {
                    val listStr = Gson().toJson(data)
                    var list: List<PersonMonitoring>? = null
                    try {
                        val listType = object : TypeToken<List<PersonMonitoring>?>() {}.type
                        list = Gson().fromJson(listStr, listType)
                    } catch (e: Exception) {
                        EasyLog.DEFAULT.e("数据异常：$listStr")
                    }
                    instantPeopleList.postValue(list)
                }

            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("getCarMonitoring--实时数据--onFailed--$code--$msg")
            }

        })
    }

    /**
     * 查询指令模板
     */
    fun queryTemplate() {
        // Paging is fixed at current 1 and size 30, the department goes in zzjg, tymbbs is sent
        // empty and qtzzty as the string true.
        val param = hashMapOf(
            "current" to 1,
            "size" to 30,
            "zzjg" to userEntity.dept_id,
            "tymbbs" to "",
            "qtzzty" to "true"
        )
        request(FreeApi.api().queryTemplate(createBody(param)), object : ResultCallback<List<Template>>() {
            override fun onSuccess(code: Int, data: List<Template>?) {
                // Uses value, not postValue, so this callback must run on the main thread; a null
                // response becomes an empty list.
                templateList.value = data ?: arrayListOf()
                requestEnd()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryTemplate onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }
        })
    }

    /**
     * 发送指令
     */
    fun sendInstructions(
        zqId: String, isCar: Boolean, carList: List<CarMonitoring>,
        people: List<PersonMonitoring>, title: String, content: String,
        isSpeek: Boolean, callback: () -> Unit
    ) {
        // The body nests jsdws and data as JSON strings inside the outer map, not as nested
        // objects.
        val data: HashMap<String, Any> = hashMapOf()
        data["zqid"] = zqId
        data["lx"] = 3  // 指令类型
        // Only checked items are sent. Cars and people both go out as ryid plus name, with cars
        // taking clmc and people mc. The carList parameter shadows the field of the same name
        // here.
        val jsdws = if (isCar) {
            carList.filter { it.isCheck }.map {
                hashMapOf(
                    "ryid" to it.id,
                    "name" to it.clmc
                )
            }
        } else {
            people.filter { it.isCheck }.map {
                hashMapOf(
                    "ryid" to it.id,
                    "name" to it.mc
                )
            }
        }
        val jsdwJo = hashMapOf<String, Any>()
        // The kind not being sent gets an empty array. For example, sending two cars gives clxx
        // with two entries and ryxx as [].
        if (isCar) {
            jsdwJo["clxx"] = jsdws
            jsdwJo["ryxx"] = intArrayOf()
        } else {
            jsdwJo["clxx"] = intArrayOf()
            jsdwJo["ryxx"] = jsdws
        }
        val jsdwJs = Gson().toJson(jsdwJo)
        data["jsdws"] = jsdwJs
        // Sender identity comes from userEntity, and fssj is sent empty.
        data["data"] = Gson().toJson(
            hashMapOf(
                "zlmc" to title,
                "zlnr" to content,
                "sfzyy" to if (isSpeek) 1 else 0,
                "fsrid" to userEntity.id,
                "fsrmc" to userEntity.name,
                "fsdwid" to userEntity.dept_id,
                "fsdwmc" to userEntity.dept_name,
                "fssj" to ""
            )
        )

        request(FreeApi.api().saveInstructions(FreeApi.ApiPath.ZNZH_ZNZH_PLFSZL, createBody(data)),
            object : ResultCallback<Any>() {
                // The callback runs right after the toast, before the reply is parsed, so the
                // caller continues even if building the push message below throws.
                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    EasyToast.DEFAULT.show("操作成功")
                    callback.invoke()

                    val message = hashMapOf<String, Any>()

                    // The reply must carry an objs array of receiving units with jsdwid and
                    // jsdwmc, plus a zlid string; getJSONArray and getString throw if any of these
                    // is missing.
                    val obj = JSONObject(Gson().toJson(data))
                    message["zqid"] = zqId
                    message["sendUserId"] = MessageApi.pmqUid
                    val dptList = arrayListOf<Any>()
                    val arr = obj.getJSONArray("objs")
                    val sbzl = StringBuilder() //指令内容
                    sbzl.append("现场指挥下发新指令：\n")
                    sbzl.append("发送人：${userEntity.name}，\n")
                    sbzl.append("发送单位：${userEntity.dept_name}\n")
                    sbzl.append("接收单位：")
                    // Each unit goes into dptList for the push message, and its name goes into the
                    // log text. With units A, B and C the line reads 接收单位：A，B，C.
                    for (i in 0 until arr.length()) {
                        val item = arr.getJSONObject(i)
                        dptList.add(
                            hashMapOf(
                                "jsdwid" to item.getString("jsdwid"),
                                "jsdwmc" to item.getString("jsdwmc")
                            )
                        )
                        sbzl.append(item.optString("jsdwmc"))
                        if (i < arr.length() - 1) { //最后一个不加逗号
                            sbzl.append("，")
                        }
                    }
                    sbzl.append("\n")
                    sbzl.append("指令主题：").append(title)
                    sbzl.append("\n")
                    sbzl.append("指令内容：").append(content)
                    // The pushed payload repeats the instruction with the server's zlid as id. lx
                    // is sent empty here, while the saved instruction used 3.
                    message["data"] = hashMapOf(
                        "lx" to "",  // String 指令类型
                        "zlmc" to title,  // String 指令名称
                        "zlnr" to content,  // String 指令内容
                        "sfzyy" to if (isSpeek) 1 else 0,  // 是否语音 1:是，0：否
                        "id" to obj.getString("zlid"),  // 指令ID
                        "type" to 1,
                        "fsrid" to userEntity.id,
                        "fsrmc" to userEntity.name,
                        "fsdwid" to userEntity.dept_id,
                        "fsdwmc" to userEntity.dept_name,
                        "fssj" to "",
                        "jsdw" to dptList    //接收单位
                    )
                    // Broadcast under ZHZX_RWZL; sbzl is only written to the debug log in the
                    // completion block.
                    MessageApi.sendSystemMessage(hashMapOf(
                        "cmd" to PmqEnum.ZHZX_RWZL,
                        "msg" to message
                    )) {
                        EasyLog.DEFAULT.d("sendInstructions--$sbzl")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("sendInstructions onFailed $code  $msg")
                    EasyToast.DEFAULT.show("操作失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * 自勤人员列表
     */
    fun queryInFree(id: String, isIn: Boolean, callback: (List<PersonMonitoring>) -> Unit) {
        // isIn is sent as sfzhc, 1 for true and 0 for false.
        val map = hashMapOf(
            "zqid" to id,
            "xfjgid" to userEntity.dept_id,
            "sfzhc" to if(isIn) 1 else 0
        )
        request(FreeApi.api().queryInFree(FreeApi.ApiPath.ZNZH_GETZQRYLB_HC, createBody(map)), object : ResultCallback<List<PersonMonitoring>>() {

            override fun onSuccess(code: Int, data: List<PersonMonitoring>?) {
                requestEnd()
                // callback is skipped entirely when data is null.
                data?.let {
                    callback.invoke(it)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryInFree--onFailed--$msg")
                requestEnd(-1)
                EasyToast.DEFAULT.show("人员查询失败")
            }
        })
    }

    /**
     * 进入或离开自勤区
     */
    fun goInOrOutFree(
        zqId: String, people: List<PersonMonitoring>, inOut: Boolean,
        ychcsj: String = "10", callback: () -> Unit
    ) {
        // people must not be empty, because first() throws NoSuchElementException. Ids are joined
        // with commas, so ids 7, 8 and 9 give "7,8,9".
        val sb = StringBuilder().append(people.first().id)
        for (i in 1 until people.size){
            sb.append(",").append(people[i].id)
        }
        val data = hashMapOf(
            "zqid" to zqId,
            "ryids" to sb.toString(),
            "xfjgid" to userEntity.dept_id,
            "hczt" to if (inOut) "jhc" else "chc", //表示人员拨入 人员加入自勤区:jhc；人员从自勤区拨出:chc
            "ychcsj" to ychcsj  //ychcsj : 预计出场时间
        )
        request(FreeApi.api().goInOrOutFree(FreeApi.ApiPath.ZNZH_APP_RYJCHC, createBody(data)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                EasyToast.DEFAULT.show("操作成功")
                callback.invoke()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("goInFree onFailed $code  $msg")
                EasyToast.DEFAULT.show("操作失败")
                requestEnd(-1)
            }
        })
    }

    /**
     * 调令: an order of type lx to the checked people (their accounts' user ids), saved as an
     * instruction to those people.
     */
    fun sendSSD(zqId: String, userIds: List<String>, lx: Int, callback: () -> Unit) {
        val data: HashMap<String, Any> = hashMapOf("zqid" to zqId, "lx" to lx)
        // Only people are addressed: clxx is an empty array, and each user id becomes an ryid
        // entry with no name.
        data["jsdws"] = Gson().toJson(hashMapOf("clxx" to intArrayOf(), "ryxx" to userIds.map { hashMapOf("ryid" to it) }))
        // data carries only the sender identity, with no title or content as sendInstructions
        // sends.
        data["data"] = Gson().toJson(hashMapOf("fsrid" to userEntity.id, "fsrmc" to userEntity.name,
            "fsdwid" to userEntity.dept_id, "fsdwmc" to userEntity.dept_name))
        request(FreeApi.api().saveInstructions(FreeApi.ApiPath.ZNZH_ZNZH_PLFSZL, createBody(data)), object : ResultCallback<Any>() {
            // Unlike sendInstructions, success here sends no push message.
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                EasyToast.DEFAULT.show("操作成功")
                callback.invoke()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show("操作失败")
                requestEnd(-1)
            }
        })
    }

    /**
     * Saves a quick-feedback record with czlx 33 for the zqid, holding text and links; a null data
     * sends an empty links list.
     */
    fun saveSxh(zqId: String, text: String, data: List<*>? = null) {
        val param = hashMapOf<String, Any>()
        param["ly"] = "app"
        param["zqid"] = zqId
        param["czlx"] = "33"

        param["content"] = hashMapOf(
            "lx" to "快速反馈",
            "text" to text,
            "links" to (data ?: arrayListOf<Int>())
        )
        // The whole param map is JSON-encoded into a single data string field.
        val body = hashMapOf("data" to Gson().toJson(param))
        request(FreeApi.api().saveSxh(createBody(body)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                EasyLog.DEFAULT.d("saveSxh--onSuccess")
                // On success it first pushes SXH_SAVE to other clients, then ends the request with
                // 0, then posts UpdateZqXxEvent on RxBus with the same zqid.
                sendSaveZq(zqId)
                requestEnd(0)
                RxBus.post(UpdateZqXxEvent(zqId))
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show("操作失败")
                EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
            }

        })
    }

    /**
     * Sends a system message naming the sender, with only the user's own department in depts and
     * no completion block.
     */
    private fun sendSaveZq(zqId: String) {
        val data = hashMapOf<String, Any>()
        data["zqid"] = zqId
        data["sendUserId"] = MessageApi.pmqUid
        data["sendUserName"] = userEntity.name
        data["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf(
            "cmd" to PmqEnum.SXH_SAVE,
            "msg" to data
        ))
    }
}
