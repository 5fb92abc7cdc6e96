/*
 * Supplies equipment list pages by waiting 500 ms and returning eleven entities labelled 0 through
 * 10, whatever page number is requested.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

import com.cn.talrovo.chinafree.ui.wxz.app.home.EquipmentEntity
import kotlinx.coroutines.delay

class GlEquipmentViewModel: GlBaseViewModel<EquipmentEntity>() {
    override suspend fun loadDate(page: Int): MutableList<EquipmentEntity> {
        delay(500L)
        return ArrayList<EquipmentEntity>().apply {
            (0..10).forEach { add(EquipmentEntity(it.toString())) }
        }
    }
}
