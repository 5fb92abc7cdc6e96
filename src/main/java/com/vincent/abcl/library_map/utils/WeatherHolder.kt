/*
 * Resolves a city name, either passed in or taken from the first successful location fix, and runs
 * one asynchronous weather search for it. The result goes to whichever callback matches isCurrent.
 * Construction starts all the work: with a city it queries at once, otherwise it starts a location
 * client that reports every 5000 ms. Every successful fix overwrites the companion fields, so all
 * holders and any other readers see the latest position through the same static values. The client
 * is released only when the context is a LifecycleOwner that reaches ON_DESTROY.
 */
package com.vincent.abcl.library_map.utils

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery

/**
 * Looks up weather once, either for the given city or for the city found by a repeating location
 * request; the location results are also kept in the shared companion fields until the screen that
 * made the holder is destroyed.
 */
class WeatherHolder(
    private val isCurrent: Boolean,
    var context: Context?,
    val liveCallback: ((LocalWeatherLive) -> Unit)? = null,
    val forecastCallback: ((LocalWeatherForecastResult) -> Unit)? = null,
    city: String? = null
) {

    /**
     * Stays true until a fix with a non-empty city has started a weather search. Later fixes then
     * refresh only the shared location fields, so the location path looks up weather at most once
     * per holder.
     */
    var isQuery = true

    init {
        // A given city takes priority and skips location entirely. With neither a city nor a
        // context, nothing is started and no callback ever fires.
        if (city != null) {
            weatherQuery(city)
        } else if (context != null) {
            // 声明mlocationClient对象
            var mlocationClient = AMapLocationClient(context)
            mlocationClient.setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(amapLocation: AMapLocation) {
                    Log.e("ffffffffffff", amapLocation.address)
                    // Error code 0 marks a usable fix, and only then are the shared fields
                    // updated.
                    if (amapLocation.errorCode == 0) {
                        x = amapLocation.latitude//获取纬度
                        y = amapLocation.longitude//获取经度
                        address = amapLocation.address
                        addressDescription = amapLocation.description
                        cityName = amapLocation.city
                        if (isQuery) {
                            // A fix can succeed with an empty city. In that case the search waits
                            // for a later fix that has one, and isQuery stays true.
                            if (!amapLocation.city.isNullOrEmpty()) {
                                weatherQuery(amapLocation.city)
                                isQuery = false
                            }
                        }
                        bearing = amapLocation.bearing
                        speed = amapLocation.speed
                        altitude = amapLocation.altitude
                        cityCode = amapLocation.cityCode
                    } else {
                        // On a failed fix, the client is told to start again and none of the
                        // location fields above are changed.
                        mlocationClient.startLocation()
                    }
                    // Unlike the other fields, aoiName is assigned on every callback, including
                    // failed fixes.
                    aoiName = amapLocation.aoiName
                }
            })
            //初始化定位参数
            var mLocationOption = AMapLocationClientOption()
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置是否返回地址信息
            mLocationOption.isNeedAddress = true
            //设置是否只定位一次
            mLocationOption.isOnceLocation = false
            //设置是否强制刷新WIFI
            mLocationOption.isWifiActiveScan = true
            //设置是否允许模拟位置
            mLocationOption.isMockEnable = true
            //设置定位间隔,单位毫秒
            mLocationOption.interval = 5000

            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption)
            // 此方法为每隔固定时间会发起一次定位请求
            //启动定位
            mlocationClient.startLocation()
            Log.e("ffffffffffff", "startLocation")
            // The updates run while the screen that made the holder lives; its destroy releases the client.
            (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) mlocationClient.onDestroy()
            })
        }
    }

    private fun weatherQuery(city: String) {
        // isCurrent picks live or forecast weather, which also decides which of the two callbacks
        // below can ever be called.
        val query = WeatherSearchQuery(city, if (isCurrent) WeatherSearchQuery.WEATHER_TYPE_LIVE else WeatherSearchQuery.WEATHER_TYPE_FORECAST)
        val weatherSearch = WeatherSearch(context)
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int) {
                // 判断是否为包含实时天气信息的返回结果
                if (rCode == 1000) {
                    if (result != null && result.liveResult != null) {
                        liveCallback?.invoke(result.liveResult)
                    }
                } else {
                    // Any other code still reaches liveCallback, as an otherwise empty
                    // LocalWeatherLive whose adCode is "-1". This gives callers a marker for a
                    // failed live search.
                    val localWeatherLive = LocalWeatherLive()
                    localWeatherLive.adCode = "-1"
                    liveCallback?.invoke(localWeatherLive)
                }
            }

            override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {
                // 判断是否为包含天气预报信息的返回结果
                if (rCode == 1000) {
                    // Forecast failures, unlike live ones, invoke no callback at all.
                    if (result != null) {
                        forecastCallback?.invoke(result)
                    }
                }
            }
        })
        // 设置天气查询请求
        weatherSearch.query = query
        // 异步请求天气信息
        weatherSearch.searchWeatherAsyn()
    }

    /**
     * Static values for the latest successful fix, shared by all instances. They keep their zero
     * or empty defaults until the first fix and are never cleared here.
     */
    companion object {

        @JvmField
        var x: Double = 0.0
        @JvmField
        var y: Double = 0.0
        @JvmField
        var address: String = ""
        @JvmField
        var cityName: String = ""
        @JvmField
        var cityCode: String = ""
        @JvmField
        var aoiName: String = ""
        @JvmField
        var addressDescription: String = ""

        @JvmField
        var bearing: Float = 0f //获取定位点的方向角，单位：[ 0 , 360 )（不一定为移动方向）
        @JvmField
        var speed: Float = 0f //当前速度 单位：m/s

        @JvmField
        var altitude: Double = 0.0 //海拔高度
    }
}
