/*
 * Holds a selected date, initially the creation time in epoch milliseconds; list loads wait 500 ms
 * and yield nothing.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.ui.wxz.app.home.PersonalEntity
import kotlinx.coroutines.delay

class ZbViewModel: BaseListViewModel<PersonalEntity>() {
    val currentSelectedDate = MutableLiveData(System.currentTimeMillis())

    val zbList = MutableLiveData<ArrayList<PersonalEntity>>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun changeCurrentDate(timestamp: Long) {
        currentSelectedDate.value = timestamp
    }

    override suspend fun loadDate(page: Int): MutableList<PersonalEntity> {
        delay(500L)
        return ArrayList()
    }
}
