/*
 * Loads duty staff and duty posts into LiveData and submits a duty report, optionally after
 * uploading attachment files. addHandoverAndAtt uploads the files first, turns each returned path
 * into a map with type, name and link, and passes that list to addHandover. addHandover serializes
 * the attachments into the "fj" field, removes the message-only keys, saves the record and, on
 * success, sends a system message to the receiver through sendHgxxMessage. mSubmitDisaster carries
 * the submission state, from loading to success or failure, and the request callbacks report
 * completion through requestEnd, passing -1 on failure.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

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
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.ZbryxxData
import com.vincent.abcl.library_core.http.FreeApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

class AddReportForDutyViewModel : BaseViewModel() {
    /**
     * Holds only the entries whose dxlb is "RY", as filtered by getZbryxx.
     */
    val mZbryxxData = MutableLiveData<List<ZbryxxData>>()
    val mZbgwData = MutableLiveData<List<GwEntity>>()

    /**
     * Set with value rather than postValue, and LiveData allows that only on the main thread, so
     * the callbacks that assign it rely on running there.
     */
    val mSubmitDisaster = MutableLiveData<VMResponse<Boolean>>()

    /**
     * Sends the department id under the key "deptid" and posts the filtered staff list; a null
     * response list posts an empty list, not null.
     */
    fun getZbryxx(deptId: String) {
        request(FreeApi.api().getZbryxx(createBody(hashMapOf<String, String>().apply {
            put("deptid", deptId)
        })), callback = object : ResultCallback<List<ZbryxxData>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e(
                    "buz_GetSzdxx onFailed $code  $msg"
                )
                EasyToast.DEFAULT.show("获取人员信息失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<ZbryxxData>?) {
                // Keeps only "RY" entries; for example, results with dxlb RY, BM, RY give a
                // two-item list.
                val arrayList: ArrayList<ZbryxxData> = ArrayList();
                data?.forEach {
                    if (it.dxlb == "RY")
                        arrayList.add(it)
                }
                mZbryxxData.postValue(arrayList)
                requestEnd()
            }
        })
    }

    /**
     * Posts the post list as received, so observers can get null when the response carries no
     * data.
     */
    fun getZbGwxx() {
        request(FreeApi.api().getZbGwxx(), callback = object : ResultCallback<List<GwEntity>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e(
                    "buz_GetSzdxx onFailed $code  $msg"
                )
                EasyToast.DEFAULT.show("获取人员信息失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<GwEntity>?) {
                mZbgwData.postValue(data)
                requestEnd()
            }
        })

    }


    /**
     * Mutates data in place: fj is set, msgContent and jiebrmc are removed, and jiebr stays in the
     * saved JSON; callback runs only on a successful save.
     */
    fun addHandover(data: HashMap<String, Any>, attachment: List<HashMap<String, Any>>?,callback:(obj:Any?)->Unit) {
        // A null attachment list still writes fj, as the JSON of an empty list, "[]".
        if(attachment==null){
            data["fj"]= Gson().toJson(ArrayList<Any>())
        }else{
            data["fj"]= Gson().toJson(attachment)
        }
        val msgContent = data["msgContent"]//与发送消息有关
        val jiebrmc = data["jiebrmc"]//与发送消息有关
        val jiebrid = data["jiebr"]//与发送消息有关
        // These keys are dropped before serializing, so they feed the notification but are not
        // part of the saved record.
        data.remove("msgContent");data.remove("jiebrmc")
        val dataJson = Gson().toJson(data)
        request(
            FreeApi.api().saveZbbb(createBody(hashMapOf<String, String>().apply {
                put("data", dataJson)
            })),
            callback = object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e(
                        "addHandover onFailed $code  $msg"
                    )
                    EasyToast.DEFAULT.show("上报失败")
                    mSubmitDisaster.value = VMResponse.failed(null, "上报失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: Any?) {
                    EasyToast.DEFAULT.show("上报成功")
                    mSubmitDisaster.value = VMResponse.success(true)
                    callback(dataResult)
                    // Missing values become empty strings; the message id is whatever the caller
                    // put under "id" in data.
                    sendHgxxMessage(data["id"] ?: "",msgContent?:"",jiebrid?:"",jiebrmc?:"")
                    requestEnd()
                }
            })
    }



    /**
     * FileBeans with a null file are skipped both in the multipart form and in the upload list.
     */
    fun addHandoverAndAtt(map: HashMap<String, Any>, data: List<FileBean>,callback:(obj:Any?)->Unit) {
        //待上传文件数据
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        data.forEach { fileBean ->
            fileBean.file?.let {
                builder.addFormDataPart(
                    "files",
                    fileBean.file!!.name,
                    RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        fileBean.file!!
                    )
                )
            }

        }
        builder.build()
        val files: ArrayList<Pair<Int, File>> = ArrayList()
        // index advances only for non-null files; for beans [a, null, b] the pairs are (0, a) and
        // (1, b).
        var index = 0
        data.forEach {
            it.file?.let { file ->
                files.add(Pair(index, file))
                index++
            }
        }
        mSubmitDisaster.value = VMResponse.loading()
        // WJSCSFZWBASE64 selects both the body encoding and the endpoint: "/upbase64" when true,
        // "/uploader" otherwise, appended to IMSConfig.resourceUrl.
        request(FreeApi.api().uploadFile(
            createFileBody(
                files,
                FunConfigConstant.WJSCSFZWBASE64
            ),
            IMSConfig.resourceUrl + if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"
        ), callback = object : ResultCallback<List<String>>() {
            override fun onFailed(code: Int, msg: String?) {
                mSubmitDisaster.value = VMResponse.failed(null, "操作失败")
                EasyLog.DEFAULT.e(
                    "uploadFile onFailed $code  $msg"
                )
                EasyToast.DEFAULT.show("操作失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, dataPath: List<String>?) {
                if (dataPath == null) {
                    mSubmitDisaster.value = VMResponse.failed(null, "操作失败")
                    return
                }
                var mHashMap = HashMap<String, Any>()
                var mArrayList = ArrayList<HashMap<String, Any>>()
                for (j in dataPath.indices) {
                    var cznr = HashMap<String, Any>()
                    // The name is the text after the last slash; a path with no slash gives
                    // lastIndexOf -1, so the whole path is used.
                    val fileName = dataPath[j].substring(
                        dataPath[j].lastIndexOf("/") + 1,
                        dataPath[j].length
                    )
                    // Suffix checks are case-sensitive, giving audio for .mp3, video for .mp4,
                    // image for .jpg, .jpeg or .png, and other otherwise; "a/photo.PNG" falls into
                    // other.
                    val lx = if (fileName.endsWith(".mp3"))
                        "音频文件"
                    else
                        if (fileName.endsWith(".mp4"))
                            "视频文件"
                        else
                            if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png"))
                                "图片文件"
                            else "其他文件"

                    cznr["lx"] = lx
                    cznr["mc"] = (fileName)
                    cznr["links"] = (dataPath[j])
                    mArrayList.add(cznr)
                }
                // addHandover then overwrites fj with the JSON string of this same list.
                map["fj"] = mArrayList
                addHandover(map,mArrayList,callback)
            }
        })

    }

    /**
     * Builds a BUZ_HGXX system message to a single receiver carrying the record id and content;
     * the sender id, name and department come from userEntity.
     */
    fun sendHgxxMessage(spid:Any,content:Any,jbrid:Any,jbrmc:Any){
        val msg= HashMap<String,Any>()
        msg["messageType"] = PmqEnum.BUZ_HGXX
        msg["messageTypeName"] = "换岗消息"
        val data= HashMap<String,Any>()
        data["id"] = spid
        data["title"] = "新的值班报备申请"
        data["content"] = content
        msg["data"] = data
        msg["receiverUserId"] = jbrid
        msg["receiverUserName"] = jbrmc
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        // The command appears both as the outer "cmd" and as messageType inside msg.
        val systemMsg= hashMapOf<String, Any?>(
            "cmd" to  PmqEnum.BUZ_HGXX,
            "msg" to msg
        )
        MessageApi.sendSystemMessage(systemMsg)

    }
}
