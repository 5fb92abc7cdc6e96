/*
 * Loads Sxh items for a single id through BaseListViewModel's getData. loadData stores the id and
 * restarts from page 1, and loadMore then advances the page counter for each further request.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.Sxh
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class SxhVM : BaseListViewModel<Sxh>() {
    var page = 1
    var id = ""
    override suspend fun loadDate(page: Int): List<Sxh> {
        return ApiClient.api.GetSxh(IdBean(id))
    }

    fun loadData(id: String) {
        this.id = id
        page = 1
        getData(1)
    }

    fun loadMore() {
        page++
        getData(page)
    }

}
