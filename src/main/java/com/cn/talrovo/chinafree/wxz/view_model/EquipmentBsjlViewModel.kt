/*
 * Loads records for the batch id in pcid page by page. refresh starts again at page 1. loadMore
 * asks for the page that loadDate last advanced to.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.ZbBsjl
import com.cn.talrovo.chinafree.wxz.model.GetZbbsxx
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class EquipmentBsjlViewModel: BaseListViewModel<ZbBsjl>(){

    var pcid  = ""
    private var page : Int = 1

    fun loadMore(){
        getData(page)
    }

    fun refresh(){
        page = 1
        getData(1)
    }

    override suspend fun loadDate(page: Int): List<ZbBsjl> {
        val list = ApiClient.api.GetZbbsxx(
            GetZbbsxx().apply {
                this.current = page
                // Qualified this is needed because a bare pcid inside apply would name the
                // request's own property.
                pcid = this@EquipmentBsjlViewModel.pcid
            }
        ).data
        if(list.isNotEmpty()){
            // For example, page 1 returning items moves page to 2, so the next loadMore requests
            // page 2.
            this.page ++
        }
        return list
    }

}
