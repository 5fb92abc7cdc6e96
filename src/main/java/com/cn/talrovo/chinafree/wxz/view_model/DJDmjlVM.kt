/*
 * Loads unfiltered pages of Dmjl records, keeping its own page counter.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.Dmjl
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class DJDmjlVM : BaseListViewModel<Dmjl>() {

    private var page = 1

    override suspend fun loadDate(page: Int): List<Dmjl> {
        return ApiClient.api.GetDmList(FilterList().apply {
            current = page
        }).data
    }

    fun loadMore() {
        // Increments before requesting, so the first call after loadData asks for page 2.
        getData(++page)
    }

    fun loadData() {
        page = 1
        getData(1)
    }
}
