/*
 * Checks for an app update through the update plugin library, shows download progress in a loading
 * popup, and also reads the installed version name and code. Each check method points the shared
 * UpdateConfig at a check worker, and that worker builds the check response as JSON from values
 * already stored in preferences or in AppVersionViewModel. The parser turns that JSON back into an
 * Update, and the strategy then decides which dialogs appear. Both check methods replace the
 * single popup held in mLoading, and the download callbacks update or dismiss it.
 */
package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.view_model.AppVersionViewModel
import com.cn.talrovo.chinafree.wxz.widget.CustomInstallNotifier
import com.cn.talrovo.chinafree.wxz.widget.CustomUpdateNotifier
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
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
     * Holds the one loading popup shared by both check methods. Each check dismisses the previous
     * popup before building a new one, and the download callbacks read this field each time they
     * run.
     */
    var mLoading: BasePopupView? = null

    /**
     * The callback receives each result reported by CustomUpdateNotifier, and receives "-1001"
     * when the download fails.
     */
    fun checkVersion(isToast: Boolean = false, callback: (String) -> Unit = {}) {
        val updateCallback = CustomUpdateNotifier().apply {
            setCallBack { result ->
                callback.invoke(result)
            }
        }
        // The worker class set here supplies the check response, and CustomCheckWorker builds it
        // from preferences without reading the url.
        val configure = UpdateConfig.getConfig()
            .setCheckNotifier(updateCallback)
            .setInstallNotifier(CustomInstallNotifier())
            .setCheckWorker(CustomCheckWorker::class.java)
            .setUrl("url")
        // A null response gives an empty Update. Otherwise Gson maps the keys the worker wrote
        // (forced, ignore, versionCode, versionName, updateUrl, updateContent) onto the Update
        // fields.
        configure.updateParser = object: UpdateParser() {
            override fun parse(response: String?): Update {
                //重写这个方法指定自定义的响应体
                val update = Update()
                response?.let {
                    return Gson().fromJson(it, Update::class.java)
                }
                return update
            }

        }
        // When the stored forced flag is true, the back button cannot close the loading popup. The
        // flag defaults to false if it was never stored.
        var isForced = EasySharedPreferences.getSPValue("isForced", false)
        mLoading?.dismiss()
        mLoading = XPopup.Builder(AppManager.currentActivity())
            .dismissOnBackPressed(!isForced)
            .asLoading("请耐心等待，下载中0%...")
        //强制更新时不能关闭弹窗
        val fileSize = EasySharedPreferences.getSPValue("fileSize", "10000000000")
        UpdateBuilder.create()
            .setDownloadCallback(object : DownloadCallback {

                override fun onDownloadStart() {
                    mLoading?.show()
                }

                override fun onDownloadProgress(current: Long, total: Long) {
                    // post puts the text change on the popup view's UI thread queue.
                    mLoading?.post {
                        // For example, 5000000 bytes done of a stored size of "20000000" gives 25.
                        // If the stored size is smaller than the real file, the value is capped at
                        // 100.
                        val percent: Long = min(current * 100 / fileSize.toLong(), 100)
                        val title = "请耐心等待，下载中$percent%..."
                        mLoading?.findViewById<TextView>(R.id.tv_title)?.text = title
                    }
                }

                override fun onDownloadComplete(file: File) {
                    mLoading?.dismiss()
                }

                // The popup is dismissed first, and then the caller is told "-1001".
                override fun onDownloadError(t: Throwable?) {
                    mLoading?.dismiss()
                    callback.invoke("-1001")
                }
            })
            .setUpdateStrategy(object : UpdateStrategy() {
                // Returning false here leaves the library's own download dialog hidden, so the
                // loading popup is the only progress shown.
                override fun isShowDownloadDialog(): Boolean {
                    return false
                }

                // Returning false means the downloaded file is not installed automatically.
                override fun isAutoInstall(): Boolean {
                    return false
                }

                // The update dialog is shown for every update, whatever its contents.
                override fun isShowUpdateDialog(update: Update?): Boolean {
                    return true
                }
            })
            .check()
    }

    /**
     * Works like checkVersion, but takes the forced flag and file size from AppVersionViewModel
     * and builds the response with DjCustomCheckWorker.
     */
    fun checkVersionDj(callback: (String) -> Unit = {}) {
        val updateCallback = CustomUpdateNotifier().apply {
            setCallBack { result ->
                callback.invoke(result)
            }
        }
        val configure = UpdateConfig.getConfig()
            .setCheckNotifier(updateCallback)
            .setInstallNotifier(CustomInstallNotifier())
            .setCheckWorker(DjCustomCheckWorker::class.java)
            .setUrl("url")
        configure.updateParser = object: UpdateParser() {
            override fun parse(response: String?): Update {
                //重写这个方法指定自定义的响应体
                val update = Update()
                response?.let {
                    return Gson().fromJson(it, Update::class.java)
                }
                return update
            }

        }
        var isForced = AppVersionViewModel.isForced
        mLoading?.dismiss()
        mLoading = XPopup.Builder(AppManager.currentActivity())
            .dismissOnBackPressed(!isForced)
            .asLoading("请耐心等待，下载中0%...")
        //强制更新时不能关闭弹窗
        val fileSize = AppVersionViewModel.fileSize
        UpdateBuilder.create()
            .setDownloadCallback(object : DownloadCallback {

                override fun onDownloadStart() {
                    mLoading?.show()
                }

                override fun onDownloadProgress(current: Long, total: Long) {
                    mLoading?.post {
                        // Here the size is converted with toInt. For example, 5000000 done of
                        // 20000000 gives 500000000 / 20000000 = 25.
                        val percent: Long = min(current * 100 / fileSize.toInt(), 100)
                        val title = "请耐心等待，下载中$percent%..."
                        mLoading?.findViewById<TextView>(R.id.tv_title)?.text = title
                    }
                }

                override fun onDownloadComplete(file: File) {
                    mLoading?.dismiss()
                }

                override fun onDownloadError(t: Throwable?) {
                    mLoading?.dismiss()
                    callback.invoke("-1001")
                }
            })
            .setUpdateStrategy(object : UpdateStrategy() {
                override fun isShowDownloadDialog(): Boolean {
                    return false
                }

                override fun isAutoInstall(): Boolean {
                    return false
                }

                override fun isShowUpdateDialog(update: Update?): Boolean {
                    return true
                }
            })
            .check()
    }

    /**
     * 获取版本名
     * @param context 上下文
     * @return 版本名
     */
    fun getVerName(context: Context): String {
        // Returns an empty string when the package lookup fails.
        var verName = ""
        try {
            verName =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    /**
     * 获取版本号
     * @param context 上下文
     * @return 版本号
     */
    fun getVersionCode(context: Context): Int {
        // Returns 1 when the package lookup fails.
        var versionCode = 1
        try {
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Serializes stored preference values into the JSON that the parser reads back. Note that the
     * forced default here is true, while checkVersion's popup uses a default of false.
     */
    class CustomCheckWorker: CheckWorker() {
        override fun check(entity: CheckEntity?): String {
            return HashMap<String, Any>().apply {
                put("forced", EasySharedPreferences.getSPValue("isForced", true))
                put("ignore", EasySharedPreferences.getSPValue("ignore", false))
                put("versionCode", EasySharedPreferences.getSPValue("versionCode", 100))
                put("versionName", EasySharedPreferences.getSPValue("versionName", "1.0.0"))
                put("updateUrl", EasySharedPreferences.getSPValue("updateUrl", ""))
                put("updateContent", EasySharedPreferences.getSPValue("updateContent", ""))
            }.let {
                Gson().toJson(it)
            }
        }

        /**
         * Returns false, so the library is told not to run this check asynchronously.
         */
        override fun useAsync(): Boolean {
            return false
        }
    }

    /**
     * Builds the same JSON keys from AppVersionViewModel, with ignore always set to false.
     */
    class DjCustomCheckWorker: CheckWorker() {
        override fun check(entity: CheckEntity?): String {
            return HashMap<String, Any>().apply {
                put("forced", AppVersionViewModel.isForced)
                put("ignore", false)
                // A null version code becomes the string "0" and a null version name becomes "",
                // so Gson always receives both keys.
                put("versionCode", AppVersionViewModel.newVersionCode.value ?: "0")
                put("versionName", AppVersionViewModel.newVersionName.value ?: "")
                put("updateUrl", AppVersionViewModel.apkUrl)
                put("updateContent", AppVersionViewModel.updateContent)
            }.let {
                Gson().toJson(it)
            }
        }

        override fun useAsync(): Boolean {
            return false
        }
    }
}
