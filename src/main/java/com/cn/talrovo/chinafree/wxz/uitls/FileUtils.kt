package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.vincent.videocompressor.VideoCompress
import io.reactivex.disposables.Disposables
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object FileUtils {

    /** The app's own folder for downloads and compressed files. */
    fun getAppDir(context: Context): File {
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        dir.mkdirs()
        return dir
    }

    /** A stored upload path as a full URL on the resource server. */
    fun getUploadFormatUrl(path: String?): String = IMSConfig.getUploadFormatUrl(path)

    /** The MIME type from the file's extension, e.g. image/jpeg for a.jpg. */
    fun getMIMEType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "application/octet-stream"

    fun imageFileCompress(file: File, context: Context, callback: (File?, Throwable?) -> Unit) =
        imageFileCompress(file.path, context, callback)

    /**
     * Compresses a photo into the app folder (files under 200 KB are kept as they are) and calls
     * back with the new file, or with null and the error.
     */
    fun imageFileCompress(path: String, context: Context, callback: (File?, Throwable?) -> Unit) {
        Luban.with(context)
            .load(path)
            .ignoreBy(200)
            .setTargetDir(getAppDir(context).absolutePath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(file: File) {
                    callback(file, null)
                }

                override fun onError(e: Throwable) {
                    callback(null, e)
                }
            }).launch()
    }

    /**
     * Compresses a video into the app folder. The callback gets -1 with a disposable when the
     * work starts, then 1 with the new path, or 0 when it fails.
     */
    fun videoFileCompress(path: String, context: Context, callback: (Int, String, io.reactivex.disposables.Disposable?) -> Unit) {
        val dest = File(getAppDir(context), "VID_" + System.currentTimeMillis() + ".mp4").absolutePath
        VideoCompress.compressVideoLow(path, dest, object : VideoCompress.CompressListener {
            override fun onStart() {
                callback(-1, "", Disposables.empty())
            }

            override fun onSuccess() {
                callback(1, dest, null)
            }

            override fun onFail() {
                callback(0, "", null)
            }

            override fun onProgress(percent: Float) {}
        })
    }

    /** Shows one image (a local path or a stored upload path) full screen. */
    fun singleImagePreView(url: String?, context: Context) {
        if (url.isNullOrBlank()) return
        val uri: Any = if (File(url).exists()) File(url) else getUploadFormatUrl(url)
        XPopup.Builder(context)
            .asImageViewer(null, uri, object : XPopupImageLoader {
                override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                    Glide.with(imageView).load(uri).into(imageView)
                }

                override fun getImageFile(context: Context, uri: Any): File? {
                    return try {
                        Glide.with(context).downloadOnly().load(uri).submit().get()
                    } catch (e: Exception) {
                        null
                    }
                }
            }).isShowSaveButton(false)
            .show()
    }

    /** Appends a line to the app's log file (FileLogger's daily file). */
    fun addLogToFile(message: String) = FileLogger.writeLog(message = message)

    /** The id of the drawable or mipmap of that name (a plotting icon's imgNo); 0 when there is none. */
    fun getImgResourceForName(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "mipmap", context.packageName)
        return if (id != 0) id else context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
