/*
 * Sends knowledge-base searches and case-library lookups through FreeApi and publishes the parsed
 * results in LiveData fields for a view to observe. queryForKnowledgeBase joins the chosen
 * category keys into one comma-separated queryType. It then flattens the server's map of category
 * key to page into one list of SearchMultiEntity rows: each non-empty category gets a SearchGroup
 * header, followed by one typed row per JSON record. The two case-library methods go through
 * RefreshTokenRequest, add their disposables to mCompositeDisposable and post to caseLibrary or
 * caseLibraryDetail. pages and requestCount are mutable state kept across calls on the same
 * instance.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CaseLibraryDetailEntity
import com.vincent.abcl.library_core.entity.CaseLibraryEntity
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.SearchA
import com.vincent.abcl.library_core.entity.SearchB
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD
import com.vincent.abcl.library_core.entity.SearchE
import com.vincent.abcl.library_core.entity.SearchF
import com.vincent.abcl.library_core.entity.SearchGroup
import com.vincent.abcl.library_core.entity.SearchMultiEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import org.json.JSONArray

import per.goweii.rxhttp.kt.request.ResultCallback

class KnowledgeSearchViewModel : BaseViewModel() {
    /**
     * Header labels indexed by the numeric category key of the search response, so key "3" reads
     * tag[3]; index 0 is an empty placeholder so that keys 1 to 6 line up with their positions.
     */
    private val tag = arrayOf("","预案库","处置方案","消防基础知识","消防法律法规","化学危险品","案例库")
    /**
     * Page count taken from the first category page of the last successful knowledge-base search;
     * it is public so the caller can decide whether to ask for another page.
     */
    var pages = 0
    /**
     * Incremented on every case-library response, success or failure, and passed to requestEnd;
     * nothing here resets it, so it keeps growing for the life of the view model.
     */
    private var requestCount = 0
    val caseLibrary = MutableLiveData<List<CaseLibraryEntity>>()
    val caseLibraryDetail = MutableLiveData<CaseLibraryDetailEntity>()
    /**
     * Flat search result list: group headers interleaved with typed rows, replaced as a whole on
     * each successful search.
     */
    val mData: MutableLiveData<List<SearchMultiEntity>> = MutableLiveData()
    val mBasicInfo: MutableLiveData<CJXXData> = MutableLiveData()
    val mSceneInfo: MutableLiveData<SceneInfo> = MutableLiveData()
    val mFreeDocumentBean: MutableLiveData<FreeDocumentBean> = MutableLiveData()
    val mDocInfo: MutableLiveData<DocumentInfo> = MutableLiveData()


    /**
     * 多条件查询知识库
     */

    fun queryForKnowledgeBase(
        current: Int,
        size: Int,
        key: String,
        array: Array<String>,
        startDate: String,
        endDate: String
    ) {
        // Request fields go into a map that createBody turns into the request body; current is the
        // page index and size the page size sent to the server.
        val map = hashMapOf<String,Any>()
        map["size"] = size
        map["keyword"] = key
        // Joins the category keys with commas and no trailing comma, e.g. ["1","3","6"] becomes
        // "1,3,6"; an empty array yields an empty string.
        val queryTypes = StringBuffer()
        array.forEachIndexed { index, s ->
            if (index < array.size-1) {
                queryTypes.append(s + ",")
            }else{
                queryTypes.append(s)
            }
        }
        map["queryType"] = queryTypes.toString()
        map["current"] = current
        map["startDate"] = startDate
        map["endDate"] = endDate
        // Builds the call; request runs it and routes the outcome to the callback below.
        val body = FreeApi.api().queryForKnowledgeBase(createBody(map))
        request(body, object : ResultCallback<HashMap<String, PageEntity<Any>>>() {
            override fun onFailed(code: Int, msg: String?) {
                // Passes -1 to requestEnd, unlike the no-argument call on success, then logs the
                // code and message and shows a toast.
                requestEnd(-1)
                EasyLog.DEFAULT.e("queryForKnowledgeBase onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
            }

            override fun onSuccess(code: Int, data: HashMap<String, PageEntity<Any>>?) {
                requestEnd()
                if (data != null) {
                    val result = arrayListOf<SearchMultiEntity>()
                    // pages comes from whichever category the map yields first; the response map
                    // is keyed by category number as a string.
                    pages = data.values.first().pages
                    // Each map entry is one category, and its header and rows are appended
                    // together, so every group stays contiguous in the result.
                    for (index in data) {
                        // 有数据的分类先加分组标题
                        val bean = if (data[index.key]!!.data!=null && (data[index.key]!!.data as MutableList<Any>).isNotEmpty()){
                            SearchGroup(tag[index.key.toInt()])
                        }else{
                            null
                        }
                        bean?.let {
                            // 每页 10 条时不显示更多
                            if (size == 10) {
                                it.hasMore = false
                            }
                            result.add(it)
                        }
                        //有数据
                        if (data[index.key]!!.data!=null) {
                            // Each branch turns the Gson-parsed data back into JSON text and reads
                            // it as an org.json array so fields can be probed by name with has. A
                            // category that has data but no matching branch gets its header and no
                            // rows.
                            when (index.key) {
                                "1" -> {
                                    val json = Gson().toJson(data["1"]?.data)
                                    val jsonArray = JSONArray(json) // 1 序列化为JsonArray
                                    // Fewer than 3 records also clears hasMore: a category with 2
                                    // records loses it even when size is not 10, while one with 3
                                    // or more keeps what was set above.
                                    if (jsonArray.length() < 3&& bean!=null) {
                                        bean.hasMore = false
                                    }
                                    for (i in 0 until jsonArray.length()) {
                                        val childJsonObject = jsonArray.getJSONObject(i)!!
                                        // Absent optional fields become null; id below is read
                                        // without a has check, so every record in this category is
                                        // expected to carry it.
                                        val dwmc = if (childJsonObject.has("dwmc")) {
                                            childJsonObject.getString("dwmc")
                                        } else {
                                            null
                                        }
                                        val dwdz = if (childJsonObject.has("dwdz")) {
                                            childJsonObject.getString("dwdz")
                                        } else {
                                            null
                                        }
                                        val dwdh = if (childJsonObject.has("dwdh")) {
                                            childJsonObject.getString("dwdh")
                                        } else {
                                            null
                                        }
                                        val id = childJsonObject.getString("id")
                                        result.add(SearchA(id, dwmc, dwdz, dwdh))
                                    }
                                }
                                "2" -> {
                                    val json = Gson().toJson(data["2"]?.data)
                                    val jsonArray = JSONArray(json) // 1 序列化为JsonArray
                                    if (jsonArray.length() < 3&& bean!=null) {
                                        bean.hasMore = false
                                    }
                                    for (i in 0 until jsonArray.length()) {
                                        val childJsonObject = jsonArray.getJSONObject(i)!!
                                        // Builds a one-line summary from whichever of the four
                                        // fields are present, always in the same order and each
                                        // with its own label; e.g. with only czdxMc and sl
                                        // present, the text is the unit label, its value and a
                                        // comma, then the vehicle label, the count and its suffix.
                                        val stringBuilder = StringBuilder()

                                        if (childJsonObject.has("czdxMc")) {
                                            stringBuilder.append("出动单位:")
                                            stringBuilder.append(childJsonObject.getString("czdxMc"))
                                            stringBuilder.append(",")
                                        }
                                        if (childJsonObject.has("ajdjbh")) {
                                            stringBuilder.append("警情级别:")
                                            stringBuilder.append(childJsonObject.getString("ajdjbh"))
                                            stringBuilder.append("级,")
                                        }
                                        if (childJsonObject.has("sl")) {
                                            stringBuilder.append("出动车辆数量:")
                                            stringBuilder.append(childJsonObject.getString("sl") + "俩,")
                                        }
                                        if (childJsonObject.has("tz")) {
                                            stringBuilder.append("警情特征:")
                                            stringBuilder.append(childJsonObject.getString("tz")+ ".")
                                        }
                                        val name = stringBuilder.toString()
                                        // The full record is carried as JSON text next to the
                                        // summary, so fields not shown in the summary stay
                                        // available on the row.
                                        val content = childJsonObject.toString()
                                        result.add(SearchB(name, content))
                                    }
                                }
                                "3", "4" -> {
                                    // Keys 3 and 4 share the same three optional fields and the
                                    // same parsing; only the row type differs, SearchC for 3 and
                                    // SearchD for 4.
                                    val json = Gson().toJson(data[index.key]?.data)
                                    val jsonArray = JSONArray(json) // 1 序列化为JsonArray
                                    if (jsonArray.length() < 3&& bean!=null) {
                                        bean.hasMore = false
                                    }
                                    for (i in 0 until jsonArray.length()) {
                                        val childJsonObject = jsonArray.getJSONObject(i)!!
                                        val lxmc = if (childJsonObject.has("lxmc")) {
                                            childJsonObject.getString("lxmc")
                                        } else {
                                            null
                                        }
                                        val nr = if (childJsonObject.has("nr")) {
                                            childJsonObject.getString("nr")
                                        } else {
                                            null
                                        }
                                        val fj = if (childJsonObject.has("fj")) {
                                            childJsonObject.getString("fj")
                                        } else {
                                            null
                                        }
                                        if (index.key == "3") {
                                            result.add(SearchC(lxmc, nr, fj))
                                        } else {
                                            result.add(SearchD(lxmc, nr, fj))
                                        }
                                    }
                                }
                                "5" -> {
                                    val json = Gson().toJson(data["5"]?.data)
                                    val jsonArray = JSONArray(json) // 1 序列化为JsonArray
                                    if (jsonArray.length() < 3&& bean!=null) {
                                        bean.hasMore = false
                                    }
                                    for (i in 0 until jsonArray.length()) {
                                        val childJsonObject = jsonArray.getJSONObject(i)!!
                                        val mc = if (childJsonObject.has("mc")) {
                                            childJsonObject.getString("mc")
                                        } else {
                                            null
                                        }
                                        val ywmc = if (childJsonObject.has("ywmc")) {
                                            childJsonObject.getString("ywmc")
                                        } else {
                                            null
                                        }
                                        val jj = if (childJsonObject.has("jj")) {
                                            childJsonObject.getString("jj")
                                        } else {
                                            null
                                        }
                                        // As in category 1, id is read without a check, while mc,
                                        // ywmc and jj may be null.
                                        val id = childJsonObject.getString("id")
                                        result.add(SearchE(id, mc, ywmc, jj))
                                    }
                                }
                                "6" -> {
                                    val json = Gson().toJson(data["6"]?.data)
                                    val jsonArray = JSONArray(json) // 1 序列化为JsonArray
                                    if (jsonArray.length() < 3&& bean!=null) {
                                        bean.hasMore = false
                                    }
                                    for (i in 0 until jsonArray.length()) {
                                        val childJsonObject = jsonArray.getJSONObject(i)!!

                                        // A missing bjsj becomes an empty string rather than null,
                                        // unlike sfdz and the optional fields of the other
                                        // categories.
                                        val bjsj = if (childJsonObject.has("bjsj")) {
                                            childJsonObject.getString("bjsj")
                                        } else {
                                            ""
                                        }
                                        val sfdz = if (childJsonObject.has("sfdz")) {
                                            childJsonObject.getString("sfdz")
                                        } else {
                                            null
                                        }
                                        val id = childJsonObject.getString("id")
                                        result.add(SearchF(id, bjsj, sfdz))
                                    }
                                }
                            }
                        }
                    }
                    // Assigns with value, which LiveData allows only on the main thread, so this
                    // relies on the callback being delivered there; when data is null, mData is
                    // left unchanged.
                    mData.value = result
                }
            }

        })
    }

    fun queryCaseLibrary(map: HashMap<String, Any>) {
        // The caller supplies the whole filter map; the call goes through RefreshTokenRequest and
        // uses the same ApiPath constant as queryCaseLibraryDetail.
        val disposable = RefreshTokenRequest.request(FreeApi.api().queryCaseLibrary(FreeApi.ApiPath.ZNZH_XXBS_GETXXBSALKXX, createBody(map)), object : ResultCallback<List<CaseLibraryEntity>>() {
            override fun onFailed(code: Int, msg: String?) {
                // Both outcomes increment requestCount before requestEnd, so each response passes
                // a higher number than the one before it.
                requestCount++
                requestEnd(requestCount)
                EasyLog.DEFAULT.e("queryBasicInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show("$code-${msg ?: "获取数据失败"}")
            }

            override fun onSuccess(code: Int, data: List<CaseLibraryEntity>?) {
                requestCount++
                requestEnd(requestCount)
                if (data!=null){
                    // postValue may be called from any thread; a null list only shows a toast and
                    // leaves caseLibrary holding its previous value.
                    caseLibrary.postValue(data)
                }else{
                    EasyToast.DEFAULT.show("无案例")
                }
            }
        })
        // Kept in mCompositeDisposable together with the view model's other subscriptions.
        mCompositeDisposable.add(disposable)
    }

    fun queryCaseLibraryDetail(id: String) {
        // Looks up one case by its id, which is the only field in the request body.
        val map = hashMapOf<String, Any>()
        map["id"] = id
        val disposable = RefreshTokenRequest.request(FreeApi.api().queryCaseLibraryDetail(FreeApi.ApiPath.ZNZH_XXBS_GETXXBSALKXX, createBody(map)), object : ResultCallback<CaseLibraryDetailEntity>() {
            override fun onFailed(code: Int, msg: String?) {
                // The failure path only logs and shows a toast; it does not call requestEnd or
                // change requestCount.
                EasyLog.DEFAULT.e("queryBasicInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show("获取详情失败")
            }

            override fun onSuccess(code: Int, data: CaseLibraryDetailEntity?) {
                if (data!=null){
                    caseLibraryDetail.postValue(data)
                    // requestEnd runs only after a non-null detail has been posted; a null result
                    // only shows a toast.
                    requestEnd()
                }else{
                    EasyToast.DEFAULT.show("无案例")
                }
            }
        })
        mCompositeDisposable.add(disposable)
    }
}
