/*
 * Wraps a nullable dispatchCarList of ZZCar values.
 */
package com.vincent.abcl.library_core.entity

/**
 * Callers must handle a null list separately from an empty one.
 */
data class DisasterCar(
    val dispatchCarList: List<ZZCar>?
)
