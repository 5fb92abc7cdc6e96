/*
 * Callbacks a download reports through: failure, progress and final result.
 */
package com.cn.talrovo.chinafree.wxz.uitls

interface DownloadListener {

    fun onFailResponse()

    fun onDownloadProgress(sumReaded: Long, content: Long, done: Boolean)

    fun onDownloadResult( sumReaded: Long,  content: Long, done: Boolean)

}
