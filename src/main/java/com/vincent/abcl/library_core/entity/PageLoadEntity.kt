/*
 * A ResponseBean carrying a PageBean of List<T>, plus the current page.
 */
package com.vincent.abcl.library_core.entity

import com.vincent.abcl.library_core.http.ResponseBean

data class PageLoadEntity<T>(
    var current: Int
) : ResponseBean<PageBean<List<T>>>()
