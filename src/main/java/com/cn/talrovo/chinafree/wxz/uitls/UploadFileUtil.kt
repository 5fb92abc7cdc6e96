package com.cn.talrovo.chinafree.wxz.uitls

import com.cn.talrovo.chinafree.wxz.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

/**
 * Uploads the files and reports the returned list through result; null or empty input reports an
 * empty list at once without a request.
 */
fun BaseViewModel.uploadFile(data:List<File>?,result: (List<String>?) -> Unit){
    if (data.isNullOrEmpty()){
        return result.invoke(java.util.ArrayList())
    }
    val indexedFiles:java.util.ArrayList<Pair<Int,File>> = java.util.ArrayList()
    var i = 0
    data.forEach {
        // Each file is paired with its position in the input list, 0 for the first.
        indexedFiles.add(Pair(i,it))
        i++
    }
    val params= createFileBody(indexedFiles, FunConfigConstant.WJSCSFZWBASE64)
    // The upload path follows the same flag passed to createFileBody, so the body format and
    // endpoint always agree.
    request(FreeApi.api().uploadFile(params,IMSConfig.resourceUrl + if (FunConfigConstant.WJSCSFZWBASE64) {"/upbase64"} else "/uploader"),object : ResultCallback<List<String>>(){
        override fun onFailed(code: Int, msg: String?) {
            EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
            EasyToast.DEFAULT.show("操作失败")
            result.invoke(null)
            requestEnd(-1)
        }

        override fun onSuccess(code: Int, data: List<String>?) {
            // An empty or null success result is passed to result as it came, so the caller always
            // gets a callback.
            result.invoke(data)
        }
    })
}

// The form with the view model as the first argument, as some callers write it.
@JvmName("uploadFileOf")
fun uploadFile(vm: BaseViewModel, data: List<File>?, result: (List<String>?) -> Unit) = vm.uploadFile(data, result)
