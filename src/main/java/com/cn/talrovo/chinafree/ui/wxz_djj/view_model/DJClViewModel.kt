/*
 * Pages through a searchable list of Clxx records and tracks a single checked entry. Reloading
 * page 1 re-finds the checked entry in the fresh data by isSameCl. toCheckData wraps items with
 * their checked state, and deleteCl removes the checked entry on the server and from the loaded
 * list.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel
import com.cn.talrovo.chinafree.ui.dispatch.model.CheckItem
import com.cn.talrovo.chinafree.ui.dispatch.model.Clxx
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.ui.dispatch.model.IdBean

class DJClViewModel:BaseListViewModel() {
    private var page = 1
    private var text:String? = null
    val checkData = MutableLiveData<Clxx?>()
    val deleteCl = MutableLiveData<Clxx?>()

    override suspend fun loadDate(page: Int): Any? {
        val data = ApiClient.api.GetClxx(FilterList(page,text)).data
        // Refreshing the first page replaces checkData with the matching new instance, or with
        // null when it is no longer in the results.
        if(page == 1&&checkData.value!=null){
            checkData.value = data.find {
                it.isSameCl(checkData.value)
            }
        }
        if(data.isNotEmpty()){
            this.page = page+1
        }
        return ArrayList(data)
    }

    fun search(text:String){
        this.text = text
        loadData()
    }

    fun loadMore(){
        getData(page)
    }

    fun loadData(){
        page = 1
        getData(page)
    }

    fun toCheckData(data:List<Clxx>):List<CheckItem<Clxx>>{
        return data.map {
            CheckItem(it).apply {
                checked = it.isSameCl(checkData.value)
            }
        }
    }

    fun deleteCl(){
        // Does nothing when no entry is checked; a null id is sent as an empty string.
        val ry = checkData.value?:return
        netLaunch(viewModelScope, doSuccess = {
            ApiClient.api.ScClxx(IdBean(ry.id?:""))
            (getData().value as MutableList<Clxx>?)?.remove(ry)
            deleteCl.value = ry
        })
    }
}
