package com.vincent.abcl.library_core.util

import android.webkit.MimeTypeMap
import java.io.File

object FileUtils {
    /** The MIME type of the file's extension, or any type when it has none that is known. */
    @JvmStatic
    fun getMIMEType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
}
