/*
 * Base for paged lists, where subclasses supply loadDate(page). getData runs it in viewModelScope.
 * Page 1 replaces data, while later pages publish just the new items on addedData and append them
 * to the current list. loadingStatus returns to STATUS_NORMAL on both success and error.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel

abstract class BaseListViewModel<T>: BaseViewModel() {

    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_REFRESH = 1
        const val STATUS_LOADING_MORE = 2
    }

    val loadingStatus = MutableLiveData<Int>(STATUS_NORMAL)
    val data = MutableLiveData<MutableList<T>>()
    val addedData = MutableLiveData<MutableList<T>>()

    protected fun getData(page:Int){
        netLaunch(viewModelScope, {
            // Only page 1 counts as a refresh; every other page number counts as loading more.
            loadingStatus.postValue(if (page == 1) STATUS_REFRESH else STATUS_LOADING_MORE)
            val loadData = loadDate(page)
            //如果是第一页
            (if (page == 1) data else addedData).postValue(ArrayList(loadData))
            // This appends in place without posting, so observers of data are not notified. If
            // data has no value yet, the items are dropped here.
            if (page > 1) data.value?.addAll(loadData)
            loadingStatus.postValue(STATUS_NORMAL)
        },{
            // Resets the status so the UI does not stay in a loading state after a failure.
            loadingStatus.postValue(STATUS_NORMAL)
            false
        })
    }

    protected abstract suspend fun loadDate(page:Int):List<T>
}
