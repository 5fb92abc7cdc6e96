/*
 * Runs the scheduling screens' network queries and exposes their results as LiveData for
 * activities to observe. Each method builds a request body from a map through createBody, sends it
 * with a FreeApi call, and in the callback either posts the decoded data to one of the LiveData
 * fields or shows a toast. Every failure callback here logs or shows a toast, and several methods
 * also call requestEnd, passing -1 on failure paths. Two methods go through RefreshTokenRequest
 * and add the returned disposable to mCompositeDisposable; the others use the inherited request
 * helper. Department-scoped queries fall back to userEntity.dept_id when their department argument
 * is empty; for the duty queries, name and keyword must be empty too.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Relies on members inherited from BaseViewModel: userEntity for the default department,
 * createBody and request for the calls, and requestEnd for the end-of-request signal.
 */
class DutyViewModel: BaseViewModel(){
    /**
     * Each LiveData below is written with postValue from a request callback; postValue may be
     * called from any thread, and observers get the latest posted value.
     */
    val jigouList = MutableLiveData<List<BaseJgxxBean>>()
    val monthOnDutyList = MutableLiveData<List<DutyListBean>>()
    val dayDutyList = MutableLiveData<List<DutyListBean>>()
    val personList = MutableLiveData<List<DutyPersonBean>>()
    val gwList = MutableLiveData<List<GwEntity>>()
    /**
     * Holds one page of records from queryCJInfo, rebuilt on each success.
     */
    val mCJXXInfoList = MutableLiveData<PageEntity<CJXXData>>()

    /**
     * Fetches the duty list for one date into dayDutyList. Example: with name, dept_id and keyword
     * all empty, the user's dept_id is sent; with only keyword "x", an empty deptId is sent.
     */
    fun queryDateOnDuty(name: String, dept_id: String, keyword: String, date: String, gwid: String) {
        // Without any filter, fall back to the user's own department
        val new_dept_id = if (name.isEmpty() && dept_id.isEmpty() && keyword.isEmpty()) userEntity.dept_id else dept_id
        request(
            FreeApi.api().queryDutyDay(
                createBody(
                    hashMapOf(
                        "name" to  name,
                        "deptId" to new_dept_id,
                        "keyword" to keyword,
                        "date" to date,
                        "gwid" to gwid
                    )
                )
            ),
            object : ResultCallback<List<DutyListBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryMedicament onFailed ${msg}")
                }

                override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                    // Only null counts as no data; an empty list is still posted, unlike in
                    // queryGwList, which rejects both.
                    if (data ==null) EasyToast.DEFAULT.show("当日无排班数据")
                    else
                    dayDutyList.postValue(data)
                }

            })

    }

    /**
     * Loads the BaseJgxxBean list with istree sent as the string "true" and posts it to jigouList.
     */
    fun queryJgListXx() {
        val dept_id = userEntity.dept_id
        val queryJgListXxDisposable = RefreshTokenRequest.request(
            FreeApi.api().getBaseJgxx(createBody(hashMapOf("istree" to "true"))),
            object : ResultCallback<List<BaseJgxxBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryJgListXx onFailed ${msg}")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                    // A null body ends with requestEnd(-1), the same signal as a transport
                    // failure.
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器数据返回错误")
                        requestEnd(-1)
                    } else {
                        jigouList.postValue(data)
                        requestEnd()
                    }
                }
            }

        )
        // Adding the disposable to mCompositeDisposable lets it be disposed together with the
        // composite's other entries.
        mCompositeDisposable.add(queryJgListXxDisposable)
    }

    /**
     * Submits one assignment, sending positionId under the key gwid and userId under userid. Any
     * success shows the success toast, whatever the body contains.
     */
    fun uploadDutyPerson(date: String, positionId: String, userId: String) {
        request(
            FreeApi.api().uploadDutyPerson(
                createBody(
                    hashMapOf(
                        "date" to date,
                        "gwid" to positionId,
                        "userid" to userId

                    )
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("uploadDutyPersion onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show("值班修改失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                        EasyToast.DEFAULT.show("修改成功")
                        requestEnd()
                        EasyLog.DEFAULT.e("uploadDutyPersion onSuccess 值班修改成功")
                }

            })
    }

    /**
     * Submits a scheduling request for a date, with isSmart sent as a Boolean, so the map's value
     * type is Any.
     */
    fun applyForDuty(date:String,isSmart:Boolean){
        var map = HashMap<String,Any>()
        map.put("date",date)
        map.put("isSmart",isSmart)
        request(
            FreeApi.api().applyForDuty(createBody(map)),
            object : ResultCallback<Any?>(){
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("applyForDuty onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show("排班申请失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("排班申请成功")
                    requestEnd()
                    EasyLog.DEFAULT.e("applyForDuty onSuccess 值班申请成功")
                }
            })
    }

    fun queryPersonList(date: String, code: String, deptId: String) {
        queryPersonnel(deptId)

    }

    /**
     * Loads one page of personnel and converts it for personList. With the defaults it asks for
     * page 1 of up to 100 entries from the user's department, and an empty deptId also means the
     * user's department.
     */
    fun queryPersonnel(deptId: String = "", current: Int = 1, size: Int = 100) {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryPerson(
                createBody(
                    hashMapOf<String, Any>(
                    "current" to current,
                    "size" to size,
                    "deptId" to  (if (deptId.isEmpty()) userEntity.dept_id else deptId)
                    )
            )), object : ResultCallback<List<PersonnelBean>>() {
                // Failure calls requestEnd(-1), so a waiting refresh indicator is stopped on this
                // path too.
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "当前无数据")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                    // Null or empty still posts an empty list, so an observer replaces any earlier
                    // list instead of keeping it.
                    if (data?.isEmpty() != false) {
                        EasyToast.DEFAULT.show("当前无数据")
                        personList.postValue(ArrayList())
                    } else {
                        var datas: MutableList<DutyPersonBean> = mutableListOf()
                        data?.forEach {
                            // Each PersonnelBean becomes a DutyPersonBean built from its id and
                            // xm, three empty strings, and the id twice more; two personnel give a
                            // list of two.
                            datas.add(DutyPersonBean(it.id, it.xm, "", "", "", it.id, it.id))
                        }
                        personList.postValue(datas)
                    }
                    requestEnd()

                }


            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Monthly counterpart of queryDateOnDuty with the same department fallback; the result is
     * posted even when it is null, so observers must accept a null list.
     */
    fun queryMonthOnDuty(name: String, dept_id: String, keyword: String, date: String, gwid: String) {
        val new_dept_id = if (name.isEmpty() && dept_id.isEmpty() && keyword.isEmpty()) userEntity.dept_id else dept_id
        request(FreeApi.api().queryDutyMonth(createBody(hashMapOf(
            "name" to  name,
            "deptId" to new_dept_id,
            "keyword" to keyword,
            "date" to date,
            "gwid" to gwid
        ))),
            object : ResultCallback<List<DutyListBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryMedicament onFailed ${msg}")
                }

                override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                    monthOnDutyList.postValue(data)
                }

            })
    }


    /**
     * Loads the GwEntity list for a department, using the user's department when dept_id is empty.
     */
    fun queryGwList(dept_id: String) {
        val deptId = if (dept_id.isEmpty()) userEntity.dept_id else dept_id
        request(FreeApi.api().queryGwList(createBody(hashMapOf("deptId" to deptId))), object : ResultCallback<List<GwEntity>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryMedicament onFailed ${msg}")
            }

            override fun onSuccess(code: Int, data: List<GwEntity>?) {
                // On null or empty nothing is posted, so gwList keeps whatever it held before.
                if (data == null || data.isEmpty()) {
                    EasyToast.DEFAULT.show("当月无排班数据")
                } else {
                    gwList.postValue(data)
                }
            }

        })

    }

    /**
     * Requests one page of CJXXData with a fixed size of 10 and isapp "1"; page is sent as
     * current, and rq is sent as given, empty by default.
     */
    fun queryCJInfo(page: Int = 1, rq: String = "") {
        var map = HashMap<String, Any>()
        map["size"] = 10
        map["current"] = page
        map["rq"] = rq
        map["isapp"] = "1"
        request(FreeApi.api().getDutyJqxxList(createBody(map)), object : ResultCallback<PageBean<List<CJXXData>>?>() {

            override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
                requestEnd()
                // Example: a response with total 25 and current 3 yields a PageEntity with total
                // 25, current 3 and that page's list.
                mCJXXInfoList.postValue(
                    PageEntity<CJXXData>(
                        10,
                        1,
                        1
                    ).also {
                        // A null page body keeps the constructor's defaults for total and current
                        // and leaves data null.
                        it.total = data?.total ?: it.total
                        it.current = data?.current ?: it.current
                        it.data = data?.data
                    }
                )
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }

        })
    }

}
