/*
 * Loads records for one id: loadData stores the id and asks getData for page 1, and loadDate sends
 * the stored id to GetXcqk.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel
import com.cn.talrovo.chinafree.ui.dispatch.model.IdBean

/**
 * 反馈记录VM
 */
class DjJqFeedbackRecordVM : BaseListViewModel() {
    var id: String = ""
    override suspend fun loadDate(page: Int) = ApiClient.api.GetXcqk(IdBean(id))

    fun loadData(id: String) {
        this.id = id
        getData(1)
    }
}
