/*
 * Wraps the Pnas SDK singletons behind one Kotlin object. Its public methods pass login, calls,
 * PTT key state, standby-group changes and GIS uploads to the SDK utilities. Its @Subscribe
 * handlers take SDK callbacks from the default EventBus and republish them as LiveData. Callers
 * must run init with the Application before startAndBindService, which sets PnasConfigUtil flags
 * and then starts the SDK. The start result arrives through onStackStartSuccessCallbackEvent and
 * moves initStatus to success or failure, which gates uploadGis and further starts.
 */
package com.talrovo.pnas

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.syvivel.api.TrunkingGroupContact
import com.syvivel.pnaslibraryapi.PnasApplicationUtil
import com.syvivel.pnaslibraryapi.PnasCallUtil
import com.syvivel.pnaslibraryapi.PnasConfigUtil
import com.syvivel.pnaslibraryapi.PnasContactUtil
import com.syvivel.pnaslibraryapi.PnasGisUtil
import com.syvivel.pnaslibraryapi.PnasIndependentMediaCallBack
import com.syvivel.pnaslibraryapi.PnasIndependentMediaUtil
import com.syvivel.pnaslibraryapi.PnasSDK
import com.syvivel.pnaslibraryapi.PnasUserUtil
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent
import com.syvivel.pnaslibraryapi.callback.FloorStateChangedCallbackEvent
import com.syvivel.pnaslibraryapi.callback.GroupAffiliactionNotifyResultCallbackEvent
import com.syvivel.pnaslibraryapi.callback.GroupsChangedCallbackEvent
import com.syvivel.pnaslibraryapi.callback.StackStartSuccessCallbackEvent
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object PnasManager {

    private const val TAG = "PanasManager"
    const val STATUS_NORMAL = 0
    const val STATUS_LOADING = 1
    /**
     * The host comes from the JVM system property pnas.dms.host, with a fixed fallback, and is
     * sent with serverPort on every login.
     */
    private val accountServer = System.getProperty("pnas.dms.host", "203.0.113.11")
    private const val serverPort = 8062
    const val STATUS_SUCCESS = 2
    const val STATUS_FAIL = 3
    var loginStatus = STATUS_NORMAL
    /**
     * Holds one of the STATUS_ constants. startAndBindService skips while it is loading or
     * successful, and uploadGis sends only on success.
     */
    var initStatus: MutableLiveData<Int> = MutableLiveData()
    val standbyGroupInfoChangedEvent = MutableLiveData<StandbyGroupInfoChangedCallbackEvent>()
    /**
     * Starts as null, so acceptCall and hangupActiveCall do nothing until the first call state
     * event arrives.
     */
    val callStateChangedEvent = MutableLiveData<CallStateChangedCallbackEvent>(null)
    val floorStateChangedEvent = MutableLiveData<FloorStateChangedCallbackEvent>()
    val groups = MutableLiveData<List<TrunkingGroupContact>>()
    val accountName: MutableLiveData<String>

    private var context: Application? = null
    /**
     * Runs on first access of the object. Setting STATUS_NORMAL here keeps the non-null assertion
     * in startAndBindService from failing before any stack event.
     */
    init {
        initStatus.value = STATUS_NORMAL
        EventBus.getDefault().register(this)
        accountName = MutableLiveData("")
    }

    fun init(context: Application) {
        log("init")
        // Kept for startAndBindService, which hands it to PnasSDK.init. Calling that method before
        // this one would pass null.
        PnasManager.context = context
        PnasApplicationUtil.getInstance().initApplication(context)
    }

    /**
     * step1.初始化配置
     * 注：必须在服务启动之前设置
     */
    fun startAndBindService() {
        log("startAndBindService")
        // Stops a second start while one is in progress or done. After STATUS_FAIL a new attempt
        // is allowed.
        if (checkStatusLS(initStatus.value!!)) {
            return
        }
        PnasConfigUtil.getInstance().prj3000 = false
        PnasConfigUtil.getInstance().useHttps = true
        PnasConfigUtil.getInstance().useDMSConfig = true
        PnasConfigUtil.getInstance().saveCallLogInMessage = true
        PnasConfigUtil.getInstance().callSoundRecordIntoMessage = true
        PnasConfigUtil.getInstance().logLevel = Log.ERROR

        //初始化对讲应用
        PnasSDK.getInstance().init(context)

        //注-可选，是否同意独立摄像/语音
        PnasIndependentMediaUtil.getInstance().init(true)
        PnasIndependentMediaUtil.getInstance()
            .setPnasIndependentMediaCallBack(object : PnasIndependentMediaCallBack {
                //设置编码的视频尺寸
                override fun onSizeChange(width: Int, height: Int) {
                }

                override fun onStartAudioRecord(bitRate: Int, bitFormat: Int, channel: Int) {
                }

                override fun onStartVideoEncoder(
                    format: Int,
                    width: Int,
                    height: Int,
                    frameRate: Int,
                    bitRate: Int
                ) {
                }

                override fun onStopAudioRecord() {

                }

                override fun onStopVideoEncoder() {
                }

                override fun onBitrateChange(bitrate: Int) {
                }

                override fun onFrameRateChange(frameRate: Int) {
                }
            })
    }

    fun login(accountName: String, password: String) {
        log("login accountName:$accountName")
        PnasUserUtil.getInstance().login(accountServer, accountName, password, serverPort)

        this@PnasManager.accountName.value = accountName
        // Set right after the request is sent, before any result is known.
        loginStatus = STATUS_LOADING
    }

    fun call(num: String, isVideo: Boolean = false) {
        log("call num:$num")
        // Blank or whitespace-only numbers are ignored without calling the SDK.
        if (num.isBlank()) {
            return
        }
        // Group numbers get media value 4 or 3 and trailing argument 1; other numbers get 2 or 0
        // and trailing 0. For example, call("1001", true) on a non-group number passes 2 and 0.
        if (PnasContactUtil.getInstance().isGroupNumber(num)) {
            PnasCallUtil.getInstance().makeCallWithOptions(
                num, false,
                if (isVideo) {
                    4
                } else {
                    3
                }, false, false, false,
                1
            )
        } else {
            PnasCallUtil.getInstance().makeCallWithOptions(
                num, false,
                if (isVideo) {
                    2
                } else {
                    0
                }, false, false, false,
                0
            )
        }
    }

    fun hangup() {
        log("hangup")
        PnasCallUtil.getInstance().hangupActiveCall()
    }

    fun PttUp() {
        log("PttUp")
        // PttUp sends key status 1 and PttDown sends 0, each straight to the SDK with no check of
        // call or floor state.
        PnasCallUtil.getInstance().setPttKeyStatus(1)
    }

    fun PttDown() {
        log("PttDown")
        PnasCallUtil.getInstance().setPttKeyStatus(0)
    }

    fun getMyGroupList() {
        log("getMyGroupList")
        // Set through value rather than posted, so it must run on the main thread; the event
        // handlers below call it there.
        groups.value = PnasContactUtil.getInstance().myGroupList
    }

    fun setStandbyGroup(groupGdn: String) {
        // Cleared first so observers do not take the old group's event as the result of this
        // request. Any active call is hung up before the SDK is asked to change group.
        standbyGroupInfoChangedEvent.value = null
        log("setStandbyGroup $groupGdn")
        hangup()
        PnasContactUtil.getInstance().setStandbyGroup(groupGdn)
    }

    fun acceptCall() {
        // Works only from the last stored call state. It accepts only when that session is
        // incoming and not yet confirmed, and passes its callId.
        callStateChangedEvent.value?.let { event ->
            event.callSession?.let { session ->
                if (session.isIncoming && session.isBeforeConfirmed) {
                    PnasCallUtil.getInstance().acceptCall(event.callSession.callId)
                }
            }
        }
    }

    fun hangupActiveCall() {
        // Unlike hangup, which always asks the SDK, this does nothing when the stored event has no
        // session.
        callStateChangedEvent.value?.let { event ->
            event.callSession?.let {
                PnasCallUtil.getInstance().hangupActiveCall()
            }
        }
    }

    fun uploadGis(lon: Double, lat: Double, height: Double, dir: Int, speed: Double) {
        // Positions are sent only after the stack started successfully; while the status is
        // loading, failed or null they are dropped.
        initStatus.value?.let {
            if (it == STATUS_SUCCESS) {
                PnasGisUtil.getInstance().uploadGis(lon, lat, height, dir, speed, true)
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStackStartSuccessCallbackEvent(event: StackStartSuccessCallbackEvent?) {
        log("onStackStartSuccessCallbackEvent ${event?.isSuccess}")
        // A null event or any isSuccess other than 1 counts as failure. For example, isSuccess 0
        // sets STATUS_FAIL, which lets startAndBindService run again.
        initStatus.value = if (event?.isSuccess == 1) {
            STATUS_SUCCESS
        } else {
            STATUS_FAIL
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupAffiliactionNotifyResultCallbackEvent(event: GroupAffiliactionNotifyResultCallbackEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStandbyGroupInfoChangedCallbackEvent(event: StandbyGroupInfoChangedCallbackEvent) {
        log("守候组变化 name：${event.trunkingGroupContact?.groupName}")
        // postValue delivers later on the main thread, while getMyGroupList sets groups at once,
        // so observers see the new group list before this standby event.
        standbyGroupInfoChangedEvent.postValue(event)
        getMyGroupList()
    }

    /** Posted once the SDK has cleared its group cache, after the standby event of the new list: the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupsChangedCallbackEvent(event: GroupsChangedCallbackEvent) {
        getMyGroupList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateChangedCallbackEvent(event: CallStateChangedCallbackEvent) {
        log("onCallStateChangedCallbackEvent")
        // Set at once (this runs on the main thread): a posted value would let the next state, sent
        // right after, replace the ringing one before the call screen sees it.
        callStateChangedEvent.value = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloorStateChangedCallbackEvent(event: FloorStateChangedCallbackEvent) {
        log("onFloorStateChangedCallbackEvent")
        // Posted rather than set, so if several floor events arrive before the main thread
        // delivers, observers get only the latest.
        floorStateChangedEvent.postValue(event)
    }

    private fun log(msg: String?) {
        // A null message is logged as an empty string under a fixed tag.
        Log.d("PnasManager", msg ?: "")
    }

    private fun checkStatusLS(status: Int): Boolean {
        // True for STATUS_SUCCESS (2) or STATUS_LOADING (1); STATUS_NORMAL and STATUS_FAIL give
        // false.
        return status == STATUS_SUCCESS || status == STATUS_LOADING
    }

}
