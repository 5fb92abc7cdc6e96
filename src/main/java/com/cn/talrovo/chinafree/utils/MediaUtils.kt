package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * Full-screen preview of a record's pictures (local paths or stored upload paths).
 */
object MediaUtils {

    /** Opens the viewer on the first of [urls] from [srcView]; [onSrcViewUpdate] gets the viewer and the position shown. */
    fun showMultiImage(context: Context, urls: List<String>, srcView: ImageView,
                       onSrcViewUpdate: (ImageViewerPopupView, Int) -> Unit) {
        val url = urls.firstOrNull { it.isNotBlank() } ?: return
        val uri: Any = if (File(url).exists()) File(url) else FileUtils.getUploadFormatUrl(url)
        val viewer = XPopup.Builder(context).asImageViewer(srcView, uri, object : XPopupImageLoader {
            override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                Glide.with(imageView).load(uri).into(imageView)
            }

            override fun getImageFile(context: Context, uri: Any): File? =
                try { Glide.with(context).downloadOnly().load(uri).submit().get() } catch (e: Exception) { null }
        })
        onSrcViewUpdate(viewer, 0)
        viewer.show()
    }
}
