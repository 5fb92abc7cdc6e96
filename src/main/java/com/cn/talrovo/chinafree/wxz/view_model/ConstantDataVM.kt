/*
 * Holds car positions for the whole app in a singleton ViewModel and polls the server for them in
 * a loop that starts on first access.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.wxz.model.CarLocation
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch

import kotlinx.coroutines.delay

object ConstantDataVM : ViewModel() {
    val carLocation = MutableLiveData<List<CarLocation>>()
    val isShowCar = MutableLiveData(true)

    init {
        // Refreshes the car positions once a minute
        viewModelScope.netLaunch({
            // 5000 * 12 ms is one minute; getCarPosition starts its own coroutine, so the loop
            // does not wait for the request.
            while (true) {
                getCarPosition()
                delay(5000 * 12)
            }
        })
    }

    private fun getCarPosition() {
        viewModelScope.netLaunch({
            carLocation.value = ApiClient.api.GetCzGps()
        },  {
            true
        })
    }
}
