/*
 * Keeps route planning state for a map screen: start, end, the strategy list and choice, the
 * calculated paths and their drawn overlays. Changing start, end or strategy clears old results
 * and sets reCalculateRoute to true once all three are set. Results come back through drawPaths,
 * which draws one overlay per path and selects the first; setSelectPath moves the highlight later.
 */
package com.cn.talrovo.chinafree.wxz.ui.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amap.api.maps.AMap
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.view.RouteOverLay
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.wxz.exptensions.drawPath

class CalculateRouteVM : ViewModel() {

    val start = MutableLiveData<Tip>()

    val end = MutableLiveData<Tip>()

    val strategys = MutableLiveData<List<CalculateRoutStrategy>>()

    var strategy = MutableLiveData<CalculateRoutStrategy>()

    var reCalculateRoute = MutableLiveData(false)

    var paths = MutableLiveData<HashMap<Int, AMapNaviPath>>()
    var selectPath = MutableLiveData<AMapNaviPath>()

    val routs = ArrayList<RouteOverLay>()


    fun changeStartAddress(address: Tip?) {
        start.value = address
        checkToRecalculateRoute()
    }

    fun changeEndAddress(address: Tip?) {
        end.value = address
        checkToRecalculateRoute()
    }

    fun changeStrategy(strategy: CalculateRoutStrategy?) {
        this.strategy.value = strategy
        checkToRecalculateRoute()
    }

    fun setStrategyList(data: List<CalculateRoutStrategy>?, selectPosition: Int = 0) {
        strategys.value = data
        // A null or empty list or an out-of-range index clears the strategy, for example position
        // 2 of a two-item list.
        if (data.isNullOrEmpty() || selectPosition < 0 || data.size <= selectPosition) {
            changeStrategy(null)
        } else {
            changeStrategy(data[selectPosition])
        }
    }

    /**
     * 开始算路的条件：起点、终点、类型都有
     */
    private fun checkToRecalculateRoute() {
        if (start.value != null && end.value != null && strategy.value != null) {
            clearPathAndRout()
            reCalculateRoute.value = true
        }
    }


    fun clearPathAndRout() {
        paths.value = null
        // Each overlay is removed from the map and destroyed before the list is emptied.
        routs.forEach { it.removeFromMap();it.destroy() }
        selectPath.value = null
        routs.clear()
    }

    fun drawPaths(paths: HashMap<Int, AMapNaviPath>, aMap: AMap) {
        // Clearing first means routs ends up with exactly one overlay per entry in the new paths.
        clearPathAndRout()
        this.paths.value = paths
        paths.forEach {
            routs.add(aMap.drawPath(it.value))
        }
        if (routs.isNotEmpty()) {
            setSelectPath(routs[0].aMapNaviPath)
        }
    }


    fun setSelectPath(path: AMapNaviPath) {
        selectPath.value = path
        // The matching overlay gets transparency 1 and z-index 3, and all others get 0.4 and
        // z-index 1, so the selected route is drawn on top.
        routs.forEach {
            if (it.aMapNaviPath == path) {
                it.setTransparency(1f)
                it.setZindex(3)
            } else {
                it.setTransparency(0.4f)
                it.setZindex(1)
            }
        }
    }

    /**
     * Scans paths for an entry equal to the selected path and returns its key. It returns null if
     * either value is unset or no entry matches.
     */
    val selectedRouteId: Int? get() {
        val path: AMapNaviPath = selectPath.value ?: return null
        val map: MutableMap<Int, AMapNaviPath> = paths.value ?: return null

        map.forEach {
            if (it.value == path) {
                return it.key
            }
        }
        return null
    }
}
