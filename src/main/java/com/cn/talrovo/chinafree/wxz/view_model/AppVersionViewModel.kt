/*
 * Holds the installed version, fixed by init at code 107 and name "1.0.7", next to the latest
 * version read from the server. getNewVersion fetches a list of key/value parameters and maps each
 * known key onto LiveData or plain fields. Unknown keys are ignored. checkAndUpdate fetches only
 * while newVersionCode is still unset and then hands off to VersionUtils.checkVersionDj. The
 * autoUpdate flag is backed by SPDelegate with default false under the key "auto_update".
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.wxz.model.GetAppBb
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.VersionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 版本控制类
 */
object AppVersionViewModel {

    val cVersionName = MutableLiveData<String?>()
    val cVersionCode = MutableLiveData<Int?>()

    init {
        cVersionCode.value = 107
        cVersionName.value = "1.0.7"
    }

    /**
     * 是否有新的版本更新
     */

    val newVersionCode = MutableLiveData<Int>()

    val newVersionName = MutableLiveData<String>()
    var apkUrl = ""
    var isForced = false
    var fileSize: Long = 0
    var updateContent = ""
    //自动检测更新
    private val autoUpdateDelegate = SPDelegate(false, "auto_update")
    var autoUpdate by autoUpdateDelegate

    fun getNewVersion(success: (() -> Unit)? = null) {
        // Running on Dispatchers.Main lets the loop below assign LiveData.value directly instead
        // of using postValue.
        GlobalScope.launch(Dispatchers.Main) {
            netLaunch(this, {
                ApiClient.api.GetAppBb(GetAppBb(0)).forEach {
                    val value = it.param_value
                    when (it.param_key) {
                        "mobile.url" -> {
                            apkUrl = value
                        }
                        "mobile.isforced" -> {
                            // Only the exact lowercase text "true" turns on forced update, so
                            // "TRUE" or "1" leave it false.
                            isForced = value == "true"
                        }
                        "mobile.name" -> {
                            newVersionName.value = value
                        }

                        "mobile.version" -> {
                            newVersionCode.value = value.toInt()
                        }
                        "mobile.fileSize" -> {
                            // If the text cannot be parsed, or it parses to 0, the size falls back
                            // to 1024*1024*100 = 104,857,600.
                            fileSize = try {
                                value.toLong()
                            } catch (e: Exception) {
                                1024 * 1024 * 100
                            }
                            if (fileSize == 0L) {
                                fileSize = 1024 * 1024 * 100
                            }
                        }
                    }
                }
                // Runs after every parameter has been applied, so the callback sees the complete
                // update info.
                success?.invoke()
            }, {
                true
            })
        }
    }

    //检测更新
    fun checkAndUpdate() {
        //版本更新
        if (newVersionCode.value == null) {
            // On the first call this fetches and then updates. Once newVersionCode has a value,
            // later calls reuse the cached fields without fetching again.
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
