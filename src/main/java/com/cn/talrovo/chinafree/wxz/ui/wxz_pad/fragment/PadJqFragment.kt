/*
 * Shows DjCJXX records from JqMapViewModel as markers on an AMap map, hosts a list child fragment
 * and a detail child fragment, and runs navigation from the device's last location to the selected
 * record. View-model LiveData drives the map: the marker lists add or remove markers, the
 * selection centres and highlights one marker, and the route flag starts or clears route planning.
 * Planning is asynchronous: planJqRoute needs the route flag, a selected record with a GCJ02Point
 * and a location fix, and its result returns through CalculateRouteHelper.paths to showPath.
 * mRoute, mRouteKey and isNaviModel are shared by showPath, clearPath, startNavi and stopNavi, and
 * startNavi without a route plans first, then resumes once showPath sees isNaviModel set.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadJqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.createBitmap
import com.cn.talrovo.chinafree.wxz.exptensions.drawPath
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.hideZoomView
import com.cn.talrovo.chinafree.wxz.exptensions.init
import com.cn.talrovo.chinafree.wxz.exptensions.moveAllPointInScreen
import com.cn.talrovo.chinafree.wxz.exptensions.moveToCenter
import com.cn.talrovo.chinafree.wxz.exptensions.moveToChengDu
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.exptensions.visible
import com.cn.talrovo.chinafree.wxz.exptensions.zoom
import com.cn.talrovo.chinafree.wxz.exptensions.zoomTo
import com.cn.talrovo.chinafree.wxz.listener.DefaultAMapNaviListener
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRoutStrategy
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteHelper
import com.cn.talrovo.chinafree.wxz.ui.map.CircleWave
import com.cn.talrovo.chinafree.wxz.ui.map.JqStatusWindowAdapter
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.view_model.JqMapViewModel
import com.vincent.abcl.librarybase.base.BaseApplication
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 警情平板地图模块
 */
class PadJqFragment : PadBaseFragment<FragmentPadJqBinding>() {
    /**
     * Both child fragments are created once per fragment instance and reused; the detail one is
     * only added while it is not already attached.
     */
    private val jqListFragment = PadJqListFragment()
    private val jqDetailFragment = PadJqDetailFragment()
    internal val mMapVM by viewModels<JqMapViewModel>()
    internal var aMap: AMap? = null
    /**
     * Every marker here carries its DjCJXX in Marker.object; selection, removal and info-window
     * refresh find markers by equality with that object.
     */
    private val jqMarkers = mutableListOf<Marker>()
    /**
     * Latest fix from the blue-dot listener, null until the first update; planJqRoute and the
     * location button do nothing while it is null.
     */
    internal var mLocation: Location? = null
    private val mOnLocationChangeListener = AMap.OnMyLocationChangeListener {
        mLocation = it
    }
    private val calculateRouteHelper by lazy { CalculateRouteHelper(this) }
    private var mRoute: RouteOverLay? = null
    private var mCircleWave: CircleWave? = null
    /**
     * Route id of the drawn path, which startNavi passes to selectRouteId; null means no route is
     * ready, so startNavi plans one instead.
     */
    private var mRouteKey: Int? = null

    /**
     * Taken with the application context, so it is not tied to this view; the listener added in
     * onViewCreated is removed in onDestroyView.
     */
    private val mAMapNavi = AMapNavi.getInstance(BaseApplication.getInstance())
    /**
     * True while the navigation view is shown; it makes showPath start navigation as soon as a new
     * route arrives.
     */
    private var isNaviModel = false

    //导航监听器
    private val naviListener = object : DefaultAMapNaviListener() {
        override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {
            super.onNaviInfoUpdate(naviInfo)
            // pathRetainTime is read as seconds: 125 gives "2分钟" by integer division, and an
            // arrival time 125000 ms from now.
            naviInfo ?: return
            mViewBinding?.let {
                it.nextDistance.text = "${naviInfo.curStepRetainDistance}米"
                it.nextRoadName.text = naviInfo.nextRoadName.toNoNull()
                it.time.text = "${naviInfo.pathRetainTime / 60}分钟"
                it.arriveTime.text = DateUtils.format((System.currentTimeMillis() + naviInfo.pathRetainTime * 1000), "HH:mm")
                // Shows the total length of the drawn route, not the remaining distance, and 0米
                // when no route is drawn.
                it.distance.text = getLength(mRoute?.aMapNaviPath?.allLength ?: 0)
            }
        }
    }

    private val walkStrategy = CalculateRoutStrategy.CRStrategyBuild.buildWalkOption()
    private val driveStrategy = CalculateRoutStrategy.CRStrategyBuild.buildDriveOption()

    //当前路线规划策略
    private var currentStrategy: CalculateRoutStrategy = driveStrategy


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.let { vd ->
            aMap = vd.mapView.init(viewLifecycleOwner.lifecycle, savedInstanceState).also {
                it.moveToChengDu()
                it.hideZoomView()
                it.zoomTo(16f)
                // The info window's nav action opens the detail fragment for that record; it does
                // not start navigation.
                it.setInfoWindowAdapter(JqStatusWindowAdapter(requireContext(), object : JqStatusWindowAdapter.OnJqStatusWindowClickListener {
                    override fun onNav(cjxx: DjCJXX) {
                        showJqDetailFragment(cjxx)
                    }

                }))
                // Returning true consumes the click, so AMap's default handling is skipped; the
                // selectedJq observer centres the map and shows the info window instead.
                it.addOnMarkerClickListener(object : AMap.OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker): Boolean {
                        (marker.`object` as? DjCJXX)?.let { cjxx ->
                            mMapVM.selectedJq(cjxx)
                        }
                        return true
                    }
                })
            }
            showJqListFragment()

            vd.startNavi.singleClick(300) {
                startNavi()
            }

            vd.stopNavi.singleClick(300) {
                stopNavi()
            }

            // Each mode button switches strategy and then replans, so the route on screen always
            // matches the highlighted button.
            vd.drive.singleClick(300) {
                changeStrategy(true)
                planJqRoute()
            }
            vd.walk.singleClick(300) {
                changeStrategy(false)
                planJqRoute()
            }

            initNaviView()
            // The navigation view follows the view lifecycle like the map, but stays hidden until
            // startNavi.
            vd.navView.init(viewLifecycleOwner.lifecycle, savedInstanceState)
            vd.navView.gone()
            mAMapNavi.addAMapNaviListener(naviListener)

            vd.expand.singleClick(300) {
                // A null value counts as collapsed, so the first click expands.
                mMapVM.setExpand(mMapVM.isExpand.value != true)
            }

            vd.expand2.singleClick(300) {
                // expand2 is only visible while collapsed (see the isExpand observer), so it only
                // ever expands.
                mMapVM.setExpand(true)
            }

            vd.mapZoomIn.singleClick(300) {
                aMap?.let { a ->
                    a.zoom(false)
                }
            }

            vd.mapZoomOut.singleClick(300) {
                aMap?.let { a ->
                    a.zoom(true)
                }
            }

            vd.location.singleClick(300) {
                mLocation?.let {
                    aMap?.moveToCenter(it.latitude, it.longitude)
                }
            }
            // Applies the non-navigation control layout at start, since isNaviModel is still
            // false.
            setNaviInfoView()
        }
        // Starts in drive mode and colours the strategy buttons to match.
        changeStrategy(true)
        observe()
        startLocation()
    }

    /**
     * 初始化导航view
     */
    private fun initNaviView() {
        mViewBinding?.let {
            it.navView?.apply {
                viewOptions.apply {
                    //设置导航界面UI是否显示设置菜单按钮。
                    isSettingMenuEnabled = false
                    // 设置导航界面实时模式下路口放大图是否显示。
                    isRealCrossDisplayShow = false
                    // 设置导航界面车头模式下路口放大图是否显示
                    setModeCrossDisplayShow(true)
                    //导航界面下方转向提示和诱导数据栏是否显示（开发者如果隐藏此界面默认UI，请添加自定义界面）
                    isLayoutVisible = false
                    //设置是否自动缩放地图
                    isAutoChangeZoom = true
                    //设置是否自动锁车
                    isAutoLockCar = true
                    isAutoChangeZoom = true
                }
                // With the built-in guidance bar hidden, the next-turn icon is drawn into the
                // layout's own nextTurnTip view.
                setLazyNextTurnTipView(mViewBinding!!.nextTurnTip)
            }
        }
    }

    override fun onDestroyView() {
        // Stops the wave animation and any navigation, and detaches the listener from the
        // navigator before the view goes away.
        mCircleWave?.remove()
        stopNavi()
        mAMapNavi.removeAMapNaviListener(naviListener)
        super.onDestroyView()
        clearPath()
    }

    private fun observe() {
        mMapVM.markerJqs.observe(viewLifecycleOwner, {
            // 先清除后再添加
            jqMarkers.forEach {
                it.remove()
            }
            jqMarkers.clear()
            for (cjxx in it) {
                // Records without a GCJ02Point yield null and get no marker.
                addMarkerByJq(cjxx)?.let { marker ->
                    jqMarkers.add(marker)
                }
            }
            moveAllJqMarkerInScreen()
        })

        // Appends markers to the existing ones without clearing, then reframes the map on all
        // markers.
        mMapVM.addMarkerJqs.observeNoSticky(viewLifecycleOwner, {
            for (cjxx in it) {
                addMarkerByJq(cjxx)?.let { marker ->
                    jqMarkers.add(marker)
                }
            }
            moveAllJqMarkerInScreen()
        })

        mMapVM.removeMarkerJqs.observeNoSticky(viewLifecycleOwner, {
            for (cjxx in it) {
                // Only the first marker equal to each record is removed; records with no marker
                // are ignored.
                jqMarkers.firstOrNull { it.`object` == cjxx }?.let { marker ->
                    jqMarkers.remove(marker)
                    marker.remove()
                }
            }
        })

        mMapVM.selectedJq.observe(viewLifecycleOwner, {
            // The previous wave is always removed; if no marker matches the new selection, the map
            // does not move and no new wave is added.
            mCircleWave?.remove()
            jqMarkers.firstOrNull { marker -> marker.`object` == it }?.let { marker ->
                aMap?.moveToCenter(marker.position.latitude, marker.position.longitude)
                marker.showInfoWindow()
                mCircleWave = CircleWave(marker.position, aMap!!).apply {
                    start()
                }
            }
        })

        mMapVM.isVisibleJqMarkers.observe(viewLifecycleOwner, {
            jqMarkers.forEach { marker ->
                if (marker.`object` == mMapVM.selectedJq.value && !it) {
                    // 选中的警情标记不隐藏
                } else {
                    // When hiding, the selected record's marker is skipped so it stays visible;
                    // when showing, every marker is made visible.
                    marker.isVisible = it
                }
            }
        })

        mMapVM.isShowRoute.observe(viewLifecycleOwner, {
            mViewBinding?.let { vd ->
                vd.naviInfo?.setVisibility(it)
            }
            // Turning the route flag off also ends navigation and removes the drawn route and its
            // key.
            if (it) {
                planJqRoute()
            } else {
                stopNavi()
                clearPath()
            }
        })

        mMapVM.isExpand.observe(viewLifecycleOwner, {
            mViewBinding?.let { vd ->
                vd.offsetView?.setVisibility(it)
            }
            mViewBinding?.expand2?.setVisibility(!it)
        })

        calculateRouteHelper.paths.observe(viewLifecycleOwner, {
            // 只取第一条
            if (it.size > 0 && mMapVM.isShowRoute.value == true) {
                // The map key is the route id later passed to selectRouteId; the result is ignored
                // if the route flag was turned off while planning.
                val entry = it.entries.first()
                showPath(entry.key, entry.value)
                entry.value.run {
                    // Frames the route's start and end points rather than the whole path.
                    showAllPoint(arrayOf(startPoint.run { LatLng(this.latitude, this.longitude) }, endPoint.run { LatLng(this.latitude, this.longitude) }))
                }
            }
        })

        mMapVM.changedJqInfo.observe(viewLifecycleOwner, {
            jqMarkers.forEach { marker ->
                if (marker.`object` == mMapVM.selectedJq.value) {
                    // Hiding and reshowing the info window makes the adapter redraw it with the
                    // changed record data.
                    marker.hideInfoWindow()
                    marker.showInfoWindow()
                }
            }
        })
    }

    /**
     * Resets both the overlay and its key, so startNavi plans again instead of using a stale
     * route.
     */
    private fun clearPath() {
        mRoute?.removeFromMap()
        mRoute = null
        mRouteKey = null
    }

    private fun showPath(routeKey: Int, path: AMapNaviPath) {
        mRoute = aMap?.drawPath(path)
        mRouteKey = routeKey
        // This is set when startNavi ran without a route; the second call now finds mRouteKey and
        // starts the navigator.
        if (isNaviModel) {
            startNavi()
        }
    }

    internal fun planJqRoute() {
        val end = mMapVM.selectedJq.value?.GCJ02Point
        if (mMapVM.isShowRoute.value == true && end != null && mLocation != null) {
            // The old route is cleared first so it is neither shown nor navigated while the new
            // one is computed.
            clearPath()
            val start = mLocation!!.let { NaviLatLng(it.latitude, it.longitude) }
            val endNavi = end.let { NaviLatLng(it.latitude, it.longitude) }
            calculateRouteHelper.planRoute(start, endNavi, currentStrategy)
        }
    }

    //移动使得所有点都显示在屏幕内
    private fun moveAllJqMarkerInScreen() {
        if (jqMarkers.isEmpty()) return
        // A single marker is just centred; framing is used only for two or more points.
        if (jqMarkers.size == 1) {
            aMap?.moveToCenter(jqMarkers[0].position.latitude, jqMarkers[0].position.longitude)
            return
        }
        showAllPoint(jqMarkers.map { it.position }.toTypedArray())
    }

    //移动使得所有点都显示在屏幕内
    private fun showAllPoint(ps: Array<LatLng>) {
        if (ps.isEmpty()) return
        // The callback returns true after centring on ps[0] when the first two points are close,
        // for example 0.01 apart in both longitude and latitude, which is under the 0.05 and 0.02
        // limits; otherwise it returns false.
        aMap?.moveAllPointInScreen(ps, resources.getDimension(R.dimen.dp_50_x).toInt()) { pss ->
            // 两点之间距离很近，则只移动到第一个点
            if (Math.abs(pss[0].longitude - pss[1].longitude) < 0.05 &&
                Math.abs(pss[0].latitude - pss[1].latitude) < 0.02
            ) {
                aMap?.moveToCenter(ps[0].latitude, ps[0].longitude)
                return@moveAllPointInScreen true
            }
            false
        }
    }

    private fun showJqListFragment() {
        // Added without a back stack entry, so the list stays as the base content of the
        // container.
        childFragmentManager.beginTransaction().add(R.id.container, jqListFragment, "PadJqListFragment").commit()
    }

    fun showJqDetailFragment(data: DjCJXX) {
        // Keeps the detail fragment from being added twice while it is still attached.
        if (jqDetailFragment.isAdded) return
        jqDetailFragment.bindCjxx(data)
        // The list is hidden rather than removed, and the back stack entry lets back navigation
        // pop the detail and show the list again; the id returned by commit is kept on the detail
        // fragment.
        jqDetailFragment.mBackStackId = childFragmentManager.beginTransaction().hide(jqListFragment).add(R.id.container, jqDetailFragment, "PadJqDetailFragment")
                .addToBackStack("PadJqDetailFragment").commit()
    }

    /**
     * Reports 1 while the detail fragment is visible and 0 otherwise.
     */
    override fun getTitleModel(): Int? = if (jqDetailFragment.isVisible) 1 else 0

    private fun addMarkerByJq(cjxx: DjCJXX): Marker? {
        cjxx.GCJ02Point?.let {
            // The icon depends only on ajlx; any value not listed gets the icon_ajlx_qt icon.
            val res = when (cjxx.ajlx) {
                "10000" -> R.mipmap.icon_ajlx_hzpj_76_2x
                "20000" -> R.mipmap.icon_ajlx_qxjy_76_2x
                "30000" -> R.mipmap.icon_ajlx_fkpb_76_2x
                "40000" -> R.mipmap.icon_ajlx_gwzq_76_2x
                "50000" -> R.mipmap.icon_ajlx_shjz_76_2x
                else -> R.mipmap.icon_ajlx_qt_76_2x
            }
            val marker = addMarker(it, res)
            // Every later lookup in observe depends on the record stored on the marker here.
            marker.`object` = cjxx
            return marker
        }
        return null
    }

    /**
     * Anchor 0.5, 0.5 centres the icon on the point; aMap must already have been set in
     * onViewCreated.
     */
    private fun addMarker(position: LatLonPoint, @DrawableRes res: Int): Marker = aMap!!.addMarker(MarkerOptions().position(LatLng(position.latitude, position.longitude)).anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromBitmap(requireContext().createBitmap(res)))
    )

    /**
     * 开始定位
     */
    private fun startLocation() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            .myLocationType(5)
        aMap?.myLocationStyle = myLocationStyle //设置定位蓝点的Style
        aMap?.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // Each fix replaces mLocation, so route planning always starts from the most recent
        // position.
        aMap?.addOnMyLocationChangeListener(mOnLocationChangeListener)
    }

    /**
     * 开始导航
     */
    internal fun startNavi() {
        isNaviModel = true
        mViewBinding?.navView?.visible()
        mViewBinding?.navView?.visible()
        // Copied into a local so the null check and selectRouteId see the same value.
        val routeKey = mRouteKey
        if (routeKey != null) {
            mAMapNavi.selectRouteId(routeKey)
            mAMapNavi.startNavi(1)
        } else {
            // With no route yet, one is planned; showPath then calls startNavi again because
            // isNaviModel is already true.
            planJqRoute()
        }
        setNaviInfoView()
    }

    /**
     * 停止导航
     */
    internal fun stopNavi() {
        isNaviModel = false
        mViewBinding?.navView?.gone()
        // Voice prompts stop too; the drawn route and its key are kept, so navigation can restart
        // on the same route.
        mAMapNavi.stopNavi()
        mAMapNavi.stopSpeak()
        setNaviInfoView()
    }

    private fun setNaviInfoView() {
        mViewBinding?.let {
            // Navigation mode swaps the start button, location and zoom controls for the
            // navigation groups, and back again.
            it.startNavi.setVisibility(!isNaviModel)
            it.naviModelGroup.setVisibility(isNaviModel)
            it.nextTipGroup.setVisibility(isNaviModel)
            it.timeGroup.setVisibility(isNaviModel)
            it.location.setVisibility(!isNaviModel)
            it.mapZoomIn.setVisibility(!isNaviModel)
            it.mapZoomOut.setVisibility(!isNaviModel)
        }
    }

    //设置路径规划策略按钮状态
    private fun setRouteStrategyBtnStyle() {
        // Compared against driveStrategy, so exactly one of the two buttons gets the main colour.
        val isDrive = currentStrategy == driveStrategy
        mViewBinding?.drive?.delegate?.setBackgroundColor(if (isDrive) this.resources.getColor(R.color.main_color, null) else 0xFF394459.toInt())
        mViewBinding?.walk?.delegate?.setBackgroundColor(if (!isDrive) this.resources.getColor(R.color.main_color, null) else 0xFF394459.toInt())
    }

    //改变路径规划策略状态
    internal fun changeStrategy(isDrive: Boolean) {
        currentStrategy = if (isDrive) driveStrategy else walkStrategy
        if (isNaviModel) {
            // Only the navigator stops; isNaviModel stays true, so the route from the following
            // planJqRoute restarts navigation in showPath.
            mAMapNavi.stopNavi()
        }
        setRouteStrategyBtnStyle()
    }

    private fun getLength(allLength: Int): String {
        // Under 1000 the result is whole metres, so 850 gives 850米; otherwise it is kilometres
        // rounded half up to one decimal place, so 12345 gives 12.3公里.
        return if (allLength < 1000) "${allLength}米" else "${BigDecimal(allLength / 1000.0).setScale(1, RoundingMode.HALF_UP)}公里"
    }
}
