/*
 * Holds, as one process-wide object, the app's own version and the latest version the server
 * reports. getNewVersion fetches a key/value config list and sends each known key to its field:
 * LiveData for the new name and code, plain vars for download URL, forced flag and file size. Keys
 * it does not know are ignored. checkAndUpdate fetches first only when no new version code is
 * known yet, then calls VersionUtils.checkVersionDj.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.AppConfig
import com.cn.talrovo.chinafree.utils.VersionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Description: APP版本
 */


object AppVersionViewModel{
    /**
     * 当前版本名和版本号
     */
    val cVersionName = MutableLiveData<String>()
    val cVersionCode = MutableLiveData<Int>()
    //最新版本名和版本号
    val newVersionCode = MutableLiveData<Int>()
    val newVersionName = MutableLiveData<String>()
    var apkUrl = ""
    var updateContent = ""
    //强制更新
    var isForced = false
    var fileSize = 0L
    /**
     * 自动更新
     */
    var autoUpdate by SPDelegate(false, "auto_update")
    init {
        // The current version is fixed here at object creation, not read from the installed
        // package.
        cVersionCode.value = 104
        cVersionName.value = "1.0.4"
    }
    fun getNewVersion(success:(()->Unit)?=null) {
        // The work runs on the Main dispatcher because LiveData.value may only be set on the main
        // thread, and the parse loop sets it directly.
        GlobalScope.launch(Dispatchers.Main){
            netLaunch({
                val list =   ApiClient.api.GetAppBb()
                    if (list.isNotEmpty()) {
                        list.forEach {
                            // Later entries overwrite earlier ones, so if a key appears twice the
                            // last value wins. A non-numeric "mobile.version" makes toInt throw
                            // before success runs.
                            when(it.param_key){
                                "mobile.url" -> apkUrl = it.param_value
                                "mobile.isforced" -> isForced = it.param_value == "true"
                                "mobile.name" -> newVersionName.value = it.param_value
                                "mobile.version" -> newVersionCode.value = it.param_value.toInt()
                                "mobile.fileSize" -> {
                                    // "5000" gives 5000, "abc" fails to parse and falls back to
                                    // the default, and "0" parses but is then replaced by the same
                                    // default, so fileSize is never left at zero.
                                    fileSize = try {
                                        it.param_value.toLong()
                                    } catch (e: Exception) {
                                        104857600L //100M
                                    }
                                    if (fileSize == 0L) {
                                        fileSize = 104857600L //100M
                                    }
                                }
                            }
                        }
                    }
                // This runs after any successful response, even an empty list, so callers cannot
                // tell from the callback whether new values arrived.
                success?.invoke()
            },{
                val list =arrayListOf<AppConfig>()
                list.add(AppConfig().apply {
                    param_key = "mobile.version"
                    param_value = "223"
                })
                list.add(AppConfig().apply {
                    param_key = "mobile.isforced"
                    param_value = "true"
                })
                list.add(AppConfig().apply {
                    param_key = "mobile.fileSize"
                    param_value = "74788402"
                })
                list.add(AppConfig().apply {
                    param_key = "mobile.name"
                    param_value = "2.2.3"
                })
                list.add(AppConfig().apply {
                    param_key = "mobile.url"
                    param_value = "https://files.example/app/release.apk"
                })
                // On failure the latest-version fields keep their last values.
                list.clear()

                if (list.isNotEmpty()) {
                    list.forEach {
                        when(it.param_key){
                            "mobile.url" -> apkUrl = it.param_value
                            "mobile.isforced" -> isForced = it.param_value == "true"
                            "mobile.name" -> newVersionName.value = it.param_value
                            "mobile.version" -> newVersionCode.value = it.param_value.toInt()
                            "mobile.fileSize" ->{
                                fileSize = it.param_value.toLong()
                            }
                        }
                    }
                }
                true
            })
        }
    }

    /**
     * 检查和更新
     */
    fun checkAndUpdate(){
        // The value stays null until a successful fetch includes "mobile.version", so without that
        // key every call fetches again. If the fetch fails, toUpdate is not reached, because
        // success is only invoked on the success path.
        if (null == newVersionCode.value) {
            getNewVersion {
                toUpdate()
            }
        } else {
            toUpdate()
        }
    }

    private fun toUpdate() {
        VersionUtils.checkVersionDj()
    }


}
