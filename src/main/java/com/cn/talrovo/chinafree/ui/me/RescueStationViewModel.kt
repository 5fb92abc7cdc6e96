/*
 * Backs a screen that lists, edits and deletes equipment vehicle records, loads duty posts and the
 * organization tree, and files vehicle status change requests. Most methods build a parameter map,
 * pass it through createBody to a FreeApi call wrapped by RefreshTokenRequest.request, and add the
 * returned Disposable to the inherited mCompositeDisposable. Results reach the UI through the
 * LiveData fields, and every callback ends with requestEnd, with -1 on failure or null data.
 * saveSpxx chains into sendClbbxxMessage, so an approval notice goes out only after the server
 * accepts the request.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import per.goweii.rxhttp.kt.request.ResultCallback

class RescueStationViewModel : BaseViewModel() {

    /**
     * queryEquipmentVehicle stores lists of EquipmentVehicleBean here, which compiles only because
     * that bean is a ProviderMultiEntity.
     */
    val mEquipmentVehicleList = MutableLiveData<List<ProviderMultiEntity>>()
    /**
     * Holds the edited record together with the list position the caller passed in, so the UI can
     * replace that row.
     */
    val mUpdateSuccess = MutableLiveData<Pair<ProviderMultiEntity,Int>>()
    /**
     * Holds the list position of the row whose deletion succeeded.
     */
    val deltSuccess = MutableLiveData<Int>()
    val mZbgwData=MutableLiveData<MutableList<GwEntity>>()

    /**
     * With the defaults this asks for page 1 with up to 100 rows, and dept_id and keyword are
     * still sent, as empty strings. isall is always sent as "true".
     */
    fun queryEquipmentVehicle(current: Int = 1, size: Int = 100,deptId :String= "",keyword :String = "") {

        val map=HashMap<String,Any>()
        map["current"]=current
        map["size"]=size
        map["isall"]="true"
        map["dept_id"]=deptId
        map["keyword"] = keyword

        val dispose = RefreshTokenRequest.request(
            FreeApi.api().queryEquipmentVehicle(
                createBody(map)
            ),
            object : ResultCallback<List<EquipmentVehicleBean>>() {
                override fun onSuccess(code: Int, data: List<EquipmentVehicleBean>?) {
                    // Null data is treated as a failure and the list is left unchanged. An empty
                    // list is not null, so it is published.
                    if (data==null){
                        EasyToast.DEFAULT.show("服务器数据返回错误")
                        requestEnd(-1)
                    }else{
                        // setValue, unlike postValue, is accepted by LiveData only on the main
                        // thread.
                        mEquipmentVehicleList.value=data
                        requestEnd()
                    }

                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryEquipmentVehicle onFailed $msg")
                    requestEnd(-1)
                }

            }
        )
        mCompositeDisposable.add(dispose)
    }

    fun updateCarInfo(data: EquipmentVehicleBean,position :Int){

        val map=HashMap<String,Any>()
        // The whole bean is serialized to a JSON string and sent as the value of "data", so the
        // body carries JSON nested inside a string.
        map["data"]=Gson().toJson(data)

        val dispose = RefreshTokenRequest.request(
            FreeApi.api().updateEquipmentVehicle(
                createBody(map)
            ),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, result: Any?) {
                    requestEnd()
                    EasyToast.DEFAULT.show("修改成功")
                    // Emits the locally passed bean, not a copy returned by the server, so the UI
                    // shows what was sent.
                    mUpdateSuccess.value=Pair(data,position)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                    requestEnd(-1)
                }
            }
        )

        mCompositeDisposable.add(dispose)

    }

    /**
     * ids and tablename are forwarded unchanged; the method does no splitting or checking, and
     * position is only echoed back through deltSuccess.
     */
    fun detelDataItemInfo(ids: String,tablename :String, position: Int){
        val map=HashMap<String,Any>()
        map["ids"]=ids
        map["tablename"]=tablename
        val dispose = RefreshTokenRequest.request(FreeApi.api().delDataInfo2Table(createBody(map)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                requestEnd()
                deltSuccess.value=position
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }
        })
        mCompositeDisposable.add(dispose)

    }

    /**
     * 获取值班岗位信息
     */
    fun getZbGwxx(){
        // Goes through the inherited request helper instead of RefreshTokenRequest.request, and no
        // Disposable is added here.
        request(FreeApi.api().getZbGwxx(),object :ResultCallback<List<GwEntity>>(){
            override fun onSuccess(code: Int, data: List<GwEntity>?) {
                // When data is null the value posted is null, and requestEnd() still reports
                // success.
                mZbgwData.postValue(data?.toMutableList())
                requestEnd()
            }

            override fun onFailed(code: Int, msg: String?) {
                // Shows the server message when there is one, otherwise the fixed fallback text.
                EasyToast.DEFAULT.show(msg?:"获取值班岗位信息失败")
                requestEnd(-1)
            }
        })
    }

    val jigouList=MutableLiveData<List<BaseJgxxBean>>()

    fun queryJgListXx(){
        val map=HashMap<String,Any>()
        // istree asks the server for the organization list in tree form.
        map["istree"]="true"
        val dispose = RefreshTokenRequest.request(FreeApi.api().getBaseJgxx(createBody(map)), object : ResultCallback<List<BaseJgxxBean>>() {
            override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                if (data==null){
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                }else{
                    // The tree is narrowed to the current user's department. If getCurrentDepts
                    // returns null, jigouList keeps its old value, but the call still ends as a
                    // success.
                    CommonUtils.getCurrentDepts(data,userEntity.dept_id)?.let {
                        jigouList.setValue(it)
                    }
                    requestEnd()
                }

            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryJgListXx onFailed $msg")
                requestEnd(-1)
            }

        })
        mCompositeDisposable.add(dispose)
    }

    /**
     * Only data is sent to the server. dataMessage is read after success, for the notice text
     * (cphm, clzt, newclzt, bz, spgwmc) and its receiver (spgw, spgwmc).
     */
    fun saveSpxx(data: HashMap<String,Any?>,dataMessage : HashMap<String,Any?>) {
        var map = HashMap<String, Any>()
        map["data"] = Gson().toJson(data)
        val dispose = RefreshTokenRequest.request(FreeApi.api().saveSpxx(createBody(map)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg?:"操作失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, result: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                requestEnd()
                // The text has four lines: the plate, the applicant's name with the old and new
                // status in corner brackets, the remark, and the approval post with the current
                // time.
                var sbContent = StringBuilder()

                sbContent.append("车辆：${dataMessage["cphm"]}").append("\n")
                sbContent.append("${userEntity.real_name}申请将车辆状态${"\u3010${dataMessage["clzt"]}\u3011"}")
                sbContent.append("修改为" + "\u3010" + dataMessage["newclzt"] + "\u3011")
                sbContent.append("\n").append("备注：${dataMessage["bz"]}")
                sbContent.append("\n").append("审批岗位：${dataMessage["spgwmc"]}")
                sbContent.append("\n").append("申请时间：${DateUtils.getCurrentTime()}")
                //向审批岗位发送报备消息
                sendClbbxxMessage("$result",sbContent,dataMessage["spgw"]?:"",dataMessage["spgwmc"]?:"")
            }

        })
        mCompositeDisposable.add(dispose)
    }

    /**
     * 发送车辆报备消息
     */
    fun sendClbbxxMessage(spid :Any,content : Any,gwid : Any,gwmc : Any) {
        val msg = HashMap<String, Any?>()//需要发送的消息内容
        msg["messageType"] = PmqEnum.BUZ_CLBBXX
        msg["messageTypeName"] = "车辆报备消息"
        msg["data"] = HashMap<String, Any?>().also {
            it["id"]=spid
            it["title"] = "车辆报备申请"
            // content arrives as a StringBuilder and is stored as is, not converted to a String.
            it["content"] = content
        }
        msg["receiverUserId"] = gwid
        msg["receiverUserName"] = gwmc
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(HashMap<String, Any?>().also {
            it["cmd"] = PmqEnum.BUZ_CLBBXX
            it["msg"] = msg
        })
    }

}
