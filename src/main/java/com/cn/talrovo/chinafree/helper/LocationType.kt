package com.cn.talrovo.chinafree.helper

/**
 * What a marker on the command map stands for, which picks its icon (MapUtils.getIconId): an incident (its [flag]
 * is the incident type whose icon it shows), a nearby water source, a vehicle.
 */
enum class LocationType(var flag: String = "") {
    ICON_DISASTER,
    ICON_AROUND_WATER,
    ICON_CAR
}
