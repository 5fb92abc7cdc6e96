/*
 * Tutorial list pages arrive after a 500 ms suspension as eleven entities built from 0 through 10,
 * so refresh and load-more give identical content.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

import com.cn.talrovo.chinafree.ui.wxz.app.home.TutorialsEntity
import kotlinx.coroutines.delay

class TutorialsViewModel : BaseListViewModel<TutorialsEntity>() {
    override suspend fun loadDate(page: Int): MutableList<TutorialsEntity> {
        delay(500L)
        return ArrayList<TutorialsEntity>().apply {
            (0..10).forEach { add(TutorialsEntity(it.toString())) }
        }
    }
}
