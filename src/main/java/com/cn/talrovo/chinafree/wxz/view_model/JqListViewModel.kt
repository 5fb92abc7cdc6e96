/*
 * Pages DjCJXX records from getJqjlData using a JqFilterList built from the current search fields,
 * and publishes the server's total count. search replaces the keyword, date range, lx and dj and
 * restarts from page 1. loadMore continues from the page counter that loadDate advances after each
 * non-empty page. A response whose keyword or dates no longer match the current fields is dropped
 * by throwing.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.model.JqFilterList
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.DjNetworkException
import java.text.SimpleDateFormat
import java.util.Locale

class JqListViewModel : BaseListViewModel<DjCJXX>() {
    private var searchText: String? = ""
    private var startDate: String = ""
    private var endDate: String = ""
    var zt: String? = null
    var dj: String? = null
    var lx: String? = null

    private var page = 1
    val totalSize = MutableLiveData<Int>()

    override suspend fun loadDate(page: Int): List<DjCJXX> {
        val filter = JqFilterList().apply {
            this.current = page
            this.keyword = searchText
            this.startTime = startDate
            this.endTime = endDate
            this.zt = this@JqListViewModel.zt
            this.dj = this@JqListViewModel.dj
            this.lx = this@JqListViewModel.lx
        }
        val data = ApiClient.api.getJqjlData(filter)
        //网络请求有延迟，进行判断，过滤老数据，防止新数据比老数据回来的快
        if (filter.keyword != searchText || filter.startTime != startDate || filter.endTime != endDate) {
            throw DjNetworkException(DjNetworkException.ExceptionType.DATA, "", -1, null)
        }
        // postValue is used because this suspend function may not run on the main thread.
        this.totalSize.postValue(data.total)
        if (data.data.isNotEmpty()) {
            // The counter is set from the requested page, not incremented, so a repeated request
            // does not skip ahead.
            this.page = page + 1
        }
        return data.data
    }

    fun search(
        text: String? = null,
        start: Long? = null,
        end: Long? = null,
        lx: String? = null,
        dj: String? = null
    ) {
        this.searchText = text
        // A null or non-positive start gives an empty string; otherwise the millisecond value is
        // formatted as a day.
        this.startDate = if ((start ?: 0) > 0)
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
                start
            )
        else ""
        this.endDate =
            if ((end ?: 0) > 0)
                SimpleDateFormat(
                    "yyyy-MM-dd 23:59:59",
                    Locale.CHINA
                ).format(end)
            else ""
        // zt is not a parameter, so it keeps its value across searches. Calling search with no
        // arguments clears every other filter.
        this.lx = lx
        this.dj = dj
        page = 1
        getData(page)
    }

    fun loadMore() {
        getData(page)
    }

    fun loadData() {
        page = 1
        getData(page)
    }
}
