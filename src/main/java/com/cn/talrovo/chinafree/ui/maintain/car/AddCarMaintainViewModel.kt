/*
 * Submits a vehicle maintenance record to the server, optionally after uploading attached files
 * first, and reports the outcome through mSubmitData, a toast and the caller's callback.
 * submitDataWithAtt uploads the files, turns the returned paths into attachment maps and hands
 * them to submitData. submitData serialises everything to JSON and posts it through saveClwhxx.
 * sendSubmitMessage separately builds a system message with the current user as sender and passes
 * it to MessageApi.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class AddCarMaintainViewModel : BaseViewModel(){
    /**
     * Observed by the screen; it carries loading, success(true) or a failure message for the whole
     * submit flow, including the upload step.
     */
    val mSubmitData = MutableLiveData<VMResponse<Boolean>>()

    fun submitData(
        data: HashMap<String, Any>,
        attachment: List<HashMap<String, Any>>?,
        callback: (Any?) -> Unit
    ){
        // A null or empty attachment list leaves any existing "fj" entry untouched; otherwise "fj"
        // becomes the JSON text of the list, so one map with lx, mc and links serialises to a
        // one-element JSON array.
        if(attachment!=null){
            if (attachment.isNotEmpty()) {
                data["fj"] = Gson().toJson(attachment)
            }
        }

        // The whole record is sent as one JSON string under the single key "data", not as separate
        // form fields.
        val params = hashMapOf<String,Any>(Pair("data",Gson().toJson(data)))
        request(
            FreeApi.api().saveClwhxx(
                createBody(
                    params
                )
            ), object : ResultCallback<Any>(){
                // The callback receives the raw server result only after mSubmitData has been set,
                // and requestEnd() closes the request afterwards.
                override fun onSuccess(code: Int, dataResult: Any?) {
                    EasyToast.DEFAULT.show("上报成功")
                    mSubmitData.value = VMResponse.success(true)
                    callback(dataResult)
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "上报失败")
                    mSubmitData.value = VMResponse.failed(msg = msg ?: "上报失败")
                    requestEnd(-1)
                }

            }
        )
    }
    fun submitDataWithAtt(map: HashMap<String,Any>,data: List<FileBean>,callback: (Any?) -> Unit){
        val builder =  MultipartBody.Builder().apply{
            setType(MultipartBody.FORM)
            data.forEach {
                if (it.file == null) return@forEach
                addFormDataPart(
                    "files",
                    it.file!!.name,
                    it.file!!.asRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                )
            }

        }.build()
        // Each file is paired with its position so createFileBody can number the parts; the flag
        // passed with them decides whether they are encoded as base64.
        val files = arrayListOf<Pair<Int, File>>()
        // numbered only over the items that actually carry a file
        var count = 0
        data.forEach { fb ->
            if (fb.file == null) return@forEach
            files.add(Pair(count, fb.file!!))
            count++
        }

        mSubmitData.value = VMResponse.loading()

        // The upload URL follows the same flag as the body format: base64 uploads go to /upbase64
        // and all others go to /uploader, both under the resource URL.
        request(
            FreeApi.api().uploadFile(
                createFileBody(
                    files, FunConfigConstant.WJSCSFZWBASE64
                ),
                "${IMSConfig.resourceUrl}${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"
            ),
            object : ResultCallback<List<String>?>() {
                override fun onSuccess(code: Int, dataPath: List<String>?) {
                    if (dataPath == null) {
                        mSubmitData.value = VMResponse.failed(msg = "操作失败")
                        return
                    }
                    val paramsForSendMsg = hashMapOf<String, Any>()
                    val fileList = arrayListOf<HashMap<String,Any>>()

                    // Each returned path becomes one attachment map, in the order the server
                    // returned the paths.
                    dataPath.forEachIndexed {
                            i, s ->
                        val fileMap = hashMapOf<String,Any>()
                        // The file name is everything after the last slash, so "x/y/a.jpg" gives
                        // "a.jpg", and a path with no slash is used whole; the type below is then
                        // chosen by case-sensitive suffix, so "a.JPG" is filed as other.
                        val cm = s.substring(dataPath[i].lastIndexOf("/")+1,dataPath[i].length)
                        val lx = when {
                            cm.endsWith(".mp3") -> "音频文件"
                            cm.endsWith(".mp4") -> "视频文件"
                            cm.endsWith(".jpg") || cm.endsWith(".jpeg") || cm.endsWith(".png") -> "图片文件"
                            else -> "其他文件"
                        }
                        fileMap["lx"] = lx
                        fileMap["mc"] = cm
                        fileMap["links"] = dataPath[i]
                        fileList.add(fileMap)
                    }
                    // submitData overwrites this entry with the JSON string of the same list
                    // whenever the list is non-empty.
                    map["fj"] = fileList
                    submitData(map,fileList, callback)

                }

                override fun onFailed(code: Int, msg: String?) {
                    mSubmitData.value = VMResponse.failed(msg = "操作失败")
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("操作失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * Builds a system message for the receiver given by jbrid and jbrmc, with spid and content in
     * its data and the sender and department taken from userEntity, then sends it wrapped as cmd
     * plus msg.
     */
    fun sendSubmitMessage(spid:Any,content:Any,jbrid:Any,jbrmc:Any){
        val params = hashMapOf<String,Any?>()
        params["messageType"] = PmqEnum.BUZ_HGXX
        params["messageTypeName"] = "换岗消息"
        val data = HashMap<String,Any>()
        data["id"] = spid
        data["title"] = "新的值班报备申请"
        data["content"] = content
        params["data"] = data
        params["receiverUserId"] = jbrid
        params["receiverUserName"] =jbrmc
        params["sendUserId"] = userEntity.id
        params["sendUserName"] = userEntity.name
        params["depts"] = arrayOf(userEntity.dept_id)

        MessageApi.sendSystemMessage(
            hashMapOf(
                Pair(
                    "cmd", PmqEnum.BUZ_HGXX
                ),
                Pair("msg", params)
            )
        )
    }
}
