/*
 * Holds one DjCJXX for a detail screen and reloads it from the server by its id. xgJqzt sends a
 * status change for the current id, then reloads.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.XgJqzt
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel

class PadJqDetailViewModel : BaseViewModel() {

    val data: MutableLiveData<DjCJXX> = MutableLiveData()

    fun bindCjxx(cjxx: DjCJXX) {
        this.data.value = cjxx
    }

    fun refreshData() {
        data.value?.let {
            val id = it.id
            netLaunch(viewModelScope) {
                val cjxx = ApiClient.api.getZqxq(ZqId(id))
                // A reply is applied only if its id still matches the bound item, so a slow reply
                // for an earlier item cannot overwrite a newer one.
                if (cjxx.id == data.value?.id) {
                    data.postValue(cjxx)
                }
            }
        }
    }


    fun xgJqzt() {
        netLaunch(viewModelScope) {
            // With nothing bound, the coroutine ends without any request.
            val id = data.value?.id ?: return@netLaunch
            ApiClient.api.XgJqzt(XgJqzt(id))
            // refreshData starts its own coroutine and does not wait for the reload.
            refreshData()
        }
    }

}
