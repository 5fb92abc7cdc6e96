/*
 * Talks to the FreeApi back end for dictionaries, regions, organisations, vehicle and equipment
 * records, medicines, personnel, generic table edits and file uploads, and publishes the results
 * through LiveData fields that screens observe. Most methods build a body with createBody from a
 * map, wrap the API call in RefreshTokenRequest.request and add the disposable to
 * mCompositeDisposable; uploadFile and getClxxDetails go through request instead. Success paths
 * call requestEnd() and failure paths requestEnd(-1), except that uploadFile never calls
 * requestEnd and getClxxDetails calls requestEnd() on both paths. Several methods write to one
 * shared LiveData, so observers see whichever response arrived last. updateCarBbzt chains into
 * sendClbbxxMessage, and queryQczbLxList feeds getMultDataQczblx, which fills zblxNode.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxRootNode
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxSecondNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.BaseQczblxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleForNewBean
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import java.io.File
import org.json.JSONArray
import per.goweii.rxhttp.kt.request.ResultCallback

class ManagementViewModel: BaseViewModel() {

    /**
     * Shared by getDictKeylistxx and getXzqy. The second value of the pair is the code that was
     * requested, or "100" for the region tree, so observers can tell which request the list
     * answers.
     */
    val dictKetEntity = MutableLiveData<Pair<List<BaseDataBean>,String>>()
    val jigouList = MutableLiveData<List<BaseJgxxBean>>()
    val bmList = MutableLiveData<List<BaseJgxxBean>>()
    val qczblxList = MutableLiveData<List<BaseQczblxBean>>()
    /**
     * Written by queryEquipmentVehicle, queryMedicament and queryPersonnel, so whichever of these
     * answers last replaces the list. Those three assign .value, which LiveData only allows on the
     * main thread.
     */
    val mEquipmentVehicleList = MutableLiveData<List<ProviderMultiEntity>>()
    /**
     * Each update method posts the object the caller passed in, paired with the caller's list
     * position. It never posts data returned by the server, so the screen sees its own edited
     * copy.
     */
    val mUpdateSuccess = MutableLiveData<Pair<ProviderMultiEntity,Int>>()
    val deltSuccess = MutableLiveData<Int>()
    val addSaveSuccess = MutableLiveData<Int>()
    val clxxDetails = MutableLiveData<EquipmentVehicleForNewBean>()
    /**
     * Receives only the top-level nodes (parent_id "0") built by getMultDataQczblx on each
     * successful queryQczbLxList. Repeated successful calls add to the list.
     */
    val zblxNode = ArrayList<ZbqclxRootNode>()
    /**
     * Loads the dictionary list for one code. The code is paired with the result so that observers
     * of dictKetEntity can route it. A null payload shows an error toast instead.
     */
    fun getDictKeylistxx(code:String){
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().getDictKeylistxx(FreeApi.ApiPath.ZNZH_XXBS_GETDICTKEYLISTXX,createBody(
            hashMapOf("code" to code))), object :
            ResultCallback<List<BaseDataBean>>() {
            override fun onSuccess(resultCode: Int, data: List<BaseDataBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                dictKetEntity.postValue(Pair(data,code))
                EasyLog.DEFAULT.e("viewModel.dictKetEntity:${dictKetEntity.toString()}")
                requestEnd()
            }
            override fun onFailed(resultCode: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryJgListXx onFailed $msg")
                requestEnd(-1)
            }

        }))
    }

    /**
     * Publishes the raw type list and also builds the node tree into zblxNode. The tree that
     * getMultDataQczblx returns is discarded here, so only the root nodes it adds to zblxNode are
     * kept.
     */
    fun queryQczbLxList(){
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().querZbqxlxList(), object :
            ResultCallback<List<BaseQczblxBean>>() {
            override fun onSuccess(code: Int, data: List<BaseQczblxBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                qczblxList.postValue(data)
                getMultDataQczblx(data,zblxNode,0)
                EasyLog.DEFAULT.e("viewModel.queryQczbLxList:${data}")
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryQczbLxList onFailed $code  $msg")
                requestEnd(-1)
            }

        }))
    }
    /**
     * 获取数据字典
     */

        fun getDict(code:String,istree:Boolean = false,callback:(data:List<DictEntity>)->Unit) {
        // Unlike the other loaders, this publishes nothing to LiveData. The caller's callback runs
        // only when the payload is non-null, and on failure or null it is never invoked.
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().querySjzd(createBody(hashMapOf<String, Any>("code" to code,"istree" to istree))), object :
            ResultCallback<List<DictEntity>>() {
            override fun onSuccess(code: Int, data: List<DictEntity>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                callback(data)
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryDict onFailed $msg")
                requestEnd(-1)
            }

        }))
    }

    /**
     * 获取行政区划
     */
    fun getXzqy() {
        // Always asks for the tree form of the region list below the fixed xzqbh value "100". It
        // publishes the result into dictKetEntity under the key "100", sharing the stream with
        // getDictKeylistxx.
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().getXzqh(
            FreeApi.ApiPath.ZNZH_BASE_GETXZQH,
            createBody(
                hashMapOf("xzqbh" to "100",
                    "tree" to "1")
            )), object :
            ResultCallback<List<BaseDataBean>>() {
            override fun onSuccess(code: Int, data: List<BaseDataBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                dictKetEntity.postValue(Pair(data,"100"))
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryJgListXx onFailed $msg")
                requestEnd(-1)
            }

        }))
    }

    /**
     * Fetches the organisation tree and narrows it with CommonUtils.getCurrentDepts to the current
     * user's dept_id. If that helper returns null, jigouList keeps its previous value, but
     * requestEnd() is still called.
     */
    fun queryJgListXx(){
        val dept_id = userEntity.dept_id
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().getBaseJgxx(createBody(
            hashMapOf("istree" to "true"))), object :
            ResultCallback<List<BaseJgxxBean>>() {
            override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                val currentDepts = CommonUtils.getCurrentDepts(data, userEntity.dept_id)
                currentDepts?.let {
                    jigouList.value  = it
                }
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryJgListXx onFailed $msg")
                requestEnd(-1)
            }

        }))
    }

    fun queryListBmxx(){
        // Uses the same endpoint as queryJgListXx but sends an empty istree instead of "true". The
        // list is published unfiltered, without the dept_id narrowing.
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().getBaseJgxx(createBody(
            hashMapOf("istree" to ""))), object :
            ResultCallback<List<BaseJgxxBean>>() {
            override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                bmList.value = data
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryListBmxx onFailed $msg")
                requestEnd(-1)
            }

        }))
    }
    /**
     * Remembers the department of the most recent queryEquipmentVehicle call, including the
     * default empty string.
     */
    var deptId:String? = null
    /**
     * Sends isall "true", so the server's answer can cover sub-departments as well. With the
     * default empty deptId, the empty string is both sent and stored in the deptId field.
     */
    fun queryEquipmentVehicle(current:Int = 1,size:Int = 100,deptId:String = "",keyword: String = ""){
        this.deptId = deptId
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().queryEquipmentVehicle(createBody(
            hashMapOf("current" to current,
                "size" to size,
                "isall" to "true",//是否级联获取下级
                "dept_id" to deptId,//部门ID
                "keyword" to keyword))), object :
            ResultCallback<List<EquipmentVehicleBean>>() {
            override fun onSuccess(code: Int, data: List<EquipmentVehicleBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                mEquipmentVehicleList.value = data
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryEquipmentVehicle onFailed $msg")
                requestEnd(-1)
            }

        }))
    }
    /**
     * The page's records, not the PageData wrapper, go into mEquipmentVehicleList. On failure the
     * server message is shown, with a fixed text when that message is null.
     */
    fun queryMedicament(current:Int = 1,size:Int = 100,deptId:String = "",keyword: String = ""){
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().queryMedicament(createBody(
            hashMapOf("type" to "",//药品类型
                "current" to current,
                "size" to size,
                "dept_id" to (if (deptId == userEntity.dept_id) "" else deptId),//部门ID
                "keyword" to keyword))), object :
            ResultCallback<PageData<MedicamentBean>>() {
            override fun onSuccess(code: Int, data: PageData<MedicamentBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    requestEnd(-1)
                    return
                }
                mEquipmentVehicleList.value = data.records
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
                EasyToast.DEFAULT.show(msg ?: "服务器数据返回错误")
                requestEnd(-1)
            }

        }))
    }
    fun queryMedicament2(current:Int = 1,size:Int = 100,deptId:String = "",keyword: String = ""){
    }

    /**
     * Resolves the department the opposite way to queryMedicament. An empty deptId is replaced by
     * the user's dept_id, so the default call queries the user's own department. A null payload
     * ends the request silently, with no toast.
     */
    fun queryPersonnel(current:Int = 1,size:Int = 100,deptId:String = "",keyword: String = ""){
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().queryPerson(createBody(
            hashMapOf("current" to current,"size" to size,"deptId" to (if (deptId.isNotEmpty()) deptId else userEntity.dept_id),"keyword" to keyword))), object :
            ResultCallback<List<PersonnelBean>>() {
            override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                if (data == null) {
                    requestEnd(-1)
                    return
                }
                mEquipmentVehicleList.value = data
                requestEnd()
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryPersonnel onFailed $msg")
                EasyToast.DEFAULT.show(msg.toString())
                requestEnd(-1)
            }

        }))
    }

    fun updateCarInfo(data:EquipmentVehicleBean,position:Int){
        // Sends the whole bean serialised by Gson as a JSON string under "data".
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().updateEquipmentVehicle(createBody(hashMapOf("data" to Gson().toJson(data)))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                requestEnd()
                mUpdateSuccess.value = Pair(data,position)
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }
        }))
    }
    /**
     * Sends only the record id as clid and its clzzzt field as clzt. The caller is expected to
     * have already set the new status on the bean.
     */
    fun updateCarZT(data:EquipmentVehicleBean,position:Int){
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().updateCarZt(createBody(hashMapOf("clid" to data.id, "clzt" to data.clzzzt))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                requestEnd()
                mUpdateSuccess.value = Pair(data,position)
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg)
                requestEnd(-1)
            }
        }))
    }

    /**
     * The data map is serialised as JSON and sent. dataMessage is not used in the body.
     */
    fun updateCarBbzt(data: HashMap<String, out Any?>,dataMessage:HashMap<String, out Any?>, equipmentVehicleBean: EquipmentVehicleBean, position: Int){
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().updateCarBbzt(createBody(hashMapOf("data" to Gson().toJson(data)))), object : ResultCallback<Any>() {
            // On success, the row update is published first, and then the changed vehicles listed
            // in the response are broadcast through sendClbbxxMessage.
            override fun onSuccess(code: Int, result: Any?) {
                requestEnd()
                mUpdateSuccess.value = Pair(equipmentVehicleBean, position)
                val upclxx = arrayListOf<HashMap<String, String>>()
                val builder = StringBuilder()
                // Re-serialises the response with Gson and parses it as a JSON array. The org.json
                // constructor throws JSONException if the text is not an array, and only the
                // object at index 0 is read.
                val firstJsonObject = JSONArray(Gson().toJson(result)).optJSONObject(0)
                firstJsonObject?.run {
                    optJSONArray("upclxx")?.run {
                        for (i in 0 until length()) {
                            optJSONObject(i)?.let {
                                // Builds a comma-joined id list. For example, entries with ids "a"
                                // and "b" give "a,b", together with one map per entry holding id,
                                // cllxdm, clzzzt and dept_id as strings.
                                if (i != 0) {
                                    builder.append(",")
                                }
                                builder.append(it.optString("id"))
                                upclxx.add(
                                    hashMapOf(
                                        "id" to it.optString("id"),
                                        "cllxdm" to it.optString("cllxdm"),
                                        "clzzzt" to it.optString("clzzzt"),
                                        "dept_id" to it.optString("dept_id")
                                    )
                                )
                            }
                        }
                    }
                }
                //获取到变更的车辆id,发送车辆变更消息
                sendClbbxxMessage(builder.toString(), upclxx)
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg)
                requestEnd(-1)
            }
        }))
    }
    /**
     * Wraps the changed ids and entries with the sender's id, name and a one-element depts array
     * holding the sender's dept_id. It sends them as a system message with cmd PmqEnum.CLZT_SAVE.
     * The message is sent even when no ids were found, in which case clid is "".
     */
    fun sendClbbxxMessage(clId:String,upclxx:Any){
        val msg = hashMapOf<String,Any>(
            "upclxx" to upclxx,
            "clid" to clId,
            "sendUserId" to userEntity.id,
            "sendUserName" to userEntity.name,
            "depts" to arrayOf(userEntity.dept_id)
        )
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.CLZT_SAVE,
                "msg" to msg
            )
        )
    }
    /**
     * Generic delete: the server removes the given ids from the named table. The caller's position
     * is echoed back through deltSuccess so that the matching row can be removed.
     */
    fun detelDataItemInfo(ids:String,tablename:String,position:Int){
        val data = hashMapOf<String, Any>("ids" to ids,"tablename" to tablename)
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().delDataInfo2Table(createBody(data)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                requestEnd()
                deltSuccess.value = position
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }
        }))
    }

    /**
     * Generic insert into the named table. The parameter is serialised under "data" before the
     * local map shadows the name, and the position is echoed back through addSaveSuccess.
     */
    fun savaDataItemInfo(data:Any,tablename:String,position:Int){
        val data = hashMapOf<String, Any>("data" to Gson().toJson(data),"tablename" to tablename)
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().addDataInfo2Table(createBody(data)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                requestEnd()
                addSaveSuccess.value = position
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                // Result code 1001 is treated separately. For table cf_zbqcxx a fixed
                // duplicate-entry text is shown, and for other tables the server's own message is
                // shown. Every other code shows a generic failure text.
                if (code == 1001) {
                    if (tablename == "cf_zbqcxx") {
                        EasyToast.DEFAULT.show("同单位同类别的数据已存在")
                    }else{
                        EasyToast.DEFAULT.show(msg!!)
                    }
                }else{
                    EasyToast.DEFAULT.show("请求失败")
                }
                requestEnd(-1)
            }
        }))
    }
    fun updateMedicament(data:MedicamentBean,position:Int){
        // Logs the outgoing JSON, which is the same string then sent under "data".
        EasyLog.DEFAULT.e(Gson().toJson(data))
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().updateMedicament(createBody(hashMapOf("data" to Gson().toJson(data)))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                requestEnd()
                mUpdateSuccess.value = Pair(data,position)
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateMedicament onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }
        }))
    }


    fun updatePersonnel(data:PersonnelBean,position:Int){
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().updatePerson(createBody(hashMapOf("data" to Gson().toJson(data)))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, result: Any?) {
                requestEnd()
                mUpdateSuccess.value = Pair(data,position)
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateMedicament onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                requestEnd(-1)
            }
        }))
    }

    /**
     * Only entries with a non-null file are uploaded, so the index of each returned URL refers to
     * the filtered files list, not to the data list.
     */
    fun uploadFile(data:MutableList<FileBean>, callback:(data:String)->Unit){
        val files = arrayListOf<Pair<Int,File>>()
        data.forEach {
            if (it.file!= null) {
                // The first element is the file's kind (0 image, 1 video), tested below as its type.
                files.add(Pair(it.type,it.file!!))
            }
        }
        request(
            FreeApi.api().uploadFile(createFileBody( files,FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl}${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}"),
            object : ResultCallback<List<String>>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    if (data == null) {
                        EasyToast.DEFAULT.show("文件上传失败")
                        return
                    }
                    val list = arrayListOf<HashMap<String, String>>()
                    // Pairs each returned URL with files at the same index, so the server must
                    // return at least as many URLs as files were sent, in upload order. An extra
                    // URL would throw IndexOutOfBoundsException.
                    data.forEachIndexed {index,it ->
                        val fileName = it.substring(it.lastIndexOf("/")+1,it.length)
                        val map = hashMapOf("lx" to fileName)
                        // The when always overwrites the "lx" value set from the file name. For
                        // example, type 3 gives "audio" and type 2 gives "other", and the callback
                        // receives JSON such as [{"lx":"image","links":url}].
                        when(files[index].first){
                            0 -> map["lx"] = "image"
                            3 -> map["lx"] = "audio"
                            1 -> map["lx"] = "video"
                            else -> map["lx"] = "other"
                        }
                        map["links"] = it
                        list.add(map)
                    }
                    callback(Gson().toJson(list))
                }
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "文件上传失败")
                }

            })
    }

    /**
     * Publishes only the first element of the returned list. A null list leaves clxxDetails
     * unchanged, while an empty list throws at the index.
     */
    fun getClxxDetails(id:String){
        request(FreeApi.api().queryEquipmentVehicleDetails(createBody(hashMapOf("clid" to id))),object :
            ResultCallback<List<EquipmentVehicleForNewBean>>() {
            override fun onSuccess(code: Int, data: List<EquipmentVehicleForNewBean>?) {
                requestEnd()
                data?.let {
                    clxxDetails.postValue(it[0])
                }
            }
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "查询车辆详情失败")
                requestEnd()
            }
        })
    }

    //解析装备类型数据
    fun getMultDataQczblx(data:List<BaseQczblxBean>, resultData:ArrayList<ZbqclxRootNode>?,jjType:Int):MutableList<ZbqclxRootNode>{
        val listSubItem = mutableListOf<ZbqclxRootNode>()
        data.forEachIndexed({ i, entity ->
            if (entity.zbqclbdm.startsWith("2")) return@forEachIndexed
            val titleEntity =
                ZbqclxSecondNode(entity.id, entity.zbqcmc, entity.zbqclbdm, jjType, entity.parent_id)
            //有下级
            val isLeaf = entity.children == null || entity.children.isEmpty()
            if (!isLeaf && entity.children!!.isNotEmpty()) {
                // Nested levels pass null as resultData, so only top-level entries may carry
                // parent_id "0". A nested one would hit the !! below and throw.
                titleEntity.setChildNode(getMultDataQczblx(entity.children, null, jjType+1) as MutableList<BaseNode>)
            }
            listSubItem.add(titleEntity)
            // For example, given top-level A (code "1", parent "0", child B) and C (code "21"), C
            // is skipped. A gets level 0 with B at level 1, and only A is added to resultData.
            if (entity.parent_id == "0"){
                resultData!!.add(titleEntity)
            }
        })
        return listSubItem
    }
}
