/*
 * Describes one route-planning option: a travel type, a display name, optional vehicle info and
 * AMap avoid and prefer flags. getStrategy returns an explicitly set strategy code, or asks
 * AMapNavi.strategyConvert to derive one from the four flags. CRStrategyBuild collects these
 * values and clears conflicting flags as each setter runs. build then copies them into a new
 * instance, and the builder's companion supplies motorcycle, walking and driving presets.
 */
package com.cn.talrovo.chinafree.wxz.ui.map

import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCarInfo
import com.vincent.abcl.librarybase.base.BaseApplication

class CalculateRoutStrategy {
    /**
     * CalculateRouteHelper walks only for TYPE_WALK and treats every other value as driving.
     */
    var type = 0
    var name: String = ""

    var carInfo: AMapCarInfo? = null
    /**
     * Set only through the builder; null means the code is derived from the flags.
     */
    private var strategy: Int? = null

    var avoidCongestion = false
    var avoidHighway = false
    var avoidCost = false
    var prioritiseHighway = false

    fun getStrategy(): Int {
        // An explicit strategy overrides all four flags.
        if (strategy != null) return strategy!!
        return calculateStrategy()
    }

    private fun calculateStrategy(): Int {
        // Derived on every call and not cached, so flag changes made after build still take
        // effect.
        return AMapNavi.getInstance(BaseApplication.getInstance()).strategyConvert(
            avoidCongestion,
            avoidHighway,
            avoidCost,
            prioritiseHighway,
            true
        )
    }

    companion object{
        const val TYPE_DRIVE = 0
        const val TYPE_WALK = 1
    }

    class CRStrategyBuild {
        private var type = 0
        private var name: String = ""
        private var carInfo: AMapCarInfo? = null
        private var strategy: Int? = null
        private var avoidHighway = false
        private var avoidCost = false
        /**
         * These builder defaults are true, unlike the class defaults, so all three presets carry
         * congestion avoidance and highway priority.
         */
        private var avoidCongestion = true
        private var prioritiseHighway = true

        fun setName(name: String): CRStrategyBuild {
            this.name = name
            return this
        }

        fun setType(type: Int): CRStrategyBuild {
            this.type = type
            return this
        }

        fun setCarInfo(carInfo: AMapCarInfo): CRStrategyBuild {
            this.carInfo = carInfo
            return this
        }

        fun setStrategy(strategy: Int?): CRStrategyBuild {
            this.strategy = strategy
            return this
        }

        fun isAvoidCongestion(avoidCongestion: Boolean): CRStrategyBuild {
            this.avoidCongestion = avoidCongestion
            return this
        }

        fun isAvoidHighway(avoidHighway: Boolean): CRStrategyBuild {
            this.avoidHighway = avoidHighway

            // Avoiding highways clears highway priority, and isPrioritiseHighway does the reverse,
            // so the last call wins: isPrioritiseHighway(true) then isAvoidHighway(true) leaves
            // avoid true and prioritise false, while the reverse order leaves avoid false and
            // prioritise true.
            if (avoidHighway && prioritiseHighway) {
                this.prioritiseHighway = false
            }

            return this
        }

        fun isAvoidCost(avoidCost: Boolean): CRStrategyBuild {
            this.avoidCost = avoidCost

            // Avoiding tolls also clears highway priority.
            if(avoidCost) {
                this.prioritiseHighway = false
            }

            return this
        }

        fun isPrioritiseHighway(prioritiseHighway: Boolean): CRStrategyBuild {
            this.prioritiseHighway = prioritiseHighway

            // Only true clears the two avoid flags; false leaves them as they were.
            if (prioritiseHighway) {
                this.avoidHighway = false
                this.avoidCost = false
            }

            return this
        }

        fun build(): CalculateRoutStrategy {
            val dn = CalculateRoutStrategy()
            dn.name = name
            dn.type = type
            dn.carInfo = carInfo
            // Copied as-is; a non-null value makes getStrategy ignore the flags.
            dn.strategy = strategy
            dn.avoidHighway = avoidHighway
            dn.avoidCongestion = avoidCongestion
            dn.prioritiseHighway = prioritiseHighway
            dn.avoidCost = avoidCost
            return dn
        }

        companion object {
            //摩托车
            fun buildMotoOption(): CalculateRoutStrategy {
                val driveOption = CRStrategyBuild().setName("摩托车").setType(TYPE_DRIVE)
                val amapCarInfo = AMapCarInfo()
                amapCarInfo.carType = "11"
                // The car info reaches AMapNavi.setCarInfo when CalculateRouteHelper plans a drive
                // route.
                return driveOption.setCarInfo(amapCarInfo).build()
            }

            //步行
            fun buildWalkOption(): CalculateRoutStrategy {
                // The walking preset carries the default flags, but planRoute does not use them
                // for TYPE_WALK.
                return CRStrategyBuild().setName("步行").setType(TYPE_WALK).build()
            }

            //驾车
            fun buildDriveOption(): CalculateRoutStrategy {
                return CRStrategyBuild().setName("驾车").setType(TYPE_DRIVE).build()
            }
        }
    }
}
