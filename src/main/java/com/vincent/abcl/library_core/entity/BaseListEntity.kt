package com.vincent.abcl.library_core.entity

/** A list answer whose rows are in records. */
data class BaseListEntity<T>(val records: List<T>, val total: Int = 0)
