/*
 * Shows one incident, identified by the id passed to start, on a map with its own marker, the
 * micro fire station marker, hydrant markers and a planned route between station and incident. The
 * screen also offers buttons for status change, calling, navigation and feedback. initData asks
 * DJJqDetailViewModel for every piece of data. The LiveData observers in observer() then bind
 * text, create or move markers, replan the route and refit the camera as each result arrives.
 * NewJqManager shares incident updates both ways: the activity pushes each new detail to it, and
 * its listener writes refreshed details back into mVM.zqxx, which runs the same observer path.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.annotation.DrawableRes
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.databinding.ActivityDjJqDetailBinding
import com.cn.talrovo.chinafree.exptensions.changeMapType
import com.cn.talrovo.chinafree.exptensions.createBitmap
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.gone
import com.cn.talrovo.chinafree.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.exptensions.hideZoomView
import com.cn.talrovo.chinafree.exptensions.init
import com.cn.talrovo.chinafree.exptensions.moveAllPointInScreen
import com.cn.talrovo.chinafree.exptensions.moveToCenter
import com.cn.talrovo.chinafree.exptensions.moveToChengDu
import com.cn.talrovo.chinafree.exptensions.setImage
import com.cn.talrovo.chinafree.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.exptensions.setPosition
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.zoomTo
import com.cn.talrovo.chinafree.helper.MapRouteHelper
import com.cn.talrovo.chinafree.manager.NewJqManager
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.dispatch.model.Position
import com.cn.talrovo.chinafree.wxz.model.Xfz
import com.cn.talrovo.chinafree.ui.dispatch.model.XgSyzt
import com.cn.talrovo.chinafree.ui.wxz.dialog.XcqkDialog
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.map.CalculateRouteActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJJqDetailViewModel
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.AlertPopupView
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.cn.talrovo.chinafree.widget.DjJqDetailMorePoputView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_map.utils.Converter
import kotlinx.coroutines.GlobalScope
import androidx.activity.viewModels

class DjJqDetailActivity:DJBaseActivity<ActivityDjJqDetailBinding>() {

    /**
     * Holds the map returned by mapView.init; the marker helpers that add markers dereference it
     * with !!, so they need the map set up first.
     */
    var aMap: AMap? = null
    /**
     * Created only inside the map setup block; its status LiveData is observed in observer() to
     * refit the camera.
     */
    private var mRouteHelper:MapRouteHelper? = null
    /**
     * Station marker, created on the first xfz emission and afterwards moved and re-iconed in
     * place.
     */
    private var markerXFZ: Marker? = null
    private var markerZq: Marker? = null
    val mVM by viewModels<DJJqDetailViewModel>()
    /**
     * Pool of hydrant markers reused by index through setMarkers, so a new hydrant list does not
     * recreate every marker.
     */
    private val markerXHS = arrayListOf<Marker>()
    /**
     * Incident id read from the KEY_ID extra, or empty when the extra is missing; every view model
     * load and the more popup use it.
     */
    var zqId: String = ""

    override fun initViewBinding(): ActivityDjJqDetailBinding {
        return ActivityDjJqDetailBinding.inflate(layoutInflater)
    }

    override fun initView(mSaveInstanceState: Bundle?) {
        super.initView(mSaveInstanceState)
        // init may return null, in which case the whole configuration block is skipped and aMap
        // and mRouteHelper stay null.
        mViewBinding.mapView.init(lifecycle, mSaveInstanceState)?.apply {
            hideZoomView()
            moveToChengDu()
            zoomTo(17f)
            val adapter = TextInfoWindowAdapter(this@DjJqDetailActivity).apply {
                setCallback(object:TextInfoWindowAdapter.OnJqDetailMarkersInfoWindowClick{
                    override fun onXHSClick(data: Position) {
                        showChangeXHSStatusDialog(data)
                    }

                })
            }
            setInfoWindowAdapter(adapter)
            mRouteHelper = MapRouteHelper(this, this@DjJqDetailActivity)
            // Only markers tagged with a hydrant Position open the status dialog; returning false
            // leaves the map's default click handling in place.
            addOnMarkerClickListener {
                (it.`object` as? Position)?.run {
                    if(isXhs) showChangeXHSStatusDialog(this)
                }
                false
            }
        }.also {
            aMap = it
        }

        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Every listener below debounces per view: it compares elapsedRealtime with the time
        // stored on that view. For example, a tap at 1000 ms is stored, a tap at 1200 ms (200 <
        // 300) is ignored, and a tap at 1350 ms runs.
        val time = 300

        mViewBinding.nav.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                toNavigation()
            }
        }

        mViewBinding.ope.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                mVM.changeMapOpeViewStatus()
            }
        }
        mViewBinding.opeClose.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                mVM.changeMapOpeViewStatus()
            }
        }
        mViewBinding.opeModel.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
               aMap?.changeMapType()
            }
        }
        mViewBinding.opeLocation.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // Option index 0 navigates from the current position; index 1 passes startByWxz =
                // true so the station becomes the start point.
                XPopup.Builder(this).asCustom(DjBottomListPopupView(this,"导航",
                    arrayOf("以当前位置为起点","以微消站为起点"))
                {
                    if(it == 0){
                        toNavigation()
                    }else{
                        toNavigation(true)
                    }
                }).show()
            }
        }
        mViewBinding.opeJj.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                mVM.changeMapSize()
            }
        }
        mViewBinding.opeXhs.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                mVM.changeShowXhs()
            }
        }
        mViewBinding.more.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                showMoreDialog()
            }
        }
        mViewBinding.call.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                callUp()
            }
        }
        mViewBinding.xcqk.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // If details are not loaded yet, the tap re-requests them instead of opening the
                // feedback screen.
                mVM.zqxx.value?.run {
                    JqFeedbackActivity.start(this@DjJqDetailActivity,this)
                } ?: mVM.getData(zqId)
            }
        }
        mViewBinding.jqzt.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                mVM.zqxx.value?.run {
                    // A null status counts as "0"; status "4" returns without a dialog, and
                    // confirming applies the action text that bindJqxxToUI put on the button.
                    val zt = ajztdm ?: "0"
                    if (zt == "4") return@setOnClickListener
                    AlertDialogUtil.alertTips(
                        this@DjJqDetailActivity, "提示", "是否将警情状态设置成“${mViewBinding.jqzt.text}”", {},
                        { mVM.xgJqzt() }
                    )
                }
            }
        }
        mViewBinding.nav.setVisibility(FunConfigConstant.SFKQDH)
        // This listener only records the click time and triggers nothing else.
        mViewBinding.jqStatus.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= time) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
            }
        }
        initData()
    }

    /**
     * Runs from initView and again from onNewIntent, so a reused activity marks the new incident
     * as read and reloads details, hydrants, the data from getCzya and the station.
     */
    private fun initData() {
        intent.getStringExtra(KEY_ID)?.also {
            zqId = it
        }?: kotlin.run {
            zqId = ""
        }
        NewJqManager.onReadNewZq(zqId)
        mVM.getData(zqId)
        mVM.getXHS(zqId)
        mVM.getCzya(zqId)
        mVM.getXFZ()
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent is what lets initData read the new KEY_ID extra rather than
        // the old one.
        if (intent != null) setIntent(intent)
        initData()
    }
    override fun onStart() {
        super.onStart()
        // Each return to the foreground retries route planning and refreshes the incident details.
        tryRoute()
        mVM.getData(zqId)
    }

    override fun observer() {
        super.observer()
        // Each detail emission rebinds the text and incident marker, replans the route, may open
        // the on-site dialog and passes the detail to NewJqManager.
        mVM.zqxx.observe(this){
            bindJqxxToUI(it)
            tryRoute()
            checkShowXcqkDialog(it)
            NewJqManager.refreshJqDetail(it)
        }
        mVM.xfz.observe(this){
            tryRoute()
            // Latitude comes from gis_y and longitude from gis_x, the same order bindJqxxToUI uses
            // for the incident marker.
            markerXFZ = markerXFZ.createOrChangeMarker(it.gis_y,it.gis_x,"微消站",
                R.mipmap.icon_around_wxxfz_76
            )
        }
        mVM.isShowMapOpe.observe(this){
            changeOpeView(it)
        }
        mVM.positions.observe(this){
            // Only hydrant positions become markers, and their visibility follows the current
            // hydrant toggle, with null treated as hidden.
            val xhs = it.filter { it.isXhs }
            markerXHS.setMarkers(xhs,isVisible = mVM.isShowXhs.value == true)
        }
        mVM.isShowXhs.observe(this){
            setXhsMarkerVisible(it)
            mViewBinding.opeXhs.setImageResource(if(it) R.mipmap.icon_map_xhs_checked else R.mipmap.icon_map_xhs)
        }

        mRouteHelper?.status?.observe(this){
            // When the route helper reports status 2, the camera is refitted around the incident
            // and station markers.
            if(it == 2){
                moveAllXFZMarkerToCenter()
            }
        }
        mVM.isMapFullScreen.observe(this){
            // Details are hidden only when full screen is true; null or false keeps them shown.
            mViewBinding.detailGroup.setVisibility(it != true )
        }
        // Paired with the unregister call in onDestroy so the manager drops this listener when the
        // activity ends.
        NewJqManager.registerJqChangeListener(jqChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewJqManager.unRegisterJqChangeListener(jqChangedListener)
    }

    private val jqChangedListener = object :NewJqManager.OnJqChangedListener{
        // Setting zqxx here fires the zqxx observer, so external refreshes go through the same UI
        // binding.
        override fun onJqRefreshed(cjxx: DjCJXX) {
            mVM.zqxx.value = cjxx
        }
    }

    /**
     * Plans a route only when both the station point and the incident point convert; otherwise
     * nothing happens. Calls from onStart and from both data observers mean whichever of the two
     * arrives last starts the planning.
     */
    private fun tryRoute() {
        val start = mVM.xfz.value?.getGCJ02Point()
        val end = mVM.zqxx.value?.getGCJ02Point()
        if (start != null && end != null) {
            mRouteHelper?.planRoute(
                NaviLatLng(start.latitude, start.longitude),
                NaviLatLng(end.latitude, end.longitude)
            )
        }
    }

    /**
     * The open toggle is hidden while the tool panel is shown, and the close button and tools are
     * shown, and the reverse when it is closed.
     */
    private fun changeOpeView(isShow: Boolean) {
        mViewBinding.ope.setVisibility(!isShow)
        mViewBinding.opeClose.setVisibility(isShow)
        mViewBinding.opeXhs.setVisibility(isShow)
        mViewBinding.opeJj.setVisibility(isShow)
        mViewBinding.opeLocation.setVisibility(isShow)
        mViewBinding.opeModel.setVisibility(isShow)
    }

    /**
     * Without location permission nothing happens. The start tip stays null unless startByWxz is
     * set and the station point converts, and blank incident coordinates end the call silently.
     */
    fun toNavigation(startByWxz: Boolean = false) {
        checkPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            if (!it) return@checkPermissions
            var start: Tip? = null
            if(startByWxz) {
                mVM.xfz.value?.run {
                    val point = getGCJ02Point()
                    if (point != null) {
                        start = Tip().apply {
                            setPostion(LatLonPoint(point.latitude, point.longitude))
                            setName(mc)
                        }
                    }
                }
            }
            mVM.zqxx.value?.run {
                if(gis_x.isNullOrBlank() || gis_y.isNullOrBlank()) return@checkPermissions
                getGCJ02Point()?.run {
                    CalculateRouteActivity.start(this@DjJqDetailActivity, start,
                        Tip().apply {
                            setName("警情位置")
                            setPostion(LatLonPoint(latitude, longitude))
                        }, null)
                }
            }
        }
    }

    /**
     * Needs loaded details, since the popup is built from zqxx with !!. It opens 50 dp left of and
     * 50 dp below the button's on-screen corner; with the button at (900, 200) and dp2px(50)
     * giving 150, the offsets are (750, 350).
     */
    fun showMoreDialog() {
        if (mVM.zqxx.value == null) {
            EasyToast.DEFAULT.show("正在获取数据")
            return
        }
        val location = IntArray(2)
        mViewBinding.more.getLocationOnScreen(location)
        XPopup.Builder(this).offsetX(location[0] - dp2px(50)).offsetY(
            location[1] + dp2px(50)
        )
            .asCustom(DjJqDetailMorePoputView(this, mVM.zqxx.value!!).apply{
                setZqId(this@DjJqDetailActivity.zqId)
            })
            .show()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in after the user confirms, so no
     * call permission is requested here.
     */
    fun callUp() {
        val phoneNum = mVM.zqxx.value?.lxdh
        if (phoneNum.isNullOrBlank()) {
            EasyToast.DEFAULT.show("没有找到电话号码")
            return
        }
        val popupView = AlertPopupView(this)
        popupView.setTitle("温馨提示")
        popupView.setContent("您即将向报警人（${phoneNum}）拨打电话")
        popupView.setOnSureClick {
            val intent = Intent(
                Intent.ACTION_DIAL
            )
            val data = Uri.parse("tel:${phoneNum}")
            intent.setData(data)
            startActivity(intent)
        }
        popupView.open()
    }

    /**
     * Fills the summary sentence, with the incident type name looked up in Constant.JQLX by ajlx,
     * and picks the marker icon by type code; codes other than 10000–50000 use the generic icon.
     */
    private fun bindJqxxToUI(data: DjCJXX) {
        val jd = StringUtils.getNoNullString(data.czdxmc)
        val czdx = if (!jd.isNullOrBlank()) "处置对象为${jd}" else ""
        mViewBinding.jqContent.text =
            "${data.bjsj},有人报警${data.lxdh}称:在${data.sfdz}发生${Constant.JQLX[data.ajlx]}，主管机构为${data.zgdwmc}。"
        val markerImage = when (data.ajlx) {
            "10000" -> R.mipmap.icon_ajlx_hzpj_76_2x
            "20000" -> R.mipmap.icon_ajlx_qxjy_76_2x
            "30000" -> R.mipmap.icon_ajlx_fkpb_76_2x
            "40000" -> R.mipmap.icon_ajlx_gwzq_76_2x
            "50000" -> R.mipmap.icon_ajlx_shjz_76_2x
            else -> R.mipmap.icon_ajlx_qt_76_2x
        }
        // The marker call can return null when conversion fails for a marker that does not exist
        // yet; the safe call then skips showing the info window.
        markerZq = markerZq.createOrChangeMarker(data.gis_y,data.gis_x,"警情",markerImage)?.apply {
            showInfoWindow()
        }
        moveAllXFZMarkerToCenter()
        // The status label shows the current state while the jqzt button shows the next action.
        // For example, "1" gives the label "已签收" and the button "已到场". A null status is treated as
        // "0".
        val zt = data.ajztdm ?: "0"
        val color: Int
        val bgcolor: Int
        val statusText: String
        when (zt) {
            "0" -> {
                color = 0xFFFF3636.toInt()
                bgcolor = 0xFFFFDCDC.toInt()
                mViewBinding.jqzt.text = "签收"
                statusText = "待签收"
            }
            "1" -> {
                color = 0xFFFF7B00.toInt()
                bgcolor = 0xFFFFE6BF.toInt()
                mViewBinding.jqzt.text = "已到场"
                statusText = "已签收"
            }
            "2" -> {
                color = 0xFFFF7B00.toInt()
                bgcolor = 0xFFFFE6BF.toInt()
                mViewBinding.jqzt.text = "已处置"
                statusText = "已到场"
            }
            "3" -> {
                color = 0xFFFF7B00.toInt()
                bgcolor = 0xFFFFE6BF.toInt()
                mViewBinding.jqzt.text = "归队"
                statusText = "已处置"
            }
            else -> {
                color = 0xFF0DE636.toInt()
                bgcolor = 0xFFFFFFFF.toInt()
                mViewBinding.jqzt.text = "已归队"
                mViewBinding.jqzt.delegate.setBackgroundColor(0xFFDBDBDB.toInt())
                statusText = "已归队"
                mViewBinding.jqzt.gone()
                mViewBinding.jqzt.isEnabled = false
            }
        }
        mViewBinding.jqStatus.text = statusText
        mViewBinding.jqStatus.setTextColor(color)
        mViewBinding.jqStatus.delegate.setBackgroundColor(bgcolor)
    }

    /**
     * With both incident and station markers, the camera fits both; with only the incident marker,
     * it centers on it; without an incident marker, it does nothing.
     */
    private fun moveAllXFZMarkerToCenter() {
        markerZq?.also { markerZg ->
            markerXFZ?.also { markerXFZ ->
                aMap?.moveAllPointInScreen(
                    arrayOf(markerXFZ.position, markerZg.position)
                )
            } ?: aMap?.moveToCenter(
                markerZg.position.latitude, markerZg.position.longitude
            )
        }
    }
    private fun createMarker(lat:String,lng:String,title:String? = null,@DrawableRes res:Int) : Marker{
        val pos = Converter.toGCJ02Point(lat.toDouble(), lng.toDouble())
        return aMap!!.addMarker(
            MarkerOptions()
                .position(LatLng(pos!!.latitude,pos.longitude))
                .title(title)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        createBitmap(
                            res
                        )
                    )
                )
        )
    }
    /**
     * A null receiver gets a new marker; an existing marker is moved, re-iconed and retitled in
     * place. Any exception is printed and the receiver is returned unchanged, so a marker that
     * failed to be created stays null.
     */
    private fun Marker?.createOrChangeMarker(lat:String,lng:String,title:String? = null,@DrawableRes res:Int) = try{
        val pos = Converter.toGCJ02Point(lat.toDouble(), lng.toDouble())
        if(this == null){
            createMarker(lat, lng, title, res)
        }else{
            setPosition(pos!!.latitude,pos.longitude)
            setImage(res)
            setTitle(title)
            this
        }
    }
    catch (e:Exception){
        e.printStackTrace()
        this
    }

    /**
     * Matches the marker pool to the position list by index: extra markers are removed from the
     * end and destroyed, existing ones are updated, and missing ones are added. With 5 markers and
     * 3 positions, indices 4 and 3 are removed and 0–2 updated; with 2 markers and 4 positions,
     * 0–1 are updated and 2–3 added.
     */
    private fun ArrayList<Marker>.setMarkers(positions:List<Position>,title:String? = null,isVisible:Boolean = true){
        //多余的删除
        if(positions.size < size){
            while (size > positions.size) {
                removeAt(size - 1).destroy()
            }
        }
        positions.forEachIndexed{i,it ->
            val pos = it.getGCJ02Point()
            // A position that does not convert is placed at 0.0, 0.0 rather than skipped, so
            // indices stay aligned with the list.
            val latitude = pos?.latitude ?: 0.0
            val longitude = pos?.longitude ?: 0.0
            if(i < size){
                get(i).apply {
                    setPosition(latitude,longitude)
                    // The icon is redrawn only when it differs from the Position previously
                    // attached to this marker.
                    if((`object` as? Position)?.markerIcon != it.markerIcon){
                        setImage(it.markerIcon)
                    }
                    `object` = it
                    this.isVisible = isVisible
                    // Hiding and showing again makes an open info window display the newly
                    // attached Position.
                    if(isInfoWindowShown){
                        hideInfoWindow()
                        showInfoWindow()
                    }
                }
            }else{
                add(aMap!!.addMarker(
                    MarkerOptions()
                        .position(LatLng(latitude,longitude))
                        .title(title)
                        .icon(BitmapDescriptorFactory.fromBitmap(createBitmap(it.markerIcon))))
                    .apply {
                        `object` = it
                        this.isVisible = isVisible
                    })
            }
        }
    }

    /**
     * Affects only markers already in the pool; markers added later take their visibility from the
     * isVisible argument of setMarkers.
     */
    private fun setXhsMarkerVisible(isVisible: Boolean){
        markerXHS.forEach {
            it.isVisible = isVisible
        }
    }
    /**
     * The popup title shows the hydrant's current state. Choosing index 0 sends "1" and the other
     * option sends "0". The hydrant list is then reloaded so the positions observer refreshes the
     * markers.
     */
    private fun showChangeXHSStatusDialog(xhs:Position){
        XPopup.Builder(this).asCustom(
            DjBottomListPopupView(this,if (xhs.isEnable) "可用" else "不可用",
                arrayOf("可用","不可用")){ position ->
                netLaunch(GlobalScope){
                    ApiClient.api.XgSyzt(XgSyzt(xhs.id, if (position == 0) "1" else "0"))
                    mVM.getXHS(zqId)

                }
            }.apply {
                setShowCancelView(false)
            }
        ).show()
    }
    private fun checkShowXcqkDialog(data:DjCJXX) {
        // Opens the dialog on every detail emission whose status is "2", including the refreshes
        // from onStart and NewJqManager.
        if (data.ajztdm == "2") {
            XcqkDialog().apply {
                setCjxx(data)
            }.show(supportFragmentManager, "XcqkDialog")
        }
    }

    companion object{
        private const val KEY_ID = "KEY_ID"
        /**
         * Puts the id under KEY_ID, which is the extra initData reads.
         */
        fun start(context: Context,zqId:String){
            context.startActivity(Intent(context,DjJqDetailActivity::class.java).apply {
                putExtra(KEY_ID,zqId)
            })
        }
    }
}
