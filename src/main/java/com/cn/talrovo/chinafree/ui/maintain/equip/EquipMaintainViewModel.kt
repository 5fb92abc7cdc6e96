/*
 * Fetches a page of maintenance records, deletes a record and sends a notice message.
 * getClwhxxList posts its result to mDataList for observers. Deletion reports back only through
 * the callback it is given. sendHgxxMessage builds the same nested message structure as the add
 * screen's ViewModel, with a different title.
 */
package com.cn.talrovo.chinafree.ui.maintain.equip

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CarMaintainData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class EquipMaintainViewModel : BaseViewModel() {
    /**
     * Updated only on a successful list request; a failure leaves the previous value in place.
     */
    val mDataList = MutableLiveData<List<CarMaintainData>>()
    /**
     * clid is sent as "zbqcid" together with type lx and paging values, current page and size
     * (default 10).
     */
    fun getClwhxxList(clid: String, lx: String, current: Int, size: Int = 10) {
        request(
                FreeApi.api().getZbwhxxList(createBody(
                        hashMapOf(
                                "zbqcid" to clid,
                                "lx" to lx,
                                "size" to size,
                                "current" to current
                        )
                )),
                callback = object : ResultCallback<List<CarMaintainData>?>() {
                    override fun onSuccess(code: Int, data: List<CarMaintainData>?) {
                        // postValue is used, so the update is delivered on the main thread later
                        // rather than at once.
                        mDataList.postValue(data)
                        requestEnd()
                    }

                    // Only a toast is shown here; mDataList is not changed and observers get no
                    // error state.
                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg.toString())
                        requestEnd(-1)
                    }
                }
        )
    }


    /**
     * 删除维护数据
     */
    fun confirmChangeShifts(
            data: HashMap<String, Any?>,
            zbbbInfo: CarMaintainData,
            callback: (Any?) -> Unit
    ) {
        // As with saving, the payload is the JSON of data under one "data" key.
        val hashMap =
                hashMapOf(
                        "data" to Gson().toJson(data)
                )
        request(FreeApi.api().delDataInfo2Table(createBody(hashMap)),
                callback = object : ResultCallback<Any?>() {
                    // The callback gets the raw response data, and only after a successful delete.
                    override fun onSuccess(code: Int, dataResult: Any?) {
                        EasyToast.DEFAULT.show("操作成功")
                        callback(dataResult)
                        requestEnd()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("addHandover onFailed $code  $msg")
                        EasyToast.DEFAULT.show("操作失败")
                        requestEnd(-1)
                    }
                })
    }


    /**
     * 发送消息通知接班人
     */
    fun sendHgxxMessage(spid: Any, content: Any, jbrid: Any, jbrmc: Any) {
        // The receiver is given by jbrid and jbrmc, and the sender comes from the base class's
        // userEntity.
        val msg = hashMapOf<String, Any?>()
        msg["messageType"] = PmqEnum.BUZ_HGXX
        msg["messageTypeName"] = "换岗消息"
        val data = HashMap<String, Any?>()
        data["id"] = spid
        data["title"] = "值班报备申请动态"    //通知标题
        data["content"] = content
        msg["data"] = data

        msg["receiverUserId"] = jbrid // 接收人id
        msg["receiverUserName"] = jbrmc
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)

        val params = HashMap<String, Any?>()
        // "cmd" repeats the message type set at 350.
        params["cmd"] = PmqEnum.BUZ_HGXX
        params["msg"] = msg
        MessageApi.sendSystemMessage(params)

    }
}
