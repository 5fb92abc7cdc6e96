/*
 * Serves car list pages with placeholder data: each page, whatever its number, waits 500 ms and
 * yields eleven entities named 0 to 10.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

import com.cn.talrovo.chinafree.ui.wxz.app.home.CarEntity
import kotlinx.coroutines.delay

class GlCarViewModel: GlBaseViewModel<CarEntity>() {
    override suspend fun loadDate(page: Int): MutableList<CarEntity> {
        delay(500L)
        return ArrayList<CarEntity>().apply {
            (0..10).forEach { add(CarEntity(it.toString())) }
        }
    }
}
