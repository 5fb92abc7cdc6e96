/*
 * Runs a route-planning screen: the user picks a start and an end point, chooses a strategy, sees
 * the planned paths on the map and in a list, and then starts navigation in the built-in activity
 * or in an external map app. Arguments go into CalculateRouteVM, whose LiveData drives every view
 * update through observe(). When reCalculateRoute emits true, CalculateRouteHelper plans the
 * route, and its paths are handed back to the view model to draw. onViewCreated must set up the
 * map before startLocation(), and initData() runs before observe(), so observers start from values
 * already in the view model.
 */
package com.cn.talrovo.chinafree.wxz.ui.map

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.FragmentCalculateRouteBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.hideZoomView
import com.cn.talrovo.chinafree.wxz.exptensions.init
import com.cn.talrovo.chinafree.wxz.exptensions.moveAllPointInScreen
import com.cn.talrovo.chinafree.wxz.exptensions.moveToCenter
import com.cn.talrovo.chinafree.wxz.exptensions.moveToChengDu
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.toNaviLatLng
import com.cn.talrovo.chinafree.wxz.exptensions.toNotEmpty
import com.cn.talrovo.chinafree.wxz.exptensions.zoomTo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_map.ui.NavigationActivity
import com.vincent.abcl.library_map.ui.PoiSearchActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import java.io.File

class CalculateRouteFragment : Fragment() {
    companion object {
        const val KEY_START_ADDRESS = "KEY_START_ADDRESS"
        const val KEY_END_ADDRESS = "KEY_END_ADDRESS"
        const val KEY_STRATEGY_LIST = "KEY_STRATEGY_LIST"
        /**
         * Absent start or end tips are simply not put in the bundle, so initData later reads null
         * for them and passes that null on to the view model.
         */
        fun newInstance(
            start: Tip?,
            end: Tip?,
            strategyList: List<CalculateRoutStrategy>?
        ): CalculateRouteFragment {
            return CalculateRouteFragment().apply {
                arguments = Bundle().apply {
                    start?.let { putParcelable(KEY_START_ADDRESS, it) }
                    end?.let { putParcelable(KEY_END_ADDRESS, it) }
                    // The strategy list travels as a Gson JSON string rather than as a parcelable,
                    // and a null list falls back to the motorbike and walk pair, so a fragment
                    // built here always carries a strategy string.
                    putString(KEY_STRATEGY_LIST, Gson().toJson(strategyList ?: createMotoAndWalkStrategy()))
                }
            }
        }


        /**
         * Default strategies, built in a fixed order: the motorbike option first, then walking.
         */
        fun createMotoAndWalkStrategy(): List<CalculateRoutStrategy> {
            return listOf(
                CalculateRoutStrategy.CRStrategyBuild.buildMotoOption(),
                CalculateRoutStrategy.CRStrategyBuild.buildWalkOption()
            )
        }

    }

    private val mVM: CalculateRouteVM by viewModels()
    private var mVB: FragmentCalculateRouteBinding? = null
    private var aMap: AMap? = null
    /**
     * Built lazily so the helper is created only when observe() first reads its LiveData, which
     * happens after the view exists.
     */
    private val calculateRouteHelper by lazy {
        CalculateRouteHelper(this)
    }
    private var mLocation: Location? = null
    /**
     * Every location fix updates mLocation for the recenter button, but it only fills the start
     * point while the view model has none, so a start passed in or picked by the user is never
     * overwritten.
     */
    private val mOnLocationChangeListener = AMap.OnMyLocationChangeListener { location ->
        mLocation = location
        if (mVM.start.value == null) {
            val tip = Tip().apply {
                setPostion(LatLonPoint(location.latitude, location.longitude))
                name = "我的位置"
            }
            mVM.changeStartAddress(tip)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, and a missing "data" extra is also ignored.
        if (resultCode != Activity.RESULT_OK) return
        // Request codes match the launches in the start and end field listeners: 100 sets the
        // start point and 200 sets the destination.
        when (requestCode) {
            100 -> {
                data?.getParcelableExtra<Tip>("data")?.let {
                    mVM.changeStartAddress(it)
                }
            }
            200 -> {
                data?.getParcelableExtra<Tip>("data")?.let {
                    mVM.changeEndAddress(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by hand, and the binding is created later in onViewCreated with
        // bind(view).
        return inflater.inflate(R.layout.fragment_calculate_route, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVB = FragmentCalculateRouteBinding.bind(view).apply {
            // The map is bound to the fragment lifecycle and the saved state. If init returns
            // null, aMap stays null and every later map call is skipped by the safe calls.
            aMap = mapView.init(lifecycle, savedInstanceState)?.apply {
                hideZoomView()
                moveToChengDu()
                zoomTo(16f)
            }
            strategyList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            strategyList.adapter = mStrategyAdapter
            rlWays.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rlWays.adapter = mPathAdapter
            // Adds an 8 dp left gap before every path card in the horizontal list.
            rlWays.addItemOffsets { outRect, _, _ ->
                outRect.left = dp2px(8)
            }
            stvNav.setOnClickListener {
                // Debounce: a second tap within 300 ms of the last accepted tap on the same view
                // is dropped. Each clickable view below repeats this check.
                if ((SystemClock.elapsedRealtime() - it.getLastClickTime()) < 300) {
                    return@setOnClickListener
                }
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // Navigation needs a route the user has selected. The chosen id is passed to the
                // shared AMapNavi instance before the app chooser opens, and with no selection
                // only a toast is shown.
                mVM.selectedRouteId?.let { routeId ->
                    AMapNavi.getInstance(requireContext()).selectRouteId(routeId)
                    toNav()
                } ?: run {
                    EasyToast.DEFAULT.show("请先选择一条线路")
                }
            }
            ivBack.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - it.getLastClickTime()) < 300) {
                    return@setOnClickListener
                }
                it.setLastClickTime(SystemClock.elapsedRealtime())
                this@CalculateRouteFragment.activity?.onBackPressed()
            }
            ivLocation.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - it.getLastClickTime()) < 300) {
                    return@setOnClickListener
                }
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // Recentering does nothing until the first location fix has arrived.
                if(mLocation != null){
                    aMap?.moveToCenter(mLocation!!.latitude, mLocation!!.longitude)
                }
            }
            layoutStart.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - it.getLastClickTime()) < 300) {
                    return@setOnClickListener
                }
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // Opens the POI search, scoped to WeatherHolder.cityCode, and its result comes
                // back through onActivityResult with code 100.
                startActivityForResult(
                    Intent(requireContext(), PoiSearchActivity::class.java).putExtra(
                        "city",
                        WeatherHolder.cityCode
                    ), 100
                )
            }
            layoutEnd.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - it.getLastClickTime()) < 300) {
                    return@setOnClickListener
                }
                it.setLastClickTime(SystemClock.elapsedRealtime())
                startActivityForResult(
                    Intent(requireContext(), PoiSearchActivity::class.java).putExtra(
                        "city",
                        WeatherHolder.cityCode
                    ), 200
                )
            }
        }
        // Location is started before initData, but fixes arrive asynchronously. So when no start
        // was passed in, initData sets the start to null first and the first fix then fills it.
        startLocation()
        initData()
        observe()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the state save to the MapView so it can restore itself together with the
        // fragment.
        mVB?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the planned paths and route in the view model, then drops the binding and the
        // map. Delayed callbacks that read aMap then find null and do nothing.
        mVM.clearPathAndRout()
        mVB = null
        aMap = null
    }

    //region 初始化数据
    private fun initData() {
        // also() forwards the value even when it is null, so a missing argument clears any start
        // or end the view model held.
        arguments?.getParcelable<Tip>(KEY_START_ADDRESS).also { mVM.changeStartAddress(it) }
        arguments?.getParcelable<Tip>(KEY_END_ADDRESS).also { mVM.changeEndAddress(it) }
        // A missing or blank string leaves the view model's strategy list as it was. The TypeToken
        // keeps the element type for Gson when it parses the generic list back.
        arguments?.getString(KEY_STRATEGY_LIST)?.takeIf { !it.isBlank() }?.also {
            val type = object : TypeToken<ArrayList<CalculateRoutStrategy>>() {}.type
            val list = Gson().fromJson<ArrayList<CalculateRoutStrategy>>(it, type)
            mVM.setStrategyList(list)
        }
    }

    private fun startLocation() {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        // Configures the location marker and turns on location updates. The listener then receives
        // fixes for as long as the map keeps location enabled.
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationType(5)
        aMap?.myLocationStyle = myLocationStyle
        aMap?.isMyLocationEnabled = true
        aMap?.addOnMyLocationChangeListener(mOnLocationChangeListener)
    }
    //endregion

    //region 观察livedata
    private fun observe() {
        mVM.start.observe(viewLifecycleOwner) {
            // Shows a name only when the tip has coordinates. A blank name falls back to a default
            // label, and a null tip or one without a point leaves the field empty.
            mVB?.etStart?.text = if (it?.point != null) it.name.toNotEmpty("起点") else ""
        }
        mVM.end.observe(viewLifecycleOwner) {
            mVB?.etEnd?.text = if (it?.point != null) it.name.toNotEmpty("目的地") else ""
        }
        //策略
        mVM.strategys.observe(viewLifecycleOwner) {
            mStrategyAdapter.setList(it)
        }
        mVM.strategy.observe(viewLifecycleOwner) {
            // A strategy change only redraws the chips, because each chip compares itself with the
            // current strategy when it binds.
            mStrategyAdapter.notifyDataSetChanged()
        }
        //重新计算路线
        mVM.reCalculateRoute.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                // Planning uses the current start, end and strategy, and all three are read with
                // !!. A true flag therefore expects every one of them to be set already.
                calculateRouteHelper.planRoute(
                    mVM.start.value!!.toNaviLatLng(),
                    mVM.end.value!!.toNaviLatLng(),
                    mVM.strategy.value!!
                )
            }
        }
        mVM.paths.observe(viewLifecycleOwner) {
            // Only the map's values go to the list, so cards appear in the map's own iteration
            // order.
            mPathAdapter.setList(it?.values)
        }
        mVM.selectPath.observe(viewLifecycleOwner) {
            mPathAdapter.notifyDataSetChanged()
            // Selecting a path re-binds the cards for their selected state. The map is framed to
            // both endpoints only when the start, the end and the selection are all non-null.
            val start = mVM.start.value ?: return@observe
            val end = mVM.end.value ?: return@observe
            if (it == null) return@observe
            // The framing runs 200 ms later and reads aMap at that time, so it does nothing if the
            // view was destroyed in between.
            mVB?.root?.postDelayed({
                aMap?.moveAllPointInScreen(
                    arrayOf(
                        LatLng(start.point.latitude, start.point.longitude),
                        LatLng(end.point.latitude, end.point.longitude)
                    ), 100
                )
            }, 200)

        }
        // Each new set of planned paths is drawn on the map through the view model, and nothing is
        // drawn while the map is null.
        calculateRouteHelper.paths.observe(viewLifecycleOwner) { paths ->
            aMap?.run {
                mVM.drawPaths(paths, this)
            }
        }
        // Only the failure status is shown to the user, and other statuses are ignored here.
        calculateRouteHelper.status.observe(viewLifecycleOwner) { status ->
            if (status == CalculateRouteHelper.STATUS_FAIL) {
                EasyToast.DEFAULT.show("线路规划失败，请重试")
            }
        }
    }
    //endregion

    //region 策略数据
    private val mStrategyAdapter by lazy {
        object : BaseQuickAdapter<CalculateRoutStrategy, BaseViewHolder>(
            R.layout.item_route_strategy
        ) {
            override fun convert(holder: BaseViewHolder, item: CalculateRoutStrategy) {
                val view = holder.getView<RadiusTextView>(R.id.strategy_text)
                view.text = item.name
                view.run {
                    // A chip turns blue when its item equals the view model's current strategy and
                    // grey otherwise. Both the text and the stroke take that color.
                    val color =
                        if (item == mVM.strategy.value) 0xFF4287FF.toInt() else 0xFF666666.toInt()
                    delegate.setTextColor(color)
                    delegate.strokeColor = color
                    setOnClickListener {
                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 300) {
                            return@setOnClickListener
                        }
                        setLastClickTime(SystemClock.elapsedRealtime())
                        // A tap only changes the strategy. Re-planning and the chip redraw follow
                        // from the view model's LiveData.
                        mVM.changeStrategy(item)
                    }
                }
            }
        }
    }
    //endregion

    //region 路径
    private val mPathAdapter by lazy {
        object :
            BaseQuickAdapter<AMapNaviPath, BaseViewHolder>(R.layout.item_map_path) {
            override fun convert(
                holder: BaseViewHolder,
                item: AMapNaviPath
            ) {
                holder.setText(
                    R.id.tv_labels,
                    item.labels.let {
                        // Labels are comma separated. More than two labels are replaced by one
                        // fixed label, so "a,b,c" shows that label, while "a,b" is shown
                        // unchanged.
                        val list = it.split(",").toList()
                        if (list.size > 2) "推荐"
                        else item.labels
                    }
                )
                holder.setText(R.id.tv_time, getTime(item.allTime))
                holder.setText(R.id.tv_length, getLength(item.allLength))
                // A card shows as selected when its path equals the view model's selected path,
                // which notifyDataSetChanged re-evaluates after each selection.
                holder.itemView.isSelected = mVM.selectPath.value == item

                holder.itemView.setOnClickListener {
                    if ((SystemClock.elapsedRealtime() - it.getLastClickTime()) < 300) {
                        return@setOnClickListener
                    }
                    it.setLastClickTime(SystemClock.elapsedRealtime())
                    mVM.setSelectPath(item)
                }
            }
        }
    }

    /**
     * Formats seconds as hours and minutes, and leftover seconds are dropped. For example, 3900
     * gives 1 hour, then 300 % 3600 / 60 = 5, so "1小时5分钟"; 7200 gives "2小时" with no minutes part.
     */
    private fun getTime(allTime: Int): String {
        if (allTime > 3600) {
            var second = allTime % 3600 / 60
            val minute = when (second) {
                0 -> {
                    ""
                }
                else -> {
                    "${second}分钟"
                }
            }
            return "${allTime / 3600}小时$minute"
        }
        // 3600 and below fall through to minutes, so 3600 gives "60分钟" and 59 gives "0分钟".
        return "${allTime / 60}分钟"
    }


    /**
     * Formats meters as kilometers plus leftover meters. For example, 2500 gives "2公里500米", 3000
     * gives "3公里", and 1000 itself stays "1000米" because the test is strictly greater.
     */
    private fun getLength(allLength: Int): String {
        if (allLength > 1000) {
            var meters = allLength % 1000
            val meterText = when (meters) {
                0 -> {
                    ""
                }
                else -> {
                    "${meters}米"
                }
            }
            return "${allLength / 1000}公里$meterText"
        }
        return "${allLength}米"
    }
    //endregion


    //region 去导航
    private fun toNav() {
        // The external apps are given only the destination coordinates. Without a destination
        // point, no chooser is shown.
        val end = mVM.end.value?.point ?: return
        // The list order fixes the position codes: 0 opens the built-in NavigationActivity, and 1
        // and 2 open the two external map apps.
        XPopup.Builder(requireContext()).asBottomList(
            "导航选择", arrayOf(
                "内置地图",
                "高德地图",
                "百度地图"
            )
        ) { position, text ->
            when (position) {
                0 -> {
                    startActivity(Intent(requireContext(), NavigationActivity::class.java))
                }
                1 -> {
                    // Each external option first checks that its package is installed and shows a
                    // toast otherwise. It then opens an app-specific URI that carries the
                    // destination latitude and longitude.
                    if (isInstallByRead("com.autonavi.minimap")) {
                        Intent().run {
                            action = "android.intent.action.VIEW"
                            addCategory("android.intent.category.DEFAULT")
                            data =
                                Uri.parse("androidamap://viewReGeo?lat=${end.latitude}&lon=${end.longitude}&dev=0&t=0&sourceApplication=andr.examplecorp.MapApp")
                            startActivity(this)
                        }
                    } else
                        EasyToast.DEFAULT.show("您未安装高德地图")
                }
                2 -> {
                    // This intent sets only the data URI, with no action, and marks the
                    // coordinates as gcj02 in the query.
                    if (isInstallByRead("com.baidu.BaiduMap")) {
                        Intent().run {
                            data =
                                Uri.parse("baidumap://map/geocoder?location=${end.latitude},${end.longitude}&coord_type=gcj02&src=andr.examplecorp.MapApp")
                            startActivity(this)
                        }
                    } else
                        EasyToast.DEFAULT.show("您未安装百度地图")
                }
            }
        }.show()
    }

    /**
     * 判断#packagename#表示的app是否安装（通过读取的方式）
     *
     * @param packagename
     */
    private fun isInstallByRead(packagename: String): Boolean {
        // Presence is judged by whether the package manager knows the package.
        return try {
            // getPackageInfo with flags 0 throws NameNotFoundException for an unknown package, and
            // that exception is turned into false.
            requireContext().packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    //endregion
}
