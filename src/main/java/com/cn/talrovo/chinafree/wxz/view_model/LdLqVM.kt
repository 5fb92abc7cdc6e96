/*
 * Pages through a server list of Ldlq records whose kind depends on type: 0 requests "ld" and any
 * other value requests "lq". It also deletes single records and refreshes from the first page.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.exptensions.notifyUpdate
import com.cn.talrovo.chinafree.wxz.model.GetLdlqxx
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.model.Ldlq
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch

class LdLqVM : BaseListViewModel<Ldlq>() {

    var type = 1

    var page = 1
    override suspend fun loadDate(pageNum: Int): List<Ldlq> {
        var dwlx = if (type == 0) {
            "ld"
        } else {
            "lq"
        }
        var response = ApiClient.api.GetLdlqxx(GetLdlqxx(dwlx).also { it.current = pageNum })
        // The page advances only when items came back, so loadMore after an empty page asks for
        // the same page again.
        if (response.data.isNotEmpty()) {
            page++
        }
        return response.data
    }

    fun delete(ll: Ldlq) {
        netLaunch(viewModelScope) {
            // A null id is sent as an empty string.
            ApiClient.api.ScLdlqxx(IdBean(ll.id ?: ""))
            // The local removal runs only after the delete request has returned.
            data.value?.remove(ll)
            data.notifyUpdate()
        }
    }

    fun refreshData() {
        page = 1
        getData(page)
    }

    fun loadMore() {
        getData(page)
    }
}
