/*
 * Base for paged list view models: getData posts a loading status, suspends on the subclass's
 * loadDate, routes the result into data for page 1 or addedData otherwise, then resets the status
 * to normal, also on error.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel

/**
 * 列表ViewModel基类
 * 主要完成了数据的请求、缓存、状态更新
 */
abstract class BaseListViewModel<T> : BaseViewModel() {

    /**
     * 页面加载状态：正常、正在刷新、正在加载更多
     */
    val loadingStatus = MutableLiveData<Int>(STATUS_NORMAL)

    /**
     * 缓存当前页面数据，避免请求回数据之后，界面销毁之后引起的数据丢失
     */
    val data = MutableLiveData<MutableList<T>>()

    /**
     * 用于缓存底部加载更多中请求到的数据，每次请求只放请求到数据
     */
    val addedData = MutableLiveData<MutableList<T>>()
    /**
     * Codes chain from 0: normal 0, refresh 1, loading-more 2.
     */
    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_REFRESH = STATUS_NORMAL + 1
        const val STATUS_LOADING_MORE = STATUS_REFRESH + 1
    }

    /**
     * Every page other than 1, even 0, counts as loading more, but only pages above 1 join data.
     */
    fun getData(page: Int) {

        viewModelScope.netLaunch(block = {
            if (page == 1) {
                loadingStatus.postValue(STATUS_REFRESH)
            } else {
                loadingStatus.postValue(STATUS_LOADING_MORE)
            }
            val newData = loadDate(page)
            if (page == 1) {
                data.postValue(ArrayList(newData))
            } else {
                addedData.postValue(ArrayList(newData))
            }
            if (page > 1) {
                // Appends in place to data's current list without posting it; a null list is
                // skipped.
                data.value?.addAll(newData)
            }
            loadingStatus.postValue(STATUS_NORMAL)
        }, error = {
            loadingStatus.postValue(STATUS_NORMAL)
            return@netLaunch false
        })
    }

    abstract suspend fun loadDate(page: Int): List<T>

    private fun <D> changeValue(liveData: MutableLiveData<D>, newValue: D) {
        if (liveData.value != newValue) {
            liveData.postValue(newValue)
        }
    }
}
