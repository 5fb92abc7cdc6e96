/*
 * Gives every AMapNaviListener callback an empty body, so a subclass overrides only the navigation
 * events it cares about and inherits no-ops for the rest. The class is abstract even though it
 * declares no abstract members, so it cannot be instantiated directly and must be subclassed,
 * usually as an anonymous object. Several callbacks are overloaded (traffic facilities, navigation
 * text, route success and failure, lane info). Overriding one overload leaves its sibling empty,
 * so a subclass must override each variant it wants handled.
 */
package com.cn.talrovo.chinafree.wxz.listener

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo

abstract class DefaultAMapNaviListener :AMapNaviListener{


    /**
     * Single-facility variant; the array overload below is a separate callback with its own empty
     * body.
     */
    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    /**
     * Result-object variant of route success; the IntArray overload further down stays a no-op
     * unless it is overridden too.
     */
    override fun onCalculateRouteSuccess(p0: AMapCalcRouteResult?) {

    }

    override fun onArriveDestination() {

    }

    override fun onGetNavigationText(p0: String?) {

    }

    /**
     * Overriding this leaves the Int overload below empty, and the reverse also holds.
     */
    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {

    }

    /**
     * Takes an extra Int argument alongside the text, unlike the single-String overload above.
     */
    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    override fun onLocationChange(p0: AMapNaviLocation?) {

    }

    override fun notifyParallelRoad(p0: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onCalculateRouteFailure(p0: Int) {

    }

    override fun onGpsSignalWeak(p0: Boolean) {

    }

    /**
     * Lane info with two byte arrays; the single-AMapLaneInfo overload is separate.
     */
    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {

    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    /**
     * Empty like the rest, so a failed navigation init is silently ignored unless a subclass
     * overrides this.
     */
    override fun onInitNaviFailure() {
    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun hideLaneInfo() {

    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {

    }

    override fun hideCross() {

    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    override fun onPlayRing(p0: Int) {

    }

    override fun onCalculateRouteSuccess(p0: IntArray?) {

    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    override fun onInitNaviSuccess() {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    override fun hideModeCross() {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }
}
