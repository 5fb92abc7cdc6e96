/*
 * Fetches the records list. loadData starts again at page 1. loadMore increments page before
 * requesting it, so the first loadMore asks for page 2.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.Yjxx
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class DjYjxxVM : BaseListViewModel<Yjxx>(){

    private var page = 1

    override suspend fun loadDate(page: Int): List<Yjxx> {
        // records may be null; orEmpty turns that into an empty list.
        return ApiClient.api.GetYjxx().records.orEmpty()
    }

    fun loadData(){
        this.page = 1
        getData(1)
    }

    fun loadMore(){
        getData(++page)
    }
}
