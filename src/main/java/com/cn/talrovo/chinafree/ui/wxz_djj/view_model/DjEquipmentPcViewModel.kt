/*
 * Lets the user edit equipment quantities for one equipment type code (zblxdm) and sends only the
 * changed rows back. refresh stores the code and asks getData for page 1. loadDate fetches the
 * rows for that code and wraps each one in an EquipmentEditBean, whose newSl starts equal to the
 * fetched sl. update compares newSl with sl and submits only the rows that differ.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel
import com.cn.talrovo.chinafree.ui.dispatch.model.Equipment
import com.cn.talrovo.chinafree.ui.dispatch.model.GetZbPcxx
import com.cn.talrovo.chinafree.ui.dispatch.model.ZbList
import com.cn.talrovo.chinafree.ui.dispatch.model.Zbpc
import com.haoge.easyandroid.easy.EasyToast

class DjEquipmentPcViewModel : BaseListViewModel() {
    private var zblxdm = ""
    private var page = 1

    fun refresh(zblxdm: String) {
        this.zblxdm = zblxdm
        page = 1
        getData(1)
    }

    fun loadMore() {
        getData(page)
    }

    fun update() {
        // Keeps the rows whose edited quantity differs from the loaded one, such as sl 5 with
        // newSl 7; if data is null the result is null, which the next check treats as empty.
        val list = data.value?.filter { it.newSl != it.data.sl }
        if (list.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("没有要更新的装备")
            return
        }
        viewModelScope.netLaunch({
            ApiClient.api.XgZbxxs(ZbList(list.map { item ->
                Equipment().also {
                    it.id = item.data.id
                    it.sl = item.newSl
                    it.sfxz = 0
                }
            }))
            // sl is overwritten only after the request returns, so a second update with no further
            // edits finds nothing to send.
            list.forEach { it.data.sl = it.newSl }
            EasyToast.DEFAULT.show("更新成功")
            requestEnd(1)
        }, {
            requestEnd(-1)
            return@netLaunch false
        })
    }

    override suspend fun loadDate(page: Int): List<EquipmentEditBean> {
        // The page argument is ignored, so every call requests the full list for the stored
        // zblxdm.
        return ApiClient.api.GetZbPcxx(GetZbPcxx(zblxdm)).data.map { EquipmentEditBean(it) }
    }

    class EquipmentEditBean(val data: Zbpc) {
        var newSl: Int? = data.sl
    }
}
