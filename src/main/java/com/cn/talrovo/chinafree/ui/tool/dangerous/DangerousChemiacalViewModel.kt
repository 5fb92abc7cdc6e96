/*
 * Loads a paged list of hazardous chemical entries and the detail of a single entry from the
 * backend, and exposes both to the UI through LiveData. Both requests send a JSON body built by
 * createBody. Their subscriptions are collected in one CompositeDisposable, which dispose clears
 * and onCleared disposes. mQuestEnd flips after every finished list request, whether it succeeds
 * or fails, so observers react to each completion rather than to a particular value.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.entity.DangerousChemiacalDetailBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

class DangerousChemiacalViewModel : ViewModel(), IDisposable {
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    val whpList = MutableLiveData<PageEntity<DangerousChemiacalBean>>()
    val whpDetail = MutableLiveData<DangerousChemiacalDetailBean>()
    /**
     * Starts as false so that the !! negations in the list callbacks never meet null.
     */
    val mQuestEnd = MutableLiveData(false)

    fun queryWHPof2List(page: Int, keyword: String,lxdm:String) {
        val size = 100
        addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().queryWHPof2List(
                    createBody(
                        hashMapOf(
                            "current" to page,//请求的页码
                            "size" to size,
                            "keyword" to keyword,
                            "lxdm" to lxdm
                        )
                    )
                ),
                object : ResultCallback<PageEntity<DangerousChemiacalBean>>() {
                    override fun onSuccess(
                        code: Int,
                        data: PageEntity<DangerousChemiacalBean>
                    ) {
                        // Set with value, so this callback has to run on the main thread, while
                        // onFailed uses postValue.
                        mQuestEnd.value = !mQuestEnd.value!!
                        // Integer division drops a partial last page: a total of 250 with size 100
                        // gives 2 pages, not 3.
                        data.pages = data.total / size
                        data.size = size
                        data.current = page
                        whpList.value = data
                    }

                    override fun onFailed(code: Int, msg: String) {
                        mQuestEnd.postValue(!mQuestEnd.value!!)
                        EasyLog.DEFAULT.e("queryHistory onFailed $msg  ")
                        EasyToast.DEFAULT.show("请求失败")
                    }
                })
        )
    }

    fun queryWHPDetail(id: String) {
        //获取危化品详情
        addDispose(
            FreeApi.api()
                .queryWHPDetail(createBody(hashMapOf("id" to id)))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A null or empty list shows a toast and returns, so whpDetail keeps its
                    // previous value.
                    if (it.data.isNullOrEmpty()){
                        EasyToast.DEFAULT.show("获取危化品详情请求失败")
                        return@subscribe
                    }
                    // Only the first element is published. postValue is used because this
                    // subscription runs on the io scheduler.
                    it.data?.get(0)?.let { detail -> whpDetail.postValue(detail) }?:EasyToast.DEFAULT.show("后台数据有误")
                }, { it.printStackTrace() })
        )
    }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear cancels pending requests but leaves the container usable for later addDispose
        // calls.
        mCompositeDisposable?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose the container rejects any later additions, which fits the end of the
        // ViewModel's life.
        mCompositeDisposable?.dispose()
    }

    /**
     * 创建请求参数体
     */
    fun createBody(data: Any): RequestBody {
        return Gson().toJson(data).toRequestBody("application/json".toMediaTypeOrNull())
    }
}
