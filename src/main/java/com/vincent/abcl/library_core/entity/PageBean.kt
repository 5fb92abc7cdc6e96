package com.vincent.abcl.library_core.entity

/** One page of a paged list: the rows in data, the row total and the page number. */
data class PageBean<T>(val data: T?, val total: Int, val current: Int)
