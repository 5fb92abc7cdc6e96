/*
 * Adds overridable change and delete hooks for list items, empty by default.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

abstract class GlBaseViewModel<T> : BaseListViewModel<T>() {
    open fun change(item: T) {}
    open fun delete(item: T) {}
}
