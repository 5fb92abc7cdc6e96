package com.cn.talrovo.chinafree.ui.warn

import java.io.Serializable

/**
 * A place handed to the navigation screen ("address" extra): its kind (0 the incident as reported, 1 a point picked
 * on the map), its GCJ-02 position, name, address and note.
 */
data class AddressEntity(
    val type: Int,
    val longitude: Double?,
    val latitude: Double?,
    val name: String?,
    val address: String = "",
    val remark: String = ""
) : Serializable
