/*
 * Wraps the AMapNavi singleton to request walk or drive routes and exposes the outcome through two
 * LiveData fields. A lifecycle observer registers the navigation listener on the owner's ON_CREATE
 * and removes it on ON_DESTROY, so results reach this helper only while the owner is alive.
 * planRoute marks the status as calculating and starts the request. The listener then posts
 * success or failure and, on success, copies the navigator's current paths into `paths`.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviLatLng
import com.vincent.abcl.librarybase.base.BaseApplication
import com.cn.talrovo.chinafree.wxz.listener.DefaultAMapNaviListener

/**
 * 这个类 用来处理 路径规划界面的功能 ：
 * 设置路径策略 ，
 * 规划路径 ，
 * 获取路径数据
 */
class CalculateRouteHelper(lifecycleOwner: LifecycleOwner) {

    private val aMapNavi: AMapNavi
    // 当前路径的状态：0 空闲，1 计算中，2 计算成功，3 计算失败
    val status = MutableLiveData<Int>(0)
    // 当前的路径
    val paths = MutableLiveData<HashMap<Int, AMapNaviPath>>()

    private val listener = object : DefaultAMapNaviListener() {
        override fun onCalculateRouteSuccess(r: AMapCalcRouteResult?) {
            super.onCalculateRouteSuccess(r)
            // status is posted while paths is set at once, so an observer of paths can see new
            // routes before status reads 2. setValue requires this callback to run on the main
            // thread. A null result still posts 2 but leaves paths unchanged.
            status.postValue(2)
            r?.also {
                // 完成了 路径规划 拿上次计算的路径
                paths.value = aMapNavi.naviPaths
            }
        }

        override fun onCalculateRouteFailure(r: AMapCalcRouteResult?) {
            super.onCalculateRouteFailure(r)
            status.postValue(3)
        }
    }


    init {
        aMapNavi = AMapNavi.getInstance(BaseApplication.getInstance())
        // The lifecycle registry sends ON_CREATE even to observers added after the owner was
        // already created, so the listener is registered either way.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                aMapNavi.addAMapNaviListener(listener)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                aMapNavi.removeAMapNaviListener(listener)
            }
        })
    }

    /**
     * 计算路径
     */
    fun planRoute(start: NaviLatLng, end: NaviLatLng, strategy: CalculateRoutStrategy) {
        // Posted before the request, so a fast result posting 2 or 3 replaces this 1.
        status.postValue(1)
        if (strategy.type == CalculateRoutStrategy.TYPE_WALK) {
            aMapNavi.calculateWalkRoute(start, end)
            // Car info is cleared after the walk request is made, so a later drive request sets
            // its own.
            aMapNavi.setCarInfo(null)
        } else {
            // Any type other than TYPE_WALK is planned as a drive. Car info is set before the
            // request so it applies to this calculation, which uses one start, one end and no
            // waypoints.
            aMapNavi.setCarInfo(strategy.carInfo)
            aMapNavi.calculateDriveRoute(arrayListOf(start), arrayListOf(end), null, strategy.getStrategy())
        }
    }
}
