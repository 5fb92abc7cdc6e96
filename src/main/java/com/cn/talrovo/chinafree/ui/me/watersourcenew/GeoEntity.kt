/*
 * Serializable point geometry; callers supply only coordinates, while icon and type default to
 * fixed strings.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

data class GeoEntity(
    val coordinates: List<String>,
    val icon: String="f118",
    val type: String="Point"
) : java.io.Serializable
