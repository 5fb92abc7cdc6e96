/*
 * Pages through Yaxx entries and passes onlyFj into each request. loadData restarts at page 1, and
 * loadMore pre-increments page, so its first call fetches page 2.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.GetYaxx
import com.cn.talrovo.chinafree.wxz.model.Yaxx
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class DjCzyaVM : BaseListViewModel<Yaxx>() {

    private var page = 1
    var onlyFj = false
    override suspend fun loadDate(page: Int): List<Yaxx> {
        return ApiClient.api.GetYaxx(GetYaxx(onlyFj).apply { current = page }).data
    }

    fun loadData() {
        page = 1
        getData(1)
    }

    fun loadMore() {
        getData(++page)
    }


}
