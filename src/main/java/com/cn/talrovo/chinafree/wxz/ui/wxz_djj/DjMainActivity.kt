/*
 * Runs the main map screen: on creation it loads view-model data, starts a loop that keeps
 * starting the PNAS service every ten seconds until its init status reaches 2, binds the message
 * service and starts a 30-second location upload timer. initView obtains the AMap instance and
 * wires the click handlers, while observer() turns view-model, PnasManager, NewJqManager and
 * ConstantDataVM LiveData into notice, schedule, title, station-marker and car-marker updates. Car
 * markers are built through createMarker, which dereferences mAMap, so they rely on initView
 * having assigned the map first. PNAS login is attempted when the service reports status 2 and
 * repeated six seconds later if no standby group name has arrived.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjMainBinding
import com.cn.talrovo.chinafree.wxz.exptensions.createBitmap
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.init
import com.cn.talrovo.chinafree.wxz.exptensions.moveToCenter
import com.cn.talrovo.chinafree.wxz.exptensions.moveToChengDu
import com.cn.talrovo.chinafree.wxz.exptensions.hideZoomView
import com.cn.talrovo.chinafree.wxz.exptensions.setImage
import com.cn.talrovo.chinafree.wxz.exptensions.setPosition
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.exptensions.visible
import com.cn.talrovo.chinafree.wxz.exptensions.zoom
import com.cn.talrovo.chinafree.wxz.exptensions.zoomTo
import com.cn.talrovo.chinafree.wxz.exptensions.changeMapType
import com.cn.talrovo.chinafree.wxz.im.MessageService
import com.cn.talrovo.chinafree.wxz.manager.NewJqManager
import com.cn.talrovo.chinafree.wxz.manager.WTKeyValueManager
import com.cn.talrovo.chinafree.wxz.model.CarLocation
import com.cn.talrovo.chinafree.wxz.ui.pnas.PnasChatActivity
import com.cn.talrovo.chinafree.wxz.uitls.ConvertUtils
import com.cn.talrovo.chinafree.wxz.uitls.ExoPlayerHelperForAdapter
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.cn.talrovo.chinafree.wxz.uitls.VibrateHelper
import com.cn.talrovo.chinafree.wxz.view_model.AppVersionViewModel
import com.cn.talrovo.chinafree.wxz.view_model.ConstantDataVM
import com.cn.talrovo.chinafree.wxz.view_model.DJMainViewModel
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView
import com.cn.talrovo.chinafree.wxz.widget.DjHomeMenu
import com.talrovo.pnas.PnasManager
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.alibaba.idst.token.AccessToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.TimeUnit

class DjMainActivity : WxBaseActivity<ActivityDjMainBinding>() {
    val mVM by viewModels<DJMainViewModel>()
    /**
     * Replaced by bindMessage on each call, including the rebind after a disconnect.
     */
    private var mServiceConnection: ServiceConnection? = null

    var mAMap: AMap? = null
    /**
     * The single station marker; the zdLocation observer removes it before adding a new one, so at
     * most one exists.
     */
    var marker: Marker? = null

    private val audioPlayer: ExoPlayerHelperForAdapter by lazy{ ExoPlayerHelperForAdapter(this) }
    private val mVibrateHelper: VibrateHelper by lazy{
        VibrateHelper(this)
    }

    /**
     * Index-aligned with the last car location list passed to createOrChangeMarker; entries are
     * reused, trimmed from the end or appended.
     */
    private val carMarkers = arrayListOf<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVM.loadAllData()
        WeatherHolder(true, this)
        // The loop runs in lifecycleScope, so it stops when the activity is destroyed even if
        // status 2 never arrives.
        lifecycleScope.launch {
            // 2 = PNAS initialised
            while (PnasManager.initStatus.value != 2){
                PnasManager.startAndBindService()
                delay(10*1000)
            }
        }
        bindMessage()
        uploadLocation()
        PnasChatActivity.observePnas()
        checkFloatingPermission()
        WTKeyValueManager.init()
        // Clearing before reloading means the list is rebuilt from scratch on every creation of
        // this screen.
        NewJqManager.clear()
        NewJqManager.reloadJqList()
        // Test mode is reset on each creation and can only be turned on again by five quick taps
        // on the title.
        DjHomeMenu.isTestMode = false
        AppVersionViewModel.checkAndUpdate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the overlay-permission screen opened by checkFloatingPermission; the
        // permission is read again one second after returning.
        if (requestCode == 1) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "悬浮窗权限授权失败", Toast.LENGTH_SHORT).show()
                }
            }, 1000)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.release()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent clears the existing data and then loads it again, so the screen does not
        // keep the previous load.
        mVM.clearAddData()
        mVM.loadAllData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(mViewBinding) {
            // mapView.init may return null; then mAMap stays null and every mAMap?. call in this
            // class does nothing.
            mAMap = mapView.init(lifecycle, savedInstanceState)?.apply{
                hideZoomView()
                moveToChengDu()
                zoomTo(16f)
                // If the station location is already loaded, the map centres on it instead of the
                // default city; otherwise the zdLocation observer centres it later.
                mVM.zdLocation.value?.apply {
                    moveToCenter(latitude, longitude)
                }
                setInfoWindowAdapter(TextInfoWindowAdapter(this@DjMainActivity))
            }

            noticeGroup.singleClick(300) {
                showNoticeAction()
            }
            noticeShowDetail.singleClick(300) {
                showNoticeDetail()
                mVM.clearNotice()
            }
            noticeClose.singleClick(300) {
                mVM.clearNotice()
            }
            mapMode.singleClick(300) {
                mAMap?.changeMapType()
            }
            mapZoomIn.singleClick(300) {
                mAMap?.zoom(false)
            }
            mapZoomOut.singleClick(300) {
                mAMap?.zoom(true)
            }
            cjjl.singleClick(300) {
                startActivity(Intent(this@DjMainActivity, DjCJJLActivity::class.java))
            }
            titleToolbar.setOnMenuItemClickListener {
                menu.visible()
                return@setOnMenuItemClickListener true
            }
            zxjq.singleClick(300) {
                // Prefers the newest id collected by NewJqManager and falls back to the view
                // model's latest incident id; a null or blank result shows a toast instead.
                val zxqj = if (NewJqManager.newZq.isNotEmpty()) NewJqManager.newZq.last() else mVM.newJq.value?.id
                if(zxqj.isNullOrBlank()){
                    EasyToast.DEFAULT.show("没有警情")
                }
                else{
                    DjJqDetailActivity.start(this@DjMainActivity, zxqj)
                }
            }
            closePbxx.singleClick(300) {
                mVM.showPb.value = false
            }
            title.text = "${mVM.userEntity.dept_name}欢迎你"
            //点击排班信息
            pbName.singleClick(300) {
                startActivity(Intent(this@DjMainActivity, DjZbxxActivity::class.java))
            }

            menu.onMenuClick = object : DjHomeMenu.OnHomeMenuClickListener {
                override fun onSxdlzt() {
                    loginToPnas()
                }

                override fun bt() {
                    // When xfz has not been loaded yet, the press only fetches it and no dialog
                    // opens; the confirmation dialog appears only on a later press.
                    if (mVM.xfz.value == null) {
                        mVM.getXfz()
                    } else {
                        mVM.getXfz {
                            AlertPopupView(this@DjMainActivity).apply {
                                // The dialog wording follows the current isBt() state, and
                                // confirming calls mVM.bt().
                                this.title = if (it.isBt()) "恢复执勤" else "微站报停"
                                this.content = if (it.isBt()) "是否恢复执勤" else "是否一键报停"
                                this.onSureClick = {
                                    mVM.bt()
                                }
                            }.open()
                        }
                    }
                }
            }

            // five quick taps on the title enable the menu's test mode
            title.setOnClickListener {
                // A gap of more than 500 ms restarts the count at 1. For example, taps at 0, 300,
                // 600, 900 and 1200 ms count 1 through 5 and enable test mode, while a 600 ms
                // pause before the fifth tap resets the count.
                if (System.currentTimeMillis() - clickTimestamp > 500) {
                    clickNum = 1
                } else {
                    clickNum++
                }
                if (clickNum >= 5) {
                    DjHomeMenu.isTestMode = true
                }
                clickTimestamp = System.currentTimeMillis()
            }

            mapCar.singleClick(300) {
                // Toggles the flag: false becomes true, while true or null becomes false.
                ConstantDataVM.isShowCar.value = ConstantDataVM.isShowCar.value == false
            }

        }

    }

    /**
     * Tap counter and last tap time for the title's test-mode gesture.
     */
    var clickNum = 0
    var clickTimestamp = 0L

    override fun observer() {
        super.observer()
        with(mVM) {
            notice.observe(this@DjMainActivity) {
                // The bar is shown only for a non-blank notice, and each new value collapses the
                // action buttons.
                mViewBinding.noticeGroup.setVisibility(!it.isNullOrBlank())
                mViewBinding.notice.text = it
                hideNoticeAction()
            }
            pbxx.observe(this@DjMainActivity) {
                // A null schedule or a blank xms shows the not-scheduled text.
                val pbxx = if (it?.xms.isNullOrBlank()) "未排班" else it?.xms
                mViewBinding.pbName.text = pbxx
            }
            showPb.observe(this@DjMainActivity){
                mViewBinding.pbGroup.setVisibility(it == true)
            }
            zdLocation.observe(this@DjMainActivity) {
                // The old marker is removed first, so a null location leaves the map without a
                // station marker.
                marker?.remove()
                it?.apply {
                    marker = mAMap?.addMarker(
                        MarkerOptions().position(
                            LatLng(latitude, longitude)
                        ).title("微消站")
                            .icon(BitmapDescriptorFactory.fromBitmap(createBitmap(R.mipmap.icon_around_wxxfz_76)))
                    )
                    marker?.showInfoWindow()
                    mAMap?.moveToCenter(it.latitude, it.longitude)
                }
            }

            xfz.observe(this@DjMainActivity) {
                it?.apply {
                    mViewBinding.title.text = "${mc}欢迎你"
                }
            }

            PnasManager.initStatus.observe(this@DjMainActivity){
                // Status 2 is the initialised state that the onCreate loop waits for.
                if(it == 2){
                    loginToPnas()
                    Handler(Looper.getMainLooper()).postDelayed({
                        //延迟6秒检查登录状态，如果登录失败则再登录一次
                        checkPnasLogin()
                    }, 6000)
                }
            }

            PnasManager.standbyGroupInfoChangedEvent.observe(this@DjMainActivity){
                // A missing contact or group name becomes an empty string, which hides the group
                // label.
                val group = it?.trunkingGroupContact?.groupName ?: ""
                mViewBinding.group.text = group
                mViewBinding.group.setVisibility(group.isNotEmpty())
            }

            NewJqManager.hasNewJq.observe(this@DjMainActivity){
                mViewBinding.newJq.setVisibility(it)
            }

            ConstantDataVM.carLocation.observe(this@DjMainActivity){
                // Visibility follows the current toggle; a null toggle hides the markers.
                createOrChangeMarker(carMarkers, it, ConstantDataVM.isShowCar.value == true)
            }

            ConstantDataVM.isShowCar.observe(this@DjMainActivity){
                mViewBinding.mapCar.setImageResource(if(it) R.mipmap.icon_ope_car_checked else R.mipmap.icon_ope_car)
                // Toggling changes visibility only; the markers stay on the map.
                carMarkers.forEach {marker ->
                    marker.setVisible(it)
                }
            }
        }
    }

    /**
     * A missing or blank standby group name is treated as a failed login and triggers one more
     * login attempt.
     */
    fun checkPnasLogin(){
        val status = PnasManager.standbyGroupInfoChangedEvent.value
        val group = status?.trunkingGroupContact?.groupName
        if(group.isNullOrBlank()){
            loginToPnas()
        }
    }

    fun loginToPnas(){
        //登录PNAS
        val info: UserEntity = EasySharedPreferences.load(UserEntity::class.java)
        // A null rhtxhm is sent as an empty string.
        PnasManager.login(info.rhtxhm ?: "", "a1234567")
    }

    private fun bindMessage(){
        // The service is started and then bound, so it keeps running after the binding ends.
        startService(Intent(this, MessageService::class.java))
        val intent = Intent(this, MessageService::class.java)
        mServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // On disconnect the whole sequence runs again, starting the service and binding
                // with a new connection object.
                bindMessage()
            }
        }
        bindService(intent, mServiceConnection!!, Context.BIND_AUTO_CREATE)
    }

    fun showNoticeAction(){
        mViewBinding.noticeActionGroup.visible()
    }

    private fun hideNoticeAction(){
        mViewBinding.noticeActionGroup.gone()
    }

    fun showNoticeDetail(){
        startActivity(Intent(this, DjNoticeActivity::class.java))
    }


    private fun uploadLocation(){
        // A gpsUrl that cannot be parsed yields null here, and the socket calls below then fail
        // inside the try block.
        val httpUrl = IMSConfig.gpsUrl.toHttpUrlOrNull()
        var mSocket :DatagramSocket? = null
        // The first tick comes 30 seconds after subscribing, and the work runs on the io
        // scheduler, off the main thread.
        val disposable = Observable.interval(30, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe {
            // A longitude of exactly 0.0 is treated as having no location fix yet, so nothing is
            // sent on that tick.
            if (WeatherHolder.x != 0.0) {
                try {
                    // Both coordinates are rounded to six decimals and then converted from GCJ-02
                    // to GPS-84 before going to uploadGis.
                    val ds = MessageUtil.gcj02_To_Gps84(ConvertUtils.saveDecimals(6,WeatherHolder.x),ConvertUtils.saveDecimals(6,WeatherHolder.y))
                    PnasManager.uploadGis(ds[1], ds[0], WeatherHolder.altitude, WeatherHolder.bearing.toInt(), WeatherHolder.speed.toDouble())
                    NewJqManager.locationChanged(WeatherHolder.x, WeatherHolder.y)
                    // The socket variable is captured by the lambda, so it is created once and
                    // reused on later ticks.
                    if (mSocket == null) {
                        mSocket = DatagramSocket()
                    }
                    // It connects only while unconnected, so later ticks keep the same
                    // destination.
                    if(mSocket?.isConnected == false) {
                        mSocket?.connect(InetAddress.getByName(httpUrl?.host), httpUrl?.port!!)
                    }
                    // The packet payload is built from the user's gpsbh value.
                    val bytes = MessageUtil.getMessage(mVM.userEntity.gpsbh)
                    val sendPacket = DatagramPacket(
                        bytes,                           // 要发送的数据包
                        bytes.size,             // 要发送的数据包的长度
                        InetAddress.getByName(httpUrl?.host?:""),   // 目的主机的 IP 地址
                        httpUrl?.port ?: 0                          // 目的主机的端口号
                    )
                    mSocket?.send(sendPacket)
                    EasyLog.DEFAULT.e("上传位置 ${IMSConfig.gpsUrl}")
                } catch (ex: Exception) {
                    EasyLog.DEFAULT.e(ex.message)
                }
            } else {
                EasyLog.DEFAULT.e("发送定位失败")
            }
        }
        addDispose(disposable)
    }

    private fun refreshToken(){
        // Refreshes when the stored expiry, less one minute, is earlier than now; with no stored
        // expiry the default 0 always triggers a refresh.
        if(EasySharedPreferences.getSPValue("expireTime", 0L)-60*1000 < System.currentTimeMillis()) {
            mVM.add(
                Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).subscribe {
                    val token = AccessToken(
                        "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET")
                    token.apply()
                    val ak: String = token.token
                    // Expiry and token are stored together, so the next check compares against the
                    // newly fetched expiry.
                    EasySharedPreferences.putSPValue("expireTime", token.expireTime)
                    EasySharedPreferences.putSPValue("token", ak)
                    EasySharedPreferences.putSPValue("TTS_APPKEY", "YOUR_TTS_APPKEY")
                }
            )
        }
    }

    private fun checkFloatingPermission(){
        if (!Settings.canDrawOverlays(this)) {
            EasyToast.DEFAULT.show("请开启悬浮窗权限")
            // Opens the system overlay settings for this package with request code 1, which
            // onActivityResult handles.
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")), 1)
        }
    }

    /**
     * Reuses existing markers by index and only adds or destroys the difference. For example, 5
     * markers and 3 positions destroy indices 4 and 3 and then update 0 to 2, while 2 markers and
     * 4 positions update 0 and 1 and create 2 and 3.
     */
    private fun createOrChangeMarker(markers: ArrayList<Marker>, positions: List<CarLocation>, isVisible: Boolean) {
        if (positions.size < markers.size) {
            // Removal runs from the end so that the lower indices stay valid while the list
            // shrinks.
            for (i in markers.size - 1 downTo positions.size) {
                val marker = markers.removeAt(i)
                marker.destroy()
            }
        }
        positions.forEachIndexed { index, carLocation ->
            val lat = carLocation.gcj02Point?.latitude ?: 0.0
            val lng = carLocation.gcj02Point?.longitude ?: 0.0
            if (index < markers.size) {
                val marker = markers[index]
                marker.setPosition(lat, lng)
                marker.setImage(R.mipmap.icon_car_64)
                marker.setObject(carLocation)
                marker.setVisible(isVisible)
                // An open info window is hidden and shown again so it reflects the updated marker.
                if (marker.isInfoWindowShown) {
                    marker.hideInfoWindow()
                    marker.showInfoWindow()
                }
            } else {
                // New markers take the car's cphm as their title.
                val marker = createMarker(lat, lng, carLocation.cphm, R.mipmap.icon_car_64)
                marker.setObject(carLocation)
                marker.setVisible(isVisible)
                markers.add(marker)
            }
        }
    }

    /**
     * Requires mAMap to be set by initView; the point is already converted to GCJ-02.
     */
    private fun createMarker(lat: Double, lng: Double, title: String? = null, res: Int): Marker {
        return mAMap!!.addMarker(
            MarkerOptions().position(
                LatLng(lat, lng)
            ).title(title).icon(BitmapDescriptorFactory.fromBitmap(createBitmap(res)))
        )
    }

}
