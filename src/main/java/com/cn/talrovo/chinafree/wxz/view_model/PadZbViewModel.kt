/*
 * Fetches Zblx lists through ApiClient: refreshData posts the list for the fixed key "100" to the
 * observable titles, while getChildren hands lists for any key to a callback and keeps the latest
 * list for each key in children.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.GetZblxtj
import com.cn.talrovo.chinafree.wxz.model.Zblx
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel

class PadZbViewModel : BaseViewModel() {

    val titles = MutableLiveData<ArrayList<Zblx>>()
    private val children = HashMap<String, ArrayList<Zblx>>()

    fun refreshData() {
        viewModelScope.netLaunch { titles.value = ApiClient.api.GetZblxtj(GetZblxtj("100")) }
    }


    // Delivers the cached list first if present, then reloads it from the network.
    fun getChildren(lx: String, callBack: (ArrayList<Zblx>)->Unit) {
        if (children.containsKey(lx)) {
            val list = children.getValue(lx)
            callBack(list)
        }
        viewModelScope.netLaunch {
            val list = ApiClient.api.GetZblxtj(GetZblxtj(lx))
            // The list is stored before the callback runs, so a later call for the same lx gets it
            // at once and its callback can then fire twice.
            children[lx] = list
            callBack(list)
        }
    }

}
