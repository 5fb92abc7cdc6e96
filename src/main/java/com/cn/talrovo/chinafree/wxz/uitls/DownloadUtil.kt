package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtil {
    private val client by lazy { OkHttpClient() }

    /**
     * Fetches url into the app folder under fileName, reporting progress and the result to
     * listener on OkHttp's thread.
     */
    fun download(context: Context, url: String, fileName: String, listener: DownloadListener) {
        val file = File(FileUtils.getAppDir(context), fileName)
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onFailResponse()
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onFailResponse()
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body
                        if (!it.isSuccessful || body == null) {
                            listener.onFailResponse()
                            return
                        }
                        val total = body.contentLength()
                        var read = 0L
                        val buffer = ByteArray(8192)
                        body.byteStream().use { input ->
                            file.outputStream().use { out ->
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n == -1) break
                                    out.write(buffer, 0, n)
                                    read += n
                                    listener.onDownloadProgress(read, total, false)
                                }
                            }
                        }
                        listener.onDownloadResult(read, total, true)
                    }
                } catch (e: IOException) {
                    file.delete()
                    listener.onFailResponse()
                }
            }
        })
    }
}
