/*
 * Loads pages of water-source list records, deletes a record by id and loads the organization
 * tree, each publishing its outcome to its own LiveData. List pages reach observers through the
 * read-only listData, delete outcomes through deleteResult, and the tree through jigouList. The
 * tree query goes through RefreshTokenRequest and is added straight to mCompositeDisposable rather
 * than through request.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import per.goweii.rxhttp.kt.request.ResultCallback

class WaterSourceListViewModel : BaseViewModel() {

    /**
     * Assigned inside listData's initializer through apply, so both names refer to one object and
     * posting here updates listData observers.
     */
    private lateinit var _listData: MutableLiveData<NetResult<List<WaterSourceListEntity>>>
    var listData: LiveData<NetResult<List<WaterSourceListEntity>>> =
        MutableLiveData<NetResult<List<WaterSourceListEntity>>>().apply { _listData = this }

    var deleteResult: MutableLiveData<NetResult<Int>> = MutableLiveData()

    //获取用水信息
    fun getWaterSourceList(page: Int, type: String, key: String, deptId: String) {
        // All values are sent as strings with a fixed page size of 10; for example, page 3 sends
        // current "3" and size "10".
        val paramsTmp = HashMap<String, String>()
        paramsTmp["current"] = page.toString()
        paramsTmp["size"] = "10"
        paramsTmp["sylx"] = type
        paramsTmp["isapp"] = "true"
        paramsTmp["key"] = key
        paramsTmp["dept_id"] = deptId
        request(FreeApi.api().getWaterSourceList(createBody(paramsTmp)),
                object : ResultCallback<List<WaterSourceListEntity>>() {
                    override fun onSuccess(code: Int, list: List<WaterSourceListEntity>?) {
                        _listData.postValue(NetResult(list))
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        _listData.postValue(NetResult(null, false, Exception(msg)))
                    }
                })
    }

    fun deleteInfo(id: String) {
        // The id goes under "ids" against the fixed table cf_tc_syjbxx.
        val params = hashMapOf(Pair("ids", id), Pair("tablename", "cf_tc_syjbxx"))
        request(FreeApi.api().delDataInfo2Table(createBody(params)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                var result = false
                try {
                    // Success expects a Double that truncates to 1: 1.0 gives true and 0.0 gives
                    // false. Any other type throws ClassCastException, which is caught and leaves
                    // false.
                    result = ((data as Double).toInt() == 1)
                } catch (e: Exception) {
                }
                // The delete outcome travels as the second NetResult argument with null data, the
                // same slot that onFailed fills with false.
                deleteResult.postValue(NetResult(null, result))
            }

            override fun onFailed(code: Int, msg: String?) {
                deleteResult.postValue(NetResult(null, false, Exception(msg)))
            }
        })
    }

    val jigouList = MutableLiveData<List<BaseJgxxBean>>()
    fun queryJgListXx() {
        mCompositeDisposable.add(
            RefreshTokenRequest.request(
                FreeApi.api()
                    .getBaseJgxx(createBody(hashMapOf(Pair("istree", "true")))), object :
                    ResultCallback<List<BaseJgxxBean>>() {
                    override fun onSuccess(code: Int, list: List<BaseJgxxBean>?) {
                        // A null list shows a toast and ends with -1. Otherwise the tree is
                        // narrowed by CommonUtils.getCurrentDepts to userEntity.dept_id, falling
                        // back to the full list when that returns null.
                        if (list == null) {
                            EasyToast.DEFAULT.show("服务器数据返回错误")
                            requestEnd(-1)
                        } else {
                            jigouList.postValue(
                                CommonUtils.getCurrentDepts(
                                    list,
                                    userEntity.dept_id
                                ) ?: list
                            )
                            requestEnd()
                        }
                    }

                    // Only logs and ends the request with -1; jigouList is not posted, so
                    // observers keep any earlier tree.
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryJgListXx onFailed $msg")
                        requestEnd(-1)
                    }
                })
        )
    }
}
