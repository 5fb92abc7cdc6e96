/*
 * Shows one remote file chosen by the caller, downloads it into the app directory and then opens
 * it. The companion startActivity puts fileName, path, extraName and title into the intent, and
 * initView reads them to pick an icon, check for an existing non-empty local copy and wire up the
 * buttons. The isExists flag decides whether the main button calls downLoadFile or startPreview,
 * and downLoadFile sets it once the download reports done. startPreview sends paths ending in .pdf
 * to PreviewPDFActivity and other files to WPS, or offers to install WPS when it is missing.
 */
package com.cn.talrovo.chinafree.wxz.ui.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.Config
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDownloadFilesBinding
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadNoticeDialog
import com.cn.talrovo.chinafree.wxz.uitls.DownloadListener
import com.cn.talrovo.chinafree.wxz.uitls.DownloadUtil
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.WPSFileOpen
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.Utils

import java.io.File

import com.haoge.easyandroid.easy.EasyToast

import me.jessyan.autosize.internal.CustomAdapt

class FileDownLoadActivity : CoreBaseActivity(), CustomAdapt {
    /**
     * The binding looks up the view with id root, so it only works after the layout from
     * initContentView is set; its first use is in initView.
     */
    private val mVB by lazy { ActivityDownloadFilesBinding.bind(findViewById(R.id.root)) }

    init {
        isOrientation = false
    }

    override fun getSizeInDp(): Float = Config.designWidth

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_download_files
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        mVB.titleToolbar.setTitle("")
        // The default title is used both when the extra is null, which the companion allows, and
        // when it is an empty string.
        var title = intent.getStringExtra("title") ?: "文件下载"
        title = title.ifEmpty { "文件下载" }
        mVB.tvTitleDw.text = title
        setSupportActionBar(mVB.titleToolbar)
        //标题栏返回点击事件
        mVB.titleToolbar.setNavigationOnClickListener { finish() }
        //文件名
        val fileName = intent.getStringExtra("fileName")!!
        // The text after the last dot is the extension, so "a.docx" gives "docx" and then "DOCX",
        // which shows the Word icon; with no dot, lastIndexOf gives -1 and the whole name is used.
        val fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1)
        // Any extension not listed falls to else, which clears the icon with resource 0.
        when (fileExtension.uppercase(java.util.Locale.getDefault())) {
            "DOC", "DOCX" -> mVB.ivFileIcon.setImageResource(R.drawable.ic_word)
            "XLS", "XLSX" -> mVB.ivFileIcon.setImageResource(R.drawable.ic_excel)
            "PPT" -> mVB.ivFileIcon.setImageResource(R.drawable.ic_ppt)
            "PDF" -> mVB.ivFileIcon.setImageResource(R.drawable.ic_pdf)
            else -> mVB.ivFileIcon.setImageResource(0)
        }
        mVB.tvFileName.text = fileName
        // The local copy is named by extraName, not fileName, so the name shown and the name
        // stored can differ.
        var file = File(FileUtils.getAppDir(this), intent.getStringExtra("extraName")!!)
        // A zero-length file counts as not downloaded, so an empty leftover file leads to a fresh
        // download.
        if (file.exists() && file.length() > 0) {
            isExists = true
            mVB.rtvDown.text = "点击查看"
            mVB.tvFilePath.text = "文件位置：" + file.path
        }
        mVB.rtvDown.setOnClickListener {
            if (isExists) {
                startPreview()
            } else {
                downLoadFile()
            }
        }
        mVB.rtvOpen.setOnClickListener {
            // 创建对应资源地址的uri
            val uri: Uri = Uri.parse(intent.getStringExtra("path")!!)
            // 进一步创建intent对象,并给其指定相应的动作，以及动作要操作的数据源
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Set in initView when a local copy exists and in onDownloadResult after success; it is read
     * only by the rtvDown click handler.
     */
    var isExists = false
    private fun downLoadFile() {
        mVB.rtvDown.text = "正在下载......"
        val downLoadPath = intent.getStringExtra("path")!!
        val filePre = FileUtils.getAppDir(this@FileDownLoadActivity)
        val file = File(filePre, intent.getStringExtra("extraName")!!)
        // A dot counter that moves one step on each progress callback, whatever the bytes read, so
        // the button text cycles from one to six dots and back.
        var flagProgress = 0
        DownloadUtil.download(
            this,
            downLoadPath,
            intent.getStringExtra("extraName")!!,
            object : DownloadListener {
                override fun onDownloadProgress(sumReaded: Long, content: Long, done: Boolean) {
                    // View updates and flagProgress changes run inside runOnUiThread, so the
                    // counter is only touched on the main thread.
                    runOnUiThread {
                        var fileName = when (flagProgress) {
                            0 -> {
                                flagProgress = 1
                                ".     "
                            }

                            1 -> {
                                flagProgress = 2
                                "..    "
                            }

                            2 -> {
                                flagProgress = 3
                                "...   "
                            }

                            3 -> {
                                flagProgress = 4
                                "....  "
                            }

                            4 -> {
                                flagProgress = 5
                                "..... "
                            }

                            5 -> {
                                flagProgress = 0
                                "......"
                            }

                            else -> {
                                flagProgress = 0
                                "......"
                            }
                        }
                        mVB.rtvDown.text = "正在下载$fileName"
                    }
                }

                override fun onDownloadResult(sumReaded: Long, content: Long, done: Boolean) {
                    // Results with done false change nothing, and the button keeps its last
                    // progress text.
                    if (done) {
                        runOnUiThread {
                            isExists = true
                            mVB.rtvDown.text = "点击查看"
                            // Concatenating the File uses its path, the same text initView shows
                            // for an existing copy.
                            mVB.tvFilePath.text = "文件位置：" + file
                            EasyToast.DEFAULT.show("下载成功")
                        }
                    }
                }

                override fun onFailResponse() {
                    runOnUiThread {
                        // isExists stays false, so the next tap on rtvDown starts the download
                        // again.
                        mVB.rtvDown.text = "重新下载"
                        EasyToast.DEFAULT.show("下载失败")
                    }
                }
            })

    }

    private fun  startPreview(){
        val filePre = FileUtils.getAppDir(this@FileDownLoadActivity)
        var path = File(filePre, intent.getStringExtra("extraName")!!).path
        // The check is case-sensitive, so a stored name ending in ".PDF" takes the WPS branch.
        if (path.endsWith(".pdf")){
            PreviewPDFActivity.start(
                AppManager.currentActivity(),
                "文件预览",
                path,
                "",
                ""
            )
        }else{
            // Checks whether the WPS package is installed before handing the file to WPSFileOpen.
            var isAvilible = Utils.isAvilible(this@FileDownLoadActivity, "cn.wps.moffice_eng")
            if (isAvilible) {
                WPSFileOpen.openFile(this@FileDownLoadActivity, File(filePre, intent.getStringExtra("extraName")!!))
            } else {
                val dialog = PadNoticeDialog(this)
                dialog.contentText = "未检测到WPS,无法打开此类型文件，是否下载安装？"
                dialog.leftBtnText = "取消安装"
                dialog.rightBtnText = "立即安装"
                // Tries the app-store link first; if starting it throws, the WPS web page is
                // opened in its place, and a second failure is only printed.
                dialog.rightClickCallBack = {
                    try {
                        val uri = Uri.parse("market://details?id=cn.wps.moffice_eng")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://mo.wps.cn/pc-app/office-android.html")
                            )
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        e.printStackTrace()
                    }
                }
                dialog.show()
            }
        }
    }

    override fun isBaseOnWidth(): Boolean = true

    companion object {
        /**
         * serviceName becomes extraName, the name of the local file in the app directory; a null
         * title is replaced by the default in initView.
         */
        fun startActivity(
            activity: Activity,
            fileName: String,
            path: String,
            serviceName: String,
            title: String? = "文件下载"
        ) {
            val intent = Intent(activity, FileDownLoadActivity::class.java)
            intent.putExtra("fileName", fileName)
            intent.putExtra("path", path)
            intent.putExtra("extraName", serviceName)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }

    }
}
