package com.vincent.abcl.library_map.ui

import android.os.Bundle

import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.enums.NaviType
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.R

/**
 * Turn-by-turn navigation along the route chosen in AMapNavi.
 */
class NavigationActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_navigation

    override fun initView() {
        findViewById<AMapNaviView>(R.id.navi_view).onCreate(null)
        AMapNavi.getInstance(applicationContext).startNavi(NaviType.GPS)
    }

    override fun onResume() {
        super.onResume()
        findViewById<AMapNaviView>(R.id.navi_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<AMapNaviView>(R.id.navi_view).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        AMapNavi.getInstance(applicationContext).stopNavi()
        findViewById<AMapNaviView>(R.id.navi_view).onDestroy()
    }
}
