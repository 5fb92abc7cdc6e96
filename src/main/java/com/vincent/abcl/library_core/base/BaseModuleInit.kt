package com.vincent.abcl.library_core.base

import android.app.Application

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.haoge.easyandroid.EasyAndroid

import per.goweii.rxhttp.kt.core.RxHttp

class BaseModuleInit : IModuleInit {
    /**
     * MultiDex is installed before ARouter so router classes in secondary dex files can be loaded.
     */
    override fun onInitAhead(application: Application) {
        MultiDex.install(application)
        ARouter.init(application)
    }

    /**
     * Runs after the ahead phase; EasyAndroid and RxHttp only need the application context.
     */
    override fun onInitLow(application: Application) {
        EasyAndroid.init(application)
        RxHttp.init(application)
    }
}
