/*
 * Keeps a foreground service running that long-polls a push server over HTTP and turns the
 * commands it receives into app actions. requestPMQ runs a chain of steps: it fetches the app's
 * aid and token if they are missing, then joins a group, then polls for messages. Each reply's
 * callback calls requestPMQ again, so the next request starts only after the previous one
 * finishes. parseMessage decodes each reply, keeps the aid, token and confirm values for later
 * requests, and sends each command to managers or dialogs. A 65000 code stops the chain and sends
 * the user back to LauncherActivity.
 */
package com.cn.talrovo.chinafree.wxz.im

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.manager.CmdManager
import com.cn.talrovo.chinafree.wxz.manager.NewJqManager
import com.cn.talrovo.chinafree.wxz.ui.LauncherActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.WxPadLoginActivity
import com.cn.talrovo.chinafree.wxz.uitls.FileLogger
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DMDialog
import com.google.gson.Gson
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

class MessageService : Service() {

    /**
     * Has no backing field, so every read loads the saved UserEntity again and picks up a dept_id
     * changed elsewhere.
     */
    private val userEntity: UserEntity get() = EasySharedPreferences.load(UserEntity::class.java)
    /**
     * Starts empty, so the first poll sends an empty confirm; after that it holds the confirm
     * value from the last successful poll reply and is sent back with the next poll.
     */
    private var confirm: String = ""
    /**
     * Set to true once addGroup replies with code 0, and never reset. Until then each pass of
     * requestPMQ repeats addGroup instead of polling.
     */
    private var isAdd = false
    /**
     * Holds every request subscription the poll chain creates, so onDestroy can cancel the one in
     * flight.
     */
    private lateinit var mCompositeDisposable: CompositeDisposable
    override fun onBind(intent: Intent): IBinder? { return null }

    override fun onCreate() {
        super.onCreate()
        logToFile("MessageService onCreate")
        mCompositeDisposable = CompositeDisposable()
        // The service goes to the foreground first, then the poll chain starts with the saved
        // pmqUid.
        startF()
        requestPMQ(MessageApi.pmqUid)

        // Outgoing messages come in from the rest of the app as MessageEntityEvent posts on RxBus,
        // and each event's map is passed to MessageApi.sendMessage.
        mCompositeDisposable.add(RxBus.toObservable(MessageEntityEvent::class.java)
            .subscribe { event -> MessageApi.sendMessage(event.map) }
        )
    }

    private fun logToFile(msg: String) {
        FileLogger.writeLog(message = msg)
    }

    private fun startF() {
        // Notification channels exist only from API 26, so older devices skip creating one. The
        // builder still names the same channel ID on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "message_service_channel",
                "App正在运行",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            channel.setShowBadge(false)
            manager.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, "message_service_channel")
            .setContentTitle("App正在运行")
            .setContentText("请勿关闭").setSmallIcon(R.mipmap.app_logo)
            .setOngoing(true)
            .build()
        // Uses notification ID 1 with an ongoing notification, so the user cannot swipe it away
        // while the service runs.
        startForeground(1, notification)
    }
    /**
     * 启动推送服务，接受最新消息,以及录入信息
     */
    private fun requestPMQ(userId: String) {
        logToFile("MessageService requestPMQ")
        val disposable: Disposable
        // Picks one of three steps: get the app credentials if aid or token is empty, join the
        // group if that has not worked yet, or poll for messages.
        if (MessageApi.pmqAid.isNotEmpty() && MessageApi.pmqToken.isNotEmpty()) {
            if (!isAdd) {
                // userId is only sent here, with the system message group; the poll body below
                // reads MessageApi.pmqUid directly.
                disposable = MessageApi.api(false).addGroup(MessageApi.baseUrl + MessageApi.addGroupUrl,
                    MessageApi.pmqAid, MessageApi.pmqToken,
                    MessageApi.systemMessage, userId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Each reply has a 6-character prefix before the compressed payload; for
                        // example, "abcdefXYZ" passes only "XYZ" to uncompress.
                        val string = it.substring(6)
                        val info = MessageApi.uncompress(string)
                        EasyLog.DEFAULT.e(info)
                        val code = JSONObject(info).optInt("code")
                        // Any code other than 0 leaves isAdd false, so the call below tries
                        // addGroup again.
                        isAdd = code == 0
                        requestPMQ(userId)
                    }, {
                        // A failed request does not end the chain: requestPMQ is called again on
                        // the same branch.
                        requestPMQ(userId)
                        EasyLog.DEFAULT.d(it.message)
                    })
            } else {
                val map = HashMap<String, Any>()
                map["aid"] = MessageApi.pmqAid
                map["access_token"] = MessageApi.pmqToken
                map["uid"] = MessageApi.pmqUid
                // Asks for at most 10 queued messages in each poll.
                map["size"] = 10
                val imei = Tools.getIMEI()
                map["private"] = imei
                map["confirm"] = confirm
                val body = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(map))
                disposable = MessageApi.api(false)
                    .receiverMsg(MessageApi.baseUrl + MessageApi.receiverMsgUrl, body)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ it ->
                        val string = it.substring(6)
                        val info = MessageApi.uncompress(string)
                        logToFile("MessageService requestPMQ success")
                        val status = parseMessage(true, info)
                        // Code 65000 ends the loop here, after parseMessage has already sent the
                        // user back to LauncherActivity. Any other code, including errors, starts
                        // the next poll.
                        if (status == 65000) return@subscribe
                        requestPMQ(userId)
                    }, {
                        logToFile("MessageService requestPMQ error")
                        requestPMQ(userId)
                        EasyLog.DEFAULT.d(it.message)
                    })
            }
        } else {
            // Runs when aid or token is empty. If parseMessage finds no app matching
            // MessageApi.appName, both stay empty and this request repeats.
            disposable = MessageApi.api(false)
                .getAppInfo(MessageApi.baseUrl + MessageApi.appInfoUrl,
                    "admin", "admin")
                .subscribeOn(Schedulers.io())
                .subscribe({ it ->
                    val string = it.substring(6)
                    val info = MessageApi.uncompress(string)
                    val code = parseMessage(false, info)
                    if (code == 65000) return@subscribe
                    requestPMQ(MessageApi.pmqUid)
                }, {
                    EasyLog.DEFAULT.e("getAppInfo Error" + it.message)
                    requestPMQ(MessageApi.pmqUid)
                })
        }
        // A new disposable is added on every call, so the container keeps growing as the chain
        // runs.
        mCompositeDisposable.add(disposable)
    }

    /**
     * Returns the reply's "code" so callers can detect 65000. isMsg true parses a poll reply;
     * false parses an app list.
     */
    private fun parseMessage(isMsg: Boolean, info: String): Int {
        val result = JSONObject(info)
        val state = result.optInt("code")
        if (state == 0) {
            //成功获取信息
            if (isMsg) {
                // A reply with no data object leaves confirm unchanged, so the next poll sends the
                // same confirm again.
                val data = result.optJSONObject("data") ?: return state
                EasyLog.DEFAULT.d("parseMessage--$info")
                confirm = data.optString("confirm")
                val takes = data.optJSONArray("array") ?: JSONArray("[]")
                //逐个解析take
                EasyLog.DEFAULT.e("takes解析item:数量" + takes.length())
                for (i in 0 until takes.length()) {
                    val take = takes.getJSONObject(i)
                    val body = take.optString("data")
                    // A "rebacker" body stops the loop, so any later takes in the same reply are
                    // not handled.
                    if (body == "rebacker") return state
                    val msg = MessageApi.unCompile(take.optString("data"))
                    val payload = JSONObject(msg)
                    // A take without a msg object also ends the whole loop. Every take that passes
                    // this check goes first to CmdManager, then to the handler below.
                    if (payload.optJSONObject("msg") == null) return state
                    CmdManager.onReceiveCmd(payload.optString("cmd"),
                        payload.optJSONObject("msg")?.toString())

                    logToFile("MessageService parseMessage $payload")

                    val cmd = payload.optString("cmd")
                    when (cmd) {
                        PmqEnum.WXXFZ_ZQXX -> {

                            //JQ
                            val zqId: String = payload.optJSONObject("msg")?.optString("jqid") ?: ""
                            // Holds the msg object's JSON text. For dept_id 12, text containing
                            // "12" matches, but "123" does not.
                            val msg = payload.optJSONObject("msg")?.toString() ?: ""
                            EasyLog.DEFAULT.e(payload.optJSONObject("msg")?.toString())


                            // A JQ notice is only passed on when a quoted string of the msg JSON
                            // text is this user's (non-empty) dept_id, whole.
                            if (userEntity.dept_id.isNotEmpty() && msg.contains("\"${userEntity.dept_id}\"")) {
                                NewJqManager.onReceiveNewZq(zqId)
                            }
                        }
                        PmqEnum.WXXFZ_DMXX -> {
                            //DM
                            var id: String? = null
                            var senderName: String? = null
                            val msg = payload.optJSONObject("msg")
                            // The earlier msg check means this is non-null here. optString returns
                            // "" for a missing key, so id and senderName end up "" rather than
                            // null.
                            if (msg != null) {
                                id = msg.optString("sendUserId")
                                senderName = msg.optString("sendUserName")
                            }
                            // Subscriptions run on an IO thread, so the dialog is built and shown
                            // on the main thread, on top of whichever activity is current.
                            GlobalScope.launch(Dispatchers.Main) {
                                DMDialog(AppManager.currentActivity()).apply {
                                    this.id = id
                                    this.name = senderName
                                    show()
                                }
                            }
                        }
                        PmqEnum.BUZ_UPWZZZZT -> {
                            //JQBG
                            val msg = payload.optJSONObject("msg")
                            if (msg != null) {
                                val zqId = msg.optString("zqid")
                                // Reads "zqid" here, while the JQ notice reads "jqid".
                                NewJqManager.refreshJqDetail(zqId)
                            }
                        }
                        PmqEnum.XCRW_ZTBG -> {
                            //JH
                            val msg = payload.optJSONObject("msg")
                            if (msg != null) {
                                val jhId = msg.optString("xcrwId")
                                val noticeId = msg.optString("deptId")
                                val drivingId = msg.optString("deptId")
                            }
                        }
                    }
                }
            } else {
                // getJSONArray throws if data is missing or is not an array, unlike the optional
                // reads in the message branch.
                val arrays = result.getJSONArray("data")
                // Any non-empty list is searched for the app name.
                if (arrays.length() > 0) {
                    for (i in 0 until arrays.length()) {
                        val app = arrays.getJSONObject(i)
                        if (app.optString("name") == MessageApi.appName) {
                            // The first app whose name matches wins. The aid and token it sets
                            // send the next requestPMQ call to addGroup.
                            MessageApi.pmqAid = app.optString("aid")
                            MessageApi.pmqToken = app.optString("access_token")
                            break
                        }
                    }
                }
            }
        } else if (state == 65000) {
            // Does nothing if no activity is open or the login screen is already showing, so a
            // repeated 65000 does not restart the launcher.
            if (!AppManager.stack.empty() && AppManager.currentActivity() !is WxPadLoginActivity) {
                AppManager.finishAllActivity(AppManager.currentActivity())
                // All activities except the current one are finished first. The current one then
                // starts LauncherActivity with a Flag_Cause that starts with the code, and
                // finishes itself.
                AppManager.currentActivity().startActivity(
                    Intent(AppManager.currentActivity(), LauncherActivity::class.java)
                        .putExtra("Flag_Cause", "$state-该账号已在其他设备登录")
                )
                AppManager.finishActivity(AppManager.currentActivity())
            }
        }
        return state
    }
    
    override fun onDestroy() {
        super.onDestroy()
        logToFile("MessageService onDestroy")
        // Clearing cancels the pending request, so its callback never runs and the poll chain
        // stops.
        mCompositeDisposable.clear()
    }
}
