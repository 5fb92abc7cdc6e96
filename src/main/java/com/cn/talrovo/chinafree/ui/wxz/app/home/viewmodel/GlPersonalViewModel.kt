/*
 * Personal list pages come from a 500 ms delay followed by eleven entities built from the numbers
 * 0 to 10, the same for every page.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

import com.cn.talrovo.chinafree.ui.wxz.app.home.PersonalEntity
import kotlinx.coroutines.delay

class GlPersonalViewModel: GlBaseViewModel<PersonalEntity>() {
    override suspend fun loadDate(page: Int): MutableList<PersonalEntity> {
        delay(500L)
        return ArrayList<PersonalEntity>().apply {
            (0..10).forEach { add(PersonalEntity(it.toString())) }
        }
    }
}
