/*
 * Sends a password change to the server and reports the outcome to the UI. The old and new
 * passwords go out as a JSON body, and the call's Disposable is kept in a CompositeDisposable
 * through the IDisposable contract. dispose() cancels pending calls but leaves the container
 * usable for later requests. onCleared() disposes it for good, so anything added after that is
 * cancelled at once.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

class PasswordViewModel : ViewModel(), IDisposable {

    /**
     * Written from the request callback with postValue, so it may be updated from any thread.
     */
    val mResult = MutableLiveData<Boolean>()

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear() rather than dispose(): the same container keeps accepting new requests after
        // this.
        mCompositeDisposable?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.dispose()
    }


    fun updatePassword(old: String, password: String, confirm: String){
        // The body is a single JSON object with keys oldPwd and newPwd, made by Gson from the map
        // and sent as application/json.
        val dispose = RefreshTokenRequest.request(FreeApi.api().updatePassword(
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(
                hashMapOf("oldPwd" to old, "newPwd" to password)
            ))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                mResult.postValue(false)
            }

            override fun onFailed(code: Int, msg: String?) {
                // Failures only log and toast; mResult is not touched, so observers see nothing on
                // failure.
                EasyLog.DEFAULT.e("updatePassword onFailed $code  $msg")
                EasyToast.DEFAULT.show("$msg")
            }
        })
        addDispose(dispose)
    }

}
