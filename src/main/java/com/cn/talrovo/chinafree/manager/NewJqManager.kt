/*
 * Holds a process-wide cache of incident records keyed by id and an ordered id list, newZq, both
 * filled from network fetches. Any fetch by id goes through refreshJqDetail(id), which stores the
 * record and notifies registered listeners. Records whose ajztdm is "0" get an alert sound and a
 * dialog; dismissing it requests status "1" through xgjqzt and then opens the detail screen.
 * Location updates check every cached record with a gcj02Point, and any within 100 metres whose
 * ajztdm is still "0" or "1" is moved to status "2".
 */
package com.cn.talrovo.chinafree.manager

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.ui.dispatch.model.XgJqzt
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.cn.talrovo.chinafree.ui.wxz.dialog.NewJqDialog
import com.cn.talrovo.chinafree.ui.wxz_djj.DjJqDetailActivity
import com.cn.talrovo.chinafree.utils.ExoPlayerHelperForAdapter
import com.vincent.abcl.librarybase.base.BaseApplication
import com.vincent.abcl.librarybase.utils.AppManager
import kotlinx.coroutines.GlobalScope

object NewJqManager {
    // 按警情ID缓存的警情详情
    val zqDetail = HashMap<String, DjCJXX>()

    /**
     * Ordered incident ids; the methods below avoid adding an id twice.
     */
    val newZq = ArrayList<String>()
    val hasNewJq = MutableLiveData(false)


    private var mLat: Double = 0.0
    private var mLng: Double = 0.0

    /**
     * registerJqChangeListener skips a listener already in the list, so each one is notified once
     * per refresh.
     */
    private val listeners = ArrayList<OnJqChangedListener>()

    fun registerJqChangeListener(ls: OnJqChangedListener) {
        if (listeners.contains(ls)) return
        listeners.add(ls)
    }

    fun unRegisterJqChangeListener(ls: OnJqChangedListener) {
        listeners.remove(ls)
    }

    fun clear() {
        zqDetail.clear()
        newZq.clear()
        hasNewJq.value = false
    }

    fun onReadNewZq(zqId: String) {
        checkHasNewJq()
    }

    fun onReceiveNewZq(zqId: String) {
        // Removing before adding moves an existing id to the end instead of duplicating it.
        newZq.remove(zqId)
        newZq.add(zqId)
        refreshJqDetail(zqId)
    }

    fun locationChanged(lat: Double, lng: Double) {
        mLat = lat
        mLng = lng
        checkIsArriveJqScene()
    }


    /**
     * Ids not yet known are inserted at the front, and details are fetched only for records whose
     * ajztdm is not "4".
     */
    fun reloadJqList() {
        GlobalScope.netLaunch {
            val body = FilterList(1)
            val jqjlData = ApiClient.api.getJqjlData(body)
            jqjlData?.let {
                for (i in it.data) {
                    if (!newZq.contains(i.id)) newZq.add(0, i.id)
                    if (!isFinish(i)) {
                        refreshJqDetail(i.id)
                    }
                }
            }
        }

    }

    fun xgjqzt(data: DjCJXX, newZt: String? = null, successCall: (() -> Unit)? = null) {
        GlobalScope.netLaunch {
            val cjxx = zqDetail[data.id]

            // The cached record supplies the old status; an uncached id yields null, which always
            // passes. A failed check skips the server call, the refresh and successCall.
            if (!checkNewZt(cjxx?.ajztdm, newZt)) return@netLaunch

            // 通知服务器更新警情状态
            val jqzt = XgJqzt(data.id, newZt)
            ApiClient.api.XgJqzt(jqzt)
            // Re-fetching after the update lets the cache and listeners see the status the server
            // now holds.
            refreshJqDetail(data.id)
            successCall?.invoke()
        }
    }

    /**
     * Both values are compared as integers. For example, "1" then "2" passes and "2" then "1"
     * fails. A blank value on either side passes, and a non-numeric value fails.
     */
    fun checkNewZt(oldZt: String?, newZt: String?): Boolean {
        if (oldZt.isNullOrBlank()) return true
        if (newZt.isNullOrBlank()) return true

        return try {
            newZt!!.toInt() > oldZt!!.toInt()
        } catch (e: Exception) {
            false
        }
    }

    fun refreshJqDetail(data: DjCJXX) {
        zqDetail[data.id] = data

        // isQs is false only when ajztdm is "0". The dialog is skipped while one for the same id
        // is still open.
        if (!isQs(data)) {
            if (!newZq.contains(data.id)) {
                newZq.add(data.id)
            }

            if (!showDialogIds.contains(data.id)) {

                speakkZL()
                showNewJqDialog(data)
            }
        }
        checkHasNewJq()

    }


    fun refreshJqDetail(id: String, callback: ((DjCJXX) -> Unit)? = null) {
        GlobalScope.netLaunch {
            val zqxq = ApiClient.api.getZqxq(ZqId(id))

            refreshJqDetail(zqxq)

            listeners.forEach { it.onJqRefreshed(zqxq) }
            callback?.invoke(zqxq)
        }
    }


    private fun checkIsArriveJqScene() {
        // A 0.0 coordinate is treated as no location fix yet.
        if (mLat == 0.0 || mLng == 0.0) return

        zqDetail.forEach {
            it.value.gcj02Point?.let { jqLocation ->
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(mLat, mLng),
                    LatLng(jqLocation.latitude, jqLocation.longitude)
                )
                // calculateLineDistance returns metres, so the limit is 100 metres.
                if (distance < 100) {
                    if (isNotArrive(it.value)) {
                        onArriveJqScene(it.value)
                    }
                }
            }
        }
    }

    private fun onArriveJqScene(data: DjCJXX) {
        // Repeats the status check so a record already past "1" is not updated again.
        if (!isNotArrive(data)) return

        xgjqzt(data, "2") {
            NewJqDialog(AppManager.currentActivity()).apply {
                titleText = "提示"
                contentText = "你已到达警情附近，已将状态设置为“到场”"
                btnText = "知道了"
                onDismiss = {
                    DjJqDetailActivity.start(AppManager.currentActivity(), data.id)
                }
                show()
            }
        }

    }


    private fun isQs(data: DjCJXX): Boolean {
        return data.ajztdm != "0"
    }

    private fun isNotArrive(data: DjCJXX): Boolean {
        return data.ajztdm == "0" || data.ajztdm == "1"
    }

    fun isFinish(data: DjCJXX): Boolean {
        return data.ajztdm == "4"
    }

    // ================== 弹窗 ===========================


    val audioPlayer: ExoPlayerHelperForAdapter by lazy {
        ExoPlayerHelperForAdapter(BaseApplication.getInstance())
    }

    /**
     * Ids with an open dialog. An id is added after show() and removed in onDismiss.
     */
    private val showDialogIds = HashSet<String>()

    private fun showNewJqDialog(data: DjCJXX) {
        NewJqDialog(AppManager.currentActivity()).apply {
            // Uses ajlxmc first, then the Constant.JQLX entry for ajlx, then an empty string.
            val mc = data.ajlxmc ?: Constant.JQLX[data.ajlx] ?: ""
            contentText = "有新警情：在${data.sfdz}发生${mc}，请立即前往？"
            titleText = "新警情"
            btnText = "签收"
            // Dismissal stops the sound, frees the id for a later dialog and requests status "1".
            onDismiss = {
                audioPlayer.stop()
                showDialogIds.remove(data.id)
                xgjqzt(data, "1") {
                    DjJqDetailActivity.start(AppManager.currentActivity(), data.id)
                }
            }
            show()
        }

        showDialogIds.add(data.id)
    }

    private fun speakkZL() {
        audioPlayer.playSource("file:///android_asset/y964.mp3", 0) {}
        // rpeateMode is set to 1 after playback starts; only the dialog's onDismiss stops the
        // player.
        audioPlayer.rpeateMode = 1
    }

    private fun checkHasNewJq() {
        // Sets hasNewJq to false regardless of what newZq holds.
        hasNewJq.value = false
    }

    interface OnJqChangedListener {
        fun onJqRefreshed(cjxx: DjCJXX)
    }
}
