/*
 * Submits a new equipment maintenance record, either directly or after uploading attached files
 * first. submitDataWithAtt uploads every FileBean that has a file, turns the returned paths into
 * attachment maps, and then calls submitData. submitData serialises the record into the request's
 * "data" field. Both paths report their state through mSubmitData, so observers see loading,
 * success or failure. sendSubmitMessage is separate: it builds a nested system message from the
 * base class's userEntity and hands it to MessageApi.
 */
package com.cn.talrovo.chinafree.ui.maintain.equip

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.http.FreeApi

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

class AddEquipMaintainViewModel : BaseViewModel() {
    /**
     * Set to loading before an upload, and to success or failure once the save or upload finishes.
     */
    val mSubmitData = MutableLiveData<VMResponse<Boolean>>()


    /**
     * 提交装备维护数据，附件以 JSON 写入 fj
     */
    fun submitData(data: HashMap<String, Any?>, attachment: List<HashMap<String, Any>>?, callback: (Any?) -> Unit) {
        // When the list is null or empty, "fj" keeps whatever the caller already put in data.
        if (!attachment.isNullOrEmpty()) {
            data["fj"] = Gson().toJson(attachment)
        }
        // The whole record goes as one JSON string under the single key "data", not as separate
        // form fields.
        val hashMap =
                hashMapOf(
                        "data" to Gson().toJson(data)
                )
        request(FreeApi.api().saveZbqcwhxx(createBody(hashMap)),
                callback = object : ResultCallback<Any?>() {
                    override fun onSuccess(code: Int, dataResult: Any?) {
                        EasyToast.DEFAULT.show("上报成功")
                        mSubmitData.value = VMResponse.success(true)
                        callback(dataResult)
                        requestEnd()
                    }

                    // A null msg falls back to "上报失败" for both the toast and the LiveData error.
                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg ?: "上报失败")
                        mSubmitData.value = VMResponse.failed(msg = msg ?: "上报失败")
                        requestEnd(-1)
                    }
                })
    }

    /**
     * 上传文件
     */
    fun submitDataWithAtt(map: HashMap<String, Any?>, data: List<FileBean>, callback: (Any?) -> Unit) {
        // The override at 122 calls this with one argument, which can only resolve to this local
        // function, not to the two-argument callback.
        fun onSuccess(pathList: List<String>?) {
            // A null path list sets the failure state and returns, so submitData is never called.
            if (pathList == null) {
                mSubmitData.value = VMResponse.failed(null, "操作失败")
                return
            }

            val dataMapList = ArrayList<HashMap<String, Any>>()

            pathList.forEachIndexed { index, s ->
                val dataMap = HashMap<String, Any>()
                // The name is the text after the last "/", so "a/b/c.mp4" gives mc "c.mp4"; a path
                // with no "/" stays whole.
                val mc = pathList[index].substring(pathList[index].lastIndexOf("/") + 1, pathList[index].length)
                // The suffix checks are case-sensitive, so "x.JPG" is typed as "其他文件".
                val lx = when {
                    mc.endsWith(".mp3") -> {
                        "音频文件" //这个lx是附件类型lx
                    }

                    mc.endsWith(".mp4") -> {
                        "视频文件"
                    }

                    mc.endsWith(".jpg") || mc.endsWith(".jpeg") || mc.endsWith(".png") -> {
                        "图片文件"
                    }

                    else -> {
                        "其他文件"
                    }
                }
                dataMap["lx"] = lx
                dataMap["mc"] = mc
                dataMap["links"] = pathList[index]
                dataMapList.add(dataMap)
            }

            // submitData replaces this list with its JSON text when the list is non-empty; an
            // empty path list leaves the raw empty list here.
            map["fj"] = dataMapList

            submitData(map, dataMapList, callback)
        }

        val fileBodyList = arrayListOf<Pair<Int, File>>()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Entries whose file is null are skipped here and in the numbering loop below.
        data.forEach {
            if (it.file == null) return@forEach
            builder.addFormDataPart("files", it.file!!.name, it.file!!.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        }
        builder.build()

        // 序号只对有文件的条目递增
        var count = 0
        // Indexes count only the files actually sent, so [A, null, B] gives (0, A) and (1, B).
        data.forEach {
            if (it.file == null) return@forEach
            fileBodyList.add(count to it.file!!)
            count++
        }
        mSubmitData.value = VMResponse.loading()

        // The same flag picks both the body encoding and the endpoint, "/upbase64" or "/uploader"
        // under IMSConfig.resourceUrl.
        request(FreeApi.api()
                .uploadFile(body = createFileBody(fileBodyList, FunConfigConstant.WJSCSFZWBASE64), if (FunConfigConstant.WJSCSFZWBASE64) IMSConfig.resourceUrl + "/upbase64" else IMSConfig.resourceUrl + "/uploader"),
                callback = object : ResultCallback<List<String>?>() {
                    override fun onSuccess(code: Int, dataPath: List<String>?) {
                        onSuccess(dataPath)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        mSubmitData.value = VMResponse.failed(null, "操作失败")
                        EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                        EasyToast.DEFAULT.show("操作失败")
                        requestEnd(-1)
                    }
                })
    }


    /**
     * 发送消息通知接班人
     */
    fun sendSubmitMessage(spid: Any, content: Any, jbrid: Any, jbrmc: Any) {
        // The message nests the notice (id, title, content) under "data", with the receiver,
        // sender and department beside it; params repeats the message type as "cmd".
        val msg = hashMapOf<String, Any?>()
        msg["messageType"] = PmqEnum.BUZ_HGXX
        msg["messageTypeName"] = "换岗消息"
        val data = HashMap<String, Any?>()
        data["id"] = spid
        data["title"] = "新的值班报备申请"    //通知标题
        data["content"] = content
        msg["data"] = data

        msg["receiverUserId"] = jbrid // 接收人id
        msg["receiverUserName"] = jbrmc
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // The department list holds just the current user's dept_id.
        msg["depts"] = arrayOf(userEntity.dept_id)

        val params = HashMap<String, Any?>()
        params["cmd"] = PmqEnum.BUZ_HGXX
        params["msg"] = msg
        MessageApi.sendSystemMessage(params)
    }
}
