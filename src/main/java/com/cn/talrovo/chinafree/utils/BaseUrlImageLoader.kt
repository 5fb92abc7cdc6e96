/*
 * Loads images for XPopup through Glide, either into a view or as a downloaded file. Both methods
 * resolve the uri the same way, and the join is plain concatenation, so baseUrl has to carry its
 * own trailing slash.
 */
package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class BaseUrlImageLoader(private val isOriginal: Boolean, private val baseUrl: String) : XPopupImageLoader {

    /**
     * Relative uris are joined to baseUrl; full URLs are used as given, as in getImageFile.
     */
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        val url = if (uri.toString().startsWith("http")) uri else baseUrl + uri
        if (isOriginal) {
            // Requesting SIZE_ORIGINAL on both sides makes Glide decode the image at full
            // resolution instead of at the view's size.
            Glide.with(imageView).load(url).apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(imageView)
        } else Glide.with(imageView).load(url).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        try {
            val url = if (uri.toString().startsWith("http")) uri else baseUrl + uri
            // submit().get() blocks until the download finishes; any failure is printed and turned
            // into a null return.
            return Glide.with(context).downloadOnly().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


}
