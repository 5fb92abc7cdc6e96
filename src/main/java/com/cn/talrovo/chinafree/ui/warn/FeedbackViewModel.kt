/*
 * Sends quick feedback for a record identified by zqid. uploadFile uploads any media first, turns
 * the returned URLs into typed links, and hands them to saveSxh. When the save succeeds, saveSxh
 * sends an instant-messaging system message, ends the request with 0 and posts an RxBus event with
 * the same id. queryTemplate loads the department's templates into templateList on its own, and
 * every failure path calls requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.warn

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
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

class FeedbackViewModel : BaseViewModel() {
    val templateList = MutableLiveData<List<Template>>()
    fun queryTemplate() {
        // Asks for the first page, 30 per page, of templates scoped to the current user's
        // department.
        val hashMapOf = hashMapOf(
            "current" to 1,
            "size" to 30,
            "zzjg" to userEntity.dept_id,
            "tymbbs" to "",
            "qtzzty" to "true"
        )
        request(
            FreeApi.api().queryTemplate(createBody(hashMapOf)),
            object : ResultCallback<List<Template>?>() {
                override fun onSuccess(code: Int, data: List<Template>?) {
                    // A null response becomes an empty list, so observers get a list rather than
                    // null.
                    templateList.value = data ?: arrayListOf()
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String) {
                    EasyLog.DEFAULT.e("queryTemplate onFailed ${code}  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                    requestEnd(-1)
                }
            }
        )
    }

    /**
     * 发送反馈保存通知
     */
    private fun sendSaveZq(zqId: String) {
        // Tells other clients which record was saved, by whom and for which department; depts
        // holds only the sender's own department.
        val msg = HashMap<String, Any>();
        msg["zqid"] = zqId;
        msg["sendUserId"] = MessageApi.pmqUid;
        msg["sendUserName"] = userEntity.name;
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf("cmd" to PmqEnum.SXH_SAVE, "msg" to msg)
        )
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        files: List<Pair<Int, File>>,
        id: String,
        text: String,
        gis_x: Any,
        gis_y: Any
    ) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (link in files) {
            val file = link.second
            builder.addFormDataPart(
                "files",
                file.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            )
        }

        builder.build()
        // The upload body and the endpoint both follow WJSCSFZWBASE64: when it is true, files go
        // to /upbase64 under the resource URL, otherwise to /uploader.
        request(
            FreeApi.api().uploadFile(
                createFileBody(files,FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl}${if(FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"
            ),
            object : ResultCallback<List<String>>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    EasyToast.DEFAULT.show("操作成功")
                    val list = arrayListOf<SxhLx>()
                    // Pairs the i-th returned URL with the i-th file's type code: 0 image, 1
                    // video, 2 audio, and any other code adds no link. For example, files
                    // [(0,a.jpg),(2,b.mp3)] and data [u1,u2] give image u1 and audio u2.
                    data?.forEachIndexed { index, s ->
                        when (files[index].first) {
                            0 -> {
                                list.add(SxhLx("image", s))
                            }
                            1 -> {
                                list.add(SxhLx("video", s))
                            }
                            2 -> {
                                list.add(SxhLx("audio", s))
                            }
                        }
                    }
                    // The "x,y" location link is always appended last, so saveSxh never gets an
                    // empty list from here.
                    list.add(SxhLx("xy","$gis_x,$gis_y"))
                    // No requestEnd call here; the saveSxh callbacks end the request for the whole
                    // upload-and-save chain.
                    saveSxh(id, text, list,gis_x,gis_y)
                }

                override fun onFailed(code: Int, msg: String) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed ${code}  $msg")
                    EasyToast.DEFAULT.show("操作失败")
                }
            }
        )
    }

    fun saveSxh(zqId: String, text: String, data: List<Any>? = null,gis_x: Any,gis_y: Any) {
        val hashMapOf = hashMapOf<String, Any>(
            "ly" to "app",
            "zqid" to zqId,
            "czlx" to "33"
        )
        val arrayList = arrayListOf<SxhLx>()
        arrayList.add(SxhLx("xy","$gis_x,$gis_y"))
        // Empty text that comes with links falls back to a fixed placeholder label; otherwise the
        // text is sent unchanged.
        val contentText = if (data != null && data.isNotEmpty() && text.isEmpty()) {
            "推送文件"
        } else {
            text
        }
        // The text adds a separator marker, then the sender's name and department, with "-" and
        // zwmc only when zwmc is non-empty. For example, name A, dept D and zwmc Z give "A(D-Z)".
        // A null data falls back to the location-only list.
        hashMapOf["content"] = hashMapOf(
            "lx" to "快速反馈",
            "text" to "$contentText\n|$|发送人(App端)：${userEntity.name}(${userEntity.dept_name}${if (userEntity.zwmc.isNullOrEmpty()) "" else "-" + userEntity.zwmc})",
            "links" to (data ?: arrayList)
        )
        request(
            FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(hashMapOf)))),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("saveSxh--zqid:${zqId} code:${code} msg:${msg}")
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyLog.DEFAULT.d("saveSxh--onSuccess")
                    // Order on success: notify other clients, end the request with 0, then post
                    // UpdateZqXxEvent for this zqid.
                    sendSaveZq(zqId)
                    requestEnd(0)
                    RxBus.post(UpdateZqXxEvent(zqId))
                }
            }
        )
    }
}
