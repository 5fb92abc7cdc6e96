/*
 * A paged list ViewModel for records from getJqjlData, filtered by keyword and a date range.
 * search() stores the filter and reloads page 1, loadData() reloads page 1 with the current
 * filter, and loadMore() asks for the stored next page. The loadDate override fetches one page,
 * discards results made stale by a newer search, and posts the server's total to totalSize.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.model.JqFilterList
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.DjNetworkException

import java.text.SimpleDateFormat
import java.util.Locale

class DJCJJLViewModel : BaseListViewModel<DjCJXX>() {

    /**
     * This is the next page for loadMore. It only advances when a page returns data, so after an
     * empty page loadMore asks for the same page again.
     */
    private var page : Int = 1
    val totalSize = MutableLiveData<Int>()

    private var searchText : String = ""
    private var startDate : String = ""
    private var endDate : String = ""

    override suspend fun loadDate(page : Int): List<DjCJXX> {
        var jqFilterList = JqFilterList().apply {
            this.current = page
            this.keyword = searchText
            this.startTime = startDate
            this.endTime = endDate
        }
        val basePageBean = ApiClient.api.getJqjlData(jqFilterList)
        // the search changed while the request was running; drop this result
        if(jqFilterList.keyword != searchText || jqFilterList.startTime != startDate || jqFilterList.endTime != endDate){
            throw DjNetworkException(DjNetworkException.ExceptionType.DATA,"",-1,null)
        }
        // postValue is used because this may run off the main thread.
        totalSize.postValue(basePageBean.total)
        if(basePageBean.data.isNotEmpty())
            // For example, a non-empty page 2 sets the next page to 3.
            this.page = page+1
        return basePageBean.data
    }

    fun loadData(){
        page = 1
        getData(1)
    }

    fun loadMore(){
        getData(page)
    }

    fun search(searchText: String,startDate:Long?,endDate:Long?){
        this.searchText = searchText
        // A null or non-positive timestamp means no bound. Otherwise the start is widened to the
        // start of its day and the end to 23:59:59, so both whole days are included.
        this.startDate = if((startDate?: 0)>0) SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).format(startDate) else ""
        this.endDate =  if((endDate?: 0)>0) SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.CHINA).format(endDate) else ""
        page = 1
        getData(1)
    }

}
