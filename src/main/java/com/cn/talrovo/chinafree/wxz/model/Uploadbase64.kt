/*
 * Turns each file into a data URL string, keeping the input order.
 */
package com.cn.talrovo.chinafree.wxz.model

import android.util.Base64
import com.vincent.abcl.library_core.util.FileUtils
import java.io.File

/**
 * 构建图片或者文件的base64的字符串，用于上传
 */
class Uploadbase64(fs:List<File>){
    val files=ArrayList<String>()
    init {
        fs.forEach {
            // The whole file is read into memory, and Base64.DEFAULT puts line breaks into the
            // encoded text.
            files.add("data:${FileUtils.getMIMEType(it)};base64,"+Base64.encodeToString(it.readBytes(), Base64.DEFAULT))
        }
    }
}
