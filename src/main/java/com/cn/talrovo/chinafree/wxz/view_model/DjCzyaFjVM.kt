/*
 * Pages through attachments: loadDate merges the FJ lists of every entry returned for the
 * requested page into one flat list.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.GetYaxx
import com.cn.talrovo.chinafree.wxz.model.Yafj
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class DjCzyaFjVM : BaseListViewModel<Yafj>() {

    private var page = 1
    override suspend fun loadDate(page: Int): List<Yafj> {
        val yaList = ApiClient.api.GetYaFjxx(GetYaxx(true).apply { current = page })
        // 汇总所有预案的附件
        return mutableListOf<Yafj>().apply {
            yaList.forEach {
                addAll(it.FJ)
            }
        }
    }

    fun loadData() {
        page = 1
        getData(1)
    }

    fun loadMore() {
        // Increments before requesting, so the first call after loadData asks for page 2.
        getData(++page)
    }


}
