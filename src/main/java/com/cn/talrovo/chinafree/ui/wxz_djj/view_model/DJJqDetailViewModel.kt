/*
 * Holds the state behind a detail screen: a record and position markers fetched by id, two lists
 * from other endpoints, and flags for map controls, marker visibility and full-screen map. Each
 * loader runs its request through netLaunch on viewModelScope and publishes the result to
 * LiveData, except getCzya, which replaces a plain list. xgJqzt only acts after getData has filled
 * zqxx.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.dispatch.model.IdBean
import com.cn.talrovo.chinafree.ui.dispatch.model.Position
import com.cn.talrovo.chinafree.wxz.model.Xfz
import com.cn.talrovo.chinafree.ui.dispatch.model.XgJqzt
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CzznBean

class DJJqDetailViewModel : BaseViewModel() {
    val zqxx = MutableLiveData<DjCJXX>()
    val positions = MutableLiveData<ArrayList<Position>>()
    val isShowMapOpe = MutableLiveData(false)
    val isShowXhs = MutableLiveData(true)
    var czya = ArrayList<CzznBean>()
    var xfz = MutableLiveData<Xfz>()
    var isMapFullScreen = MutableLiveData(false)

    fun changeMapSize(){
        // Flips the flag: false becomes true, and true becomes false.
        isMapFullScreen.value = isMapFullScreen.value == false
    }

    fun getData(zqId: String) {
        netLaunch(viewModelScope) {
            ApiClient.api.getZqxq(zqId = ZqId(zqId)).let {
                zqxx.postValue(it)
            }
        }
    }

    fun getXHS(zqId: String) {
        netLaunch(viewModelScope) {
            val data = ApiClient.api.getZbzy(zqId = ZqId(zqId))
            positions.postValue(ArrayList(data))
        }
    }

    fun getXFZ() {
        netLaunch(viewModelScope) {
            xfz.value = ApiClient.api.GetXfz()
        }
    }

    fun changeMapOpeViewStatus() {
        // A null value counts as not shown, so the first toggle turns it on.
        isShowMapOpe.postValue(isShowMapOpe.value != true)
    }

    fun changeShowXhs() {
        isShowXhs.postValue(isShowXhs.value != true)
    }

    fun xgJqzt() {
        netLaunch(viewModelScope) {
            // Nothing is sent until a record has been loaded into zqxx.
            val zqId = zqxx.value?.id ?: return@netLaunch
            ApiClient.api.XgJqzt(XgJqzt(zqId))
            // Reloads the record in a separate launch so observers see the changed state.
            getData(zqId)
        }
    }

    fun getCzya(id: String) {
        netLaunch(viewModelScope) {
            // czya is not LiveData, so nothing is notified when it is replaced.
            czya = ArrayList(ApiClient.api.GetCzya(IdBean(id)))
        }
    }
}
