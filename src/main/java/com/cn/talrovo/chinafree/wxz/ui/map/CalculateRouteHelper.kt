/*
 * Wraps AMapNavi route calculation for one lifecycle owner and exposes progress in status and
 * results in paths as LiveData. The listener is added on ON_CREATE and removed on ON_DESTROY, so
 * results arrive only between those events. planRoute marks status LOADING and chooses a walk or
 * drive calculation from the strategy type. The listener later sets SUCCESS along with the navi
 * paths, or FAIL.
 */
package com.cn.talrovo.chinafree.wxz.ui.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviLatLng
import com.cn.talrovo.chinafree.wxz.listener.DefaultAMapNaviListener
import com.vincent.abcl.librarybase.base.BaseApplication
import java.util.HashMap

class CalculateRouteHelper(lifecycleOwner: LifecycleOwner) {
    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_LOADING = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAIL = 3

    }

    /**
     * AMapNavi is a shared instance, so the car info set here also applies to any other user of
     * it.
     */
    private val aMapNavi = AMapNavi.getInstance(BaseApplication.getInstance())


    //规划状态
    val status = MutableLiveData(0)

    //返回规划结果
    val paths = MutableLiveData<HashMap<Int, AMapNaviPath>>()

    private val listener = object : DefaultAMapNaviListener() {
        override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
            super.onCalculateRouteSuccess(result)
            status.postValue(STATUS_SUCCESS)
            // A null result still reports SUCCESS but leaves paths unchanged.
            if (result != null) {
                // paths is set directly, which LiveData allows only on the main thread, while
                // status is posted, so observers can see new paths before status becomes SUCCESS.
                paths.value = aMapNavi.naviPaths
            }
        }

        override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
            super.onCalculateRouteFailure(result)
            status.postValue(STATUS_FAIL)
        }
    }


    init {
        // addObserver brings the observer up to the owner's current state, so ON_CREATE still
        // registers the listener when the helper is made after creation.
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
     * 规划路线
     * @param start 起点经纬度
     * @param end 终点经纬度
     * @param strategy 策略
     */
    fun planRoute(start: NaviLatLng, end: NaviLatLng, strategy: CalculateRoutStrategy) {
        // Posted before the request, so a callback arriving first replaces LOADING with its result.
        status.postValue(STATUS_LOADING)
        when (strategy.type) {
            CalculateRoutStrategy.TYPE_WALK -> {
                aMapNavi.calculateWalkRoute(start, end)
                // Car info is cleared after the walk request, so it does not carry over into later
                // calls.
                aMapNavi.setCarInfo(null)
            }
            else -> {
                // Set before the drive request so the vehicle applies; a null carInfo clears any
                // earlier one.
                aMapNavi.setCarInfo(strategy.carInfo)
                aMapNavi.calculateDriveRoute(
                    arrayListOf(start), arrayListOf(end), null, strategy.getStrategy()
                )
            }
        }
    }
}
