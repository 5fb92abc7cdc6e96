/*
 * Loads a department list and a filtered person list from the server and publishes them through
 * two LiveData fields for observers. Each fetch builds a string map, wraps it with createBody and
 * hands the call to request with a ResultCallback. On failure it shows the server message or a
 * fallback and calls requestEnd(-1). On success it calls requestEnd(), then posts the data if it
 * is not null. The two fetches share no state and can run in any order.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CorpsAddressBookBean
import com.vincent.abcl.library_core.entity.CorpsDeptBean
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class CorpsPersonAddressBookViewModel : BaseViewModel() {
    /**
     * Only getCorpsPersonAddressBookList fills this; postValue lets the update come from any
     * thread.
     */
    val mCorpsPersonList = MutableLiveData<List<CorpsAddressBookBean>>()
    val mCorpsDeptList = MutableLiveData<List<CorpsDeptBean>>()

    /** 拉取数据 */
    fun getCorpsDeptList(){
        // Left empty because the department query sends no filters.
        val params = HashMap<String, String>()
        request(FreeApi.api().queryZdjg(createBody(params)),
                object : ResultCallback<List<CorpsDeptBean>>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg ?: "请求失败")
                        requestEnd(-1)
                    }

                    override fun onSuccess(code: Int, data: List<CorpsDeptBean>?) {
                        // requestEnd runs before the null check, so the request is ended even when
                        // the data is dropped.
                        requestEnd()
                        if (data == null) {
                            EasyToast.DEFAULT.show("服务器返回数据为空")
                            return
                        }
                        mCorpsDeptList.postValue(data)
                    }
                }
        )
    }

    fun getCorpsPersonAddressBookList(type: String? = "", deptId:String, keyword: String){
        val params = HashMap<String, String>()
        // The key is left out when type is null or empty, so the default "" sends no type at all;
        // deptId and keyword are always sent, even when empty.
        if (!type.isNullOrEmpty()) {
            params["type"] = type
        }
        params["deptId"] = deptId
        params["keyword"] = keyword
        request(FreeApi.api().queryZdryPerson(createBody(params)),
                object : ResultCallback<List<CorpsAddressBookBean>>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg ?: "请求失败")
                        requestEnd(-1)
                    }

                    override fun onSuccess(code: Int, data: List<CorpsAddressBookBean>?) {
                        requestEnd()
                        // A null list shows a toast and keeps the previous value in
                        // mCorpsPersonList.
                        if (data == null) {
                            EasyToast.DEFAULT.show("服务器返回数据为空")
                            return
                        }
                        mCorpsPersonList.postValue(data)
                    }
                }
        )
    }

}
