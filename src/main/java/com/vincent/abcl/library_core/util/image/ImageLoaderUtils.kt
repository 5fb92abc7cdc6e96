package com.vincent.abcl.library_core.util.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoaderUtils {
    /** Loads the picture at path (a file or an address) into the view. */
    fun display(context: Context?, imageView: ImageView, path: String) {
        Glide.with(context ?: imageView.context).load(path).into(imageView)
    }
}
