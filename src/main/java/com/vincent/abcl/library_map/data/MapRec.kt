/*
 * Parallel lookup tables turn an index into a drawable resource or a label for map layers,
 * addressed destinations and case types. Lists that work together share one index: the three
 * map-layer lists each hold 17 entries, the three end-address lists hold 7, and the two case-type
 * lists hold 6. An entry added to one list must go in at the same position in its siblings.
 */
package com.vincent.abcl.library_map.data

import com.vincent.abcl.library_map.R

/**
 * Positions 0 and 1 repeat one icon, matching the repeated first two names, and type3 sits at
 * positions 3, 12 and 16.
 */
val mapLayerIcon = arrayListOf(
    R.mipmap.icon_type1,
    R.mipmap.icon_type1,
    R.mipmap.type2,
    R.mipmap.type3,
    R.mipmap.type7,
    R.mipmap.type8,
    R.mipmap.type9,
    R.mipmap.type10,
    R.mipmap.type11,
    R.mipmap.type12,
    R.mipmap.type13,
    R.mipmap.type14,
    R.mipmap.type3,
    R.mipmap.else_big2,
    R.mipmap.rescue_big2,
    R.mipmap.help_big2,
    R.mipmap.type3
)

/**
 * Selected-state partner of mapLayerIcon, position for position. For example, index 2 pairs type2
 * with type2_1, and positions 13 to 15 use the big1 icons where mapLayerIcon uses big2.
 */
val mapLayerIconSelect = arrayListOf(
    R.mipmap.icon_type1_1,
    R.mipmap.icon_type1_1,
    R.mipmap.type2_1,
    R.mipmap.type3_1,
    R.mipmap.type7_1,
    R.mipmap.type8_1,
    R.mipmap.type9_1,
    R.mipmap.type10_1,
    R.mipmap.type11_1,
    R.mipmap.type12_1,
    R.mipmap.type13_1,
    R.mipmap.type14_1,
    R.mipmap.type3_1,
    R.mipmap.else_big1,
    R.mipmap.rescue_big1,
    R.mipmap.help_big1,
    R.mipmap.type3_1
)

val mapLayerName = arrayListOf(
    "大学/高校","大学/高校","文物古建筑","微型消防站","危险化学品企业","加油站","医院","视频监控","消火栓","消防水鹤","消防水池","消防码头","联动单位","避难场所","专业队伍","灭火药剂","消防机构")

/**
 * The three endAddressIcon lists differ only in their 1, 2 or 3 variant, and positions 0 and 6
 * share the else icon.
 */
val endAddressIcon1 = arrayListOf(
    R.mipmap.else_big1,
    R.mipmap.fire_adrs1,
    R.mipmap.rescue_big1,
    R.mipmap.counter_terrorism_big1,
    R.mipmap.person_big1,
    R.mipmap.help_big1,
    R.mipmap.else_big1
)

val endAddressIcon2 = arrayListOf(
    R.mipmap.else_big2,
    R.mipmap.fire_adrs2,
    R.mipmap.rescue_big2,
    R.mipmap.counter_terrorism_big2,
    R.mipmap.person_big2,
    R.mipmap.help_big2,
    R.mipmap.else_big2
)

val endAddressIcon3 = arrayListOf(
    R.mipmap.else_big3,
    R.mipmap.fire_adrs3,
    R.mipmap.rescue_big3,
    R.mipmap.counter_terrorism_big3,
    R.mipmap.person_big3,
    R.mipmap.help_big3,
    R.mipmap.else_big3
)

val iconByAjlx = arrayListOf(
    R.mipmap.icon_ajlx_hzpj,
    R.mipmap.icon_ajlx_qxjy,
    R.mipmap.icon_ajlx_fkpb,
    R.mipmap.icon_ajlx_gwzq,
    R.mipmap.icon_ajlx_shjz,
    R.mipmap.icon_ajlx_qt)


/**
 * Holds the _76 variant of the iconByAjlx entry at each matching index.
 */
val iconByAjlxBig = arrayListOf(
    R.mipmap.icon_ajlx_hzpj_76,
    R.mipmap.icon_ajlx_qxjy_76,
    R.mipmap.icon_ajlx_fkpb_76,
    R.mipmap.icon_ajlx_gwzq_76,
    R.mipmap.icon_ajlx_shjz_76,
    R.mipmap.icon_ajlx_qt_76)
