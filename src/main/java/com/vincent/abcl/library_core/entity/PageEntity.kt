/*
 * A paged ResponseBean over a List<T>.
 */
package com.vincent.abcl.library_core.entity

import com.vincent.abcl.library_core.http.ResponseBean

data class PageEntity<T>(
    var size: Int,
    var current: Int,
    var pages: Int
) : ResponseBean<List<T>>() {
    /**
     * Because total sits outside the constructor, data-class equals and copy ignore it.
     */
    var total: Int = 0
}
