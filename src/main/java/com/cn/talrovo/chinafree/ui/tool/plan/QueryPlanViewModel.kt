/*
 * Runs the knowledge-base search for the plan screen and exposes its outcome through LiveData that
 * the activity observes. queryForKnowledgeBase posts a JSON body with size, keyword, comma-joined
 * queryType and current page through RefreshTokenRequest, and keeps the returned disposable in
 * mCompositeDisposable. A successful response maps names to PageEntity pages; the entries of every
 * page are merged into one PolicePlan list for resultData. parseJSON2Map turns fastjson objects
 * into plain nested maps and lists.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.PolicePlan
import com.vincent.abcl.library_core.entity.TargetBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

class QueryPlanViewModel : BaseViewModel() {
    /**
     * Set with postValue from the request callback, so it can be updated off the main thread.
     */
    val resultData = MutableLiveData<List<PolicePlan>>()
    val targetData = MutableLiveData<List<TargetBean>>()
    val resultMapData = MutableLiveData<HashMap<String, MutableList<PolicePlan>>>()

    fun queryTargetNew(type: String, level: String) {
    }

    fun queryPlan(type: String, level: String, target: String) {
    }

    fun queryForKnowledgeBase(current: Int, size: Int, key: String, array: Array<String>) {
        val data: HashMap<String, Any> = HashMap()
        data["size"] = size
        data["keyword"] = key
        val type = StringBuffer()
        // Joins with commas and no trailing one: ["a","b","c"] gives "a,b,c".
        array.forEachIndexed { index, s -> if (index < array.size - 1) type.append(s + ",") else type.append(s) }
        data["queryType"] = type.toString()
        data["current"] = current
        val result = RefreshTokenRequest.request(FreeApi.api().queryForKnowledgeBase(RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(data).toString())),
                object : ResultCallback<HashMap<String, PageEntity<Any>>>() {
                    override fun onSuccess(code: Int, data: HashMap<String, PageEntity<Any>>?) {
                        // Called before the null check, so it runs on every success, even with a
                        // null body.
                        requestEnd()
                        if (data == null)
                            return
                        val list = ArrayList<PolicePlan>()
                        for ((key, value) in data) {
                            val page = data[key]
                            if (page != null) {
                                page.data?.let {
                                    for (i in it) {
                                        // Entries arrive untyped, so each is written back to JSON
                                        // and read as PolicePlan, matching by field name.
                                        val model = Gson().fromJson<PolicePlan>(Gson().toJson(i), PolicePlan::class.java)
                                        list.add(model)
                                    }
                                }
                            }
                        }
                        // An empty list is still posted, so an empty first page clears the rows.
                        resultData.postValue(list)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        // Failure also ends the request, passing -1, then logs the code and
                        // message and shows a toast.
                        requestEnd(-1)
                        EasyLog.DEFAULT.e("queryForKnowledgeBase onFailed " + code + "  " + msg)
                        EasyToast.DEFAULT.show("请求失败")
                    }
                })
        mCompositeDisposable.add(result)
    }

    /**
     * Recurses into nested objects and arrays, skipping null values; every array element must be a
     * JSONObject, as any other element fails the cast.
     */
    private fun parseJSON2Map(json: JSONObject): Map<String, Any> {
        val map = java.util.HashMap<String, Any>()
        for (k in json.keys) {
            val v = json[k]
            if (v != null) {
                if (v is JSONArray) {
                    val list = java.util.ArrayList<Any>()
                    val iterator: MutableIterator<Any?> = v.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        list.add(parseJSON2Map(element as JSONObject))
                    }
                    map[k] = list
                } else if (v is JSONObject) {
                    map[k] = parseJSON2Map(v)
                } else {
                    map[k] = v
                }
            }
        }
        return map
    }
}
