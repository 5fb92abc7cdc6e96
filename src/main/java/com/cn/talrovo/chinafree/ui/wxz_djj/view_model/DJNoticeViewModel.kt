/*
 * Loads a notice list with a page counter. A search stores the text and date and reloads from page
 * 1.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel

class DJNoticeViewModel : BaseListViewModel() {
    private var searchText: String = ""
    private var searchDate: Long? = 0
    private var page = 1

    fun search(text: String, date: Long?) {
        searchText = text
        searchDate = date
        page = 1
        getData(1)
    }

    override suspend fun loadDate(page: Int): ArrayList<Any> {
        return arrayListOf()
    }

    fun loadMore() {
        getData(page)
    }

    /**
     * Resets the counter so that the next loadMore starts from page 1 again.
     */
    fun loadData() {
        page = 1
        getData(1)
    }
}
