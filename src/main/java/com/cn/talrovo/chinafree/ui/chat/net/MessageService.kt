/*
 * Keeps a polling loop running against a message server and listens for in-app push broadcasts,
 * turning both into app events. requestPMQ moves through three stages: it fetches aid and token
 * into MessageApi, then joins a group, then polls repeatedly. Each callback starts the next round,
 * so the loop runs until a reply parses to code 65000 or the service is destroyed. parseMessage
 * decodes replies, stores the confirm value that the next poll sends back, and on 65000 sends the
 * user to the login screen. The broadcast receiver passes ZQXX_SAVE commands to parseZQXXSAVE,
 * which posts SaveZqXxEvent on RxBus and drops repeated zqids using a comma-separated list kept in
 * shared preferences.
 */
package com.cn.talrovo.chinafree.ui.chat.net

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log

import com.cn.talrovo.chinafree.event.SaveZqXxEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.wxz.manager.NewJqManager
import com.cn.talrovo.chinafree.ui.wxz.login.WxzLoginActivity
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.im_middleware.util.Tools
import com.galsafen.imlibrary.bean.event.MessageEntityEvent
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Has no binding, so all work starts in onCreate and ends in onDestroy.
 */
class MessageService : Service() {

    /**
     * Each requestPMQ round adds its request subscription here, so onDestroy can cancel whatever
     * is in flight.
     */
    private var mCompositeDisposable = CompositeDisposable()
    /**
     * Only assigned from an addGroup reply, and addGroup only runs while this is false, so once
     * true it stays true for the life of the service.
     */
    private var isAdd = false
    /**
     * Holds data.confirm from the last poll reply and is sent back in the next poll; it is empty
     * on the first poll.
     */
    private var confirm = ""
    /**
     * The getter calls load on every access, so dept_id reflects whatever UserEntity is stored at
     * the moment of use.
     */
    private val userEntity: UserEntity
        get() = EasySharedPreferences.load(UserEntity::class.java)

    override fun onCreate() {
        super.onCreate()
        // Starts the request loop once per service creation with the stored uid.
        requestPMQ(MessageApi.pmqUid)
        RxBus.toObservable(MessageEntityEvent::class.java)
            .subscribe { }
        // From Android 13 a receiver must declare whether it is exported; this one only takes
        // in-app broadcasts, so before 13 it takes them only from senders holding the app's own
        // signature permission.
        val jpushFilter = IntentFilter("com.cn.talrovo.chinafree.jpush.message")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mJpushReciver, jpushFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mJpushReciver, jpushFilter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Each call issues exactly one request, and its callbacks call requestPMQ again; userId goes
     * to the group join, while the poll body reads MessageApi.pmqUid.
     */
    private fun requestPMQ(userId: String) {
        val subscribe: Disposable
        // Three stages chosen by state: with no aid or token, fetch them; with them but isAdd
        // false, join the group; otherwise poll for messages. isAdd starts false, so the first
        // round after the app info joins the group.
        if (MessageApi.pmqAid.isNullOrEmpty() || MessageApi.pmqToken.isNullOrEmpty()) {
            subscribe = MessageApi.api(false)
                .getAppInfo(MessageApi.baseUrl + MessageApi.appInfoUrl, "admin", "admin")
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Replies start with a fixed text prefix; substring drops exactly that many
                    // characters before uncompress reads the payload.
                    val message = MessageApi.uncompress(it.substring("PMQ/gz".length))
                    val parseMessage = parseMessage(false, message)
                    // If the app name is not in the list, aid stays empty, so the next round
                    // fetches app info again.
                    if (parseMessage != 65000) {
                        requestPMQ(MessageApi.pmqUid)
                    }
                }, {
                    EasyLog.e("getAppInfo Error" + it.message)
                    // No state has changed, so the retry repeats the same stage.
                    requestPMQ(MessageApi.pmqUid)
                })
        } else {
            if (!isAdd) {
                subscribe = MessageApi.api(false)
                    .addGroup(
                        MessageApi.baseUrl + MessageApi.addGroupUrl,
                        MessageApi.pmqAid, MessageApi.pmqToken,
                        MessageApi.systemMessage, userId
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        val decode = MessageApi.uncompress(it.substring("PMQ/gz".length))
                        EasyLog.e(decode)
                        val optInt = JSONObject(decode).optInt("code")
                        // Only code 0 counts as joined; any other code leaves isAdd false, and the
                        // next round tries addGroup again.
                        isAdd = optInt == 0
                        requestPMQ(userId)
                    }, {
                        requestPMQ(userId)
                        EasyLog.d(it.message)
                    })

            } else {

                val param = HashMap<String, Any>()
                param["aid"] = MessageApi.pmqAid
                param["access_token"] = MessageApi.pmqToken
                param["uid"] = MessageApi.pmqUid
                param["size"] = 10 //长链推送的个数
                param["private"] = Tools.getIMEI()  //唯一标识码
                // Sending back the previous reply's confirm value acknowledges the messages
                // received so far.
                param["confirm"] = confirm
                val json = Gson().toJson(param)
                val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), json)
                subscribe = MessageApi.api(false)
                    .receiverMsg(
                        MessageApi.baseUrl + MessageApi.receiverMsgUrl,
                        requestBody
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        val message = MessageApi.uncompress(it.substring("PMQ/gz".length))
                        // The default of 100 means a parse exception still continues the loop;
                        // only an explicit 65000 stops it.
                        var code = 100
                        try {
                            code = parseMessage(true, message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (code != 65000) {
                            requestPMQ(userId)
                        }

                    }, {
                        requestPMQ(userId)
                        EasyLog.d(it.message)
                    })
            }

        }
        // Every branch assigns subscribe, so each round registers exactly one disposable.
        mCompositeDisposable.add(subscribe)
    }

    /**
     * Returns the reply's code. isMsg selects the poll-reply format over the app-info format; code
     * 0 processes messages or picks credentials, 65000 forces login, and other codes cause no side
     * effect.
     */
    private fun parseMessage(isMsg: Boolean, info: String): Int {
        val json = JSONObject(info)
        val code = json.optInt("code")
        when (code) {
            0 -> if (isMsg) {
                val data = json.optJSONObject("data")
                    ?: return code
                EasyLog.d("parseMessage--$info")
                // confirm is stored before any item is read, so an early return below still
                // acknowledges this batch.
                confirm = data.optString("confirm")
                // A missing array is treated as empty, so nothing is dispatched.
                val jsonArray = data.optJSONArray("array") ?: JSONArray("[]")
                EasyLog.e("takes解析item:数量" + jsonArray.length())
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.getJSONObject(i)
                    EasyLog.e("takes解析item:msg$item")
                    // A "rebacker" item stops processing of the rest of the batch.
                    if ("rebacker" == item.optString("data")) {
                        return code
                    } else {
                        var itemMsg = JSONObject()
                        try {
                            itemMsg = JSONObject(MessageApi.unCompile(item.optString("data")))
                        } catch (e: Exception) {
                            Log.e("item parse ", item.optString("data"))
                            e.printStackTrace()
                            // An item whose data cannot be decoded is skipped; later items are
                            // still processed.
                            continue
                        }
                        val msg = itemMsg.optJSONObject("msg")
                        EasyLog.e("takes解析item:$itemMsg")
                        if (msg == null) {
                            // An item without a msg object ends the batch.
                            return code
                        }
                        if (itemMsg.optString("cmd") == PmqEnum.WXXFZ_ZQXX) {
                            // jqid falls back to an empty string when msg has none.
                            val jqid = itemMsg.optJSONObject("msg")?.optString("jqid") ?: ""
                            EasyLog.e(itemMsg.optJSONObject("msg")?.toString())
                            // Matching looks for the user's (non-empty) dept_id as a whole quoted
                            // string of the msg text, not a field comparison.
                            if (userEntity.dept_id.isNotEmpty() && (itemMsg.optJSONObject("msg")?.toString()
                                    ?: "").contains("\"${userEntity.dept_id}\"")
                            ) {
                                // For example, with dept_id "12", a msg text containing
                                // ["12","34"] matches, but one containing only "123" does not,
                                // because the quotes are part of the search.
                                NewJqManager.onReceiveNewZq(jqid)
                            }
                        }
                    }
                }

            } else {
                // getJSONArray throws when data is missing or is not an array, and the exception
                // propagates out of parseMessage.
                val data = json.getJSONArray("data")
                // Any non-empty list is searched for the app name.
                if (data.length() > 0) {
                    for (i in 0 until data.length()) {
                        val language = data.getJSONObject(i)
                        if (language.optString("name") == MessageApi.appName) {
                            // The first entry whose name matches wins; the next requestPMQ round
                            // reads these MessageApi fields.
                            MessageApi.pmqAid = language.optString("aid")
                            MessageApi.pmqToken = language.optString("access_token")
                            return code
                        }
                    }
                }
            }
            65000 -> {
                // Acts only when an activity exists and the login screen is not already in front,
                // so repeated 65000 replies do not stack login screens.
                if (!AppManager.getStack().empty() && (AppManager.currentActivity() !is WxzLoginActivity)) {
                    AppManager.finishAllActivity(AppManager.currentActivity())
                    // Login is launched from the current activity with Flag_Cause set to the code
                    // plus a text, and that activity is then finished.
                    AppManager.currentActivity().startActivity(
                        Intent(AppManager.currentActivity(), WxzLoginActivity::class.java)
                            .putExtra("Flag_Cause", "$code-该账号已在其他设备登录")
                    )
                    AppManager.finishActivity(AppManager.currentActivity())
                }
            }
        }

        return code
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the in-flight request keeps its callbacks from starting another round after
        // destruction.
        mCompositeDisposable.clear()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mJpushReciver)
    }

    //接收极光消息广播
    private val mJpushReciver = object : BroadcastReceiver() {
        // The whole body sits inside try, so a bad payload is only logged; a missing extra becomes
        // an empty string before unCompile.
        override fun onReceive(context: Context, intent: Intent?) {
            try {
                FileUtils.addLogToFile("1.2.FloatingButtonMessageService收到极光消息广播")
                val str = intent?.getStringExtra("msg") ?: ""
                EasyLog.d("FloatingButtonMessageService收到极光推送信息：$str")
                val message = MessageApi.unCompile(str)
                FileUtils.addLogToFile("3.消息解压完成并开始分发：$message")
                val json = JSONObject(message)
                // Only ZQXX_SAVE is dispatched; the resulting code is only logged.
                val code = if (json.optString("cmd") == PmqEnum.ZQXX_SAVE) {
                    parseZQXXSAVE(json.optJSONObject("msg") ?: JSONObject())
                } else {
                    0
                }
                FileUtils.addLogToFile("4.消息分发完毕：$code")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Chooses which SaveZqXxEvent to post from the depts, dddeptId, zdtocjid and cztype fields;
     * returns 0 in every path.
     */
    private fun parseZQXXSAVE(msgJson: JSONObject): Int {
        val zdtocjid = msgJson.optJSONArray("depts")
        var zqid = msgJson.optString("zqid")
        // When zqid is absent, zqids is used as the id.
        if (zqid.isNullOrEmpty()) {
            zqid = msgJson.optString("zqids") ?: ""
        }
        if (checkShould(zdtocjid)) {
            val dddeptId = msgJson.optJSONArray("dddeptId")
            // tip_only is posted only when the first dddeptId entry differs from dept_id and the
            // second equals it.
            if (dddeptId != null && (dddeptId.get(0) == null || dddeptId.get(0) != userEntity.dept_id)) {
                if (dddeptId.get(1) != null && dddeptId.get(1) == userEntity.dept_id) {
                    RxBus.post(
                        SaveZqXxEvent(
                            zqid ?: "",
                            "tip_only",
                            mutableListOf()
                        )
                    )
                }
            } else {
                // With no dddeptId array, or when its first entry is the user's department, only a
                // refresh is posted.
                RxBus.post(SaveZqXxEvent(zqid ?: "", "onlyRefresh", mutableListOf()))
            }

        } else {
            //需要去除重复的再显示
            val zdTocjList = msgJson.optJSONObject("zdtocjid")
            val cztype = msgJson.optString("cztype")
            // A missing zdtocjid, or a cztype of bc_wx or ja_gd, leads to a refresh only.
            if (zdTocjList != null && (cztype != "bc_wx" && cztype != "ja_gd")) {
                // ZQ_IS_SHOW holds the zqids already seen, joined by commas.
                val zqIsShow = EasySharedPreferences.getSPValue("ZQ_IS_SHOW", "") as String
                val zqidIsShowList = zqIsShow.split(",")
                val zqIsShowBuilder = StringBuilder()
                var repeatedZqid = ""
                // Rebuilds the list without the current zqid; for example, a stored "a,b,c" with
                // zqid "b" gives builder ",a,c" and repeatedZqid "b".
                zqidIsShowList?.forEach {
                    if (zqid == it) {
                        repeatedZqid = it
                    } else {
                        zqIsShowBuilder.append(",").append(it)
                    }
                }
                if (zqIsShowBuilder.isNotEmpty()) {
                    // Drops the leading comma, so ",a,c" becomes "a,c".
                    zqIsShowBuilder.deleteCharAt(0)
                }
                //如果去重记录已经存在了 后面的所有判断都不再进行
                if (zqid == repeatedZqid) {
                    // The second arrival removes the id and stops, so one zqid posts on its first
                    // arrival, is suppressed on its second, and counts as new again on a third.
                    EasySharedPreferences.putSPValue("ZQ_IS_SHOW", zqIsShowBuilder.toString())
                    FileUtils.addLogToFile("3.0.1.新警情消息二次重复,流程结束：$zqIsShowBuilder")
                    return 0
                } else {
                    if (zqIsShowBuilder.isNotEmpty()) {
                        zqIsShowBuilder.append(",")
                    }
                    // On a first arrival the id is appended; for example, "a,c" with zqid "d" is
                    // saved as "a,c,d".
                    zqIsShowBuilder.append(zqid)
                    EasySharedPreferences.putSPValue("ZQ_IS_SHOW", zqIsShowBuilder.toString())
                }
                // cjId is this department's entry in zdtocjid, or empty when the department
                // has none.
                var cjId = zdTocjList.optString(userEntity.dept_id)
                // optString yields an empty string for a department missing from zdtocjid.
                if (cjId.isNullOrEmpty()) cjId = ""
                val msgDepts = msgJson.optJSONArray("depts")
                val msgDeptsList =
                    Gson().fromJson<List<String>>((msgDepts ?: JSONArray()).toString(),
                        object : TypeToken<List<String>>() {}.type
                    )
                RxBus.post(
                    SaveZqXxEvent(zqid ?: "", cjId, msgDeptsList)
                )
            } else {
                RxBus.post(SaveZqXxEvent(zqid ?: "", "onlyRefresh", mutableListOf()))
            }
        }
        return 0
    }

    /**
     * Returns true only when the array is present and none of its elements, as strings, equals
     * dept_id; for example, ["1","2"] with dept "3" gives true, ["3"] gives false, and null gives
     * false.
     */
    private fun checkShould(zdtocjid: JSONArray?): Boolean {
        var isHasOneself = false
        zdtocjid?.let {
            for (i in 0 until it.length()) {
                //如果单位id和当前用户的部门id一致  则应该显示
                if (userEntity.dept_id == it[i].toString()) {
                    isHasOneself = true
                }
            }
            return !isHasOneself
        }
        return isHasOneself
    }
}
