/*
 * Backs a handover screen: it loads a department's duty roster and staff, submits a handover
 * record, uploads attachments before submitting, and sends SMS records. Each call hands a FreeApi
 * request and a ResultCallback to BaseViewModel.request, and results reach the UI through three
 * LiveData fields. With attachments, control flows from the upload callback in addHandoverAndAtt
 * into addHandover, which sets mSubmitDisaster and calls the caller's callback on success. Failure
 * callbacks call requestEnd(-1). userEntity from the base class supplies the department and sender
 * fields.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.ZbryxxData
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

class AddHandoverViewModel : BaseViewModel() {
    /**
     * Set only by queryOnDuty, and only when the server returns a non-null list.
     */
    val mDutyByDateList = MutableLiveData<List<DutyListBean>>()
    /**
     * Holds only the getZbryxx entries whose dxlb is "RY". An empty list is posted when data is
     * null or nothing matches.
     */
    val mZbryxxData = MutableLiveData<List<ZbryxxData>>()
    /**
     * Submit state: loading when an attachment upload starts, failed on upload or submit failure,
     * and success(true) after addHandover succeeds. It is set through value, while the other two
     * fields use postValue.
     */
    val mSubmitDisaster = MutableLiveData<VMResponse<Boolean>>()

    /**
     * Broadcasts that record zqId was saved. It sends a system message with the sender and
     * department, then posts UpdateZqXxEvent on RxBus.
     */
    private fun sendSaveZq(zqId: String) {
        val msg = hashMapOf<String, Any>(
            "zqid" to zqId,
            "sendUserId" to userEntity.id,
            "sendUserName" to userEntity.name,
            "depts" to arrayOf(userEntity.dept_id)
        )
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.SXH_SAVE, "msg" to msg
            )
        )
        // Posted right after the message is handed to MessageApi.
        RxBus.post(UpdateZqXxEvent(zqId))
    }


    fun getZbryxx(deptId: String, isRefresh: Boolean= false) {
        request(
            FreeApi.api().getZbryxx(
                createBody(
                    hashMapOf("deptid" to deptId)
                )
            ),
            object : ResultCallback<List<ZbryxxData>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("buz_GetSzdxx onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show("获取人员信息失败")
                    requestEnd(-1)
                }
                override fun onSuccess(code: Int, data: List<ZbryxxData>?) {
                    val list = arrayListOf<ZbryxxData>()
                    data?.let {
                        it.forEach { item ->
                            if("RY".equals(item.dxlb)){
                                list.add(item)
                            }
                        }
                    }
                    // postValue lets this run off the main thread.
                    mZbryxxData.postValue(list)
                    requestEnd()
                }
            }
        )
    }

    fun queryOnDuty(date: String) {
        val deptId = userEntity.dept_id

        request(
            FreeApi.api().queryDutyDay(
                createBody(
                    hashMapOf(
                        "deptId" to deptId,
                        "date" to date
                    )
                )
            ),
            object : ResultCallback<List<DutyListBean>>() {
                // Failure here shows a toast and ends the request as failed, like the other calls.
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "值排班查询失败")
                    requestEnd(-1)
                }
                override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                    // A null body counts as failure: the LiveData is left unchanged.
                    if (data==null) {
                        requestEnd(-1)
                        return
                    }
                    // requestEnd runs before the list is posted.
                    requestEnd()
                    mDutyByDateList.postValue(data)
                }
            }
        )
    }

    /**
     * Mutates data in place by adding fileList, serializes it to JSON and sends it as the single
     * "data" field. The server therefore gets a JSON string, not flat form fields.
     */
    fun addHandover(data: HashMap<String, Any>, attachment: List<HashMap<String, Any>>?, callback:(dataResult: Any?) -> Unit) {
        // A null attachment becomes an empty list, so the JSON always has a fileList key, e.g.
        // "fileList":[].
        if (attachment == null) {
            data["fileList"] = arrayListOf<Any>()
        } else {
            data["fileList"] = attachment
        }
        val hashMap = hashMapOf<String, Any>(
            "data" to Gson().toJson(data)
        )
        request(
            FreeApi.api().addJjb(
                createBody(
                    hashMap
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addHandover onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show("上报失败")
                    mSubmitDisaster.value = VMResponse.failed(null, "上报失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: Any?) {
                    EasyToast.DEFAULT.show("上报成功")
                    mSubmitDisaster.value = VMResponse.success(true)
                    // The callback runs only on success and receives the raw server result.
                    callback(dataResult)
                    requestEnd()
                }
            }
        )
    }


    // Uploads the attached files first, then submits the handover with the returned links.
    fun addHandoverAndAtt(
        map: HashMap<String, Any>,
        data: List<FileBean>,
        callback: (dataResult: Any?) -> Unit
    ) {
        // Adds one "files" part for each FileBean whose file is non-null.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        data.forEach {
            if(it.file==null){
                return@forEach
            }
            builder.addFormDataPart("files", it.file!!.name, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.file!!))
        }
        val requestBody = builder.build()

        // Pairs each non-null file with a running index from 0, so null entries leave no gaps: [a,
        // null, b] gives (0,a),(1,b).
        val files = arrayListOf<Pair<Int, File>>()
        var count = 0
        data.forEach { fb ->
            if (fb.file != null) {
                files.add(Pair<Int, File>(count, fb.file!!))
                count++
            }
        }
        mSubmitDisaster.value = VMResponse.loading()
        // The upload path ends in /upbase64 when WJSCSFZWBASE64 is set and /uploader otherwise.
        // The same flag is passed to createFileBody.
        request(
            FreeApi.api().uploadFile(
                createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl}" + if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"
            ), object : ResultCallback<List<String>>() {
                override fun onFailed(code: Int, msg: String?) {
                    mSubmitDisaster.value = VMResponse.failed(null, "操作失败")
                    EasyLog.DEFAULT.e("uploadFile onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show("操作失败")
                    requestEnd(-1)
                }
                override fun onSuccess(code: Int, dataPath: List<String>?) {
                    // A null list of paths marks the submit failed and skips the handover call.
                    if (dataPath==null) {
                        mSubmitDisaster.value = VMResponse.failed(null, "操作失败")
                        return
                    }
                    val fileList = arrayListOf<HashMap<String, Any>>()
                    dataPath.forEachIndexed { index, _ ->
                        val cznr = hashMapOf<String, Any>()
                        // Keeps the text after the last "/", e.g. "up/x/report.jpg" gives
                        // "report.jpg". With no slash, lastIndexOf is -1 and the whole path is
                        // kept.
                        val file = dataPath[index].substring(dataPath[index].lastIndexOf("/") + 1, dataPath[index].length)
                        // The type comes from a case-sensitive suffix check, so "a.JPG" falls to
                        // the last branch.
                        val lx = when {
                            file.endsWith(".mp3") -> "音频文件"
                            file.endsWith(".mp4") -> "视频文件"
                            file.endsWith(".jpg") || file.endsWith(".jpeg") || file.endsWith(".png") -> "图片文件"
                            else -> "其他文件"
                        }
                        cznr.put("lx", lx)
                        cznr.put("mc", file)
                        // links keeps the full returned path, and mc keeps only the name.
                        cznr.put("links", dataPath[index])
                        fileList.add(cznr)
                    }

                    map["fileList"] = fileList
                    // Chains into the submit, whose callbacks end the request, set mSubmitDisaster
                    // and call the caller's callback.
                    addHandover(map,fileList,callback)
                }
            }
        )
    }


    /**
     * Sends data unchanged. On failure, the toast shows the server message or a default text.
     */
    fun sendDxMsg(data: HashMap<String, Any>) {
        request(
            FreeApi.api().addDxMsg(
                createBody(
                    data
                )
            ), object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "短信发送失败")
                    requestEnd(-1)
                }

                // Success gives no feedback and only ends the request state here.
                override fun onSuccess(code: Int, dataResult: Any?) {
                    requestEnd()
                }
            }
        )
    }

}
