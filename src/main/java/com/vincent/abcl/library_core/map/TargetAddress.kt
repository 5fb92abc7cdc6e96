package com.vincent.abcl.library_core.map

import java.io.Serializable

/** A named point that a route starts or ends at. */
data class TargetAddress(val name: String, val latitude: Double, val longitude: Double) : Serializable
