/*
 * Loads equipment records of the type chosen in zblx page by page, wraps each in an editable bean,
 * and sends edited quantity and dates back to the server. refresh copies the selected type into
 * zblxdm and starts again at page 1. loadMore asks for the page that loadDate last moved page to.
 * update collects the beans whose new values differ from their record and sends them in one
 * request. On success it copies those values into the records, so they stop counting as changed.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.GetZbPcxx
import com.cn.talrovo.chinafree.wxz.model.ZbList
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.haoge.easyandroid.easy.EasyToast

/**
 * 装备维护
 */
class DjEquipmentPcViewModel: BaseListViewModel<DjEquipmentPcViewModel.EquipmentEditBean>(){

    private var zblxdm : String = ""
    private var page : Int = 1

    val zblx : MutableLiveData<Zd?> = MutableLiveData(null)

    fun refresh(){
        // The type key is copied here, so changing zblx later has no effect on loadMore until
        // refresh runs again; with no selection the key is empty.
        zblxdm = zblx.value?.key?: ""
        page = 1
        getData(1)
    }

    fun loadMore(){
        getData(page)
    }

    override suspend fun loadDate(page: Int): List<DjEquipmentPcViewModel.EquipmentEditBean> {
        val list = ApiClient.api.GetZbPcxx(GetZbPcxx(zblxdm, page)).data
            .map {
                // Dates are reformatted before the bean is built, so its new values start equal to
                // the formatted ones and an untouched bean reports no change.
                it.gqsj = DateUtils.parseDate(it.gqsj , "yyyy-MM-dd")
                it.cgsj = DateUtils.parseDate(it.cgsj , "yyyy-MM-dd")
                EquipmentEditBean(it)
            }
        // page moves on only after a non-empty result, so a loadMore after an empty page asks for
        // the same page again.
        if(list.isNotEmpty()){
            this.page = page + 1
        }
        return list
    }

    //装备维护
    fun update(){
        // Null when no list has been loaded yet, which is handled the same as an empty list.
        val list = getChangedList()
        if(list.isNullOrEmpty()){
            EasyToast.DEFAULT.show("没有要更新的装备")
            return
        }
        viewModelScope.netLaunch({
            ApiClient.api.XgZbxxs(
                ZbList(list.map {
                    Equipment().apply {
                        id = it.data.id
                        sl = it.newSl
                        gqsj = it.newGqsj
                        cgsj = it.newCgsj
                        sfxz = 0
                    }
                })
            )
            // Edits are copied into the records only after the request succeeds; on failure the
            // beans keep their edits and update can be called again.
            list.forEach {item->
                item.copyChangeToData()
            }
            EasyToast.DEFAULT.show("更新成功")
            requestEnd(1)
        }, {
            requestEnd(-1)
            false
        })
    }

    fun getChangedList() : List<EquipmentEditBean>?{
        return data.value?.filter { it.hasChange() }
    }

    /*
        数量 ,过期时间 ,采购时间能更改.
     */
    class EquipmentEditBean(
        val data : Equipment
    ){
        /**
         * Each new value starts as a copy of the record's value and is what the screen edits.
         */
        var newSl : Int? = data.sl
        var newCgsj : String? = data.cgsj
        var newGqsj : String? = data.gqsj

        fun hasChange(): Boolean {
            // For example, sl 5 edited to 6 gives true; setting it back to 5 gives false again.
            return newSl != data.sl || newCgsj != data.cgsj || newGqsj != data.gqsj
        }

        fun copyChangeToData(){
            data.sl = newSl
            data.cgsj = newCgsj
            data.gqsj = newGqsj
        }
    }

}
