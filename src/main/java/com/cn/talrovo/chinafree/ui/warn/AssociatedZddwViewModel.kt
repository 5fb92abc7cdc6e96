/*
 * Holds the key unit list for AssociatedZDDWActivity and sends its server requests through the
 * base request helper. Lists arrive in mZddwListData, and outcomes go out through requestEnd
 * codes: -1 on any failure, 0 for an empty page and 2 for a successful link. After a link
 * succeeds, a system message about it is sent.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class AssociatedZddwViewModel:BaseViewModel() {

    /**
     * In this code it is written only with postValue, so a read of value right after a post may
     * still see the older list.
     */
    val mZddwListData = MutableLiveData<List<ZDDWBean>>()

    fun editGlZddw(zqid:String , mhdwid:String){
        request(FreeApi.api().editZqGlZddw(createBody(
            hashMapOf(Pair("zqid",zqid) , Pair("mhdwid",mhdwid))
        )),object : ResultCallback<Any>(){
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                EasyToast.DEFAULT.show("操作失败")
            }

            override fun onSuccess(code: Int, data: Any?) {
                // requestEnd(2) is what makes the screen return the unit and close, and the
                // message is sent after it.
                requestEnd(2)
                EasyToast.DEFAULT.show("操作成功")
                sendUpdatZqzt(zqid)
            }
        })
    }

    private fun sendUpdatZqzt(zqId:String){
        val msg = HashMap<String,Any>()
        msg["zqid"] = zqId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // depts holds a single department, the sender's dept_id, as an array.
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf(Pair("cmd" , PmqEnum.BUZ_MHDW_LINK), Pair("msg",msg)))
    }

    /**
     * page is sent as the "current" field, and the default of 1 starts the list anew.
     */
    fun getZddwList(zqid:String , page: Int = 1){
        request(FreeApi.api().getXqMhdwList(createBody(
            hashMapOf(Pair("zqid",zqid),Pair("current",page.toString()))
        )),object : ResultCallback<List<ZDDWBean>>(){
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                EasyToast.DEFAULT.show("数据查询失败")
            }

            // A null or empty page posts nothing and ends with requestEnd(0), so the old list stays
            // and load more ends. Page 1 is the list; a later page is added after the units loaded.
            override fun onSuccess(code: Int, data: List<ZDDWBean>?) {
                if (data.isNullOrEmpty()) return requestEnd(0)
                // Example: page 1 with 10 units posts those 10, and page 2 with 5 more posts the
                // 10 already held plus the 5, which makes 15 in all.
                mZddwListData.postValue(if (page == 1) data.toMutableList() else mZddwListData.value.orEmpty() + data)
            }

        })
    }

    // 获取预案邻单位列表
    fun getLDdwForYAList(mhdwid: String,key: String,dwlx:String,zqid:String,page: Int = 1){
        // The zqid parameter is not sent in the request body, only mhdwid, key, dwlx and the page
        // asked for.
        request(FreeApi.api().getLDDWList(FreeApi.ApiPath.ZNZH_ZNZH_GETLDDWBYYAID, createBody(
            hashMapOf(Pair("mhdwid",mhdwid),Pair("key",key),Pair("dwlx",dwlx),Pair("pageCurrent",page.toString()))
        )),object : ResultCallback<List<ZDDWBean>>(){
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                EasyToast.DEFAULT.show("数据查询失败")
            }

            override fun onSuccess(code: Int, data: List<ZDDWBean>?) {
                // Unlike getZddwList, each result replaces the list with no paging merge, and a
                // null result leaves the list as it is.
                data?.let {
                    mZddwListData.postValue(it.toMutableList())
                }
            }

        })
    }

    // 获取预案电话信息
    fun getPhoneInfoOfYuan(mhdwid: String){
        // Phone entries are posted into the same mZddwListData, so any observer of the unit list
        // sees them in its place.
        request(FreeApi.api().getPhoneInfoOfYuan(FreeApi.ApiPath.ZNZH_ZNZH_GETYADH, createBody(
            hashMapOf(Pair("mhdwid",mhdwid))
        )),object : ResultCallback<List<ZDDWBean>>(){
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                EasyToast.DEFAULT.show("数据查询失败")
            }

            override fun onSuccess(code: Int, data: List<ZDDWBean>?) {
                // A null result keeps the current list, and an empty one clears it.
                data?.let {
                    mZddwListData.postValue(it.toMutableList())
                }
            }

        })
    }
}
