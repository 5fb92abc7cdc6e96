/*
 * Describes a shared file and derives, on each read, a category from the filename extension and a
 * password decoded from Base64 pwd.
 */
package com.vincent.abcl.library_core.entity

import android.text.TextUtils
import com.vincent.abcl.library_core.util.Base64

data class SharedFileBean(
        val id: String,
        val fileid: String,
        val filename: String,
        val createuser: String,
        val uploadtime: String,
        val userid: String?, //文件所有者
        val authusers: String?, //授权用户ID
        var iscross : Boolean, //是否分共
        val pwd : String? //密码（Base64编码）
) {
    val type: FileType
        get() {
            // With no dot, lastIndexOf returns -1, so the whole lowercased name is compared;
            // "a.PNG" yields IMG.
            return when (filename.substring(filename.lastIndexOf(".") + 1).toLowerCase()) {
                "jpg", "jpeg", "png", "gif" -> FileType.IMG
                "mp4", "mpeg" -> FileType.VIDEO
                else -> FileType.FILE
            }
        }
    val passWord:String
    get(){
        // Null or empty pwd yields an empty string, never null.
        if(TextUtils.isEmpty(pwd)){
            return ""
        }else{
            return String(Base64.decode(pwd!!.toByteArray()), Charsets.UTF_8)
        }
    }
}
