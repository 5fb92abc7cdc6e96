/*
 * Holds one page of records with its paging counters; records may be null.
 */
package com.vincent.abcl.library_core.entity

data class PageData<T>(
    val total: Int,
    val size: Int,
    val current: Int,
    val pages: Int,
    var records: MutableList<T>?
)
