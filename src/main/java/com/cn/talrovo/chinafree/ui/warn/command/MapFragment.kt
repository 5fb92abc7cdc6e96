/*
 * Hosts an AMap map screen that shows an incident point, surrounding water sources, vehicle
 * markers and user-drawn plots (markers, circles, polygons and polylines) that a BiaohuiViewModel
 * loads and saves. Other screens drive it through MapOperationEventPool and NewMessageEventPool
 * callbacks. User input arrives through map long-clicks, clicks, marker drags and popups. The
 * current plotType, set by setPlotType or by the plotting checkbox, decides what a long-press
 * creates. Every change is sent to the view model, and its LiveData emissions trigger refreshData,
 * which redraws the plot overlays. The overlay lists hold the map handles so they can be removed
 * before each redraw.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusRelativeLayout
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.MapWindowInfoAdapter
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.cn.talrovo.chinafree.ui.warn.additional.AddDisasterSituationActivity
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.BiaohuiHistoryPopupView
import com.cn.talrovo.chinafree.widget.DisasterSiteScreenPopupView
import com.cn.talrovo.chinafree.widget.PlottingColorSelectPopupView
import com.cn.talrovo.chinafree.widget.SelectCarBiaohuiPopupView
import com.cn.talrovo.chinafree.widget.SelectPersonBiaohuiPopupView
import com.cn.talrovo.chinafree.widget.SelectXHSBiaohuiPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.MapOperationEventPool
import unnamed.NewMessageEventPool

/**
 * Implements the map's marker, drag, long-click and reverse-geocode callbacks itself, and
 * registers with both event pools in initView so the pools can push marker changes and new-plot
 * notices to it.
 */
class MapFragment : BaseMapFragment(), AMap.OnMarkerClickListener,
    AMap.OnMarkerDragListener,
    AMap.OnMapLongClickListener,
    MapOperationEventPool.MapOperationEventObserver,
    NewMessageEventPool.NewMessageEventObserver,
    GeocodeSearch.OnGeocodeSearchListener {


    /**
     * The last clicked marker. onMarkerClick uses it to reset the previous marker's scale, and
     * onRemoveMakers uses it to hide an open info window before clearing the map.
     */
    private var showInfoMarker: Marker? = null
    /**
     * A camera target set by onShowAroundWaterMakers. onAddAroundWaterMakers centres on it when
     * set, otherwise on the first new marker, and then resets it to null.
     */
    private var cameraLatLng: LatLng? = null
    /**
     * An optional callback, run only when biaohuiZTLiveData emits 0. It stays null until
     * setEditTitleEnable is called.
     */
    internal var editTitleEnable:EditTitleEnable? = null

    /**
     * These lateinit values are assigned in initParam and fall back to "" when the argument is
     * missing, so initParam must run before anything reads them.
     */
    private lateinit var zqId: String
    private lateinit var ajlx: String
    private lateinit var isPlot: String
    /**
     * The incident location passed to newInstance. While it is null, the myJqwz button does
     * nothing, the incident marker is never added and the initial camera move is skipped.
     */
    private var zqLonPoint: LatLonPoint? = null
    /**
     * The single incident marker. A non-null value means it is on the map, and addDisasterMarker
     * refuses to add a second one.
     */
    private var markerDisaster: Marker? = null
    private lateinit var geocoderSearch: GeocodeSearch
    private var mLoading: BasePopupView? = null
    /**
     * Holds the subscription of the delayed initial camera move so that onDestroy can dispose it.
     */
    private var mDisposable: Disposable? = null
    val viewModel:BiaohuiViewModel by viewModels()

    /**
     * Stays true until the first mBiaohuiListData emission. Until then, getHistoryBiaohuiData only
     * starts a load instead of opening the history popup.
     */
    private var isFristLoad = true  //是否首次记载标绘列表

    /**
     * The last non-empty plot list received. An empty emission leaves the previous value in place,
     * and deletions remove entries from it directly.
     */
    private var listBiaoHuiData:MutableList<BiaohuiEntity>? = null

    /**
     * Set only by setPlotType for types 41 and 43, and passed to addBiaoHuiArrow by
     * uploadPolygonArrow. Type 42 keeps whatever value an earlier call left.
     */
    private var zllx = -1 //标绘进攻路线、多边形时的类型

    /**
     * Replaced only by non-empty emissions from the view model. The selection popups in
     * onMapLongClick remove the chosen entry, so it is not offered again before the next reload.
     */
    private var wBiaohuiCarList:MutableList<CarEntity> = mutableListOf()  //未标绘的车辆列表
    private var wBiaohuiPersonList:MutableList<PersonBiaohuiEntity> = mutableListOf() //未标绘人员列表
    private var waterSourceMarkers: MutableList<Marker> = mutableListOf()

    /**
     * These filter values are sent with every getCurrentBiaoHuiList call in refreshData and
     * changed only through showShaiXuan. An empty string means no filter has been chosen.
     */
    private var cxJyzt = ""  //受灾点筛选状态
    private var cxSzlxdm = ""  //受灾点筛选类型代码

    private var carSourceMarkers: MutableList<Marker> = mutableListOf()
    /**
     * These four lists own the handles of the plot overlays on the map. MapUtils.addBiaohuiOnMap
     * fills them, and uploadBiaohuiMarker removes every handle from the map before a redraw.
     */
    private var biaohuiMarkers: MutableList<Marker> = mutableListOf()  //标绘的mark
    private var biaohuiPolygon: MutableList<Polygon> = mutableListOf() //标绘的面
    private var biaohuiCircle: MutableList<Circle> = mutableListOf() //标绘的圆
    private var biaohuiPolyline: MutableList<Polyline> = mutableListOf() //标绘的线

    private var disasterMakersList: MutableList<Marker> = mutableListOf()


    /**
     * Decides what a long-press creates. 1 is a vehicle, 2 a person, 3 a reverse-geocoded site
     * opened in AddDisasterSituationActivity, 5 a traffic plot and 10 a hydrant. Types 41 to 43
     * only change the hint text in this class. Any toggle of the checkbox resets it to 1.
     */
    private var plotType = 0

    companion object {
        /**
         * The location is written to the bundle only when non-null, so initParam then reads null
         * and every feature tied to the incident location stays off.
         */
        fun newInstance(zqid: String, local: LatLonPoint?, ajlx: String?, isPlot: String?): MapFragment {
            val fragment = MapFragment()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            bundle.putString("ajlx", ajlx)
            bundle.putString("isPlot", isPlot)
            if (local != null) {
                bundle.putParcelable("local", local)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Runs before initView and copies the bundle into fields, turning missing strings into "" so
     * that the lateinit fields are always assigned.
     */
    override fun initParam() {
        super.initParam()
        zqId = arguments?.getString("zqid") ?: ""
        ajlx = arguments?.getString("ajlx") ?: ""
        isPlot = arguments?.getString("isPlot") ?: ""
        zqLonPoint = arguments?.getParcelable("local")
    }

    /**
     * Wires the map controls, registers the event observers and listeners, starts the first
     * requests for unplotted vehicles and persons, and sets up the LiveData observers that redraw
     * plots and dismiss the loading popup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This loading popup is shown by refreshData and dismissed by the mRequestEnd observer
        // further down.
        mLoading = XPopup.Builder(requireContext()).asLoading("加载中")

        // Registered here and unregistered in onDestroy. Pool callbacks can reach this fragment
        // only between those two calls.
        MapOperationEventPool.get().registerMapOperationEventObserver(this)
        NewMessageEventPool.get().registerNewMessageEventObserver(this)

        val btnMyLocation: RadiusRelativeLayout = requireView().findViewById(R.id.myLocation)
        btnMyLocation.setOnClickListener {
            toMyLocation()
        }

        val btnZoomOut: RadiusRelativeLayout = requireView().findViewById(R.id.zoomOut)
        btnZoomOut.setOnClickListener {
            zoomOut()
        }

        val btnZoomIn: RadiusRelativeLayout = requireView().findViewById(R.id.zoomIn)
        btnZoomIn.setOnClickListener {
            zoomIn()
        }
        val myMapType: RadiusRelativeLayout = requireView().findViewById(R.id.myMapType)
        myMapType.setOnClickListener {
            // The view tag records the current map type. A null tag or "0" switches to satellite
            // and stores "1", so the first tap always selects satellite and the next one returns
            // to the normal map.
            if (myMapType.tag != null && myMapType.tag.toString() == "1") {
                aMap?.mapType = AMap.MAP_TYPE_NORMAL
                myMapType.setTag("0")
            } else {
                aMap?.mapType = AMap.MAP_TYPE_SATELLITE
                myMapType.setTag("1")
            }
        }

        val myJqwz: RadiusRelativeLayout = requireView().findViewById(R.id.myJqwz)
        myJqwz.setOnClickListener {
            if (zqLonPoint != null) {
                // Dispatches the incident-marker event first, then animates to the incident point
                // one zoom level closer, for example from 15 to 16, with no tilt or bearing.
                MapOperationEventPool.get().sendDisasterMakersDispatch()
                //移动地图到警情点位
                val cp = CameraPosition(
                    LatLng(
                        zqLonPoint!!.latitude, zqLonPoint!!.longitude
                    ), aMap!!.cameraPosition.zoom+1f, 0f, 0f
                )
                aMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cp))
            }
        }


        aMap?.setOnMarkerClickListener(this)
        aMap?.setOnMapLongClickListener(this)
        // Custom info windows for every marker. onMarkerClick calls showInfoWindow, which renders
        // through this adapter.
        aMap?.setInfoWindowAdapter(MapWindowInfoAdapter())
        aMap?.setOnMarkerDragListener(this)
        aMap?.uiSettings?.isCompassEnabled = true

        // Polyline taps and plain map taps both end in the edit/delete menus. Map taps are needed
        // because polygons are hit-tested manually in checkPolygonClick.
        aMap?.setOnPolylineClickListener(onPolylineClickListener)
        aMap?.setOnMapClickListener(onMapClickListener)


        //请求标绘未标绘的车辆列表
        viewModel.getCdllNoRecordOfBiaohui(zqId)
        //请求标绘未标绘的人员列表
        viewModel.getPersonRyllNoRecordOfBiaohui(zqId)


        // An empty or null emission keeps the previous list, so a failed or empty reload never
        // clears the choices the long-press popup offers.
        viewModel.cdllNoRecordListData.observe(this, Observer { it->
            if (it != null){
                if (it.isNotEmpty()){
                    wBiaohuiCarList = it
                }
            }
        })


        viewModel.ryllNoRecordListData.observe(this, Observer {
            if (it != null){
                if (it.isNotEmpty()){
                    wBiaohuiPersonList = it
                }
            }
        })


        // In plotting mode the checkbox is checked before its listener is attached below, so that
        // listener does not fire here and refreshData must be called directly.
        if (isPlot == "isPlot"){
            requireView().findViewById<CheckBox>(R.id.cb_biaohui).visibility = View.GONE
            requireView().findViewById<CheckBox>(R.id.cb_biaohui).isChecked = true
            refreshData()
            requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = "提示:选择类型后【长按、点击、拖动】进行标绘!   "
        }else{
            requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = "提示:【长按】进行标绘!   "
        }


        requireView().findViewById<RadiusTextView>(R.id.tv_biaohui)?.setOnClickListener {
            // Flips tv_biaohui's selected state and mirrors it onto the checkbox. This fires the
            // checked-change listener, which loads or removes the plots.
            requireView().findViewById<RadiusTextView>(R.id.tv_biaohui)?.isSelected = !(requireView().findViewById<RadiusTextView>(R.id.tv_biaohui)?.isSelected)!!
            requireView().findViewById<CheckBox>(R.id.cb_biaohui)?.isChecked = (requireView().findViewById<RadiusTextView>(R.id.tv_biaohui)?.isSelected)!!

        }

        requireView().findViewById<RadiusTextView>(R.id.tv_shaixuan)?.setOnClickListener {
            showShaiXuan()
        }
        requireView().findViewById<CheckBox>(R.id.cb_biaohui)?.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { buttonView, ischeck ->
                plotType = 1
                if (ischeck){
                    if (zqId.isEmpty()){
                        ToastUtil.show("警情id为空，不可查询")
                        return@OnCheckedChangeListener
                    }
                    refreshData()
                }else{
                    uploadBiaohuiMarker()
                }

            })


        // Every emission first strips all plot overlays and then redraws only a non-empty list, so
        // an empty result leaves the map without plots while listBiaoHuiData keeps its older
        // value.
        viewModel.mBiaohuiListData.observe(this, Observer {

            isFristLoad = false
            uploadBiaohuiMarker()
            if (it != null) {
                if (it.isNotEmpty()){
                    listBiaoHuiData = it

                    //移除旧的面后重新添加标绘
                    biaohuiPolygon.forEach {
                        it.remove()
                    }
                    biaohuiPolygon.clear()
                    MapUtils.addBiaohuiOnMap(it,aMap!!, biaohuiMarkers, biaohuiPolygon, biaohuiCircle, biaohuiPolyline)
                }

            }

        })

        // A status of 0 reloads the plots and, when a callback is set, resets plotType to 0 before
        // notifying it. A status of 1 only reloads. Any other value is ignored.
        viewModel.biaohuiZTLiveData.observe(this, Observer {
            if (it != null) {
                if (it == 0){
                    refreshData()
                    if (null != editTitleEnable){
                        plotType = 0
                        editTitleEnable?.onEditTitleEnable()
                    }

                } else if (it == 1) {
                    refreshData()
                }
            }
        })

        // Every request end closes the loading popup. Because mLoading is nullable, an emission
        // after onDestroy does nothing.
        viewModel.mRequestEnd.observeForever{
            mLoading?.dismiss()
        }



        //逆地址定位
        geocoderSearch = GeocodeSearch(requireContext())
        // Results of the reverse geocoding started by a type-3 long-press arrive in
        // onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this)


        if (zqLonPoint != null){
            val lat = zqLonPoint?.latitude
            val lon = zqLonPoint?.longitude
            // A latitude or longitude of exactly 0.0 skips the centring. Otherwise a 500 ms timer
            // moves the camera to the incident point on the main thread.
            if (lat != 0.0 && lon !=0.0){
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: io.reactivex.Observer<Long>{
                        override fun onSubscribe(d: Disposable) {
                            mDisposable = d
                        }

                        override fun onNext(t: Long) {
                            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(zqLonPoint!!.latitude, zqLonPoint!!.longitude)))
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {

                        }

                    })
            }

        }

    }

    /*
     * 从地图上移除标绘覆盖物
     * */
    private fun uploadBiaohuiMarker(){
        if (biaohuiMarkers.isNotEmpty()) {
            biaohuiMarkers.forEach {
                it.remove()
            }
            biaohuiMarkers.clear()
        }
        if (biaohuiCircle.isNotEmpty()){
            biaohuiCircle.forEach {
                it.remove()
            }
            biaohuiCircle.clear()
        }

        if (biaohuiPolygon.isNotEmpty()){
            biaohuiPolygon.forEach {
                it.remove()
            }
            biaohuiPolygon.clear()
        }

        if (biaohuiPolyline.isNotEmpty()){
            biaohuiPolyline.forEach {
                it.remove()
            }
            biaohuiPolyline.clear()
        }
    }


    /**
     *  显示警情图标信息
     */
    private fun addDisasterMarker() {
        // Adds the incident marker only once. It builds the icon from the inflated layout_point
        // view, turned into a bitmap with the "警情点" label, and makes the marker draggable and on
        // top. Any exception is printed and leaves markerDisaster unchanged.
        if (zqLonPoint != null && markerDisaster == null) {
            try {
                val zqloc = LatLng(zqLonPoint!!.latitude, zqLonPoint!!.longitude)
                val marker = LocationType.ICON_DISASTER
                // Stores ajlx as the flag on LocationType.ICON_DISASTER before that value is
                // handed to MapUtils.getIconId.
                marker.flag = ajlx
                val view = View.inflate(
                    AppManager.currentActivity() as Context,
                    R.layout.layout_point, null
                )
                val text_ponit = view.findViewById<TextView>(R.id.text_ponit)
                val icon_ponit = view.findViewById<ImageView>(R.id.icon_ponit)
                icon_ponit.visibility = View.VISIBLE
                icon_ponit.setImageResource(MapUtils.getIconId(LocationType.ICON_DISASTER))
                text_ponit.text = "警情点"
                text_ponit.visibility = View.VISIBLE
                val bitmap: Bitmap = MapUtils.viewToBitmap(view)
                val optionsS: MarkerOptions = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(zqloc).title("organization").draggable(true)
                markerDisaster = aMap?.addMarker(optionsS)
                markerDisaster?.isVisible = true
                markerDisaster?.setToTop()
                //添加到显示的marks中
                disasterMakersList.add(markerDisaster!!)

            } catch (eException: Exception) {
                eException.printStackTrace()
            }

        }
    }


    /**
     *  移除警情图标信息
     */
    private fun removeDisasterMarker() {
        // Does nothing when no incident marker exists. Otherwise it drops the marker from the
        // tracking list, removes it from the map and clears the field, so addDisasterMarker can
        // add it again later.
        if (zqLonPoint != null && markerDisaster != null) {
            try {
                disasterMakersList.remove(markerDisaster!!)
                markerDisaster!!.remove()
                markerDisaster = null
            } catch (eException: Exception) {
                eException.printStackTrace()
            }

        }
    }


    override fun initView() {

    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_map


    /**
     * Each startAnimation plays the scale animation stored on that marker by an earlier call of
     * the two helpers below. The previous marker is restarted and then given the 1 to 1.2 scale,
     * and the new one gets the 1.2 to 1 scale after it starts.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (showInfoMarker != null) {
            showInfoMarker!!.startAnimation()
            setNotClickedMarkerAnim()
        }

        showInfoMarker = marker
        marker?.startAnimation()
        marker?.showInfoWindow()
        setClickedMarkerAnim()

        // Only plot entities open the edit/delete menu, and those whose bhdxlxdm equals "100101"
        // are skipped. Returning false lets the map's default click handling run as well.
        val plot = marker?.`object`
        if (plot != null && plot is BiaohuiEntity) {
            // 类型为100101的标绘不弹出修改/删除菜单
            if ("100101" != plot.bhdxlxdm){
                showMarkerClickListener(plot)
            }
        }
        return false
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles the result of the activity started with request code 768 in onRegeocodeSearched.
        // Missing extras become "" and 0.0, so a result without coordinates is saved at
        // LatLng(0.0, 0.0).
        if (requestCode == 768 && resultCode == 769){
            val address = data?.getStringExtra("address") ?: ""
            val latitude = data?.getDoubleExtra("latitude",0.0)  ?: 0.0
            val longitude = data?.getDoubleExtra("longitude",0.0)  ?: 0.0
            val latlng = LatLng(latitude,longitude)
            viewModel.addBiaoHuiMarker(address,zqId ,latlng,plotType)
        }

    }

    /**
     * 销毁回收
     */
    override fun onDestroy() {
        super.onDestroy()
        MapOperationEventPool.get().unRegisterMapOperationEventObserver(this)
        NewMessageEventPool.get().unRegisterNewMessageEventObserver(this)
        waterSourceMarkers.clear()
        carSourceMarkers.clear()

        biaohuiMarkers.clear()
        biaohuiPolygon.clear()
        biaohuiCircle.clear()
        biaohuiPolyline.clear()

        disasterMakersList.clear()
        mLoading = null
        mDisposable?.dispose()
    }


    /**
     * Both helpers only store the animation on showInfoMarker. Nothing plays until its next
     * startAnimation, and the zero duration makes the scale change instant.
     */
    private fun setNotClickedMarkerAnim() {
        if (showInfoMarker != null) {
            val scaleAnimation: Animation = ScaleAnimation(1f, 1.2f, 1f, 1.2f)
            scaleAnimation.setDuration(0)
            scaleAnimation.fillMode = 1
            showInfoMarker?.setAnimation(scaleAnimation)
        }
    }

    private fun setClickedMarkerAnim() {
        if (showInfoMarker != null) {
            val scaleAnimation: Animation = ScaleAnimation(1.2f, 1f, 1.2f, 1f)
            scaleAnimation.setDuration(0)
            scaleAnimation.fillMode = 1
            showInfoMarker?.setAnimation(scaleAnimation)
        }
    }





    /**
     * Replaces every water-source marker with the new points. A null or empty list returns early
     * and keeps the current markers.
     */
    override fun onAddAroundWaterMakers(points: List<WaterSourceEntity>?,iconType: LocationType) {
        if (null == points) return
        if (points.isEmpty()) {
            return
        }
        if (waterSourceMarkers.isNotEmpty()) {
            waterSourceMarkers.forEach {
                it.remove()
            }
            waterSourceMarkers.clear()
        }
        for (mapWaterSourceEntity in points) {
            try{
                //GPS to GCj-02
                val convertGCJ = Converter.toGCJ02Point_latlon(
                    mapWaterSourceEntity.gisY!!.toDouble(),
                    mapWaterSourceEntity.gisX!!.toDouble()
                )
                mapWaterSourceEntity.zqid = zqId
                
                val options: MarkerOptions = MapUtils.createMapMarkerOption(
                    convertGCJ, iconType,
                    if (mapWaterSourceEntity.kyzt == null || mapWaterSourceEntity.kyzt != 0) {
                        if (StringUtils.isEmpty(mapWaterSourceEntity.cls.toString())) {
                            1
                        } else {
                            if (mapWaterSourceEntity.cls.toString() == "0")
                                1
                            else
                                2
                        }
                    } else {
                        0
                    },
                    "", "", mapWaterSourceEntity.sylx ?: ""
                )

                val marker: Marker? = aMap?.addMarker(options)
                marker?.setObject(mapWaterSourceEntity)
                marker?.isVisible = true
                marker?.isDraggable = false
                waterSourceMarkers.add(marker!!)

            }catch(e: Exception){
                e.printStackTrace()
            }
        }
        // Centres on the target from onShowAroundWaterMakers when one is set, otherwise on the
        // first new marker, and then clears the target for the next call.
        if (cameraLatLng == null) {
            cameraLatLng = waterSourceMarkers[0].position
        }
        aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(cameraLatLng))
        cameraLatLng = null
    }


    /**
     * Hides the markers without removing them and forgets any pending camera target, so
     * onShowAroundWaterMakers can make them visible again.
     */
    override fun onHintAroundWaterMakers() {
        cameraLatLng = null
        if (waterSourceMarkers.isEmpty()) return
        waterSourceMarkers.forEach {
            it.isVisible = false
        }
    }

    /**
     * Moves the camera to the chosen point before showing all markers. The target stays in
     * cameraLatLng, so the next onAddAroundWaterMakers centres there too.
     */
    override fun onShowAroundWaterMakers(point: WaterSourceEntity?) {
        point?.let {
            cameraLatLng = Converter.toGCJ02Point_latlon(
                it.gisY!!.toDouble(),
                it.gisX!!.toDouble()
            )

            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(cameraLatLng))
        }

        waterSourceMarkers.forEach {
            it.isVisible = true
        }
    }


    /**
     * Removes the previous vehicle markers, converts each x/y pair (y as latitude) to GCJ-02 and
     * lets MapUtils.addTextMarker draw it with carSourceMarkers as its list. The camera then goes
     * to that list's first entry.
     */
    override fun onAddCarMakers(points: List<CarMonitoring>?,iconType: LocationType) {
        if (null == points) return
        if (points.isEmpty()) {
            return
        }
        if (carSourceMarkers.isNotEmpty()) {
            carSourceMarkers.forEach {
                it.remove()
            }
            carSourceMarkers.clear()
        }
        for (mapCarSourceEntity in points) {
            try{
                //GPS to GCj-02
                val convertGCJ = Converter.toGCJ02Point_latlon(
                    mapCarSourceEntity.y!!.toDouble(),
                    mapCarSourceEntity.x!!.toDouble()
                )

                aMap?.let { MapUtils.addTextMarker(iconType, mapCarSourceEntity,convertGCJ, it, carSourceMarkers) }

            }catch(e: Exception){
                e.printStackTrace()
            }

        }
        aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(carSourceMarkers[0].position))
    }





    override fun onHintCarMakers() {
        if (carSourceMarkers.isEmpty()) return
        carSourceMarkers.forEach {
            it.isVisible = false
        }
    }

    override fun onShowCarMakers() {
        if (carSourceMarkers.isEmpty()) return
        carSourceMarkers.forEach {
            it.isVisible = true
        }
    }

    override fun addShowDisasterMakers() {
        addDisasterMarker()
    }

    override fun removeDisasterMakers() {
        removeDisasterMarker()
    }

    /**
     * 添加标绘的marker
     */
    override fun addShowBiaohuiMakers() {

        if (!requireView().findViewById<CheckBox>(R.id.cb_biaohui)?.isChecked!!) return

        refreshData()

    }

    /**
     * aMap.clear removes every overlay at once, so the handle lists are only emptied here.
     * markerDisaster is nulled so the incident marker can be added again. carSourceMarkers and
     * listBiaoHuiData are left as they are.
     */
    override fun onRemoveMakers() {
        if (showInfoMarker != null) {
            val shownMarker = showInfoMarker
            if (shownMarker!!.isInfoWindowShown) {
                shownMarker.hideInfoWindow()
            }
        }
        aMap?.clear()
        biaohuiMarkers.clear()
        biaohuiPolygon.clear()
        biaohuiCircle.clear()
        biaohuiPolyline.clear()
        waterSourceMarkers.clear()
        disasterMakersList.clear()
        markerDisaster = null

    }

    /**
     * 长按地图处理
     * @param latLng
     */
    override fun onMapLongClick(latLng: LatLng?) {
        EasyLog.DEFAULT.e("onMapLongClick =====")
        if (latLng == null) return
        if (!requireView().findViewById<CheckBox>(R.id.cb_biaohui)?.isChecked!!){
            EasyToast.DEFAULT.show("请先开启标绘")
            return
        }

        if (plotType == 1) {//上传车辆标记
            if (wBiaohuiCarList.isEmpty()){
            }
        }

        if (plotType == 2) { //上传单兵
            if (wBiaohuiPersonList.isEmpty()){
                EasyToast.DEFAULT.show("无未标绘出动力量")
                return
            }
        }




        when(plotType) {
            1 -> {
                //上传车辆标记
                XPopup.Builder(requireContext())
                    .maxHeight((XPopupUtils.getScreenHeight(requireContext())*0.8F).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(requireContext())*0.9f).toInt())
                    .asCustom(
                    SelectCarBiaohuiPopupView(requireContext(),zqId,wBiaohuiCarList){bean, position ->

                        if(wBiaohuiCarList.isNotEmpty() && position in 0 until wBiaohuiCarList.size){
                            wBiaohuiCarList.removeAt(position)
                        }
                        viewModel.addBiaoHuiMarker(bean,zqId ,latLng,plotType)
                    }
                ).show()


            }
            2 ->{
                //上传单兵标记
                XPopup.Builder(requireContext())
                    .maxHeight((XPopupUtils.getScreenHeight(requireContext())*0.8F).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(requireContext())*0.9f).toInt())
                    .asCustom(
                        SelectPersonBiaohuiPopupView(requireContext(),zqId,wBiaohuiPersonList){bean, position ->
                            wBiaohuiPersonList.removeAt(position)
                            viewModel.addBiaoHuiMarker(bean,zqId ,latLng,plotType)
                        }
                    ).show()
            }
            // Looks up an address within 200 metres of the pressed point in AMap coordinates. The
            // reply comes back asynchronously through onRegeocodeSearched.
            3 ->{
                //搜索上传标绘
                val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
                val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(query)
            }
            5 ->{
                //上传交通标绘
                viewModel.addBiaoHuiMarker(null,zqId ,latLng,plotType)
            }
            10 ->{
                //上传消火栓标绘
                showEditXHSDialog(latLng)
            }
        }

    }

    // 自定义的点击平行四边形要在此监听
    private var onPolylineClickListener: AMap.OnPolylineClickListener = AMap.OnPolylineClickListener {
        EasyLog.DEFAULT.e("line click")
        findBiaoHuiEntityFromPolygon(it?.id)?.let { en -> showLineClickDialog(en) }
    }
    private var onMapClickListener: AMap.OnMapClickListener = AMap.OnMapClickListener {
        EasyLog.DEFAULT.e("map click ")
        checkPolygonClick(it)
    }


    /**
     * 拖拽开启
     * @param marker
     */
    override fun onMarkerDragStart(marker: Marker?) {

    }

    /**
     * 拖拽中
     * @param marker
     */
    override fun onMarkerDrag(marker: Marker?) {


    }

    /**
     * 拖拽结束 数据提交
     * @param marker
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        // Only drags of markers that carry a BiaohuiEntity upload the new position. Dragging the
        // incident marker or any other marker changes nothing on the server.
        if((marker is Marker) && marker.`object` is BiaohuiEntity){
            val en = marker.`object` as BiaohuiEntity
            viewModel.uploadBiaoHuiMarker(en, zqId, marker.position)
        }
    }

    /**
     * 标记平行四边形上传服务
     */
    fun uploadPolygonArrow(listLatLng: List<LatLng>, type: Int) {
        viewModel.addBiaoHuiArrow(zqId, listLatLng, type, zllx)
    }

    /**
     * Reloads only when plotting is on and the message refers to this fragment's zqId. Messages
     * about other incidents are ignored.
     */
    override fun onNewBiaoHuiMessage(zqid: String) {
        if (requireView().findViewById<CheckBox>(R.id.cb_biaohui)?.isChecked!!) {
            if (zqid == this.zqId) {
                refreshData()
            }
        }
    }


    /**
     * Only a result code of 1000 with a formatted address is used. plotType is read when the reply
     * arrives, not when the long-press happened: type 3 opens the add screen with request code
     * 768, and any other type saves the address directly.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (null == result){
            return
        }
        if (rCode == 1000) { //返回成功
            if (result.regeocodeAddress != null) {
                if (result.regeocodeAddress.formatAddress != null) {
                    val latlon = LatLng(result.regeocodeQuery.point.latitude,result.regeocodeQuery.point.longitude)
                    if (plotType == 3){//搜索上传标绘
                        //跳转添加页面
                        val intent = Intent(requireContext(), AddDisasterSituationActivity::class.java)
                        intent.putExtra("zqid",zqId)
                        intent.putExtra("intentFlag",0)
                        intent.putExtra("address",result.regeocodeAddress.formatAddress)
                        intent.putExtra("latitude",latlon.latitude)
                        intent.putExtra("longitude",latlon.longitude)
                        startActivityForResult(intent,768)
                    }else{

                        viewModel.addBiaoHuiMarker(result.regeocodeAddress ,zqId ,latlon,plotType)
                    }

                }
            }
        }
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    /**
     * 刷新数据
     */
    private fun refreshData(){
        mLoading?.show()
        viewModel.getCurrentBiaoHuiList(zqId, cxJyzt, cxSzlxdm)
        viewModel.getCdllNoRecordOfBiaohui(zqId)
        //请求标绘未标绘的人员列表
        viewModel.getPersonRyllNoRecordOfBiaohui(zqId)

    }

    /**
     * set plot type
     * @param type
     */
    fun setPlotType(type:Int, plotZxlx:Int = -1){
        plotType = type
        var tips = "提示:选择类型后【长按】地图进行标绘!   "
        requireView().findViewById<RadiusTextView>(R.id.rtv_tips).visibility = View.VISIBLE
        requireView().findViewById<RadiusTextView>(R.id.tv_shaixuan).visibility = View.GONE
        when(plotType){
            1 -> {
                tips = "提示:【长按】地图进行车辆标绘!   "
            }
            2 -> {
                tips = "提示:【长按】地图进行人员标绘!   "
            }
            3 -> {
                tips = "提示:【长按】地图进行受灾点标绘!   "
                requireView().findViewById<RadiusTextView>(R.id.tv_shaixuan).visibility = View.VISIBLE
            }
            10 -> {
                tips = "提示:【长按】地图进行消火栓标绘!   "
            }

            5 -> {
                tips = "提示:【长按】地图进行交通管制标绘!   "
            }

            41 -> {
                tips = "提示:【多次点击】标绘进攻路线!   "
                zllx = plotZxlx
            }
            42 -> {
                tips = "提示:【按住并拖动】标绘进攻方向!   "
            }

            43 -> {
                tips = "提示:【多次点击】标绘面多边形!   "
                zllx = plotZxlx
            }

        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = tips
    }


    /**
     * set open edit title
     * @param editTitleEnable
     */
    fun setEditTitleEnable(editTitleEnable: EditTitleEnable){
        this.editTitleEnable = editTitleEnable
    }


    /*
    * 删除标识
    * */
    private fun deleteMarker(en: BiaohuiEntity? ) {
        if (en == null) return
        val id = en.id ?: return
        listBiaoHuiData?.remove(en)
        viewModel.deltBiaoHuiMarker(zqId, id, en)
    }


    /*
    * 历史记载标绘列表
    * */
    fun getHistoryBiaohuiData() {

        if (isFristLoad){
            refreshData()
            return
        }
        if (listBiaoHuiData.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("无标绘数据")
            return
        }

        XPopup.Builder(requireContext())
            .maxHeight((XPopupUtils.getScreenHeight(requireContext())*0.8F).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(requireContext())*0.9f).toInt())
            .asCustom(
                listBiaoHuiData?.let { data ->
                    BiaohuiHistoryPopupView(requireContext(),zqId, data, callback = { bean, position, clickType ->


                        when(clickType) {
                            0 -> {
                                if (bean != null) {
                                    val id = bean.id
                                    if (id != null && position in 0 until listBiaoHuiData!!.size){
                                        listBiaoHuiData!!.removeAt(position)
                                        viewModel.deltBiaoHuiMarker(zqId, id, bean)
                                    }
                                }
                            }
                            1 -> {
                                if (position in 0 until listBiaoHuiData!!.size) {
                                    val lat = listBiaoHuiData?.get(position)?.lat
                                    val lng = listBiaoHuiData?.get(position)?.lng
                                    // A missing lat or lng gives a null target here, which is
                                    // handed unchecked to changeLatLng.
                                    val todayLoc = if (lat != null && lng != null) LatLng(lat, lng) else null
                                    aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(todayLoc))
                                    refreshData()
                                }
                            }

                            2 ->{
                                refreshData()
                            }
                            else -> {}
                        }
                        refreshData()


                    })
                }
            ).show()

    }

    /**
     * Opens the filter popup with the current selection. Choosing new values stores them and
     * reloads, so the next refreshData uses them.
     */
    fun showShaiXuan() {

        XPopup.Builder(requireContext())
            .maxHeight((XPopupUtils.getScreenHeight(requireContext())*0.8F).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(requireContext())*0.9f).toInt())
            .asCustom(
                DisasterSiteScreenPopupView(
                    viewLis = { jyzt, szlxdm ->
                        cxJyzt = jyzt
                        cxSzlxdm = szlxdm
                        refreshData()
                    },
                    selectJyzt = cxJyzt, selectSzlxdm = cxSzlxdm,context = requireContext()
                )

            ).show()
    }

    /**
     * 判断是否点击在多边形内
     */
    private fun checkPolygonClick(p: LatLng?): Boolean {
        if (p == null) return false
        // 触摸点是否在某个多边形内
        for (mCircle in biaohuiPolygon) {
            if (mCircle.contains(p)) {
                onPolygonClick(mCircle)
                return true
            }
        }
        return false
    }

    /**
     * 在多边形内
     */
    private fun onPolygonClick(p: Polygon) {
        findBiaoHuiEntityFromPolygon(p.id)?.let { showPolygonClickDialog(it) }
    }

    /**
     * Searches the view model's current plot list, not listBiaoHuiData. The match succeeds only
     * when an entity's mapElementId equals the overlay id. A null or blank id, a null list or no
     * match gives null.
     */
    private fun findBiaoHuiEntityFromPolygon(id: String?): BiaohuiEntity? {
        var be: BiaohuiEntity?
        EasyLog.DEFAULT.e("p.id = $id")
        if(id == null || id.isBlank()){
            return null
        }

        var list: MutableList<BiaohuiEntity>? = null
        val loadedList = viewModel.mBiaohuiListData.value
        if (loadedList != null) {
            list = loadedList  // 当前加载的列表
        }
        val size = list?.size  ?: return null
        for (i in 0 until size){
            be = list[i]
            EasyLog.DEFAULT.e("be.id = ${be.mapElementId}")
            if( be.mapElementId == id){
                return be
            }
        }
        return null

    }

    private fun showDeleteBiaoHuiDialog(en: BiaohuiEntity) {
        EasyLog.DEFAULT.e(en.bhdxlxdm)
        // The second lambda is the confirm action and runs deleteMarker. The first, for cancel,
        // does nothing.
        AlertDialogUtil.alertTips(
            requireContext(),
            "温馨提示",
            "确定删除该标记？",
            {}, {
                deleteMarker(en)
            }
        )

    }

    /**
     * Lists "修改" and "删除" under the plot's name. Position 0 edits, and any other choice goes to
     * the delete confirmation.
     */
    private fun showMarkerClickListener(en: BiaohuiEntity) {
        XPopup.Builder(context).asBottomList(
            en.mc,
            arrayOf("修改", "删除"),
            OnSelectListener { position, text ->
                if (position == 0) {
                    editStyle(en)
                } else {
                    showDeleteBiaoHuiDialog(en)
                }
            }).show()
    }

    private fun showLineClickDialog(en: BiaohuiEntity) {
        XPopup.Builder(context).asBottomList(
            en.mc,
            arrayOf("修改", "删除"),
            OnSelectListener { position, text ->
                if (position == 0) {
                    editStyle(en)
                } else {
                    showDeleteBiaoHuiDialog(en)
                }
            }).show()
    }

    private fun showPolygonClickDialog(en: BiaohuiEntity) {
        XPopup.Builder(context).asBottomList(
            en.mc,
            arrayOf("修改", "删除"),
            OnSelectListener { position, text ->
                if (position == 0) {
                    editStyle(en)
                } else {
                    showDeleteBiaoHuiDialog(en)
                }
            }).show()
    }

    /*
    * mark 编辑
    * */
    private fun editStyle(en: BiaohuiEntity) {
        // Chooses the editor by bhdxlxdm. Point plots get a rename dialog, arrows and polygons get
        // the style popup, and the broken-line arrow gets it with line style enabled. Any other
        // type only shows a toast.
        if (context== null) return
        when(en.bhdxlxdm){
            Constant.BH_BHDXLXDM_CAR -> {
                showEditMarkerNameDialog("修改车牌号",en, en.mc)
            }
            Constant.BH_BHDXLXDM_PERSON -> {
                showEditMarkerNameDialog("修改人员姓名",en, en.mc)
            }
            Constant.BH_BHDXLXDM_TRAFFIC_CONTROL->{
                showEditMarkerNameDialog("修改内容",en, en.mc)
            }
            Constant.BH_BHDXLXDM_POLYGON_ARROW ->{
                editArrowLinePolygonStyle(en)
            }
            Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW ->{
                editArrowLinePolygonStyle(en, false)
            }
            Constant.BH_BHDXLXDM_POLYGON ->{
                editArrowLinePolygonStyle(en)
            }
            Constant.BH_BHDXLXDM_XHS ->{
                showEditMarkerNameDialog("修改消火栓",en, en.mc)
            }
            else -> {
                EasyToast.DEFAULT.show("不支持修改")
            }
        }

    }

    private fun editArrowLinePolygonStyle(en: BiaohuiEntity, isPolygon: Boolean = true) {
        // Parses the stored style JSON and returns silently when parsing fails.
        val config = try {
            Gson().fromJson(en.bhys, BiaohuiConfigEntity::class.java)
        }catch (e: Exception){
            return
        }
        val tempColor: String = config.lineColor
        val tempLineSize: String = config.lineWidth
        val tempArrowSize = ""

        XPopup.Builder(context).dismissOnTouchOutside(false)
            .asCustom(
                PlottingColorSelectPopupView(requireContext(), tempColor  , tempLineSize, tempArrowSize,
                    if(isPolygon) null else config.isSolid,
                    {mColor, mLine, mArrow, isSolidLine ->
                        EasyLog.DEFAULT.e("$mColor  $mLine $mArrow")
                        // An empty value keeps the old setting. A new colour replaces both line
                        // and fill colour. The entity is changed in place and then uploaded.
                        if(mColor.isNotEmpty()) {
                            config.lineColor = mColor
                            config.fillColor = mColor
                        }

                        if(mLine.isNotEmpty()) {
                            config.lineWidth = mLine
                        }

                        EasyLog.DEFAULT.e("修改标绘 " + Gson().toJson(config))
                        config.isSolid = (isSolidLine?: true)
                        en.bhys = Gson().toJson(config) // 设置新的样式
                        viewModel.uploadBiaoHui(en.id!!, zqId, en)
                    }
                )
            ).show()
    }



    /**
     * Renames a copy, so the entity shown locally keeps its old name until the reload that follows
     * the upload.
     */
    private fun showEditMarkerNameDialog(dialogTitle: String, en:BiaohuiEntity, defaultValue: String? = "") {
        XPopup.Builder(context)
            .asInputConfirm(dialogTitle, "", defaultValue ?: "", "",
                OnInputConfirmListener { text ->
                    val renamed = en.copy()
                    renamed.mc  = text
                    viewModel.uploadBiaoHui(en.id!!, zqId, renamed)
                }).show()
    }

    private fun showEditXHSDialog(latLng:LatLng) {
        if (context== null) return
        // The index from the hydrant popup is passed where plotType is passed in the other
        // addBiaoHuiMarker calls.
        val popupView =  SelectXHSBiaohuiPopupView(requireContext()){xhs, index ->
            viewModel.addBiaoHuiMarker(xhs,zqId ,latLng,index)
        }
        XPopup.Builder(requireContext())
            .maxHeight((XPopupUtils.getScreenHeight(requireContext())*0.8F).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(requireContext())*0.9f).toInt())
            .asCustom(
                popupView
            ).show()
    }


}
