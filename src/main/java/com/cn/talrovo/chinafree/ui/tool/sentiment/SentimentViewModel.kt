/*
 * Loads paged sentiment records, runs sentiment searches, fetches one page of incidents filtered
 * by a fixed set of status flags, and submits a record that pairs two ids. Each method sends its
 * call through the base class's request with a ResultCallback. The callback publishes the outcome
 * to that method's own LiveData with postValue, so a result arriving on a background thread still
 * reaches observers safely. Observers watch listData, searchData and mCJXXInfoList, while submit
 * reports back through a lambda. Success paths call requestEnd, and some failure paths call
 * requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.tool.sentiment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.SentimentListEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

class SentimentViewModel : BaseViewModel() {
    /**
     * The private mutable holder is exposed read-only as listData, and searches post to searchData
     * instead, so a search never replaces the paged list.
     */
    private var _listData = MutableLiveData<NetResult<MutableList<SentimentListEntity>>>()
    var listData : LiveData<NetResult<MutableList<SentimentListEntity>>> = _listData
    var searchData = MutableLiveData<NetResult<MutableList<SentimentListEntity>>>()
    val mCJXXInfoList = MutableLiveData<PageEntity<CJXXData>>()

    fun loadData(page : Int){
        // The page number is sent as a string under pageCurrent.
        val query = hashMapOf("pageCurrent" to page.toString())
        request(FreeApi.api().getSentimentList(FreeApi.ApiPath.ZNZH_ZNZH_GETSEYQXX , createBody(query)),object :ResultCallback<MutableList<SentimentListEntity>>(){
            override fun onSuccess(code: Int, data: MutableList<SentimentListEntity>?) {
                requestEnd()
                _listData.postValue(NetResult(data))
            }

            override fun onFailed(code: Int, msg: String?) {
                // On failure the server message is wrapped in an Exception with the success flag
                // false, while success relies on NetResult's defaults.
                _listData.postValue(NetResult(null,false, Exception(msg)))
            }
        })
    }

    //舆情
    fun doSearch(query : HashMap<String, String>){
        // A search always asks for the first page, and put writes into the caller's map, so
        // pageCurrent stays "1" there afterwards.
        query.put("pageCurrent","1")
        request(FreeApi.api().getSentimentList(FreeApi.ApiPath.ZNZH_ZNZH_GETSEYQXX, createBody(query)), object :ResultCallback<MutableList<SentimentListEntity>>(){
            override fun onSuccess(code: Int, data: MutableList<SentimentListEntity>?) {
                requestEnd()
                // A null or empty result still posts an empty list marked successful, so observers
                // receive a list rather than null.
                if (data==null || data.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("未搜索到内容")
                    searchData.postValue(NetResult(mutableListOf(),true,null))
                }else{
                    searchData.postValue(NetResult(data,true,null))
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg?:"搜索出现错误")
                // Unlike loadData, a failed search posts null data with no Exception attached.
                searchData.postValue(NetResult(null,false,null))
            }
        })
    }

    fun getJqxxList(pageIndex: Int = 1) {
        val params = HashMap<String, Any?>()
        // Fourteen status flags are joined with commas. Calling toString on the first flag makes
        // the rest of the + chain string concatenation.
        params["ajzt"] = Constant.LocationType.AJZT_RECEIVE_ALARM.flag.toString() + "," +
                Constant.LocationType.AJZT_RELEASE.flag + "," +
                Constant.LocationType.AJZT_SET_OUT.flag + "," +
                Constant.LocationType.AJZT_BE_PRESENT.flag + "," +
                Constant.LocationType.AJZT_OPEN.flag + "," +
                Constant.LocationType.AJZT_WATER_START.flag + "," +
                Constant.LocationType.AJZT_CONTROL.flag + "," +
                Constant.LocationType.AJZT_EXTINGUISH.flag + "," +
                Constant.LocationType.AJZT_CLEAN_SITE.flag + "," +
                Constant.LocationType.AJZT_RETURN.flag + "," +
                Constant.LocationType.AJZT_RETURN_TEAM.flag + "," +
                Constant.LocationType.AJZT_CLOSE_CASE.flag + "," +
                Constant.LocationType.AJZT_TRANSITION.flag + "," +
                Constant.LocationType.AJZT_OTHER.flag

        // Page size 10 matches the 10 passed to PageEntity below.
        params["size"] = 10
        params["current"] = pageIndex
        params["isapp"] = 1
        params["sfyx"] = true
        request(FreeApi.api().getJqxxList(createBody(params)), object : ResultCallback<PageBean<List<CJXXData>>>() {

            override fun onSuccess(
                code: Int,
                data: PageBean<List<CJXXData>>?
            ) {
                requestEnd()

                // Starts from the constructor's values and takes total and current from the
                // response only when they are non-null. The list is replaced only when the
                // response has one, so a null response still posts an entity.
                mCJXXInfoList.postValue(PageEntity<CJXXData>(10, 1, 1).apply {
                    total = data?.total ?: total
                    current = data?.current ?: current
                    data?.data?.let { this.data = it }
                })
            }

            override fun onFailed(code: Int, msg: String?) {
                // A failure posts nothing to mCJXXInfoList; observers keep their previous page.
                requestEnd(-1)
            }

        })
    }

    fun submit(id: String, zqid: String, callback : (result : Any)->Unit) {
        // The data field is itself a JSON string holding id and zqid, sent with the target table
        // name zh_zx_sxyqxx.
        val form = hashMapOf(
            "data" to Gson().toJson(hashMapOf(
                "id" to id,
                "zqid" to zqid
            )),
            "tablename" to "zh_zx_sxyqxx"
        )
        RefreshTokenRequest.request(FreeApi.api().addDataInfo2Table(createBody(form)),object : ResultCallback<Any?>(){

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, result: Any?) {
                requestEnd()
                // The lambda receives the string "true" and runs only on success; a failure only
                // shows a toast.
                callback.invoke("true")
            }

        })
    }

}
