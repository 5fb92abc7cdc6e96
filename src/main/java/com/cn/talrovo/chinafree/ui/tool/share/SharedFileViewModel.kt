/*
 * Lists shared files page by page and uploads chosen files before sharing them with users. In the
 * upload path, upLoaderFiles sets upLoadState to true and uploads every entry that has a file. It
 * then joins the returned ids with commas and hands them, with the joined file names, to
 * shareFiles. shareFiles records the share and posts true to shareResult. Every end point of both
 * requests posts false to upLoadState, so a busy indicator bound to it clears whether the chain
 * succeeds or fails.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.helper.FileEntity
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.library_core.http.FreeApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class SharedFileViewModel : BaseViewModel() {
    private var _listData = MutableLiveData<NetResult<MutableList<SharedFileBean>>>()
    var listData : LiveData<NetResult<MutableList<SharedFileBean>>> = _listData
    var upLoadState = MutableLiveData<Boolean>()
    var shareResult = MutableLiveData<Boolean>()
    
    fun getSharedList(page : Int){
        // The page size is fixed at 10, and the page number is sent as an Int.
        request(FreeApi.api().getSharedFiles(FreeApi.ApiPath.ZNZH_ZNZH_GETWJGX, createBody(hashMapOf("pageCurrent" to page ,"pageSize" to 10))),object :ResultCallback<MutableList<SharedFileBean>>(){
            override fun onSuccess(code: Int, data: MutableList<SharedFileBean>?) {
                _listData.postValue(NetResult(data))
            }

            override fun onFailed(code: Int, msg: String?) {
                _listData.postValue(NetResult(null,false, Exception(msg)))
            }
        })
    }

    fun upLoaderFiles(selectFiles : MutableList<FileEntity>, userIds : String, psw : String){
        upLoadState.postValue(true)
        // Each pair keeps the entry's position in selectFiles. Entries without a file are skipped,
        // so with a.pdf, null, b.doc the pairs are (0, a.pdf) and (2, b.doc).
        val files = mutableListOf<Pair<Int, File>>()
        // Names are joined in the same order as the pairs, giving "a.pdf,b.doc" in the example
        // above.
        val fileNames = StringBuffer() //文件名
        selectFiles.forEachIndexed { ins, fileEntity -> if (fileEntity.file!=null){
            if (fileNames.isNotEmpty()) fileNames.append(",")
            fileNames.append(fileEntity.file!!.name)
            files.add(Pair(ins, fileEntity.file!!))
        } }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        selectFiles.forEach { if (!it.isAdd) builder.addFormDataPart("files",it.file!!.name,RequestBody.create("multipart/form-data".toMediaTypeOrNull(),it.file!!)) }
        builder.addFormDataPart("retype","1")
        // The global flag picks both how createFileBody encodes the files and the endpoint,
        // "/upbase64" or "/uploader", appended to IMSConfig.resourceUrl.
        request(
            FreeApi.api().uploadFile(
                createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl}${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"),
            object : ResultCallback<List<String>>(){
                override fun onSuccess(code: Int, data: List<String>?) {
                    // A null id list ends the chain here without sharing.
                    if (data==null){
                        upLoadState.postValue(false)
                        requestEnd(-1)
                        return
                    }
                    // The returned ids are joined in the order received, e.g. ["x","y"] becomes
                    // "x,y".
                    val filesIds = StringBuffer()
                    data.forEachIndexed { ids, value ->
                        if (ids > 0) filesIds.append(",")
                        filesIds.append(value)
                    }
                    // upLoadState stays true until shareFiles reports back.
                    shareFiles(fileNames.toString(),filesIds.toString(),userIds, psw)
                }

                override fun onFailed(code: Int, msg: String?) {
                    // A failed upload clears the busy state, logs the code and message, and never
                    // reaches shareFiles.
                    upLoadState.postValue(false)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("上传文件失败")
                }
            })
    }

    /**
     * names and ids are comma-joined strings, and psw is sent under the key pwd.
     */
    fun shareFiles(names : String, ids : String, userIds : String, psw : String){
        request(
            FreeApi.api().sharedFiles(FreeApi.ApiPath.ZNZH_ZNZH_ADDWJGX,
                createBody(hashMapOf("fileid" to ids, "filename" to names, "userIds" to userIds, "pwd" to psw))),
            object : ResultCallback<Boolean>(){
                override fun onSuccess(code: Int, data: Boolean?) {
                    upLoadState.postValue(false)
                    // Only true is ever posted here. A failed share shows a toast and leaves
                    // shareResult unchanged.
                    shareResult.postValue(true)
                }

                override fun onFailed(code: Int, msg: String?) {
                    upLoadState.postValue(false)
                    EasyToast.DEFAULT.show("分享失败")
                    EasyLog.DEFAULT.e("shareFiles onFailed $code  $msg")
                }
            })
    }

}
