/*
 * Loads the records for one id. loadData stores the id and then requests page 1. loadDate sends
 * only that id, so the page number does not change the request.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.JqFeedbackRecord
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class DjJqFeedbackRecordVM : BaseListViewModel<JqFeedbackRecord>() {

    var id = ""

    override suspend fun loadDate(page: Int): List<JqFeedbackRecord> {
        return ApiClient.api.GetXcqk(IdBean(id))
    }

    fun loadData(id: String) {
        this.id = id
        getData(1)
    }

}
