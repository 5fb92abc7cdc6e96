/*
 * Runs in-app update checks through updatepluginlib, with the update record built from locally
 * held values instead of a server reply. Each check method sets up UpdateConfig with a notifier,
 * an install notifier, a check worker class and a Gson parser, then calls UpdateBuilder.check().
 * The worker class turns stored values into JSON, and the parser reads that JSON back into an
 * Update. checkVersion takes those values from EasySharedPreferences, while checkVersionDj takes
 * them from AppVersionViewModel, and both share the mLoading progress popup. getVerName and
 * getVersionCode report the installed package's own version.
 */
package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.AppVersionViewModel
import com.cn.talrovo.chinafree.widget.CustomInstallNotifier
import com.cn.talrovo.chinafree.widget.CustomUpdateNotifier
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.imlibrary.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.librarybase.utils.AppManager
import org.lzh.framework.updatepluginlib.UpdateBuilder
import org.lzh.framework.updatepluginlib.UpdateConfig
import org.lzh.framework.updatepluginlib.base.CheckWorker
import org.lzh.framework.updatepluginlib.base.DownloadCallback
import org.lzh.framework.updatepluginlib.base.UpdateParser
import org.lzh.framework.updatepluginlib.base.UpdateStrategy
import org.lzh.framework.updatepluginlib.model.CheckEntity
import org.lzh.framework.updatepluginlib.model.Update
import java.io.File
import kotlin.math.min

object VersionUtils {
    /**
     * Both check methods share this one popup: each call dismisses the previous instance before
     * replacing it, and the download callbacks show, update and dismiss whichever instance is
     * current.
     */
    var mLoading: BasePopupView? = null
    /**
     * Every string the check notifier reports is forwarded to callback, and a failed download
     * reports "-1001"; the update values come from preferences through CustomCheckWorker.
     */
    fun checkVersion(isToast: Boolean = false, callback: (String) -> Unit = {}) {
        val checkNotifier = CustomUpdateNotifier()
        checkNotifier.callBack = {
            callback(it)
        }

        val config = UpdateConfig.getConfig()
            .setCheckNotifier(checkNotifier)
            .setInstallNotifier(CustomInstallNotifier())
            .setCheckWorker(CustomCheckWorker::class.java)
            .setUrl("url")
        // Gson fills Update from the worker's JSON, so the worker's map keys must match Update's
        // field names; a null response yields a default Update.
        config.updateParser = object : UpdateParser() {
            override fun parse(response: String?): Update {
                var update = Update()
                if (response != null) {
                    update = Gson().fromJson(response, Update::class.java)
                }
                return update
            }
        }

        // When the update is forced, the back button cannot close the loading popup, so the user
        // cannot back out of the download screen.
        val isForced = EasySharedPreferences.getSPValue("isForced", false)
        mLoading?.dismiss()
        mLoading = XPopup.Builder(AppManager.currentActivity())
            .dismissOnBackPressed(!isForced)
            .asLoading("请耐心等待，下载中0%...")

        // The stored size in bytes is the progress denominator, not the callback's total. Example:
        // current 5,000,000 with fileSize "10000000" gives 500,000,000 / 10,000,000 = 50%, while
        // the default gives 0% for the same bytes.
        val fileSize = EasySharedPreferences.getSPValue("fileSize",
            "10000000000"
        )
        UpdateBuilder.create()
            .setDownloadCallback(object : DownloadCallback {
                override fun onDownloadStart() {
                    mLoading?.show()
                }

                override fun onDownloadComplete(file: File?) {
                    mLoading?.dismiss()
                }

                override fun onDownloadError(t: Throwable?) {
                    mLoading?.dismiss()
                    callback("-1001")
                }

                override fun onDownloadProgress(current: Long, total: Long) {
                    // Posting to the popup view queues the text change on that view, and min keeps
                    // the shown percentage at 100 once more bytes arrive than fileSize.
                    mLoading?.post {
                        val per = min(current.times(100).div(fileSize.toLong()), 100L)
                        mLoading?.findViewById<TextView>(R.id.tv_title)
                            ?.let {
                                it.text = "请耐心等待，下载中${per}%..."
                            }
                    }
                }

            })
            .setUpdateStrategy(object : UpdateStrategy() {
                // The library's update prompt is shown, its own download dialog is hidden because
                // mLoading shows progress, and nothing installs automatically after the download.
                override fun isShowUpdateDialog(update: Update?): Boolean {
                    return true
                }

                override fun isShowDownloadDialog(): Boolean {
                    return false
                }

                override fun isAutoInstall(): Boolean {
                    return false
                }
            }).check()
    }

    /**
     * Same flow as checkVersion, but the forced flag, the file size and the update record come
     * from AppVersionViewModel through DjCustomCheckWorker.
     */
    fun checkVersionDj(callback: (String) -> Unit = {}) {
        val checkNotifier = CustomUpdateNotifier()
        checkNotifier.callBack = {
            callback(it)
        }

        val config = UpdateConfig.getConfig()
            .setCheckNotifier(checkNotifier)
            .setInstallNotifier(CustomInstallNotifier())
            .setCheckWorker(DjCustomCheckWorker::class.java)
            .setUrl("url")
        config.updateParser = object : UpdateParser() {
            override fun parse(response: String?): Update {
                var update = Update()
                if (response != null) {
                    update = Gson().fromJson(response, Update::class.java)
                }
                return update
            }
        }

        val isForced = AppVersionViewModel.isForced
        mLoading?.dismiss()
        mLoading = XPopup.Builder(AppManager.currentActivity())
            .dismissOnBackPressed(!isForced)
            .asLoading("请耐心等待，下载中0%...")

        val fileSize = AppVersionViewModel.fileSize
        UpdateBuilder.create()
            .setDownloadCallback(object : DownloadCallback {
                override fun onDownloadStart() {
                    mLoading?.show()
                }

                override fun onDownloadComplete(file: File?) {
                    mLoading?.dismiss()
                }

                override fun onDownloadError(t: Throwable?) {
                    mLoading?.dismiss()
                    callback("-1001")
                }

                override fun onDownloadProgress(current: Long, total: Long) {
                    mLoading?.post {
                        // The Long product is divided by fileSize converted to Int, then capped at
                        // 100 as in checkVersion.
                        val per = min(
                            current.times(100).div(fileSize.toInt()),
                            100L
                        )
                        mLoading?.findViewById<TextView>(R.id.tv_title)
                            ?.let {
                                it.text = "请耐心等待，下载中${per}%..."
                            }
                    }
                }

            })
            .setUpdateStrategy(object : UpdateStrategy() {
                override fun isShowUpdateDialog(update: Update?): Boolean {
                    return true
                }

                override fun isShowDownloadDialog(): Boolean {
                    return false
                }

                override fun isAutoInstall(): Boolean {
                    return false
                }
            }).check()
    }

    /**
     * 获取应用版本名称信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    fun getVerName(context: Context): String {
        // Stays empty if the package lookup throws NameNotFoundException.
        var verName = ""
        try {
            val packageName: String = context.getPackageName()
            verName = context.getPackageManager().getPackageInfo(
                packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    /**
     * 获取应用程序VersionCode信息
     *
     * @param context
     * @return 当前应用的VersionCode
     */
    fun getVersionCode(context: Context): Int {
        // This fallback of 1 is returned when the lookup fails.
        var verCode = 1
        try {
            val packageName: String = context.getPackageName()
            verCode = context.getPackageManager().getPackageInfo(
                packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
          e.printStackTrace()
        }
        return verCode
    }

    /**
     * Worker named in checkVersion; useAsync returns false, and check builds the response locally
     * without a request.
     */
    class CustomCheckWorker : CheckWorker() {
        override fun useAsync(): Boolean {
            return false
        }

        /**
         * Key defaults when preferences lack them: forced true, ignore false, versionCode 100,
         * versionName "1.0.0", and empty updateUrl and updateContent.
         */
        override fun check(entity: CheckEntity): String {
            val map = HashMap<String, Any?>()
            map["forced"] = EasySharedPreferences.getSPValue("isForced", true)
            map["ignore"] = EasySharedPreferences.getSPValue("ignore", false)
            map["versionCode"] =
                EasySharedPreferences.getSPValue("versionCode", 100)
            map["versionName"] =
                EasySharedPreferences.getSPValue("versionName", "1.0.0")
            map["updateUrl"] = EasySharedPreferences.getSPValue("updateUrl", "")
            map["updateContent"] =
                EasySharedPreferences.getSPValue("updateContent", "")
            return Gson().toJson(map)
        }
    }

    /**
     * Worker named in checkVersionDj, reading AppVersionViewModel instead of preferences.
     */
    class DjCustomCheckWorker : CheckWorker() {
        override fun useAsync(): Boolean {
            return false
        }

        /**
         * ignore is fixed to false; a null newVersionCode becomes the string "0" and a null
         * newVersionName becomes an empty string before serialization.
         */
        override fun check(entity: CheckEntity): String {
            val map = HashMap<String, Any?>()
            map["forced"] = AppVersionViewModel.isForced
            map["ignore"] = false
            map["versionCode"] = AppVersionViewModel.newVersionCode.value ?: "0"
            map["versionName"] = AppVersionViewModel.newVersionName.value ?: ""
            map["updateUrl"] = AppVersionViewModel.apkUrl
            map["updateContent"] = AppVersionViewModel.updateContent
            return Gson().toJson(map)
        }
    }
}
