/*
 * Shows one incident's details over a map: the incident point, the xfz station, XHS markers and
 * car markers, with a planned route between the station and the incident. initData loads
 * everything for the id passed in the launching Intent. The observers in observer() turn each
 * view-model value into markers, texts and button states. The buttons change view-model flags,
 * start navigation, open dialogs or send the XHS status update. Each marker handle is kept in a
 * field and moved or restyled on later values instead of being added again. tryRoute needs both
 * the zqxx and xfz points, so it is retried whenever either arrives and on every onStart.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjJqDetailBinding
import com.cn.talrovo.chinafree.wxz.exptensions.changeMapType
import com.cn.talrovo.chinafree.wxz.exptensions.createBitmap
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.hideZoomView
import com.cn.talrovo.chinafree.wxz.exptensions.init
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.moveAllPointInScreen
import com.cn.talrovo.chinafree.wxz.exptensions.moveToCenter
import com.cn.talrovo.chinafree.wxz.exptensions.moveToChengDu
import com.cn.talrovo.chinafree.wxz.exptensions.setImage
import com.cn.talrovo.chinafree.wxz.exptensions.setPosition
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.visible
import com.cn.talrovo.chinafree.wxz.exptensions.zoomTo
import com.cn.talrovo.chinafree.wxz.manager.NewJqManager
import com.cn.talrovo.chinafree.wxz.model.CarLocation
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.Position
import com.cn.talrovo.chinafree.wxz.model.XgSyzt
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRoutStrategy
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteActivity
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteHelper
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.XcqkDialog
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.wxz.view_model.ConstantDataVM
import com.cn.talrovo.chinafree.wxz.view_model.DJJqDetailViewModel
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView
import com.cn.talrovo.chinafree.wxz.widget.DjJqDetailMorePoputView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_map.utils.Converter
import kotlinx.coroutines.GlobalScope

/**
 * Built from ActivityDjJqDetailBinding; the base class calls initView and observer, and
 * mViewBinding is the inflated binding.
 */
class DjJqDetailActivity : WxBaseActivity<ActivityDjJqDetailBinding>() {

    override fun initViewBinding(): ActivityDjJqDetailBinding = ActivityDjJqDetailBinding.inflate(layoutInflater)

    /**
     * Incident id read from the Intent extra KEY_ID; it is empty when the extra is missing, and
     * every view-model load and the listener id check use it.
     */
    private var zqId = "";

    private val mVM: DJJqDetailViewModel by viewModels()
    private var aMap: AMap? = null
    private var mRouteHelper: CalculateRouteHelper? = null

    /**
     * Single markers reused across updates; createOrChangeMarker returns the same instance once it
     * exists, so these fields must be written back with its result.
     */
    private var markerXFZ: Marker? = null
    private var markerZq: Marker? = null
    /**
     * Marker pools kept index-aligned with the latest position lists; setMarkers and
     * createOrChangeCarMarkers grow, shrink and reuse them.
     */
    private val markerXHS = arrayListOf<Marker>()
    private val carMarkers = arrayListOf<Marker>()



    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Debounce window in milliseconds shared by every button below. Each view keeps its own
        // lastClickTime, updated only when a click is accepted: clicks at 1000, 1200 and 1350 ms
        // run at 1000, skip at 1200 (200 < 300) and run at 1350 (350 ≥ 300).
        val FAST_CLICK_DELAY_TIME = 300

        // If the map does not initialise, aMap stays null and mRouteHelper is never created, so
        // tryRoute does nothing and the route-status observer is not registered.
        aMap = mViewBinding.mapView.init(lifecycle, savedInstanceState)?.also {
            it.hideZoomView()
            it.moveToChengDu()
            it.zoomTo(17f)
            // The info-window adapter sends XHS clicks to the same status dialog that the marker
            // click listener opens.
            val costomInfoWindow = TextInfoWindowAdapter(this@DjJqDetailActivity).apply {
                callback = object : TextInfoWindowAdapter.OnJqDetailMarkersInfoWindowClick {
                    override fun onXHSClick(data: Position) {
                        showChangeXHSStatusDialog(data)
                    }
                }
            }
            it.setInfoWindowAdapter(costomInfoWindow)
            mRouteHelper = CalculateRouteHelper(this)

            // Only markers whose object is an XHS Position open the status dialog; incident,
            // station and car markers fall through.
            it.addOnMarkerClickListener { marker  ->
                val tag = marker?.`object`
                if (tag is Position && tag.isXhs()) {
                    showChangeXHSStatusDialog(tag)
                }
                // Returning false leaves the click unconsumed, so the map still runs its own
                // marker-click handling, such as showing the info window.
                return@addOnMarkerClickListener false
            }
        }




        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mViewBinding.nav.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.nav.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.nav.lastClickTime = SystemClock.elapsedRealtime()
                toNavigation()
            }

        }
        mViewBinding.ope.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.ope.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.ope.lastClickTime = SystemClock.elapsedRealtime()
                mVM.changeMapOpeViewStatus()
            }

        }
        mViewBinding.opeClose.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.opeClose.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.opeClose.lastClickTime = SystemClock.elapsedRealtime()
                mVM.changeMapOpeViewStatus()
            }

        }
        mViewBinding.opeModel.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.opeModel.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.opeModel.lastClickTime = SystemClock.elapsedRealtime()
                aMap?.changeMapType()
            }

        }
        mViewBinding.opeLocation.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.opeLocation.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.opeLocation.lastClickTime = SystemClock.elapsedRealtime()
                // The list index picks the start: 0 starts from the device's own location, and any
                // other choice passes startByWxz = true.
                XPopup.Builder(this)
                    .asCustom(DjBottomListPopupView(this, "导航", arrayOf("以当前位置为起点", "以微消站为起点")) {
                        if (it == 0) {
                            toNavigation()
                        } else {
                            toNavigation(true)
                        }
                    })
                    .show()
            }

        }
        mViewBinding.opeJj.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.opeJj.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.opeJj.lastClickTime = SystemClock.elapsedRealtime()
                mVM.changeMapSize()
            }

        }
        mViewBinding.opeXhs.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.opeXhs.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.opeXhs.lastClickTime = SystemClock.elapsedRealtime()
                mVM.changeShowXhs()
            }

        }
        mViewBinding.more.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.more.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.more.lastClickTime = SystemClock.elapsedRealtime()
                showMoreDialog()
            }

        }
        mViewBinding.call.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.call.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.call.lastClickTime = SystemClock.elapsedRealtime()
                callUp()
            }

        }
        mViewBinding.xcqk.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.xcqk.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.xcqk.lastClickTime = SystemClock.elapsedRealtime()
                // Once details are loaded this opens the feedback screen; before that, a tap only
                // asks for them again.
                mVM.zqxx.value?.let { JqFeedbackActivity.start(this, it) } ?: run {
                    mVM.getData(zqId)
                }
            }

        }

        mViewBinding.jqzt.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.jqzt.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.jqzt.lastClickTime = SystemClock.elapsedRealtime()
                // A null ajztdm counts as "0". The confirm dialog appears only when the state is
                // not "4", and bindJqxxToUI also hides this button in that state.
                if (mVM.zqxx.value?.let { (it.ajztdm ?: "0") != "4" } == true) {
                    AlertPopupView(this).apply {
                        title = "提示"
                        content = "是否将警情状态设置成“${mViewBinding.jqzt.text}”"
                        // The dialog is opened inside the callback given to xgJqzt, and it reads
                        // zqxx again at that moment.
                        onSureClick = {
                            mVM.xgJqzt() {
                                XcqkDialog().apply {
                                    cjxx = this@DjJqDetailActivity.mVM.zqxx.value
                                    show(supportFragmentManager, "XcqkDialog")
                                }
                            }
                        }
                    }.open()
                }
            }

        }
        // The nav button is shown or hidden by the feature flag FunConfigConstant.SFKQDH.
        mViewBinding.nav.setVisibility(FunConfigConstant.SFKQDH)

        mViewBinding.jqStatus.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.jqStatus.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.jqStatus.lastClickTime = SystemClock.elapsedRealtime()
            }

        }

        mViewBinding.opeCar.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.opeCar.lastClickTime >= FAST_CLICK_DELAY_TIME) {
                mViewBinding.opeCar.lastClickTime = SystemClock.elapsedRealtime()
                // Flips the shared car flag, with null counting as true: true becomes false, false
                // becomes true, and null becomes false. The isShowCar observer then updates the
                // icon and the car markers.
                ConstantDataVM.isShowCar.value = ConstantDataVM.isShowCar.value == false
            }

        }
        initData(intent)
    }

    /**
     * Runs from initView and again from onNewIntent. It replaces zqId, marks the incident as read
     * in NewJqManager, and starts the detail, XHS, Czya and station loads, whose results arrive
     * through the observers.
     */
    private fun initData(intent: Intent) {
        zqId = intent.getStringExtra(KEY_ID) ?: ""
        NewJqManager.onReadNewZq(zqId)
        mVM.getData(zqId = zqId)
        mVM.getXHS(zqId)
        mVM.getCzya(zqId)
        mVM.getXFZ()
    }

    /**
     * setIntent keeps getIntent in step with the new incident. Existing markers are reused and
     * moved by the next values rather than cleared.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData(intent)
    }

    /**
     * Asks for the details again on every return to the foreground, so each visit refreshes the
     * status, the markers and the checkShowXcqkDialog check.
     */
    override fun onStart() {
        super.onStart()
        tryRoute()
        mVM.getData(zqId = zqId)
    }

    override fun observer() {
        super.observer()
        // Every new details value redraws the UI, retries the route, may open the XcqkDialog and
        // is pushed to NewJqManager.
        mVM.zqxx.observe(this) { cjxx ->
            bindJqxxToUI(cjxx)
            tryRoute()
            checkShowXcqkDialog(cjxx)
            NewJqManager.refreshJqDetail(cjxx)
        }
        mVM.xfz.observe(this){
            tryRoute()
            // gis_y is passed as the latitude argument and gis_x as the longitude.
            markerXFZ = createOrChangeMarker(markerXFZ, it.gis_y, it.gis_x, title = "微消站", R.mipmap.icon_around_wxxfz_76)
        }
        mVM.isShowMapOpe.observe(this) {
            changeOpeView(it)
        }


        // Only XHS positions go into markerXHS; the visibility argument comes from the current
        // isShowXhs flag, with null counting as hidden.
        mVM.positions.observe(this){ positions ->
            setMarkers(markerXHS, positions.filter { it.isXhs() }, isVisible =  mVM.isShowXhs.value== true)
        }
        mVM.isShowXhs.observe(this){
            setXhsMarkerVisible(it)
            mViewBinding.opeXhs.setImageResource(if (it) R.mipmap.icon_map_xhs_checked else R.mipmap.icon_map_xhs)
        }
        // Status 2 fits the incident and station markers into the view once the route exists.
        mRouteHelper?.status?.observe(this) {
            // 2：路线规划完成
            if (it == 2) {
                moveAllXFZMarkerToCenter()
            }
        }
        // Full-screen mode hides the details group; null counts as not full screen.
        mVM.isMapFullScreen.observe(this){
            mViewBinding.detailGroup.setVisibility(it != true)
        }


        NewJqManager.registerJqChangeListener(jqChangedListener)
        // Car markers follow the shared location list; visibility comes from isShowCar, with null
        // counting as hidden.
        ConstantDataVM.carLocation.observe(this){
            createOrChangeCarMarkers(it, ConstantDataVM.isShowCar.value== true)
        }
        ConstantDataVM.isShowCar.observe(this){
            mViewBinding.opeCar.setImageResource(if (it) R.mipmap.icon_ope_car_checked else R.mipmap.icon_ope_car)
            carMarkers.forEach { marker ->
                marker.isVisible = it
            }
        }


    }

    /**
     * Takes incident updates from NewJqManager and applies only those whose id matches zqId,
     * feeding them into the zqxx observer.
     */
    private val jqChangedListener = object: NewJqManager.OnJqChangedListener{
        override fun onJqRefreshed(cjxx: DjCJXX) {
            if (cjxx.id == zqId) {
                mVM.zqxx.value = cjxx
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener registered in observer(), so the manager keeps no reference to
        // this activity after destroy.
        NewJqManager.unRegisterJqChangeListener(jqChangedListener)
    }

    /**
     * Plans a route from the station to the incident with the moto option, but only when both
     * GCJ-02 points are available; otherwise it does nothing.
     */
    private fun tryRoute() {
        val xfz = mVM.xfz.value?.GCJ02Point
        val zq = mVM.zqxx.value?.GCJ02Point
        if (xfz != null && zq != null) {
            mRouteHelper?.planRoute(
                NaviLatLng(xfz.latitude,
                    xfz.longitude
                ), NaviLatLng(
                    zq.latitude,
                    zq.longitude),
                CalculateRoutStrategy.CRStrategyBuild.buildMotoOption()
            )
        }
    }

    /**
     * Two states: collapsed shows only the ope button, and expanded shows the close button and
     * every map tool.
     */
    private fun changeOpeView(isMapOpe: Boolean) {
        mViewBinding.ope.setVisibility(!isMapOpe)
        mViewBinding.opeClose.setVisibility(isMapOpe)
        mViewBinding.opeXhs.setVisibility(isMapOpe)
        mViewBinding.opeJj.setVisibility(isMapOpe)
        mViewBinding.opeCar.setVisibility(isMapOpe)
        mViewBinding.opeLocation.setVisibility(isMapOpe)
        mViewBinding.opeModel.setVisibility(isMapOpe)
    }

    /**
     * 导航到警情位置，startByWxz 为 true 时以微消站为起点
     */
    fun toNavigation(startByWxz: Boolean = false) {
        // Stops if either location permission is refused. It also stops without a message if the
        // incident has no gis_x or gis_y.
        checkPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        ){
            if (!it){return@checkPermissions}
            mVM.zqxx.value?.let { zqxx ->
                if (zqxx.gis_x.isNullOrBlank() || zqxx.gis_y.isNullOrBlank()) {return@checkPermissions}
                // Stays null when starting from the current position, and also when the station or
                // its GCJ-02 point is missing, even if startByWxz is true.
                var startPoint: Tip? = null
                if (startByWxz) {
                    mVM.xfz.value?.let {xfz ->
                        xfz.GCJ02Point?.let { point ->
                            startPoint = Tip()
                            startPoint?.setPostion(LatLonPoint(point.latitude, point.longitude))
                            startPoint?.name = xfz.mc
                        }
                    }
                }
                // Navigation starts only if the incident's coordinates convert to a GCJ-02 point.
                zqxx.GCJ02Point?.let { point ->
                    val endPoint = Tip()
                    endPoint.name = "警情位置"
                    endPoint.setPostion(LatLonPoint(point.latitude, point.longitude))
                    CalculateRouteActivity.start(this, startPoint, endPoint, null)
                }
            }
        }
    }


    /**
     * Needs loaded details; until then it only shows a toast.
     */
    internal fun showMoreDialog() {
        mVM.zqxx.value?.also { cjxx ->
            val location = IntArray(2)
            mViewBinding.more.getLocationOnScreen(location)
            // Places the popup relative to the more button. On a screen where 50 dp is 150 px, a
            // button at (900, 120) gives the offset (750, 270).
            XPopup.Builder(this).offsetX(location[0] - dp2px(50)).offsetY(location[1] + dp2px(50))
                .asCustom(DjJqDetailMorePoputView(this, cjxx).apply {
                    zqId = this@DjJqDetailActivity.zqId
                })
                .show();
        } ?: also {
            EasyToast.DEFAULT.show("正在获取数据")
        }
    }

    /**
     * 拨打报警人电话
     */
    internal fun callUp() {
        // When a non-blank lxdh exists, a confirm dialog opens and the trailing also returns.
        // Otherwise the chain yields null and the toast shows. The dial Intent only fills in the
        // number and does not place the call.
        mVM.zqxx.value?.lxdh?.takeIf { it.isNotBlank() }?.also { phone ->
            AlertPopupView(this).apply {
                title = "温馨提示"
                content = "您即将向报警人（${phone}）拨打电话"
                onSureClick = {
                    Intent("android.intent.action.DIAL").apply {
                        val data = Uri.parse("tel:${phone}")
                        setData(data)
                    }.also { startActivity(it) }
                }
            }.open()
        }?.also { return } ?: also { EasyToast.DEFAULT.show("没有找到电话号码") }

    }



    /**
     * Fills the description, moves or creates the incident marker, re-fits the camera and styles
     * the status label and the jqzt button from ajztdm.
     */
    private fun bindJqxxToUI(data: DjCJXX) {
        var isBjr = StringUtils.getNoNullString(data.czdxmc).isNotBlank()
        // The incident type text is looked up in Constant.JQLX by ajlx.
        mViewBinding.jqContent.setText("${data.bjsj},有人报警${data.lxdh}称:在${data.sfdz}发生${Constant.JQLX[data.ajlx]}，主管机构为${data.zgdwmc}。")
        // Each listed ajlx code selects its own icon, and any other code, including null, uses the
        // fallback icon.
        markerZq = createOrChangeMarker(markerZq, data.gis_y, data.gis_x, title = "警情", when(data.ajlx){
            "10000" ->  R.mipmap.icon_ajlx_hzpj_76_2x
            "20000" ->  R.mipmap.icon_ajlx_qxjy_76_2x
            "30000" ->  R.mipmap.icon_ajlx_fkpb_76_2x
            "40000" ->  R.mipmap.icon_ajlx_gwzq_76_2x
            "50000" ->  R.mipmap.icon_ajlx_shjz_76_2x
            else -> R.mipmap.icon_ajlx_qt_76_2x
        }).also {
            it?.showInfoWindow()
        }
        moveAllXFZMarkerToCenter()


        var colorFark: Int
        var colorBg: Int
        var text = "已处置"
        var ajztdm = data.ajztdm?:"0"

        // The button is made visible, enabled and given its blue background before the when. The
        // last branch hides and disables it, so without this reset it would stay hidden after a
        // later change back to an earlier state.
        mViewBinding.jqzt.apply {
            visible()
            isEnabled = true
            delegate.setBackgroundColor(0xFF3394EC.toInt())
        }
        // ajztdm decides the label's colours and text and the next-step text on jqzt; null was
        // mapped to "0" above.
        when(ajztdm){
            "0" -> {
                colorFark = 0xFFFF3636.toInt()
                colorBg = 0xFFFFDCDC.toInt()
                mViewBinding.jqzt.text = "签收"
                text = "待签收"
            }
            "1" -> {
                colorFark = 0xFFFF7B00.toInt()
                colorBg = 0xFFFFE6BF.toInt()
                mViewBinding.jqzt.text = "已到场"
                text = "已签收"
            }
            "2" -> {
                colorFark = 0xFFFF7B00.toInt()
                colorBg = 0xFFFFE6BF.toInt()
                mViewBinding.jqzt.text = "已处置"
                text = "已到场"
            }
            "3" -> {
                // Branch "3" does not assign text, so the label shows its initial value.
                colorFark = 0xFFFF7B00.toInt()
                colorBg = 0xFFFFE6BF.toInt()
                mViewBinding.jqzt.text = "归队"
            }
            else -> {
                // Every code other than "0" to "3" is handled here: the button is hidden and
                // disabled until the next bind resets it.
                colorFark = 0xFF0DE636.toInt()
                colorBg = 0xFFffffff.toInt()
                mViewBinding.jqzt.text = "已归队"
                mViewBinding.jqzt.delegate.setBackgroundColor(0xFFDBDBDB.toInt())
                mViewBinding.jqzt.gone()
                mViewBinding.jqzt.isEnabled = false
                text = "已归队"
            }
        }

        mViewBinding.jqStatus.apply {
            delegate.setBackgroundColor(colorBg)
            mViewBinding.jqStatus.text = text
            mViewBinding.jqStatus.setTextColor(colorFark)
        }

    }


    /**
     * Needs the incident marker. With a station marker as well, the camera fits both points;
     * without one, it centres on the incident.
     */
    private fun moveAllXFZMarkerToCenter() {
        markerZq?.let {zqMarker ->
            markerXFZ?.also { xfzMarker ->
                val pp = arrayOf(xfzMarker.position, zqMarker.position)
                aMap?.let {aMap ->
                    aMap.moveAllPointInScreen(pp)
                }
            }?: also {
                aMap?.let {aMap ->
                    aMap.moveToCenter(zqMarker.position.latitude, zqMarker.position.longitude)
                }
            }
        }
    }


    private fun createMarker(
        lat: String,
        lng: String,
        title: String? = null,
        @DrawableRes bg: Int,
    ): Marker {
        return Converter.toGCJ02Point(lat.toDouble(), lng.toDouble())!!.let {
            createMarker(it.latitude, it.longitude, title, bg)
        }
    }

    /** A marker at a point already converted to GCJ-02. */
    private fun createMarker(lat: Double, lng: Double, title: String?, @DrawableRes bg: Int): Marker =
        aMap!!.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(title).icon(BitmapDescriptorFactory.fromBitmap(createBitmap(bg))))

    /**
     * Returns oldMarker unchanged, possibly still null, when parsing or conversion throws. The
     * exception is printed and not passed on to the caller.
     */
    private fun createOrChangeMarker(
        oldMarker: Marker?,
        lat: String,
        lng: String,
        title: String? = null,
        @DrawableRes bg: Int,
    ): Marker? {
        var marker = oldMarker
        try {
            // Parsing runs before either branch, so bad input fails before a marker is added or
            // moved.
            val point = Converter.toGCJ02Point(lat.toDouble(), lng.toDouble())
            if (marker == null) {
                marker = createMarker(lat = lat, lng = lng, title = title, bg = bg)
            } else {
                marker.setPosition(point!!.latitude, point.longitude)
                marker.setImage(bg)
                marker.title = title
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return marker
    }

    /**
     * Reuses the pool by index: indexes that already have a marker are updated, missing ones are
     * created, and markers past the end of the list are destroyed.
     */
    private fun setMarkers(markers: ArrayList<Marker>, positions: List<Position> , title: String? = null, isVisible: Boolean = true) {
        // Trims from the end. With 5 markers and 3 positions, removeAt(3) runs twice, destroying
        // the old indexes 3 and 4. With 2 markers and 4 positions nothing is removed, indexes 0
        // and 1 are updated, and 2 and 3 are created.
        if(positions.size < markers.size) {
            while (markers.size > positions.size) {
                var marker = markers.removeAt(positions.size)
                marker.destroy()
            }
        }

        for (i in 0 until positions.size) {
            val item = positions[i]
            // A position that cannot be converted is placed at 0,0, whether its marker is reused
            // or new.
            val x = item.GCJ02Point?.latitude ?: 0.0
            val y = item.GCJ02Point?.longitude ?: 0.0
            if (i < markers.size) {
                val marker = markers[i]
                marker.setPosition(x, y)
                val orgData = marker.getObject() as? Position
                // The icon is set only when it differs from the icon of the Position the marker
                // held before.
                if (orgData?.markerIcon != item.markerIcon) {
                    marker.setImage(item.markerIcon)
                }
                marker.`object` = item
                marker.isVisible = isVisible
                // Hiding and reshowing the info window makes an open window redraw for the
                // Position that was just attached.
                if (marker.isInfoWindowShown) {
                    marker.hideInfoWindow()
                    marker.showInfoWindow()
                }
            } else {
                var marker = createMarker(x, y, title, item.markerIcon)
                marker.`object` = item
                marker.isVisible = isVisible
                markers.add(marker)
            }
        }

    }


    /**
     * Works like setMarkers on carMarkers. The icon is set on every update, and cphm is used as
     * the title, though only for newly created markers.
     */
    private fun createOrChangeCarMarkers(positions: List<CarLocation>, isVisible: Boolean) {
        if(positions.size < carMarkers.size) {
            while (carMarkers.size > positions.size) {
                var marker = carMarkers.removeAt(positions.size)
                marker.destroy()
            }
        }

        for (i in 0 until positions.size) {
            val item = positions[i]
            val x = item.GCJ02Point?.latitude ?: 0.0
            val y = item.GCJ02Point?.longitude ?: 0.0
            if (i < carMarkers.size) {
                val marker = carMarkers[i]
                marker.setPosition(x, y)
                marker.setImage(R.mipmap.icon_car_64)
                marker.`object` = item
                marker.isVisible = isVisible
                if (marker.isInfoWindowShown) {
                    marker.hideInfoWindow()
                    marker.showInfoWindow()
                }
            } else {
                var marker = createMarker(x, y, item.cphm, R.mipmap.icon_car_64)
                marker.`object` = item
                marker.isVisible = isVisible
                carMarkers.add(marker)
            }
        }
    }

    /**
     * Changes only the visibility of existing markers; markers created later take the flag passed
     * to setMarkers.
     */
    private fun setXhsMarkerVisible(isVisible: Boolean) {
        markerXHS.forEach {
            it.isVisible = isVisible
        }
    }

    /**
     * The dialog title shows the current state. Choosing index 0 sends syzt "1" and any other
     * index sends "0", then getXHS reloads the positions that redraw markerXHS.
     */
    private fun showChangeXHSStatusDialog(p: Position) {
        XPopup.Builder(this@DjJqDetailActivity)
            .asCustom(DjBottomListPopupView(this@DjJqDetailActivity, if (p.isEnable()) "可用" else "不可用", arrayOf("可用","不可用")) {
                netLaunch(GlobalScope) {
                    val syzt = XgSyzt(p.id, if (it == 0) "1" else "0")
                    ApiClient.api.XgSyzt(syzt)
                    mVM.getXHS(zqId)
                }
            }.apply { isShowCancelView = false })
            .show()
    }

    /**
     * Opens the XcqkDialog each time zqxx delivers a value whose ajztdm is "2".
     */
    private fun checkShowXcqkDialog(data: DjCJXX) {
        if ("2" == data?.ajztdm) {
            XcqkDialog().apply {
                cjxx = data
                show(supportFragmentManager, "XcqkDialog")
            }
        }
    }


    /**
     * start is the entry point for this screen; it puts the incident id under KEY_ID, which
     * initData reads back.
     */
    companion object {
        private const val KEY_ID = "KEY_ID"
        fun start(context: Context, zqId: String) {
            context.startActivity(Intent(context, DjJqDetailActivity::class.java).also {
                it.putExtra(KEY_ID, zqId)
            })
        }
    }
}
