/*
 * Shows the vehicles for one case as a checkable list and, on demand, as an AMap view with the
 * case location and vehicle markers. onCreate reads the case id and optional location from
 * arguments. initData asks CommandViewModel for templates and cars, then observes carList and
 * instantCarList to fill the adapter and redraw markers. The adapter reports checks through
 * checkedCount and showButton, which toggles the submit button. The map is obtained in onResume
 * and configured on the first switch to map mode. The fragment is its own LocationSource, passing
 * AMapLocationClient fixes to the location dot.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.visible
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.widget.radius.RadiusTextView
import com.vincent.abcl.librarybase.base.BaseFragment

class CommandCarFragment : BaseFragment(), LocationSource, AMapLocationListener {

  val viewModel by viewModels<CommandViewModel>()

  override fun initContentView(savedInstanceState: Bundle?): Int =
    R.layout.fragment_command_car


  /**
   * Number of checked rows, changed by the adapter's click handler. showButton hides the submit
   * button when it is 0.
   */
  var checkedCount = 0


  private var aMap: AMap? = null
  private var mapView: MapView? = null
  private var mListener: LocationSource.OnLocationChangedListener? = null
  private var mlocationClient: AMapLocationClient? = null
  private var mLocationOption: AMapLocationClientOption? = null
  /**
   * Becomes true on the first switch to map mode, so the location style and the case marker setup
   * run only once.
   */
  private var initMap = false
  /**
   * Case id assigned in onCreate and read by getCarMonitoring in initData, so onCreate must run
   * first.
   */
  internal lateinit var zqId: String

  // 声明存储所有 Marker 的列表
  private var waterSourceMarkers: MutableList<Marker> = mutableListOf()

  /**
   * Case location, or null when the argument is absent. When null, no case marker is drawn, the
   * camera is not moved, and own-location fixes go to the map instead.
   */
  private var address: LatLonPoint? = null



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //案件id
    arguments?.getString("id").also {
      zqId = it ?: ""
    }
    //地图定位
    arguments?.getParcelable<LatLonPoint>("loacl").also {
      address = it
    }
  }

  override fun initView() {
    requireView().findViewById<SuperButton>(R.id.stv_submit).gone()
    mCarAdapter.setEmptyView(EmptyView(requireContext()))
    requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mCarAdapter
    requireView().findViewById<SuperButton>(R.id.stv_submit).setOnClickListener(
      SubmitClickListener(this))
    // The tag holds the mode: 1 while the list is shown, -1 while the map is shown. Each click
    // flips it.
    requireView().findViewById<RadiusTextView>(R.id.tv_change).tag = 1

    // 切换列表与地图
    requireView().findViewById<RadiusTextView>(R.id.tv_change).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        if (v!!.tag == 1){
          v.tag = -1
          requireView().findViewById<LinearLayout>(R.id.layout_list).gone()
          requireView().findViewById<FrameLayout>(R.id.layout_map).visible()
          requireView().findViewById<RadiusTextView>(R.id.tv_change).text = "列表"
          requireView().findViewById<RadiusTextView>(R.id.tv_change).setTextColor(ContextCompat.getColor(requireContext(),R.color.BgItem))
          requireView().findViewById<RadiusTextView>(R.id.tv_change).delegate?.setStrokeColor(ContextCompat.getColor(requireContext(),R.color.BgItem))
          requireView().findViewById<RadiusTextView>(R.id.tv_change).delegate?.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.color_white))
          // The map is configured here instead of in onResume, so this work is done only when the
          // user first opens the map.
          if (!initMap){
            initMap = true
            //定位小蓝点
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationType(4)
            // The location dot refreshes every 2000 ms.
            myLocationStyle.interval(2000)
            aMap?.myLocationStyle = myLocationStyle
            aMap?.uiSettings?.isMyLocationButtonEnabled = true
            aMap?.isMyLocationEnabled = true

            //用於显示案件地址
            EasyLog.DEFAULT.e("案件地址："+Gson().toJson(address))
            if (address != null) {
              // Centres on the case at zoom 18, tilt 30 and bearing 0, then adds the case marker.
              aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(address!!.latitude, address!!.longitude),18f,30f,0f)))
              aMap?.addMarker(
                MarkerOptions().position(LatLng(address!!.latitude, address!!.longitude))
                  .icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.icon_target_free)
                  )
              )
            }
          }
        }else{
          // Returning to list mode restores the list and the toggle's original colours. The map
          // keeps its state.
          v!!.tag = 1
          requireView().findViewById<LinearLayout>(R.id.layout_list).visible()
          requireView().findViewById<FrameLayout>(R.id.layout_map).gone()
          requireView().findViewById<RadiusTextView>(R.id.tv_change).text = "地图"
          requireView().findViewById<RadiusTextView>(R.id.tv_change).setTextColor(ContextCompat.getColor(requireContext(),R.color.color_white))
          requireView().findViewById<RadiusTextView>(R.id.tv_change).delegate?.setStrokeColor(ContextCompat.getColor(requireContext(),R.color.gray_ccc))
          requireView().findViewById<RadiusTextView>(R.id.tv_change).delegate?.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.main_color))
        }



      }
    })
  }

  override fun initData() {
    super.initData()
    viewModel.queryTemplate()
    viewModel.getCarMonitoring(zqId)
    viewModel.carList.observeForever {
      // The adapter receives a mutable copy of the list.
      mCarAdapter.setNewData(it.toMutableList())
      if (it.isNotEmpty()) {
        // 筛选出 x 和 y 都不为空的 CarMonitoring 对象
        val waterList = it.filter { monitoring ->
          !monitoring.x.isNullOrEmpty() && !monitoring.y.isNullOrEmpty()
        }
        // Markers are drawn only if at least one car has both x and y. The whole list is passed,
        // and addMarkersToMap checks each car again.
        if (waterList.isNotEmpty()) {
          // 在地图上添加车辆标志
          addMarkersToMap(it)
        }

      }
    }

    //即时状态监控
    viewModel.instantCarList.observeForever {
      // Ids of the instant-update entries, used to find each row's match. Example: for ids [7, 9],
      // the adapter row with id 9 at index 3 gets ztms from entry 1, and only index 3 is rebound.
      val newZtms = it.map { monitoring -> monitoring.id }


      mCarAdapter.data.forEachIndexed { index, carMonitoring ->
        // 判断 carMonitoring 的 id 是否存在于新列表中
        if (newZtms.contains(carMonitoring.id)) {
          // 存在则更新 ztms 并刷新该项
          carMonitoring.ztms = it[newZtms.indexOf(carMonitoring.id)].ztms
          mCarAdapter.notifyItemChanged(index)
        }
      }

      // 筛选出 x 和 y 都不为空的 CarMonitoring 对象
      val waterList = mCarAdapter.data.filter { monitoring ->
        !monitoring.x.isNullOrEmpty() && !monitoring.y.isNullOrEmpty()
      }
      if (waterList.isNotEmpty()) {
        // Markers are redrawn from the instant list, but only when the adapter data holds a car
        // with coordinates.
        addMarkersToMap(it)
      }
    }
  }


  override fun onResume() {
    super.onResume()
    // The map is looked up only after the view exists and only while aMap is still null.
    setUpMapIfNeeded()
  }

  override fun onDestroy() {
    super.onDestroy();
    // Location updates are stopped before the MapView is destroyed and released.
    deactivate()
    mapView?.onDestroy()
    mapView = null
  }

  /**
   * The map is looked up lazily in onResume, from the layout's MapView (AMap's SupportMapFragment
   * is a support-library fragment); the location source is registered once.
   */
  private fun setUpMapIfNeeded() {
    if (aMap == null) {
      // The MapView is kept in mapView so onDestroy can release it. Registering this fragment as
      // location source makes the map call activate.
      aMap = requireView().findViewById<MapView>(R.id.map_view).apply { onCreate(null); mapView = this }.map
      aMap?.setLocationSource(this)
    }
  }

  /*
  * 根据车辆勾选数量显示或隐藏提交按钮
  * */
  fun showButton(){
    if (checkedCount == 0){
      requireView().findViewById<SuperButton>(R.id.stv_submit).gone()
    }else{
      requireView().findViewById<SuperButton>(R.id.stv_submit).visible()
    }

  }

  /**
   * Created on first access in initView, with this fragment passed so rows can update
   * checkedCount.
   */
  internal val mCarAdapter by lazy {
    CommandCarAdapter(this, R.layout.item_fire_car)
  }



  /*
* 添加车辆标志
* */
  private fun addMarkersToMap(waterList: List<CarMonitoring>) {
    // 清除之前的 Marker
    aMap?.clear()
    //用於显示案件地址
    address?.let {
      aMap?.addMarker(
        MarkerOptions().position(LatLng(it.latitude, it.longitude))
          .icon(
            BitmapDescriptorFactory.fromResource(R.mipmap.icon_target_free)
          )
      )
    }
    // 添加 Marker
    for (water in waterList) {
      //添加标注
      if (!StringUtils.isEmpty(water.y) && water.y != "0" && !StringUtils.isEmpty(water.x)){
        aMap?.addMarker(
          MarkerOptions().position(LatLng(water.y!!.toDouble(), water.x!!.toDouble()))
            .icon(
              BitmapDescriptorFactory.fromResource(R.drawable.icon_free_car)
            )
        )
      }


    }
  }









  /**
   * Called by the map after setLocationSource. It stores the map's listener and creates and starts
   * a high-accuracy client only when none exists, so repeated activation never starts a second
   * client.
   */
  override fun activate(listener: LocationSource.OnLocationChangedListener?) {

    EasyLog.DEFAULT.e("activate")
    mListener = listener
    if (mlocationClient == null) {
      //初始化定位
      mlocationClient = AMapLocationClient(requireContext())
      //初始化定位参数
      mLocationOption = AMapLocationClientOption()
      //设置定位回调监听
      mlocationClient?.setLocationListener(this)
      //设置为高精度定位模式
      mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
      //设置定位参数
      mlocationClient?.setLocationOption(mLocationOption);
      // 开始定位
      mlocationClient?.startLocation()
    }
  }

  /**
   * Also called from onDestroy. With no client it only clears the listener and client references.
   */
  override fun deactivate() {

    EasyLog.DEFAULT.e("deactivate")
    mListener = null
    if (mlocationClient != null) {
      mlocationClient?.stopLocation()
      mlocationClient?.onDestroy()
    }
    mlocationClient = null
  }

  override fun onLocationChanged(aMapLocation: AMapLocation?) {
    EasyLog.DEFAULT.e("onLocationChanged")
    if (aMapLocation != null && aMapLocation != null) {
      // Only a fix with errorCode 0 is used, and it reaches the location dot only when no case
      // address was given. Failures are logged with their code and message.
      if (aMapLocation.errorCode == 0) {
        //可在其中解析amapLocation获取相应内容。
        if (address == null) {
          mListener?.onLocationChanged(aMapLocation)// 显示系统小蓝点
        }
      } else {
        //定位失败
        EasyLog.DEFAULT.e("定位失败," + aMapLocation.errorCode + " " + aMapLocation.errorInfo)
      }
    }
  }
}
