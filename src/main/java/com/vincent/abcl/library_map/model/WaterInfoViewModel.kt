package com.vincent.abcl.library_map.model

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.WaterInfoBean
import com.vincent.abcl.library_core.http.FreeApi

/**
 * The water sources within a radius of a point, for the map around a place.
 */
class WaterInfoViewModel : BaseViewModel() {
    val mWaterResult = MutableLiveData<List<WaterInfoBean>>()

    /** radius in metres; x is the longitude and y the latitude. */
    fun queryWaterInfoList(radius: String, x: String, y: String) {
        request(
            FreeApi.api().commonPost(
                FreeApi.ApiPath.ZNZH_CZPB_GETZBSYLB,
                createBody(hashMapOf("x" to x, "y" to y, "range" to radius, "size" to 50, "current" to 1))
            )
        ) { data, _ ->
            val records = Gson().toJsonTree(data?.data).takeIf { it.isJsonObject }?.asJsonObject?.get("records")
            if (records != null) {
                mWaterResult.postValue(Gson().fromJson(records, Array<WaterInfoBean>::class.java).toList())
            }
        }
    }
}
