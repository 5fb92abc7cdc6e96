/*
 * Keeps a cache of incident details fetched from the server, keyed by id, and acts on them with
 * dialogs, looping audio, status updates and a location check. Data comes in through reloadJqList,
 * onReceiveNewZq or refreshJqDetail(id), which fetch details and pass them to
 * refreshJqDetail(data). That method stores them in zqDetail, records ids in newZq and shows a
 * sign-off dialog for status "0". Status changes go through xgjqzt, which sends a code only when
 * it is numerically higher than the cached one and then re-fetches. locationChanged sets incidents
 * within 100 metres to "2", and an init loop polls for reminders.
 */
package com.cn.talrovo.chinafree.wxz.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.JqFilterList
import com.cn.talrovo.chinafree.wxz.model.XgJqzt
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjJqDetailActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.JqcsDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.NewJqDialog
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.ExoPlayerHelperForAdapter
import com.google.android.exoplayer2.Player
import com.vincent.abcl.librarybase.base.BaseApplication
import com.vincent.abcl.librarybase.utils.AppManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

object NewJqManager {
    //全部警情详情
    val zqDetail = HashMap<String, DjCJXX>()

    //新警情id
    val newZq = ArrayList<String>()

    //是否有新警情
    val hasNewJq = MutableLiveData(false)

    /**
     * Lazy, so the player is built from the application context on the first playback.
     */
    private val audioPlayer: ExoPlayerHelperForAdapter by lazy {
        ExoPlayerHelperForAdapter(BaseApplication.getInstance())
    }

    /**
     * A value of 0.0 means no position has been received yet, and checkIsArriveJqScene skips its
     * check while either value is zero.
     */
    private var mLat = 0.0
    private var mLng = 0.0

    /**
     * Runs on first access of the object and loops forever in GlobalScope, waiting 2 s and then 3
     * * DateUtils.MINNUTES on each pass. It polls for reminders only while some cached incident is
     * not finished per DjCJXX.isFinish(), and shows the first reminder returned.
     */
    init {
        netLaunch(GlobalScope, {
            while (true) {
                delay(2000)
                val noCsList = zqDetail.filter {
                    !it.value.isFinish()
                }
                if (noCsList.isNotEmpty()) {
                    ApiClient.api.GetXfzCsTx().let {
                        if (it.isNotEmpty()) {
                            // The cast requires the current activity to be a FragmentActivity.
                            val activity =
                                AppManager.currentActivity() as FragmentActivity
                            val supportFragmentManager = activity.supportFragmentManager
                            JqcsDialog.newInstance(it[0])
                                .show(supportFragmentManager, "JqcsDialog")
                        }

                    }
                }
                delay(3 * DateUtils.MINNUTES)
            }
        }, { true })
    }

    private val listeners = ArrayList<OnJqChangedListener>()
    fun registerJqChangeListener(ls: OnJqChangedListener) {
        // Duplicate registrations are ignored, so each listener is called once per refresh.
        if (listeners.contains(ls)) return
        listeners.add(ls)
    }

    fun unRegisterJqChangeListener(ls: OnJqChangedListener) {
        listeners.remove(ls)
    }

    /**
     * showDialogIds and listeners are kept.
     */
    fun clear() {
        zqDetail.clear()
        newZq.clear()
        hasNewJq.value = false
    }

    //已读
    fun onReadNewZq(zqId: String) {
        checkHasNewJq()
    }

    //新警情
    fun onReceiveNewZq(zqId: String) {
        // Removing before adding moves an existing id to the end, so each id appears once with the
        // latest last.
        newZq.remove(zqId)
        newZq.add(zqId)
        refreshJqDetail(zqId)
    }

    fun locationChanged(lat: Double, lng: Double) {
        mLat = lat
        mLng = lng
        checkIsArriveJqScene()
    }

    //重新获取当前所有警情
    fun reloadJqList() {
        // Fetches only page 1. Unknown ids go to the front of newZq, and details are re-fetched
        // only for incidents whose code is not "4".
        netLaunch(GlobalScope, {
            val data = JqFilterList().apply {
                current = 1
            }
            ApiClient.api.getJqjlData(data).data.forEach {
                if (!newZq.contains(it.id)) {
                    newZq.add(0, it.id)
                }
                if (!isFinish(it)) {
                    refreshJqDetail(it.id)
                }
            }
        })
    }

    fun xgjqzt(
        data: DjCJXX,
        newZt: String? = null,
        successCall: (() -> Unit)? = null
    ) {
        netLaunch(GlobalScope, {
            // Compares against the cached status, not data's own. With nothing cached, oldZt is
            // null and the update is sent.
            val oldZt = zqDetail[data.id]?.ajztdm
            if (checkNewZt(oldZt, newZt)) {
                ApiClient.api.XgJqzt(XgJqzt(data.id, newZt))
                refreshJqDetail(data.id)
                successCall?.invoke()
            } else {
                successCall?.invoke()
            }
        })
    }

    /**
     * For example, old "1" and new "2" gives true, and old "2" and new "1" gives false. A null or
     * blank value on either side gives true. Non-numeric codes are caught and give false, so no
     * request is sent, but successCall still runs.
     */
    private fun checkNewZt(old: String?, new: String?): Boolean {
        if (old.isNullOrBlank()) return true
        if (new.isNullOrBlank()) return true
        var result = false
        try {
            result = old.toInt() < new.toInt()
        } catch (e: Exception) {

        }
        return result
    }

    fun refreshJqDetail(data: DjCJXX) {
        zqDetail[data.id] = data
        // Any code other than "0" counts as signed. An unsigned incident gets a dialog unless one
        // is already open for its id.
        if (!isQs(data)) {
            if (!newZq.contains(data.id)) {
                newZq.add(data.id)
            }
            if (!showDialogIds.contains(data.id)) {
                showNewJqDialog(data)
            }
        }
        checkHasNewJq()
    }

    fun refreshJqDetail(id: String, callback: ((DjCJXX) -> Unit)? = null) {
        // The fetched object is stored first and then handed to the listeners and to callback.
        netLaunch(GlobalScope, {
            ApiClient.api.getZqxq(ZqId(id)).let {
                refreshJqDetail(it)
                listeners.forEach { ls ->
                    ls.onJqRefreshed(it)
                }
                callback?.invoke(it)
            }
        })
    }

    private fun checkIsArriveJqScene() {
        if (mLat == 0.0 || mLng == 0.0) return
        zqDetail.forEach {
            val point = it.value.GCJ02Point
            if (point != null) {
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(mLat, mLng),
                    LatLng(point.latitude, point.longitude)
                )
                // calculateLineDistance gives metres, so 99.5 counts as arriving and 100 does not.
                if (distance < 100) {
                    if (isNotArrive(it.value)) {
                        onArriveJqScene(it.value)
                    }
                }
            }
        }
    }


    interface OnJqChangedListener {
        fun onJqRefreshed(cjxx: DjCJXX)
    }

    private fun onArriveJqScene(data: DjCJXX) {
        // Only codes "0" and "1" move to "2". The dialog tells the user the status was set to on
        // scene, and dismissing it opens the detail screen.
        if (!isNotArrive(data)) return
        xgjqzt(data, "2") {
            NewJqDialog(AppManager.currentActivity()).apply {
                setTitleText("提示")
                setContentText("你已到达警情附近，已将状态设置为“到场”")
                setBtnText("知道了")
                setOnDismiss {
                    DjJqDetailActivity.start(AppManager.currentActivity(), data.id)
                }
                show()
            }
        }

    }

    //是否弹出过框的id
    private val showDialogIds = HashSet<String>()

    private fun isQs(data: DjCJXX): Boolean {
        return data.ajztdm != "0"
    }

    private fun isNotArrive(data: DjCJXX): Boolean {
        return data.ajztdm == "0" || data.ajztdm == "1"
    }

    private fun isFinish(data: DjCJXX): Boolean {
        //4表示结束
        return data.ajztdm == "4"
    }

    private fun showNewJqDialog(data: DjCJXX) {
        NewJqDialog(AppManager.currentActivity()).apply {
            //拉取警情后就尝试打开
            speakkZL()
            setContentText(
                "有新警情：在${data.sfdz}发生${data.ajlxmc ?: Constant.JQLX[data.ajlx] ?: ""}，" +
                        "请立即前往？"
            )
            setTitleText("新警情")
            setBtnText("签收")
            // Dismissing is the sign-off. It stops the audio, frees the id and sends "1", which
            // checkNewZt allows only above the cached code, then opens the detail screen.
            setOnDismiss {
                audioPlayer.stop()
                showDialogIds.remove(data.id)
                xgjqzt(data, "1") {
                    DjJqDetailActivity.start(AppManager.currentActivity(), data.id)
                }
            }
            // The audio is started both right away and again once the dialog is created.
            setOnCreate {
                //展示出对话框后再打开
                speakkZL()
            }
            show()
            showDialogIds.add(data.id)
        }
    }

    private fun speakkZL() {
        //开启警情播报
        audioPlayer.playSource("file:///android_asset/y964.mp3", 0) {}
        // REPEAT_MODE_ONE loops the clip until audioPlayer.stop() runs on dismiss.
        audioPlayer.setRpeateMode(Player.REPEAT_MODE_ONE)
    }

    private fun checkHasNewJq() {
        // Sets false whatever newZq holds.
        hasNewJq.value = false
    }
}
