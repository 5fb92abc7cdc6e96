/*
 * Shows a detail screen built around an AMap MapView. onCreate passes the saved state to the map
 * view, fetches the AMap instance and centres the camera, and the other lifecycle overrides pass
 * each event on to the same view. Clicking the escape-tips view drops a marker at the default
 * coordinates. initData fills the horizontal selector with five labels and five matching times.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.jq

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityWxzJqDetailBinding
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.data.MarkerOpt

class WxzJqDetailActivity : CoreBaseActivity() {
    /**
     * Binds lazily to the layout root found by id, so it only works once the layout that holds
     * ll_parent_view is on screen.
     */
    private val mViewBinding: ActivityWxzJqDetailBinding by lazy{ ActivityWxzJqDetailBinding.bind(findViewById<ConstraintLayout>(R.id.ll_parent_view))}
    private lateinit var aMap:AMap

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_wxz_jq_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive onCreate with the saved bundle before getMap is called below;
        // the onSaveInstanceState override supplies that bundle.
        findViewById<MapView>(R.id.wxz_jq_map).onCreate(savedInstanceState)

        //必须初始化地图视图，才可以正常使用地图功能
        aMap = mViewBinding.wxzJqMap.getMap()
        initMap()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.wxz_jq_map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.wxz_jq_map).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.wxz_jq_map).onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.wxz_jq_map).onSaveInstanceState(outState)
    }

    override fun initView() {
        mViewBinding.fileEscapeTips.setOnClickListener {
            // aMap is read only when the view is clicked, by which time onCreate has assigned it.
            MarkerOpt(30.57, 104.07).apply {
                drawableRes = R.mipmap.icon_pic_map
            }.show(aMap)
        }
    }

    override fun initData() {
        super.initData()
        findViewById<HorizontalSelectedView>(R.id.hsv_czzt).apply {
            setData("出动,到场,处置,现场,返队".split(","),"00:12,00:13,00:14,00:15,00:16".split(","))
            setSelectNum(4)
        }
    }

    private fun initMap() {
        //地图样式设置
        val mapSettings: UiSettings = aMap.uiSettings
        //关闭缩放按钮
        mapSettings.isZoomControlsEnabled = false

        val latLng = LatLng(30.57, 104.07) //默认位置

        //设置地图显示的默认中心,10f为缩放级别
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,10f))
    }
}
