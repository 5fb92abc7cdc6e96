/*
 * Backs a contact-directory screen: it loads departments and people, records calls, sends text
 * notices and opens chat sessions for a chosen person. Each method builds a body with createBody
 * and sends it through request or RefreshTokenRequest.request. Its callback then calls requestEnd,
 * passing -1 on failure, and publishes results to the LiveData fields the UI observes. mPeople
 * grows across queryPersonList calls, while the other fields are replaced on each update.
 * qhtbInsert hands on to sendTtsPlay only after its insert succeeds.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.AddressBookBean
import com.vincent.abcl.library_core.entity.DeptBean
import com.vincent.abcl.library_core.entity.GetGroupIdEntity
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.PersonnelSession
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import per.goweii.rxhttp.kt.request.ResultCallback

class PersonAddressBookViewModel : BaseViewModel() {
    val mPersonList = MutableLiveData<PageData<AddressBookBean>>()
    val groupInfoResult = MutableLiveData<GetGroupIdEntity>()
    val mUnitList = MutableLiveData<List<DeptBean>>()
    /**
     * Starts as an empty list so the addAll calls in queryPersonList always have a target when
     * value is non-null. addAll mutates the held list in place, so observers are not notified of
     * appended pages. Nothing in this class clears it.
     */
    val mPeople = MutableLiveData<MutableList<PersonnelBean>>(arrayListOf())
    val mPeopleList = MutableLiveData<List<PersonnelBean>>()
    val mCommonUsePeople = MutableLiveData<List<PersonnelBean>>()
    val mUnitPerson = MutableLiveData<List<PersonnelBean>>()
    val mSession = MutableLiveData<String>()
    val mSessionPerson = MutableLiveData<PersonnelSession>()

    fun getPersonAddressBookList(page: Int) {

    }

    /**
     * Page size is fixed at 10 and key is sent as the keyword. A null result is posted as an empty
     * list, so observers always receive a list. postValue may be called from any thread.
     */
    fun searchPersonAddressBookList(deptId: String, page: Int,key:String) {
        val body = createBody(hashMapOf("current" to page, "deptId" to deptId, "keyword" to key, "size" to 10))
        request(FreeApi.api().queryPerson(body), object : ResultCallback<List<PersonnelBean>>() {

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg?:"请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                requestEnd()
                if (data == null) {
                    mPeopleList.postValue(arrayListOf())
                } else {
                    mPeopleList.postValue(data)
                }
            }
        })
    }

    /**
     * Unlike the search, this sends the islist flag and a caller-chosen size. The whole page is
     * appended to mPeople, while mUnitPerson is replaced with just the matching department's
     * people. Both use setValue, which LiveData only allows on the main thread.
     */
    fun queryPersonList(deptId:String,page:Int,size:Int){
        request(FreeApi.api().queryPerson(createBody(hashMapOf(
            "current" to page,
            "deptId" to deptId,
            "islist" to "1",
            "size" to size))), object : ResultCallback<List<PersonnelBean>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryPerson onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg.toString())
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                requestEnd()
                // A null result leaves mPeople unchanged, since adding an empty list does nothing.
                // mUnitPerson is still set to an empty list, so the unit view clears, and an
                // empty-data toast is shown.
                if (data == null) {
                    val list = arrayListOf<PersonnelBean>()
                    mPeople.value?.addAll(list)
                    mUnitPerson.value = list
                    EasyToast.DEFAULT.show("数据查询为空")
                }else{
                    mPeople.value?.addAll(data)
                    // Only the people belonging to the requested unit are shown
                    val list = data.filter {
                        // The match is exact string equality. For example, with deptId "A" and a
                        // page holding people from departments A and B, only the A entries reach
                        // mUnitPerson, but all of them were added to mPeople.
                        it.dept_id == deptId
                    }
                    mUnitPerson.value = list
                }
            }

        })
    }

    fun queryDeptList() {
        request(FreeApi.api().queryDeptList(), object : ResultCallback<List<DeptBean>>() {

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryPerson onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<DeptBean>?) {
                requestEnd()
                // A null or empty response only shows a no-data toast and leaves mUnitList holding
                // its previous value, so observers are not called.
                if (data == null || data.isEmpty()) {
                    EasyToast.DEFAULT.show("暂无数据")
                } else {
                    mUnitList.value = data
                }
            }
        })
    }

    /**
     * Always asks for the first page of five people, with no deptId or keyword filter.
     */
    fun queryCommonUsePersonList() {
        request(FreeApi.api().queryPerson(
            createBody(hashMapOf(
                "current" to 1,
                "size" to 5
            ))
        ), object : ResultCallback<List<PersonnelBean>>() {

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg.toString())
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                requestEnd()
                if (data == null) {
                    mCommonUsePeople.postValue(arrayListOf())
                } else {
                    mCommonUsePeople.postValue(data.toMutableList())
                }
            }
        })
    }

    fun sendTtsPlay(phone: String, text: String) {
        // The endpoint is formed by appending the method name to FreeApi.Config.loginUrl. isSms is
        // sent as "1" alongside the phone number and message text.
        RefreshTokenRequest.request(FreeApi.api().sendTtsPlay(
            FreeApi.Config.loginUrl + "SendQhtb", createBody(
                hashMapOf(
                    "isSms" to "1",
                    "telnos" to phone,
                    "msg" to text
                )
            )
        ), object :ResultCallback<Any>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, result: Any?) {
              EasyToast.DEFAULT.show("操作成功")
              requestEnd()
            }

        })
    }

    /**
     * Marks the record as called, with the current time, by sending a JSON-encoded map together
     * with the target table name. callback receives the string "true" only on success; on failure
     * it is never invoked, so callers must not wait on it.
     */
    fun addPersonPhoneRecord(id:String,callback:(Any) ->Unit){
        val data = hashMapOf("id" to id, "iscall" to "1","calltime" to DateUtils.getCurrentTime())
        RefreshTokenRequest.request(FreeApi.api().addDataInfo2Table(createBody(
            hashMapOf("data" to Gson().toJson(data), "tablename" to "cf_ryjbxx"))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg?:"请求失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, result: Any?) {
                    requestEnd()
                    callback.invoke("true")
                }

            })
    }

    /**
     * data is serialised to JSON as the whole request payload; phone and text are not part of it.
     * They are only handed to sendTtsPlay after a successful insert.
     */
    fun qhtbInsert(phone: String, text: String, data: HashMap<String, Any>) {
        RefreshTokenRequest.request(FreeApi.api().qhtbInsert(FreeApi.Config.loginUrl + "xfjy_qhtbInsert",
            createBody(hashMapOf("data" to Gson().toJson(data)))
        ), object :ResultCallback<Any>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg?:"请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, result: Any?) {
                // No requestEnd here: the chained sendTtsPlay call ends the request state from its
                // own callback, whether it succeeds or fails.
                sendTtsPlay(phone,text)
            }
        })
    }


    /**
     * user.userid!! throws before any request is made if the person has no id. A missing display
     * name falls back to "无". chatType is fixed at 1.
     */
    fun getPersonGroupInfo(user: PersonnelBean) {
        val data = HashMap<String, Any>()
        data["receiveId"] = user.userid!!
        data["receiveName"] = user.xm ?: "无"
        data["sendId"] = userEntity.id
        data["sendName"] = userEntity.name
        data["chatType"] = 1
        request(FreeApi.api().createSession(
            IMSConfig.resourceUrl + "/chat_SaveChatSession",
            createBody(data)
        ), object : ResultCallback<String?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show("会话创建失败")
            }

            // The posted session reuses the name and id already stored in data, paired with the
            // returned session string. A null session ends with requestEnd(-1) without a toast and
            // leaves mSessionPerson unchanged.
            override fun onSuccess(code: Int, session: String?) {
                if (session != null) {
                    mSessionPerson.postValue(
                        PersonnelSession(
                            data["receiveName"] as String,
                            data["receiveId"] as String,
                            session.toString()
                        )
                    )
                    requestEnd()
                } else {
                    requestEnd(-1)
                }
            }
        })
    }

    /**
     * Keys starting with u are filled from userEntity and keys starting with f from the chosen
     * user. Optional values become empty strings rather than null, while a null user.userid throws
     * before the request.
     */
    fun creatChatSession(user: PersonnelBean) {
        val data = HashMap<String, Any>()
        data["class"] = 1
        data["uid"] = userEntity.id
        data["uname"] = userEntity.name
        data["udept"] = userEntity.dept_name
        data["ufjtp"] = userEntity.fjtp?:""
        data["utel"] = userEntity.yddh?:""
        data["fid"] = user.userid!!
        data["fname"] = user.xm?:""
        data["fdept"] = user.dept_name?:""
        data["ffjtp"] = user.fjtp?:""
        data["ftel"] = user.yddh?:""
        request(FreeApi.api().searchChatOnlyId(
            IMSConfig.resourceUrl + "/searchChatOnlyId",
            createBody(data)
        ), object : ResultCallback<Any?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show("会话创建失败")
            }

            // Any non-null response, whatever its shape, is serialised back to a JSON string for
            // mSession, so observers must parse it themselves.
            override fun onSuccess(code: Int, session: Any?) {
                if (session != null) {
                    mSession.postValue(Gson().toJson(session))
                    requestEnd()
                } else {
                    requestEnd(-1)
                }
            }
        })
    }

}
