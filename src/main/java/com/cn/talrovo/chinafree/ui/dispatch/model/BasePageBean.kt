/*
 * Generic holder pairing a list of items with current and total integer values.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class BasePageBean<T>(
        var current: Int,
        var total: Int,
        var data: List<T>
)
