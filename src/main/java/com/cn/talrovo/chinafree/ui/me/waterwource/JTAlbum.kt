package com.cn.talrovo.chinafree.ui.me.waterwource

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.lxj.xpopup.XPopup
import java.io.File

/**
 * Picks one image from the device's album: showBottomPop offers 相册 in a bottom list and hands the
 * picked image's uri and name to [uri]; UriToFile copies it into the cache for upload.
 */
class JTAlbum private constructor() {
    inner class SingleImage(
        private val activity: ComponentActivity,
        private val message: (File, String) -> Unit,
        private val uri: (Uri, String) -> Unit
    ) {
        fun showBottomPop() {
            XPopup.Builder(activity).asBottomList("", arrayOf("相册")) { _, _ ->
                activity.activityResultRegistry.register("jtalbum", ActivityResultContracts.GetContent()) { picked ->
                    if (picked != null) uri(picked, nameOf(activity, picked))
                }.launch("image/*")
            }.show()
        }
    }

    fun singleImageShow(activity: ComponentActivity, message: (File, String) -> Unit, uri: (Uri, String) -> Unit) =
        SingleImage(activity, message, uri)

    fun UriToFile(context: Context, uri: Uri): File {
        val file = File(context.cacheDir, File(nameOf(context, uri)).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "image.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    private fun nameOf(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "image.jpg"

    companion object {
        private val album = JTAlbum()
        fun instance() = album
    }
}
