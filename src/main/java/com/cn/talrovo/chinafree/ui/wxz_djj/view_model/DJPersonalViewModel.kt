/*
 * Loads a paged list of personnel that has a single selection in checkData. loadDate fetches a
 * page, refreshes the selection on page 1 and moves the counter forward only when the page has
 * items. deleteRy deletes the selected person on the server, removes them from the list and
 * publishes them through deleteRy.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.ui.dispatch.model.IdBean
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel

class DJPersonalViewModel : BaseListViewModel() {
    private var page = 1
    val checkData: MutableLiveData<Ryxx?> = MutableLiveData()
    val deleteRy: MutableLiveData<Ryxx?> = MutableLiveData()

    override suspend fun loadDate(page: Int): ArrayList<Ryxx> {
        val filterList = FilterList(page)
        val data = ApiClient.api.getRyList(filterList).data
        //刷新第一页时，用新数据重新设置选中的人员
        if (page == 1 && checkData.value != null) {
            val find = data.find {
                it.id == checkData.value!!.id
            }
            checkData.value = find
        }
        if (data.isNotEmpty()) {
            // For example, if page 2 returns items, the next loadMore asks for page 3. An empty
            // page leaves the counter unchanged.
            this.page = page + 1
        }
        return ArrayList(data)
    }

    fun loadMore() {
        getData(page)
    }

    fun loadData() {
        page = 1
        getData(1)
    }

    fun toCheckData(data: List<Ryxx>): List<CheckItem<Ryxx>> {
        return data.map {
            CheckItem(it).apply {
                // An item is marked checked when its id matches the selected id.
                checked = it.id == checkData.value?.id
            }
        }
    }

    fun deleteRy() {
        val pbxx = checkData.value ?: return
        netLaunch(viewModelScope) {
            // A null id is sent as "".
            val bean = IdBean(pbxx.id ?: "")
            ApiClient.api.ScRyxx(
                bean,
            )
            (data.value as MutableList<Ryxx?>?)?.remove(pbxx)
            deleteRy.value = pbxx

        }
    }


}
