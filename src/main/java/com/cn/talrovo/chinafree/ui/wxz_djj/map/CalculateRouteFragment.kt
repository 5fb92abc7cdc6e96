/*
 * Lets the user choose a start point, an end point and a routing strategy, then shows the planned
 * paths on an AMap map and in a horizontal list before handing off to navigation. Fragment
 * arguments carry the start and end Tips and a JSON strategy list, which initData pushes into
 * CalculateRouteVM. observe() binds the view model's LiveData to the text fields and both
 * adapters. When reCalculateRoute turns true, CalculateRouteHelper.planRoute runs, and its
 * resulting paths go back to the view model for drawing. POI searches return through
 * onActivityResult, and the first location fix fills in the start point if none is set.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.map

import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteVM
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentCalculateRouteBinding
import com.cn.talrovo.chinafree.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.hideZoomView
import com.cn.talrovo.chinafree.exptensions.init
import com.cn.talrovo.chinafree.exptensions.moveAllPointInScreen
import com.cn.talrovo.chinafree.exptensions.moveToCenter
import com.cn.talrovo.chinafree.exptensions.moveToChengDu
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.exptensions.toNaviLatLng
import com.cn.talrovo.chinafree.exptensions.zoomTo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_map.ui.NavigationActivity
import com.vincent.abcl.library_map.ui.PoiSearchActivity
import com.vincent.abcl.library_map.utils.WeatherHolder

class CalculateRouteFragment : Fragment() {

    companion object {
        const val KEY_START_ADDRESS = "KEY_START_ADDRESS"
        const val KEY_END_ADDRESS = "KEY_END_ADDRESS"
        const val KEY_STRATEGY_LIST = "KEY_STRATEGY_LIST"

        /**
         * Null start or end Tips are simply left out of the bundle, so initData later reads them
         * back as null.
         */
        fun newInstance(
            start: Tip?,
            end: Tip?,
            strategyList: List<CalculateRoutStrategy>?
        ): CalculateRouteFragment {
            return CalculateRouteFragment().apply {
                arguments = Bundle().apply {
                    if (start != null) {
                        putParcelable(KEY_START_ADDRESS, start)
                    }
                    if (end != null) {
                        putParcelable(KEY_END_ADDRESS, end)
                    }
                    // The strategy list is always written as JSON and falls back to the moto and
                    // walk pair when null, so an instance built here always has a non-blank
                    // string. An empty list is stored as "[]", which still reaches
                    // setStrategyList.
                    putString(
                        KEY_STRATEGY_LIST,
                        Gson().toJson(strategyList ?: createMotoAndWalkStrategy())
                    )
                }
            }
        }

        fun createMotoAndWalkStrategy(): List<CalculateRoutStrategy> {
            return listOf(
                CalculateRoutStrategy.CRStrategyBuild.buildMotoOption(),
                CalculateRoutStrategy.CRStrategyBuild.buildWalkOption()
            )
        }
    }

    /**
     * Set in onViewCreated and nulled in onDestroyView, so every use goes through ?. and is
     * skipped when no view exists.
     */
    private var mVB: FragmentCalculateRouteBinding? = null
    private var aMap: AMap? = null
    /**
     * Scoped to this fragment by viewModels(), so start, end, strategy and path state survive view
     * recreation.
     */
    private val mVM: CalculateRouteVM by viewModels()
    /**
     * Latest fix from the map's location listener; null until the first update arrives.
     */
    private var mLocation: Location? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled searches are ignored, so the current start or end stays as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Request code 100 is sent by layoutStart and 200 by layoutEnd; the chosen Tip comes
            // back under the "data" extra.
            100 -> {
                data?.getParcelableExtra<Tip?>("data")?.let(mVM::changeStartAddress)
            }
            200 -> {
                data?.getParcelableExtra<Tip?>("data")?.let(mVM::changeEndAddress)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calculate_route, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVB = FragmentCalculateRouteBinding.bind(view)

        // The map is set up and stored before startLocation runs, because startLocation does
        // nothing while aMap is null.
        mVB?.mapView?.init(lifecycle, savedInstanceState)?.let { map ->
            aMap = map.also {
                it.hideZoomView()
                it.moveToChengDu()
                it.zoomTo(16f)
            }
        }

        mVB?.strategyList?.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mStrategyAdapter
        }

        mVB?.rlWays?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mPathAdapter
            addItemOffsets { outRect, _, _ ->
                outRect.left = 8.dp2px()
            }
        }

        mVB?.stvNav?.singleClick {
            val selectedRouteId = mVM.selectedRouteId
            // Navigation needs a selected route; without one the user gets a "select a route
            // first" toast and nothing else happens.
            if (selectedRouteId == null) {
                EasyToast.DEFAULT.show("请先选择一条线路")
                return@singleClick
            }
            // The shared AMapNavi instance is given the chosen route id before the navigation
            // choice popup is shown.
            AMapNavi.getInstance(requireContext()).selectRouteId(selectedRouteId)
            toNav()
        }
        mVB?.ivBack?.singleClick {
            activity?.onBackPressed()
        }
        mVB?.ivLocation?.singleClick {
            // Does nothing until the location listener has delivered a fix.
            if (mLocation != null) {
                aMap?.moveToCenter(mLocation!!.latitude, mLocation!!.longitude)
            }
        }
        mVB?.layoutStart?.singleClick {
            startActivityForResult(
                Intent(requireContext(), PoiSearchActivity::class.java)
                    .putExtra("city", WeatherHolder.cityCode),
                100
            )
        }
        mVB?.layoutEnd?.singleClick {
            startActivityForResult(
                Intent(requireContext(), PoiSearchActivity::class.java)
                    .putExtra("city", WeatherHolder.cityCode),
                200
            )
        }

        // The location listener is attached only after the map exists; initData and observe then
        // feed and bind the view model.
        startLocation()

        initData()
        observe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Forwards state to the MapView, whose init received the same savedInstanceState on
        // creation.
        mVB?.mapView?.onSaveInstanceState(outState)

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view model outlives the view, so its paths and route are cleared here before the
        // binding and map references are dropped.
        mVM.clearPathAndRout()
        mVB = null
        aMap = null
    }

    private fun initData() {
        val mStartAddress: Tip? = arguments?.getParcelable(KEY_START_ADDRESS)
        mVM.changeStartAddress(mStartAddress)
        val mEndAddress: Tip? = arguments?.getParcelable(KEY_END_ADDRESS)
        mVM.changeEndAddress(mEndAddress)
        val mStrategyList: String? = arguments?.getString(KEY_STRATEGY_LIST)
        // The blank check covers a fragment created without newInstance, where arguments or the
        // key is missing.
        if (!mStrategyList.isNullOrBlank()) {
            val type = object : TypeToken<ArrayList<CalculateRoutStrategy>>() {}.type
            val mStrategyListObj = Gson().fromJson<ArrayList<CalculateRoutStrategy>>(mStrategyList, type)
            mVM.setStrategyList(mStrategyListObj)
        }
    }

    private fun startLocation() {
        //显示我的位置
        aMap?.apply {
            MyLocationStyle().apply {
                interval(2000)
                myLocationType(5)
            }.also(::setMyLocationStyle)

            // Turning on my-location makes the map deliver fixes to mOnLocationChangeListener at
            // the interval set above.
            isMyLocationEnabled = true

            addOnMyLocationChangeListener(mOnLocationChangeListener)
        }
    }

    private val mOnLocationChangeListener = AMap.OnMyLocationChangeListener {
        mLocation = it
        // The current position fills in the start only while no start is set, labelled "我的位置" (my
        // location). A start chosen by the user or passed in is never overwritten.
        if (mVM.start.value == null) {
            mVM.changeStartAddress(Tip().apply {
                setPostion(LatLonPoint(it.latitude, it.longitude))
                name = "我的位置"
            })
        }
    }

    private fun observe() {
        mVM.start.observe(viewLifecycleOwner, Observer {
            mVB?.etStart?.setText(it?.name ?: "")
        })

        mVM.end.observe(viewLifecycleOwner, Observer {
            mVB?.etEnd?.setText(it?.name ?: "")
        })

        // The strategies observer replaces the list, while the strategy observer only rebinds rows
        // so convert recolours the selected one.
        mVM.strategys.observe(viewLifecycleOwner, Observer {
            mStrategyAdapter.setList(it)
        })

        mVM.strategy.observe(viewLifecycleOwner, Observer {
            mStrategyAdapter.notifyDataSetChanged()
        })

        // Planning runs only when the flag is true and relies on start, end and strategy all being
        // non-null at that moment.
        mVM.reCalculateRoute.observe(viewLifecycleOwner, Observer {
            if (it) {
                calculateRouteHelper.planRoute(
                    mVM.start.value!!.toNaviLatLng(),
                    mVM.end.value!!.toNaviLatLng(),
                    mVM.strategy.value!!
                )
            }
        })

        // Paths are held as a map, and only its values are shown; a null map gives the adapter a
        // null list.
        mVM.paths.observe(viewLifecycleOwner, Observer {
            mPathAdapter.setList(it?.values)
        })

        mVM.selectPath.observe(viewLifecycleOwner, Observer {
            mPathAdapter.notifyDataSetChanged()
            it?.let { p ->
                mVB?.root?.postDelayed({
                    aMap?.moveAllPointInScreen(
                        arrayOf(
                            LatLng(p.startPoint.latitude, p.startPoint.longitude),
                            LatLng(p.endPoint.latitude, p.endPoint.longitude)
                        ),
                        100
                    )
                }, 200)
            }
        })

        calculateRouteHelper.apply {
            this.paths.observe(viewLifecycleOwner, Observer { paths ->
                aMap?.also { mVM.drawPaths(paths, it) }
            })
            this.status.observe(viewLifecycleOwner, Observer {
                // Only status 3 produces the "route planning failed, please retry" toast; every
                // other status is ignored here.
                if (it != null && it == 3) {
                    EasyToast.DEFAULT.show("线路规划失败，请重试")
                }
            })
        }
    }

    private val mStrategyAdapter by lazy {
        object : BaseQuickAdapter<CalculateRoutStrategy, BaseViewHolder>(R.layout.item_route_strategy) {
            override fun convert(holder: BaseViewHolder, item: CalculateRoutStrategy) {
                holder.getView<RadiusTextView>(R.id.strategy_text).run {
                    text = item.name
                    // A row is highlighted when its item equals the view model's current strategy,
                    // and uses the other colour otherwise.
                    var colorInt =
                        if (item == mVM.strategy.value) Color.parseColor("#FF4287FF") else Color.parseColor(
                            "#FF666666"
                        )
                    delegate.setTextColor(colorInt)
                    delegate.setStrokeColor(colorInt)
                    // A tap only changes the strategy in the view model; the strategy observer
                    // then rebinds every row to move the highlight.
                    singleClick {
                        mVM.changeStrategy(item)
                    }
                }
            }
        }
    }

    /**
     * Rows show a label, a duration and a distance for each planned path. A label with more than
     * two comma-separated parts, such as "a,b,c", is replaced by "推荐" (recommended).
     */
    internal val mPathAdapter by lazy {
        object : BaseQuickAdapter<AMapNaviPath, BaseViewHolder>(R.layout.item_map_path) {
            override fun convert(holder: BaseViewHolder, item: AMapNaviPath) {
                with(item) {
                    holder
                        .setText(
                            R.id.tv_labels,
                            if (labels.split(",").run { size > 2 }) "推荐" else item.labels
                        )
                        .setText(R.id.tv_time, getTime(allTime))
                        .setText(R.id.tv_length, getLength(allLength))
                    holder.itemView.apply {
                        // The selected state comes from selectPath, and the selectPath observer
                        // rebinds all rows when it changes.
                        isSelected = mVM.selectPath.value == item
                        singleClick {
                            mVM.setSelectPath(item)
                        }
                    }
                }
            }
        }
    }

    private val calculateRouteHelper by lazy { CalculateRouteHelper(this) }

    /**
     * The popup appears only when the end address has a point; otherwise the call does nothing.
     */
    internal fun toNav() {
        mVM.end.value?.point?.let {
            XPopup.Builder(requireContext())
                .asBottomList(
                    "导航选择",
                    arrayOf("内置地图", "高德地图", "百度地图")
                ) { position, _ ->
                    when (position) {
                        // The built-in option just starts NavigationActivity, relying on the route
                        // id already given to AMapNavi.
                        0 -> {
                            startActivity(Intent(requireContext(), NavigationActivity::class.java))
                        }
                        1 -> {
                            if (isInstallByRead("com.autonavi.minimap")) {
                                val navigation = Intent()
                                navigation.action = Intent.ACTION_VIEW
                                navigation.addCategory(Intent.CATEGORY_DEFAULT)
                                // Opens the AMap app's reverse-geocode view at the end point's
                                // latitude and longitude.
                                navigation.data =
                                    Uri.parse("androidamap://viewReGeo?lat=" + it.latitude + "&lon=" + it.longitude + "&dev=0&t=0&sourceApplication=andr.example.MapApp")
                                startActivity(navigation)
                            } else {
                                EasyToast.DEFAULT.show("您未安装高德地图")
                            }
                        }
                        2 -> {
                            if (isInstallByRead("com.baidu.BaiduMap")) {
                                val bdIntent = Intent()
                                // coord_type=gcj02 tells the receiving app that the end point's
                                // coordinates are in GCJ-02.
                                bdIntent.data =
                                    Uri.parse("baidumap://map/geocoder?location=" + it.latitude + "," + it.longitude + "&coord_type=gcj02&src=andr.example.MapApp")
                                startActivity(bdIntent)
                            } else {
                                EasyToast.DEFAULT.show("您未安装百度地图")
                            }
                        }
                    }
                }.show()
        }
    }

    //判断应用是否已经安装
    private fun isInstallByRead(packageName: String): Boolean {
        // getPackageInfo throws when the package is absent, and runCatching turns that into false.
        return runCatching { requireContext().packageManager.getPackageInfo(packageName, 0) }.isSuccess
    }

    /**
     * Returns hours plus leftover whole minutes above 3600 s, for example 3900 → "1小时5分钟". If the
     * leftover is under a minute, only the hours show: 3630 → "1小时". Exactly 3600 takes the
     * minutes branch and gives "60分钟", and 59 gives "0分钟".
     */
    internal fun getTime(allTime: Int): String {
        return if (allTime > 3600) {
            "${allTime / 3600}小时${(allTime % 3600).takeIf { it / 60 != 0 }?.let { "${it / 60}分钟" } ?: ""}"
        } else {
            "${allTime / 60}分钟"
        }
    }

    /**
     * Returns kilometres plus leftover metres above 1000 m, for example 2500 → "2公里500米" and 3000
     * → "3公里". Exactly 1000 takes the else branch and gives "1000米".
     */
    internal fun getLength(allLength: Int): String {
        return if (allLength > 1000) {
            "${allLength / 1000}公里${(allLength % 1000).takeIf { it > 0 }?.let { "${it}米" } ?: ""}"
        } else {
            "${allLength}米"
        }
    }
}
