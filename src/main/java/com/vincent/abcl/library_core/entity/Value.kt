/*
 * Pairs a fixed key with a mutable value string, as listed in WaterAttribute.values.
 */
package com.vincent.abcl.library_core.entity

data class Value(val key: String, var value: String)
