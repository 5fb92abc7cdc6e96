/*
 * Loads entries for one id page by page. loadData stores the id and then requests page 1. loadDate
 * puts the requested page number into the request's current field.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.Xcrwfkxx
import com.cn.talrovo.chinafree.wxz.model.GetXcrwfk
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class DjXcrwfkListVM : BaseListViewModel<Xcrwfkxx>(){

    private var id = ""
    private var page = 1

    override suspend fun loadDate(page: Int): List<Xcrwfkxx> {
        return ApiClient.api.GetXcrwfk(GetXcrwfk(id).apply {
            current = page
        }).data
    }

    fun loadData(id: String) {
        this.page = 1
        this.id = id
        getData(1)
    }

}
