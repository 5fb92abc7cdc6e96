/*
 * Loads key-unit and plan data from FreeApi, reshapes key-unit details for display, saves and
 * deletes table rows, uploads files, and publishes results through LiveData. Most calls go through
 * RefreshTokenRequest.request with a ResultCallback, and the returned Disposable is added to
 * mCompositeDisposable; the two paged list queries subscribe directly on the io scheduler instead.
 * mQuestEnd is shared: detail, dictionary and list calls invert it on completion so observers
 * react to the change, while savaDataItemInfo sets it to true or false by outcome. Every request
 * body is JSON built by createBody, except multipart uploads built by createFileBody.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.KeyUnitDetailsBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.YajbxxCldjxxe
import com.vincent.abcl.library_core.entity.Yjlddw
import com.vincent.abcl.library_core.entity.YuAnBean
import com.vincent.abcl.library_core.entity.YuAnDetailsBean
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_core.entity.Zbclxxe
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_core.util.FileUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

@Suppress("UNCHECKED_CAST")
class ZDDWAutoYuAnViewModel : ViewModel(), IDisposable {
    /**
     * Holds request subscriptions. dispose() only clears it, so it can take new ones; onCleared
     * disposes it for good, and RxJava then disposes anything added later at once.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    val zddwList = MutableLiveData<PageEntity<ZDDWBean>>()
    val yuAnList = MutableLiveData<PageEntity<YuAnBean>>()
    /**
     * Starts false and is read with !!, so it must never be set to null. For most callers only a
     * change matters, not whether it is true or false.
     */
    val mQuestEnd = MutableLiveData(false)
    val mDetailsBean = MutableLiveData<KeyUnitDetailsBean>()
    val mYuAnDetailsBean = MutableLiveData<YuAnDetailsBean>()

    val mZhCsList = MutableLiveData<List<SystemDict>>()

    /**
     * 查询重点单位详情
     */
    fun queryDetails(id: String) {
        // Serialized as the JSON object {"id": id}.
        val body = createBody(hashMapOf("id" to id))
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryKeyUnitDetails(body),
            object : ResultCallback<KeyUnitDetailsBean>() {
                override fun onFailed(code: Int, msg: String?) {
                    // Assigning .value is LiveData's main-thread setter, unlike postValue used by
                    // the list queries.
                    this@ZDDWAutoYuAnViewModel.mQuestEnd.value = (mQuestEnd.value!!).not()
                    EasyLog.DEFAULT.e("queryDetails onFailed $code  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                }

                override fun onSuccess(code: Int, data: KeyUnitDetailsBean?) {
                    // Toggled before the null check, so a null response still ends the wait for
                    // observers.
                    this@ZDDWAutoYuAnViewModel.mQuestEnd.value = (mQuestEnd.value!!).not()
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                        return
                    }

                    // Reshaping runs only when yajbxx has entries; otherwise data is posted
                    // exactly as received.
                    if (data.yajbxx.isNullOrEmpty().not()) {
                        val cldjxxes = arrayListOf<YajbxxCldjxxe>()
                        val yjlddws: ArrayList<Yjlddw> = arrayListOf()
                        data.yajbxx?.forEach {
                            // vehicles of this plan grouped by vehicle type code
                            val cldjxxMap = hashMapOf<String, MutableList<Zbclxxe>>()
                            // Groups this plan's vehicles by cllxdm, making one entry per code the
                            // first time it is seen. Example: vehicles with codes A, A, B give
                            // group A with 2 items and group B with 1.
                            it.yajbxxCldjxxes?.forEach { data_ ->
                                val item = Zbclxxe(
                                    data_.bz, null, null, null, null, null,
                                    data_.cdzbmc, data_.cllxdm, data_.cllxmc, null, null, null,
                                    data_.cphm, data_.dept_id, data_.deptname, null, null, null,
                                    data_.clid, null, null, null, null, null, null, null
                                )
                                if (cldjxxMap[data_.cllxdm] == null) {
                                    cldjxxMap[data_.cllxdm!!] = arrayListOf(item)
                                } else {
                                    cldjxxMap[data_.cllxdm]?.add(item)
                                }
                            }
                            // Each group becomes one YajbxxCldjxxe: cldjsl is the group size,
                            // vehicle fields come from the group's first item, and bz, fzr, id and
                            // yabhs come from the plan. Groups follow HashMap order, so their
                            // order is not fixed.
                            cldjxxMap.forEach { temp ->
                                temp.apply {
                                    cldjxxes.add(
                                        YajbxxCldjxxe(
                                            bz = it.bz,
                                            cldjsl = value.size,
                                            cldjtj = value[0].cdzbmc,
                                            cldjzj = value[0].cllxdm,
                                            cldz = value[0].cllxmc,
                                            fzr = it.zzr,
                                            deptId = value[0].deptId,
                                            deptname = value[0].deptName,
                                            id = it.id,
                                            yabhs = mutableListOf(it.yabh),
                                            zbclxxes = value,
                                        )
                                    )
                                }

                            }

                            // cldjxxes and yjlddws are created outside the per-plan loop, so they
                            // collect entries from every plan. Reassigning them on each pass
                            // leaves data holding the combined lists after the last plan.
                            data.yajbxxCldjxxes = cldjxxes

                            // Each linkage unit of the plan is copied field by field into a
                            // Yjlddw.
                            it.yajbxxYjldxxes?.forEach { yjldxx ->
                                yjlddws.add(
                                    Yjlddw(
                                        bz = yjldxx.bz,
                                        dept_id = yjldxx.dept_id,
                                        dwdz = yjldxx.dwdz,
                                        dwlxmc = yjldxx.dwlxmc,
                                        dwmc = yjldxx.dwmc,
                                        id = yjldxx.id,
                                        lxdh = yjldxx.lxdh,
                                        lxr = yjldxx.lxr,
                                        yjfwnr = yjldxx.yjfwnr
                                    )
                                )
                            }

                            data.yjlddws = yjlddws

                        }
                    }

                    // Posted whether or not reshaping ran, so observers always get the same object
                    // the server returned, possibly with the two rebuilt lists.
                    mDetailsBean.postValue(data)
                }
            }
        )

        addDispose(disposable)
    }

    /**
     * 查询症候词条
     */
    fun getZhcs() {
        // Queries the dictionary by the fixed code ZHLX_HZ; results go to mZhCsList.
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryDict(createBody(hashMapOf("code" to "ZHLX_HZ"))),
            object : ResultCallback<List<SystemDict>>() {
                override fun onFailed(code: Int, msg: String?) {
                    mQuestEnd.value = mQuestEnd.value!!.not()
                }

                override fun onSuccess(code: Int, data: List<SystemDict>?) {
                    mQuestEnd.value = mQuestEnd.value!!.not()
                    // A null list posts nothing, though mQuestEnd has already been toggled.
                    data?.let { mZhCsList.postValue(it) }
                }
            }
        )
        addDispose(disposable)
    }

    /**
     *重点单位列表
     */
    fun queryNextZddw(page: Int, keyword: String) {
        // Requests 10 key units per page, filtered by unit name dwmc.
        FreeApi.api().queryZDDWList(
            createBody(
                hashMapOf(
                    "current" to page,
                    "size" to 10,
                    "dwmc" to keyword
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                mQuestEnd.postValue(mQuestEnd.value!!.not())
                if (it != null) {
                    // Overwrites pages with the requested page number so observers can tell which
                    // page this result belongs to.
                    it.pages = page
                    zddwList.postValue(it)
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }) {
                mQuestEnd.postValue(mQuestEnd.value!!.not())
                EasyLog.DEFAULT.e("queryNextZddw onFailed ${it.message} ")
                EasyToast.DEFAULT.show("请求失败")
            }
    }

    /**
     * 编辑信息录入
     */
    fun savaDataItemInfo(
        data: Any,
        tablename: String,
        callback: (String?) -> Unit = {}
    ) {
        // data is serialized to a JSON string and then nested as a string value, e.g.
        // {"data":"{\"a\":1}","tablename":"t"}.
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().addDataInfo2Table(
                createBody(
                    hashMapOf(
                        "data" to Gson().toJson(data),
                        "tablename" to tablename
                    )
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    mQuestEnd.postValue(false)
                }

                override fun onSuccess(code: Int, result: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    mQuestEnd.postValue(true)
                    // Kotlin's toString on a null result gives the text "null", so the callback
                    // always gets a non-null string on success.
                    callback(result.toString())
                }
            }
        )
        addDispose(disposable)
    }

    /**
     * 上传文件
     */
    fun uploadFile(files: List<Pair<Int, File>>, callback: (List<String>?) -> Unit) {
        // The endpoint must match the body format chosen by the same flag: "/upbase64" with the
        // JSON base64 body, "/uploader" with the multipart form.
        addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().uploadFile(
                    createFileBody(
                        files,
                        FunConfigConstant.WJSCSFZWBASE64
                    ),
                    IMSConfig.resourceUrl + if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"
                ),
                object : ResultCallback<List<String>>() {
                    override fun onFailed(code: Int, msg: String?) {
                        // Failure reaches the caller only as null, with no toast. A successful
                        // call may also pass null if the server sent no data.
                        callback(null)
                    }

                    override fun onSuccess(code: Int, data: List<String>?) {
                        callback(data)
                    }
                }
            )
        )
    }

    /**
     * 根据重点单位id查询预案列表
     */
    fun queryYuAnByZddwId(zddwid: String, page: Int, keyword: String) {
        // Requests 10 plans per page for one key unit, filtered by keyword.
        FreeApi.api().queryYuAnList(
            createBody(
                hashMapOf(
                    "current" to page,
                    "size" to 10,
                    "keyword" to keyword,
                    "zddwid" to zddwid
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                mQuestEnd.postValue(mQuestEnd.value!!.not())
                if (it != null) {
                    // As in queryNextZddw, pages is replaced with the requested page number.
                    it.pages = page
                    yuAnList.postValue(it)
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }) {
                mQuestEnd.postValue(mQuestEnd.value!!.not())
                EasyLog.DEFAULT.e("queryNextZddw onFailed ${it.message} ")
                EasyToast.DEFAULT.show("请求失败")
            }
    }

    /**
     * 查询预案详情
     */
    fun queryYuAnDetails(id: String) {
        // Same request and mQuestEnd handling as queryDetails, but the result is posted without
        // reshaping.
        val body = createBody(hashMapOf("id" to id))
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryYuAnDetails(body),
            object : ResultCallback<YuAnDetailsBean>() {
                override fun onFailed(code: Int, msg: String?) {
                    this@ZDDWAutoYuAnViewModel.mQuestEnd.value = (mQuestEnd.value!!).not()
                    EasyLog.DEFAULT.e("queryDetails onFailed $code  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                }

                override fun onSuccess(code: Int, data: YuAnDetailsBean?) {
                    this@ZDDWAutoYuAnViewModel.mQuestEnd.value = (mQuestEnd.value!!).not()
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                        return
                    }

                    mYuAnDetailsBean.postValue(data)
                }
            }
        )

        addDispose(disposable)
    }


    /**
     * Deletes the rows in ids from tablename. On success the callback gets back the position
     * passed in, so the caller can remove that row. On failure only a toast is shown, and
     * mQuestEnd is never changed here.
     */
    fun delete(
        ids: String,
        tablename: String,
        position: Int,
        callback: (Int) -> Unit = {}
    ) {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().delDataInfo2Table(
                createBody(
                    hashMapOf(
                        "ids" to ids,
                        "tablename" to tablename
                    )
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }

                override fun onSuccess(code: Int, data: Any?) {
                    callback(position)
                }
            }
        )
        addDispose(disposable)
    }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // Cancels the subscriptions held so far but keeps the container usable.
        mCompositeDisposable?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Runs when the ViewModel is destroyed; ends every request still held.
        mCompositeDisposable?.dispose()
    }

    fun createBody(data: Any): RequestBody {
        // Any value, map or bean, becomes a JSON request body. A new Gson is created on each call.
        return RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(data))
    }

    /**
     * 构建上传请求体；isToBase64 时以 data URL 形式的 JSON 上传
     */
    fun createFileBody(files: List<Pair<Int, File>>, isToBase64: Boolean = false): RequestBody {
        // Used only in multipart mode. In base64 mode the builder stays empty and is thrown away.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val dataList = arrayListOf<String>()
        // Only the File of each pair is read; the Int is not used here.
        for (link in files) {
            if (isToBase64) {
                val fileType = FileUtils.getMIMEType(link.second)
                // Each file is read fully into memory before encoding, so memory use grows with
                // file size.
                val base64 = Base64.encodeToString(link.second.readBytes(), Base64.DEFAULT)
                // Each entry is a data URL combining the MIME type from FileUtils with the encoded
                // bytes.
                dataList.add("data:$fileType;base64,$base64")
                continue
            }
            builder.addFormDataPart(
                "files",
                link.second.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), link.second)
            )
        }
        // In base64 mode the list is itself a JSON string inside the body, e.g.
        // {"files":"[\"data:image/png;base64,...\"]"}. Otherwise the multipart form with one
        // "files" part per file is returned.
        return if (isToBase64) createBody(mutableMapOf("files" to Gson().toJson(dataList))) else builder.build()
    }
}
