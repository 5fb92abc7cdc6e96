/*
 * Fetches one page of rows for a selection list from one of two endpoints and publishes the result
 * through a single LiveData. The caller passes type and page to getGwTysy. Both branches send the
 * same request body and wrap results the same way: success becomes NetResult(data) and failure
 * becomes NetResult(null, false, Exception(msg)). An observer can therefore handle either source
 * with one code path.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class SelectGwIrTrsyViewModel : BaseViewModel() {


    /**
     * Only the callbacks below write this, through postValue, so results may arrive off the main
     * thread; observers only get the read-only listData view.
     */
    private var _listData = MutableLiveData<NetResult<MutableList<WaterGwOrTysyEntity>>>()
    var listData: LiveData<NetResult<MutableList<WaterGwOrTysyEntity>>> = _listData

    /**
     * A type of 0 calls getWaterSelectList, and any other value, not only 1, calls
     * getWaterTysyList; page is sent unchanged, so numbering starts wherever the caller starts it
     * (1 in SelectGwOrTysyActivity).
     */
    fun getGwTysy(type:Int, page:Int) {
        val map: HashMap<String, String> = HashMap()
        // The request asks for the given page, with 20 rows.
        map["current"] = page.toString() + ""
        map["size"] = 20.toString() + ""

        if (type==0){
            request(FreeApi.api().getWaterSelectList(createBody(map)), object : ResultCallback<MutableList<WaterGwOrTysyEntity>>(){
                override fun onSuccess(code: Int, data: MutableList<WaterGwOrTysyEntity>?) {
                    _listData.postValue(NetResult(data))
                }

                override fun onFailed(code: Int, msg: String?) {
                    _listData.postValue(NetResult(null, false, Exception(msg)))
                }

            })
        }else{
            request(FreeApi.api().getWaterTysyList(createBody(map)), object : ResultCallback<MutableList<WaterGwOrTysyEntity>>(){
                override fun onSuccess(code: Int, data: MutableList<WaterGwOrTysyEntity>?) {
                    _listData.postValue(NetResult(data))
                }

                override fun onFailed(code: Int, msg: String?) {
                    _listData.postValue(NetResult(null, false, Exception(msg)))
                }

            })
        }

    }

}
