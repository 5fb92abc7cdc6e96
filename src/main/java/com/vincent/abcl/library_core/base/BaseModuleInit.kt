/*
 * Sets up libraries for the Application in two stages, following IModuleInit. onInitAhead installs
 * MultiDex, starts ARouter and records privacy display and consent for the AMap map, location,
 * search and navigation SDKs. onInitLow sets up EasyAndroid and RxHttp. The caller decides when
 * each stage runs.
 */
package com.vincent.abcl.library_core.base

import android.app.Application

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.navi.NaviSetting
import com.amap.api.services.core.ServiceSettings
import com.haoge.easyandroid.EasyAndroid

import per.goweii.rxhttp.kt.core.RxHttp

class BaseModuleInit : IModuleInit {
    override fun onInitAhead(application: Application) {
        // MultiDex goes first so classes in secondary dex files can load before any later library
        // call.
        MultiDex.install(application)
        ARouter.init(application)
        // The served AMap SDKs refuse every call until the app has shown its privacy terms and
        // they were agreed to.
        MapsInitializer.updatePrivacyShow(application, true, true)
        MapsInitializer.updatePrivacyAgree(application, true)
        AMapLocationClient.updatePrivacyShow(application, true, true)
        AMapLocationClient.updatePrivacyAgree(application, true)
        ServiceSettings.updatePrivacyShow(application, true, true)
        ServiceSettings.updatePrivacyAgree(application, true)
        NaviSetting.updatePrivacyShow(application, true, true)
        NaviSetting.updatePrivacyAgree(application, true)
    }

    override fun onInitLow(application: Application) {
        EasyAndroid.init(application)
        RxHttp.init(application)
    }
}
