/*
 * Holds data fetched for one zqId (details in zqxx, positions, Xfz info and the czya list) plus
 * boolean flags for map operations, the Xhs display and full-screen map. Each fetch runs in
 * viewModelScope through netLaunch. xgJqzt reads its id from zqxx, so getData must have delivered
 * details first.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.model.XgJqzt
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.cn.talrovo.chinafree.wxz.model.Position
import com.cn.talrovo.chinafree.wxz.model.Xfz
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CzznBean

class DJJqDetailViewModel : BaseViewModel() {
    val zqxx = MutableLiveData<DjCJXX>()
    val positions = MutableLiveData<ArrayList<Position>>()
    val isShowMapOpe = MutableLiveData(false)
    val isShowXhs = MutableLiveData(true)

    var czya = arrayListOf<CzznBean>()

    var xfz = MutableLiveData<Xfz>()

    var isMapFullScreen = MutableLiveData(false)

    fun changeMapSize() {
        // Only a current false becomes true; a null value becomes false.
        isMapFullScreen.value = isMapFullScreen.value == false
    }

    fun getData(zqId: String) {
        viewModelScope.netLaunch {
            val cjxx = ApiClient.api.getZqxq(ZqId(zqId))
            zqxx.postValue(cjxx)
        }
    }

    fun getXHS(zqId: String) {
        viewModelScope.netLaunch {
            val list = ApiClient.api.getZbzy(ZqId(zqId))
            positions.postValue(ArrayList(list))
        }
    }

    fun getXFZ() {
        viewModelScope.netLaunch {
            val info = ApiClient.api.GetXfz()
            xfz.value = info
        }
    }

    fun changeMapOpeViewStatus() {
        isShowMapOpe.postValue(isShowMapOpe.value != true)
    }

    fun changeShowXhs() {
        isShowXhs.postValue(isShowXhs.value != true)
    }

    fun xgJqzt(success: (() -> Unit)? = null) {
        viewModelScope.netLaunch {
            // Before details arrive this returns without calling the API or success.
            val id = zqxx.value?.id ?: return@netLaunch
            ApiClient.api.XgJqzt(XgJqzt(id))
            success?.invoke()
            // Refetches details so zqxx shows the changed status; success runs before this refetch
            // completes.
            getData(id)
        }
    }

    fun getCzya(id: String) {

        viewModelScope.netLaunch {
            // A plain field with no LiveData, so callers see the new list only by reading czya
            // after the request ends.
            czya = ArrayList(ApiClient.api.GetCzya(IdBean(id)))
        }
    }
}
