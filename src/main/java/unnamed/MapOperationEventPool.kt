package unnamed

import com.cn.talrovo.chinafree.helper.MarkerToMapType
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.WaterSourceEntity

/** Hands the command screen's marker requests (water sources, vehicles, incident, plotting) on to the registered maps. */
class MapOperationEventPool private constructor() {

    interface MapOperationEventObserver {
        fun onAddAroundWaterMakers(points: List<WaterSourceEntity>?, iconType: LocationType)
        fun onHintAroundWaterMakers()
        fun onShowAroundWaterMakers(point: WaterSourceEntity?)
        fun onAddCarMakers(points: List<CarMonitoring>?, iconType: LocationType)
        fun onHintCarMakers()
        fun onShowCarMakers()
        fun addShowDisasterMakers()
        fun removeDisasterMakers()
        fun addShowBiaohuiMakers()
        fun onRemoveMakers()
    }

    private val observers = mutableListOf<MapOperationEventObserver>()

    fun registerMapOperationEventObserver(observer: MapOperationEventObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unRegisterMapOperationEventObserver(observer: MapOperationEventObserver) {
        observers.remove(observer)
    }

    fun sendAroundWaterMakersDispatch(points: List<WaterSourceEntity>?, type: MarkerToMapType, iconType: LocationType) {
        observers.toList().forEach {
            when (type) {
                MarkerToMapType.MARKER_ADD -> it.onAddAroundWaterMakers(points, iconType)
                MarkerToMapType.MARKER_HINT -> it.onHintAroundWaterMakers()
                MarkerToMapType.MARKER_SHOW -> it.onShowAroundWaterMakers(points?.firstOrNull())
                MarkerToMapType.MARKER_REMOVE -> it.onRemoveMakers()
            }
        }
    }

    fun sendCarMakersDispatch(points: List<CarMonitoring>?, type: MarkerToMapType, iconType: LocationType) {
        observers.toList().forEach {
            when (type) {
                MarkerToMapType.MARKER_ADD -> it.onAddCarMakers(points, iconType)
                MarkerToMapType.MARKER_HINT -> it.onHintCarMakers()
                MarkerToMapType.MARKER_SHOW -> it.onShowCarMakers()
                MarkerToMapType.MARKER_REMOVE -> it.onRemoveMakers()
            }
        }
    }

    fun sendDisasterMakersDispatch() = observers.toList().forEach { it.addShowDisasterMakers() }

    fun removeDisasterMakersDispatch() = observers.toList().forEach { it.removeDisasterMakers() }

    fun sendBiaohuiMakersDispatch() = observers.toList().forEach { it.addShowBiaohuiMakers() }

    companion object {
        private val instance = MapOperationEventPool()
        fun get() = instance
    }
}
