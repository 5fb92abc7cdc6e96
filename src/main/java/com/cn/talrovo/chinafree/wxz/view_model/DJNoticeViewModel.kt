/*
 * A list view model whose loadDate returns an empty list for any page; search and loadData reset
 * to page 1, and loadMore requests the stored page.
 */
package com.cn.talrovo.chinafree.wxz.view_model

class DJNoticeViewModel : BaseListViewModel<String>() {

    private var searchText: String? = ""
    private var searchDate: Long? = 0
    private var page = 1

    override suspend fun loadDate(page: Int): List<String> {
        return arrayListOf()
    }

    fun search(text: String?, date: Long?) {
        searchText = text
        searchDate = date
        page = 1
        getData(1)
    }

    fun loadMore() {
        getData(page)
    }

    fun loadData(){
        page = 1
        getData(1)
    }
}
