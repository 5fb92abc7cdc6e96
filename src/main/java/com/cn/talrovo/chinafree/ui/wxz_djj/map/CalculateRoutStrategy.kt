/*
 * Holds one route-planning option: a display name, a drive or walk type, optional vehicle info,
 * and either an explicit AMap strategy code or a set of avoidance flags. getStrategy returns the
 * explicit code when one is set and otherwise asks the AMapNavi singleton to convert the four
 * flags into a code. The nested CRStrategyBuild collects the same values and keeps the highway
 * flags consistent as setters are called. Its build copies them into a new instance, and its two
 * companion factories produce the motorcycle and walking presets.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.map

import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCarInfo
import com.vincent.abcl.librarybase.base.BaseApplication

/**
 * 构建计算路径时的 参数对象
 */
class CalculateRoutStrategy {
    companion object {
        const val TYPE_DRIVE = 0
        const val TYPE_WALK = 1
    }

    var name: String = ""
    var type: Int = TYPE_DRIVE
    var carInfo: AMapCarInfo? = null
    /**
     * 偏好设置
     */
    private var strategy: Int? = null

    // 未指定偏好时，根据避让选项计算
    fun getStrategy(): Int {
        return strategy ?: calculateStrategy()
    }

    private fun calculateStrategy(): Int {
        // The fifth argument to strategyConvert is always true here. The code is recomputed on
        // every call, so flag changes made after build take effect.
        return AMapNavi.getInstance(BaseApplication.getInstance())
            .strategyConvert(avoidCongestion, avoidHighway, avoidCost, prioritiseHighway, true)
    }

    var avoidCongestion = false
    var avoidHighway = false
    var avoidCost = false
    var prioritiseHighway = false

    class CRStrategyBuild {
        companion object {
            fun buildMotoOption(): CalculateRoutStrategy {
                return CRStrategyBuild()
                    .setName("摩托车")
                    .setType(TYPE_DRIVE)
                    .setCarInfo(AMapCarInfo().apply {
                        // The car type string is passed through as given; a drive request applies
                        // this carInfo through AMapNavi.setCarInfo.
                        carType = "11"
                    }).build()
            }

            /**
             * No carInfo is set, so the walking option keeps null.
             */
            fun buildWalkOption(): CalculateRoutStrategy {
                return CRStrategyBuild()
                    .setName("步行")
                    .setType(TYPE_WALK)
                    .build()
            }
        }

        private var name: String = ""
        private var type: Int = TYPE_DRIVE
        private var carInfo: AMapCarInfo? = null

        fun setName(name: String): CRStrategyBuild {
            this.name= name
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

        /**
         * 偏好设置
         */
        private var strategy: Int? = null
        fun setStrategy(strategy: Int?): CRStrategyBuild {
            this.strategy = strategy
            return this
        }

        /**
         * Builder defaults differ from the plain class defaults, which are all false: an option
         * made through the builder avoids congestion and prefers highways unless changed.
         */
        private var avoidCongestion = true
        private var avoidHighway = false
        private var avoidCost = false
        private var prioritiseHighway = true

        fun isAvoidCongestion(avoidCongestion: Boolean): CRStrategyBuild {
            this.avoidCongestion = avoidCongestion
            return this
        }

        /**
         * 默认false
         */
        fun isAvoidHighway(avoidHighway: Boolean): CRStrategyBuild {
            this.avoidHighway = avoidHighway
            // Avoiding highways cancels the highway preference, while turning it off leaves the
            // preference as it is.
            if(avoidHighway && prioritiseHighway)  prioritiseHighway = false
            return this
        }

        /**
         * 默认false
         */
        fun isAvoidCost(avoidCost: Boolean): CRStrategyBuild {
            this.avoidCost = avoidCost
            if(avoidCost)  prioritiseHighway = false
            return this
        }

        /**
         * 默认true
         */
        fun isPrioritiseHighway(prioritiseHighway: Boolean): CRStrategyBuild {
            this.prioritiseHighway = prioritiseHighway
            // The three setters overwrite each other, so the last call wins. For example,
            // isAvoidCost(true) then isPrioritiseHighway(true) ends with avoidCost false and
            // prioritiseHighway true.
            if(prioritiseHighway) {
                avoidHighway = false
                avoidCost = false
            }
            return this
        }

        fun build(): CalculateRoutStrategy {
            return CalculateRoutStrategy().also { c->
                c.name = this.name
                c.type = type
                c.carInfo = this.carInfo
                // A null strategy here makes getStrategy fall back to the flags.
                c.strategy = this.strategy

                c.avoidHighway = this.avoidHighway
                c.avoidCongestion = this.avoidCongestion
                c.prioritiseHighway = this.prioritiseHighway
                c.avoidCost = this.avoidCost
            }
        }

    }
}
