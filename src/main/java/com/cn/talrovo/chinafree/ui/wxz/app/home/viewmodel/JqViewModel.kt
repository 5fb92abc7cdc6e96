/*
 * Loads list pages of eleven entities, numbered 0 to 10, after a 500 ms delay, with the same
 * result for every page requested.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

import com.cn.talrovo.chinafree.ui.wxz.app.home.QjListEntity
import kotlinx.coroutines.delay

class JqViewModel : BaseListViewModel<QjListEntity>() {
    var type = 0

    override suspend fun loadDate(page: Int): MutableList<QjListEntity> {
        delay(500L)
        return ArrayList<QjListEntity>().apply {
            (0..10).forEach { add(QjListEntity(it.toString())) }
        }
    }
}
