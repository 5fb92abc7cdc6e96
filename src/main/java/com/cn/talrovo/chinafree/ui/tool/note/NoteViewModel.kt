/*
 * Loads guide lists for the note screens and exposes them as LiveData: mResultData holds the
 * current item list and mCzznlxData the list of types. getCzzn sends a paged, filtered request and
 * publishes the returned list unchanged. getAqts picks one of two endpoints by isCzyd, flattens a
 * response object keyed by type code into one list, then filters that list again locally.
 * getZbGwxx fills mCzznlxData from constants without a request and shares that LiveData with
 * CzznlxCallback, so whichever writes last wins. Every network callback calls requestEnd on
 * success and requestEnd(-1) on failure.
 */
package com.cn.talrovo.chinafree.ui.tool.note

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.base.Constant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.library_core.entity.CzznlxBean
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class NoteViewModel : BaseViewModel(){

    /**
     * The callbacks below set this with value, so they are expected to run on the main thread; a
     * null response is published as an empty list, never as null.
     */
    val mResultData: MutableLiveData<List<CzznBean>> = MutableLiveData()
    val mCzznlxData: MutableLiveData<List<CzznlxBean>> = MutableLiveData()

    /**
     * 处置指南
     */
    fun getCzzn(
        current: Int = 1,
        size: Int = 10,
        deptId: String = "",
        keyword: String = ""
    ) {
        // deptId is sent under the "znlx" key, the same key getAqts uses for czdx.
        request(
            FreeApi.api()
                .getCzzn(
                    createBody(
                        hashMapOf(
                            "current" to current,
                            "size" to size,
                            "znlx" to deptId,
                            "keyword" to keyword
                        )
                    )
                ),
            object : ResultCallback<List<CzznBean>>() {

                override fun onSuccess(
                    code: Int,
                    data: List<CzznBean>?
                ) {
                    // requestEnd runs before the LiveData is set, so observers receive the data
                    // after the request has already been ended.
                    requestEnd()
                    if (data == null) {
                        mResultData.value = ArrayList()
                    } else {
                        mResultData.value = data
                    }
                }

                override fun onFailed(
                    code: Int,
                    msg: String?
                ) {
                    EasyToast.DEFAULT.show(msg ?: "获取处置指南失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * 安全提示
     */
    fun getAqts(
        current: Int = 1,
        size: Int = 10,
        czdx: String = "",
        keyword: String = "",
        isCzyd: Boolean = false
    ) {
        // Both branches send the same body and parse the response the same way; only the endpoint,
        // getCzyd or getAqts, differs.
        if (isCzyd) {
            request(
                FreeApi.api()
                    .getCzyd(
                        createBody(
                            hashMapOf(
                                "current" to current,
                                "size" to size,
                                "znlx" to czdx,
                                "keyword" to keyword
                            )
                        )
                    ),
                object : ResultCallback<Any>() {

                    override fun onSuccess(
                        code: Int,
                        data: Any?
                    ) {
                        requestEnd()
                        if (data == null) {
                            mResultData.value = ArrayList()
                        } else {
                            val result = ArrayList<CzznBean>()
                            val gson = Gson()
                            // The untyped data is serialized back to JSON and reread as a
                            // JSONObject so its keys can be walked; data that does not serialize
                            // to a JSON object makes the JSONObject constructor throw, and nothing
                            // here catches that.
                            val json = JSONObject(gson.toJson(data))
                            val mData = ArrayList<CzznBean>()
                            // With an empty czdx every key's array is collected; otherwise only
                            // keys sharing czdx's first character are read, so czdx "20000"
                            // matches keys "20000" and "21000" but not "10000". Keys whose value
                            // is not an array give null from optJSONArray and are skipped.
                            if (czdx.isEmpty()) json.keys().forEach { czdxdm ->
                                json.optJSONArray(czdxdm)?.let {
                                    // An array that Gson cannot map to CzznBean is dropped
                                    // silently, so the result holds entries only from arrays that
                                    // parsed.
                                    try {
                                        gson.fromJson<List<CzznBean>>(
                                            it.toString(),
                                            object : TypeToken<List<CzznBean>>() {}.type
                                        )?.let { mData.addAll(it) }
                                    } catch (e: Exception) {

                                    }
                                }
                            } else json.keys()
                                .asSequence()
                                .filter { it.startsWith(czdx.substring(0, 1)) }
                                .forEach { czdxdm ->
                                    json.optJSONArray(czdxdm)?.let {
                                        try {
                                            gson.fromJson<List<CzznBean>>(
                                                it.toString(),
                                                object : TypeToken<List<CzznBean>>() {}.type
                                            )?.let { mData.addAll(it) }
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            // The keyword is applied again on the client: only entries whose mc
                            // contains it, case-sensitively, are kept, and entries with a null mc
                            // are dropped; an empty keyword keeps everything.
                            if (keyword.isEmpty()) result.addAll(mData)
                            else result.addAll(mData.filter { it.mc?.contains(keyword) == true })
                            // The published list joins all matching arrays, so its size can exceed
                            // the requested page size.
                            mResultData.value = result
                        }
                    }

                    override fun onFailed(
                        code: Int,
                        msg: String?
                    ) {
                        EasyToast.DEFAULT.show(msg ?: "获取处置指南失败")
                        requestEnd(-1)
                    }
                })
        } else {
            // Same handling as the isCzyd branch above, against the getAqts endpoint.
            request(
                FreeApi.api()
                    .getAqts(
                        createBody(
                            hashMapOf(
                                "current" to current,
                                "size" to size,
                                "znlx" to czdx,
                                "keyword" to keyword
                            )
                        )
                    ),
                object : ResultCallback<Any>() {

                    override fun onSuccess(
                        code: Int,
                        data: Any?
                    ) {
                        requestEnd()
                        if (data == null) {
                            mResultData.value = ArrayList()
                        } else {
                            val result = ArrayList<CzznBean>()
                            val gson = Gson()
                            val json = JSONObject(gson.toJson(data))
                            val mData = ArrayList<CzznBean>()
                            if (czdx.isEmpty()) json.keys().forEach { czdxdm ->
                                json.optJSONArray(czdxdm)?.let {
                                    try {
                                        gson.fromJson<List<CzznBean>>(
                                            it.toString(),
                                            object : TypeToken<List<CzznBean>>() {}.type
                                        )?.let { mData.addAll(it) }
                                    } catch (e: Exception) {

                                    }
                                }
                            } else {
                                // czdx is non-empty in this branch, so substring(0, 1) stays in
                                // range.
                                json.keys()
                                    .asSequence()
                                    .filter { it.startsWith(czdx.substring(0, 1)) }
                                    .forEach { czdxdm ->
                                        json.optJSONArray(czdxdm)?.let {
                                            try {
                                                gson.fromJson<List<CzznBean>>(
                                                    it.toString(),
                                                    object : TypeToken<List<CzznBean>>() {}.type
                                                )?.let { mData.addAll(it) }
                                            } catch (e: Exception) {

                                            }
                                        }
                                    }
                            }
                            // Same local keyword filter as the other branch; an empty keyword
                            // keeps the whole flattened list.
                            if (keyword.isEmpty()) result.addAll(mData)
                            else result.addAll(mData.filter { it.mc?.contains(keyword) == true })
                            mResultData.value = result
                        }
                    }

                    override fun onFailed(
                        code: Int,
                        msg: String?
                    ) {
                        EasyToast.DEFAULT.show(msg ?: "获取处置指南失败")
                        requestEnd(-1)
                    }
                })
        }
    }

    /**
     * Builds four fixed type entries locally with codes 10000, 20000, 40000 and 50000, looking up
     * each name in Constant.JQLX by its code.
     */
    fun getZbGwxx() {
        val czznlx = ArrayList<CzznlxBean>()
        czznlx.add(CzznlxBean("",Constant.JQLX["10000"],"10000",null))
        czznlx.add(CzznlxBean("",Constant.JQLX["20000"],"20000",null))
        czznlx.add(CzznlxBean("",Constant.JQLX["40000"],"40000",null))
        czznlx.add(CzznlxBean("",Constant.JQLX["50000"],"50000",null))
        // postValue delivers later on the main thread, so a CzznlxCallback result posted around
        // the same time may replace this list or be replaced by it.
        mCzznlxData.postValue(czznlx)
    }

}
