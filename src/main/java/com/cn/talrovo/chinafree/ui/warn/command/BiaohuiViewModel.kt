/*
 * Manages the plotting records of one command zone on the server: it loads them, adds markers,
 * arrows and polygons, moves, edits and deletes records, and lists vehicles and personnel that are
 * not yet plotted. Map points arrive as GCJ-02 LatLng values and are converted to WGS-84 before
 * being written into a "[lng,lat]" JSON coordinate string. Results go to observers through
 * LiveData: the record list, the two unplotted lists, and the status codes in biaohuiZTLiveData.
 * After each successful add, edit or delete, sendUpdatZqzt pushes a system message so other
 * clients can sync. Loading takes two requests: getCurrentBiaoHuiList fetches the records, then
 * queryDisasterSituation merges in disaster points and posts the list a second time.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.ui.plotting.BiaoHuiConfig
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.AddEntity
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class BiaohuiViewModel : BaseViewModel() {
    /**
     * Posted twice on each load, first with the raw records and then with the merged list from
     * queryDisasterSituation, so observers see two updates.
     */
    val mBiaohuiListData: MutableLiveData<MutableList<BiaohuiEntity>> = MutableLiveData()

    /**
     * Unplotted vehicle and personnel lists; each is posted only when the server returns non-null
     * data.
     */
    val cdllNoRecordListData: MutableLiveData<MutableList<CarEntity>> = MutableLiveData()
    val ryllNoRecordListData: MutableLiveData<MutableList<PersonBiaohuiEntity>> = MutableLiveData()

    /**
     * 当前的标绘点位状态
     * 0: 标绘添加成功  1: 标绘修改/删除完成  -1: 标绘添加失败
     */
    val biaohuiZTLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 加载当前指挥区域的标绘列表
     */
    fun getCurrentBiaoHuiList(zqid: String, jyzt:String="", szlxdm:String="") {
        // The request sends an empty ssbhid and the zone id; jyzt and szlxdm are not sent here and
        // are only passed on to the disaster query.
        request(
            FreeApi.api().getBiaohuiList(
                url = FreeApi.ApiPath.ZNZH_BUZ_GETRECORD, body = createBody(
                    hashMapOf<String, Any>().apply {
                        put("ssbhid", "")
                        put("sszqid", zqid)
                    }
                )
            ), object : ResultCallback<List<BiaohuiEntity>?>() {
                override fun onSuccess(code: Int, data: List<BiaohuiEntity>?) {
                    // Null data ends the request with -1 without posting anything, so the disaster
                    // query never runs.
                    if (data == null) {
                        requestEnd(-1)
                        return
                    }
                    //将数据保存到本地
                    mBiaohuiListData.postValue(data.toMutableList())
                    // requestEnd is not called on this path; the loading state is ended by
                    // queryDisasterSituation's callbacks.
                    queryDisasterSituation(zqid,jyzt,szlxdm, data.toMutableList())
                }

                // On failure no list is posted, and the server message is shown, or a fallback
                // text when it is null.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)

                    EasyLog.DEFAULT.e("getHydrant onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "数据查询失败")
                }
            }
        )
    }

    /**
     * 添加标绘
     */
    fun addBiaoHuiMarker(entity: Any?, zqid: String, point: LatLng?, plotType: Int) {
        //需要将坐标点火星坐标转换为GPS84
        val gps84Point = MessageUtil.gcj02_To_Gps84(point!!.latitude, point.longitude)
        // Which keys the model gets depends on plotType; an unmatched value such as 4 leaves only
        // sszqid and bhzbs. point must be non-null before the conversion above.
        val model = HashMap<String, Any>()
        when (plotType) {
            1 -> {
                // plotType 1 expects a CarEntity, and the cast throws for any other type; the name
                // joins cljc and cphm with a space, e.g. "A1" and "B2" give "A1 B2".
                val carEntity = entity as CarEntity
                model["mc"] = carEntity.cljc.toString() + " " + carEntity.cphm
                model["lx"] = "12"
                model["bhlx"] = "marker"
                model["glid"] = carEntity.id.toString()
                model["bhdxlxdm"] = Constant.BH_BHDXLXDM_CAR
                model["bhys"] = "{\"imgNo\":\"icon_vehicle\",\"font_color\":\"#ff6170\"}"
            }
            2 -> {
                // plotType 2 expects a PersonBiaohuiEntity whose xm and id are both non-null.
                val personEntity = entity as PersonBiaohuiEntity
                model["mc"] = personEntity.xm!!
                model["glid"] = personEntity.id!!
                model["bhlx"] = "marker"
                model["bhdxlxdm"] = Constant.BH_BHDXLXDM_PERSON
                model["bhys"] = "{\"imgNo\":\"icon_Forest_firefighter\",\"font_color\":\"#ff6170\"}"
            }
            3 -> {
                // This fixed name together with the code "100101" is the exact pair that
                // queryDisasterSituation looks for when it drops these records from a loaded list.
                model["mc"] = "受灾点"
                model["bhlx"] = "marker"
                model["bhdxlxdm"] = "100101"
                model["bhys"] = "{\"imgNo\":\"e69e\",\"font_color\":\"#ff6170\"}"
            }
            5 -> {
                //交通管制
                model["mc"] = "交通管制"
                model["bhlx"] = "marker"
                model["bhdxlxdm"] = Constant.BH_BHDXLXDM_TRAFFIC_CONTROL
                model["bhys"] = "{\"imgNo\":\"icon_Traffic_control\",\"font_color\":\"#ff6170\"}"
            }
            // Types 6 to 9 share one object type code and differ only in their icon; a non-null
            // entity is stored as the name as it is, and a null entity leaves "mc" out.
            6 -> {
                if (entity != null) {
                    model["mc"] = entity
                }
                model["bhlx"] = "marker"
                model["bhdxlxdm"] = Constant.BH_BHDXLXDM_XHS
                model["bhys"] = "{\"imgNo\":\"icon_zzbh_xhs_ds\",\"font_color\":\"#ff6170\"}"
            }
            7 -> {
                if (entity != null) {
                    model["mc"] = entity
                }
                model["bhlx"] = "marker"
                model["bhdxlxdm"] = Constant.BH_BHDXLXDM_XHS
                model["bhys"] = "{\"imgNo\":\"icon_zzbh_xhs_dx\",\"font_color\":\"#ff6170\"}"
            }
            8 -> {
                if (entity != null) {
                    model["mc"] = entity
                }
                model["bhlx"] = "marker"
                model["bhdxlxdm"] = Constant.BH_BHDXLXDM_XHS
                model["bhys"] = "{\"imgNo\":\"icon_zzbh_xhs_bs\",\"font_color\":\"#ff6170\"}"
            }
            9 -> {
                if (entity != null) {
                    model["mc"] = entity
                }
                model["bhlx"] = "marker"
                model["bhdxlxdm"] = Constant.BH_BHDXLXDM_XHS
                model["bhys"] = "{\"imgNo\":\"icon_zzbh_xhs_sbjhq\",\"font_color\":\"#ff6170\"}"
            }
        }

        // The converter returns latitude at index 0 and longitude at index 1, so [30.5, 114.3]
        // becomes "[114.3,30.5]" here.
        model["sszqid"] = zqid
        //gps坐标需要为lng lat 格式
        model["bhzbs"] = "[${gps84Point[1]},${gps84Point[0]}]"
        request(
            FreeApi.api().addBiaohuiData(
                FreeApi.ApiPath.ZNZH_BUZ_ADDRECORD, createBody(
                    hashMapOf<String, Any>().apply {
                        // The whole model is serialized to a JSON string and sent as the single
                        // "data" field of the body.
                        put("data", Gson().toJson(model))
                    }
                )
            ), object : ResultCallback<AddEntity?>() {
                override fun onSuccess(code: Int, data: AddEntity?) {
                    EasyToast.DEFAULT.show("添加成功")
                    // Status 0 is posted before the id is checked, so observers see success even
                    // when the server returns no id; the sync message is sent only when an id
                    // exists.
                    biaohuiZTLiveData.postValue(0)
                    //发送同步消息,让后续的修改能够同步
                    if (data != null) {
                        //将标绘ID添加到modal中,避免无法同步
                        val id = data.id
                        if (id != null) {
                            // The new id is put into the model so that the sync payload carries it
                            // as well as recid.
                            model["id"] = id
                            sendUpdatZqzt(zqid, "add", model, id)
                        }
                    }
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "添加失败")
                    // -1 is the only failure status in this file; it tells observers the add did
                    // not happen.
                    biaohuiZTLiveData.postValue(-1)
                    requestEnd(-1)
                }
            }
        )
    }


    /**
     * 添加标绘
     * zqid: 指挥区域ID
     * list： 坐标点集合
     * type : 标绘点的类型(41 折线箭头, 42 进攻箭头, 43 多边形)
     * zxlx: 折线类型的 执行类型
     */
    fun addBiaoHuiArrow(zqid: String, list: List<LatLng?>?, type: Int, zxlx: Int = -1) {
        // An empty list returns at once, with no request and no status posted.
        if (list != null && list.size == 0) {
            return
        }
        //需要将坐标点火星坐标转换为GPS84,并将多个点位进行累加
        val sb = StringBuffer()
        // Type 41 gets one bracket level around its points and types 42 and 43 get two. Two points
        // give "[[x1,y1],[x2,y2]]" for 41 and "[[[x1,y1],[x2,y2]]]" for 42 or 43.
        if (type == 41) {
            sb.append("[")
        } else if (type == 42) {
            sb.append("[[")
        } else if (type == 43) {
            sb.append("[[")
        }
        list?.forEach { point ->
            val gps84Point = MessageUtil.gcj02_To_Gps84(point!!.latitude, point.longitude)
            // Each point is written as longitude then latitude and followed by a comma.
            sb.append("[${gps84Point[1]},${gps84Point[0]}],")
        }
        //移除最后面多余的
        sb.delete(sb.length - 1, sb.length)
        if (type == 41) {
            sb.append("]")
        } else if (type == 42) {
            sb.append("]]")
        } else if (type == 43) {
            sb.append("]]")
        }
        // A type outside 41–43 matches no branch below, so its model holds only sszqid and bhzbs.
        val model = HashMap<String, Any>()
        if (type == 42) {
            model["bhlx"] = "polygonArrow"
            model["bhdxlxdm"] = Constant.BH_BHDXLXDM_POLYGON_ARROW
            model["mc"] = "进攻箭头"
            // Fill and line colours are both read from the same preference key; line_width is
            // written as a quoted string, while fill_opacity is written as a number.
            model["bhys"] =
                "{\"imgNo\":\"icon_Single_arrow\",\"fill_color\":\"${EasySharedPreferences.getSPValue<String>("PLOTTING_JGJT_COLOR", "#FF4287FF")}\"," +
                        "\"line_color\":\"${EasySharedPreferences.getSPValue<String>("PLOTTING_JGJT_COLOR", "#FF4287FF")}\"," +
                        "\"line_width\":\"${EasySharedPreferences.getSPValue<String>("PLOTTING_JGJT_LINE_SIZE", "14")}\",\"fill_opacity\":0.8}"
        } else if (type == 41) {
            model["bhlx"] = "arrow"
            model["bhdxlxdm"] = Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW
            model["mc"] = "折线箭头"
            // Every zxlx branch below overwrites fillColor, lineColor, lineWidth and isSolid, so
            // only imgNo and fillOpacity from this block reach the JSON.
            val bhpz = BiaohuiConfigEntity().apply {
                imgNo = "icon_Line_arrow"
                fillColor = BiaoHuiConfig.colorJglx
                lineColor = BiaoHuiConfig.colorJglx
                lineWidth = BiaoHuiConfig.sizeCtlx
                fillOpacity = 0.8f
                isSolid = BiaoHuiConfig.isSolidLineGslx
            }
            // The default zxlx of -1 falls into the else branch.
            when (zxlx) {
                0 -> {//进攻路径
                    bhpz.fillColor = BiaoHuiConfig.colorJglx
                    bhpz.lineColor = BiaoHuiConfig.colorJglx
                    bhpz.lineWidth = BiaoHuiConfig.sizeJglx
                    bhpz.isSolid = BiaoHuiConfig.isSolidLineJglx
                }
                1 -> {//撤退路径
                    bhpz.fillColor = BiaoHuiConfig.colorCtlx
                    bhpz.lineColor = BiaoHuiConfig.colorCtlx
                    bhpz.lineWidth = BiaoHuiConfig.sizeCtlx
                    bhpz.isSolid = BiaoHuiConfig.isSolidLineCtlx
                }
                else -> {//勾树路径
                    bhpz.fillColor = BiaoHuiConfig.colorGslx
                    bhpz.lineColor = BiaoHuiConfig.colorGslx
                    bhpz.lineWidth = BiaoHuiConfig.sizeGslx
                    bhpz.isSolid = BiaoHuiConfig.isSolidLineGslx
                }
            }
            // Unlike the other two types, whose JSON is written by hand, this style is produced by
            // Gson, so its key names come from how BiaohuiConfigEntity serializes.
            model["bhys"] = Gson().toJson(bhpz)
        } else if (type == 43) {
            model["bhlx"] = "polygon"
            model["bhdxlxdm"] = Constant.BH_BHDXLXDM_POLYGON
            model["mc"] = "多边形"
            model["bhys"] =
                "{\"imgNo\":\"icon_polygon\",\"fill_color\":\"${EasySharedPreferences.getSPValue<String>("PLOTTING_DBX_COLOR", "#FF998DFF")}\"," +
                        "\"line_color\":\"${EasySharedPreferences.getSPValue<String>("PLOTTING_DBX_COLOR", "#FF998DFF")}\"," +
                        "\"line_width\":\"${EasySharedPreferences.getSPValue<String>("PLOTTING_DBX_LINE_SIZE", "14")}\",\"fill_opacity\":0.8}"
        }
        model["sszqid"] = zqid
        //gps坐标需要为lng lat 格式
        model["bhzbs"] = sb.toString()
        // The request and callbacks are the same as in addBiaoHuiMarker: status 0 and a sync with
        // "add" on success, status -1 on failure.
        request(
            FreeApi.api().addBiaohuiData(
                FreeApi.ApiPath.ZNZH_BUZ_ADDRECORD, createBody(
                    hashMapOf<String, Any>().apply {
                        put("data", Gson().toJson(model))
                    }
                )
            ), object : ResultCallback<AddEntity?>() {
                override fun onSuccess(code: Int, data: AddEntity?) {
                    EasyToast.DEFAULT.show("添加成功")
                    biaohuiZTLiveData.postValue(0)
                    //发送同步消息,让后续的修改能够同步
                    if (data != null) {
                        //将标绘ID添加到modal中,避免无法同步
                        val id = data.id
                        if (id != null) {
                            model["id"] = id
                            sendUpdatZqzt(zqid, "add", model, id)
                        }
                    }
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "添加失败")
                    biaohuiZTLiveData.postValue(-1)
                    requestEnd(-1)
                }
            }
        )
    }


    /**
     * 为标绘修改坐标点
     * zqid:指挥区域ID
     */
    fun uploadBiaoHuiMarker(
        entity: BiaohuiEntity, zqid: String, point: LatLng?
    ) {
        //需要将坐标点火星坐标转换为GPS84
        val gps84Point = MessageUtil.gcj02_To_Gps84(point!!.latitude, point.longitude)
        // Only the position, zone, link id and type are sent, so the server receives a partial
        // update of the record.
        val model = HashMap<String, Any>()
        model["lx"] = "12"
        // The id must be a non-null String, or the cast throws before any request is sent.
        model["id"] = entity.id as String
        // A moved marker is written with two bracket levels, e.g. "[[114.3,30.5]]", unlike the
        // single level that addBiaoHuiMarker writes.
        model["bhzbs"] = "[[${gps84Point[1]},${gps84Point[0]}]]"
        model["sszqid"] = zqid
        model["glid"] = entity.glid.toString()
        request(
            FreeApi.api().uploadBiaohuiData(
                FreeApi.ApiPath.ZNZH_BUZ_UPADTERECORD, createBody(
                    hashMapOf<String, Any>().apply {
                        put("data", Gson().toJson(model))
                    }
                )
            ), object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("修改成功")
                    //发送同步消息
                    sendUpdatZqzt(zqid, "edit", model, entity.id as String)
                    requestEnd()
                    biaohuiZTLiveData.postValue(1)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "修改失败")
                    // Failure also posts 1, so this status only means that the edit finished; the
                    // toast tells the user whether it succeeded.
                    biaohuiZTLiveData.postValue(1)
                    requestEnd(-1)
                }
            }
        )
    }

    /**
     * 修改标绘对象
     * bhid:标绘对象ID
     * zqid:指挥ID
     * new:新的标绘对象
     */
    fun uploadBiaoHui(
        bhid: String, zqid: String, new: BiaohuiEntity
    ) {
        // A blank id stops before any request, posts 1 and ends the loading state with -1.
        if (bhid.isBlank()) {
            EasyToast.DEFAULT.show("修改失败")
            biaohuiZTLiveData.postValue(1)
            requestEnd(-1)
            return
        }
        // Only the non-null fields of new are copied, which makes this a partial update; the id
        // always comes from bhid, never from new.
        val model = HashMap<String, Any>()
        new.mc?.let { model["mc"] = it }
        new.lx?.let { model["lx"] = it }
        model["id"] = bhid
        new.bhzbs?.let { model["bhzbs"] = it }
        new.sszqid?.let { model["sszqid"] = it }
        new.glid?.let { model["glid"] = it }
        new.bhdxlxdm?.let { model["bhdxlxdm"] = it }
        new.bhys?.let { model["bhys"] = it }

        request(
            FreeApi.api().uploadBiaohuiData(
                FreeApi.ApiPath.ZNZH_BUZ_UPADTERECORD, createBody(
                    hashMapOf<String, Any>().apply {
                        put("data", Gson().toJson(model))
                    }
                )
            ), object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("修改成功")
                    //发送同步消息
                    sendUpdatZqzt(zqid, "edit", model, bhid)
                    requestEnd()
                    biaohuiZTLiveData.postValue(1)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "修改失败")
                    biaohuiZTLiveData.postValue(1)
                    requestEnd(-1)
                }
            }
        )
    }


    /**
     * 删除标绘
     * zqid:指挥区域ID
     * ids:标绘ID
     */
    fun deltBiaoHuiMarker(
        zqid: String, ids: String, entity: Any
    ) {
        // Deletion goes through a generic endpoint named by its table; ids is sent unchanged and
        // is reused as recid in the sync message.
        request(
            FreeApi.api().delDataInfo2Table(
                createBody(
                    hashMapOf<String, Any>().apply {
                        put("ids", ids)
                        put("tablename", "zh_bh_record")
                    }
                )
            ), object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("删除成功")
                    biaohuiZTLiveData.postValue(1)
                    // The caller's entity is sent as the sync payload, because a deleted record
                    // has no model to send.
                    sendUpdatZqzt(zqid, "delt", entity, ids)
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "删除失败")
                    biaohuiZTLiveData.postValue(1)
                    requestEnd(-1)
                }
            }
        )
    }

    /**
     * 车辆未标绘数据查询
     * zqid:指挥区域ID
     */
    fun getCdllNoRecordOfBiaohui(zqid: String) {
        // The vehicle query uses lllx "cl" and an empty xfjgid.
        request(
            FreeApi.api().getCdllWBiaohui(
                url = FreeApi.ApiPath.ZNZH_BUZ_NORECORD, body = createBody(
                    hashMapOf<String, Any>().apply {
                        put("lllx", "cl")
                        put("zqid", zqid)
                        put("xfjgid", "")
                    })
            ), object : ResultCallback<List<CarEntity>?>() {
                override fun onSuccess(code: Int, data: List<CarEntity>?) {
                    // Null data leaves the LiveData unchanged.
                    if (data == null) {
                        return
                    }
                    //将数据保存到本地
                    cdllNoRecordListData.postValue(data.toMutableList())
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show("获取未标绘力量失败")
                    requestEnd(-1)
                }
            }
        )
    }

    /**
     * 人员未标绘力量查询
     * zqid:指挥区域ID
     */
    fun getPersonRyllNoRecordOfBiaohui(zqid: String) {
        request(
            FreeApi.api().getRyllWBiaohui(
                url = FreeApi.ApiPath.ZNZH_BUZ_NORECORD, body = createBody(
                    hashMapOf<String, Any>().apply {
                        put("lllx", "ry")
                        put("zqid", zqid)
                        // Unlike the vehicle query, the personnel query is limited to the current
                        // user's dept_id.
                        put("xfjgid", userEntity.dept_id)
                    }
                )
            ), object : ResultCallback<List<PersonBiaohuiEntity>?>() {
                override fun onSuccess(code: Int, data: List<PersonBiaohuiEntity>?) {
                    if (data == null) {
                        return
                    }
                    //将数据保存到本地
                    ryllNoRecordListData.postValue(data.toMutableList())
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show("获取未标绘力量失败")
                    requestEnd(-1)
                }
            }
        )
    }


    /**
     * 发送标绘状态同步消息
     */
    fun sendUpdatZqzt(zqId: String, type: String, data: Any, recid: String) {
        // The payload says which record changed (recid), which zone it belongs to (jqid), what
        // kind of change it was (add, edit or delete) and what its data is, plus the sender's id,
        // name and department.
        val msg = HashMap<String, Any?>()
        msg["recid"] = recid
        msg["jqid"] = zqId
        msg["type"] = type
        msg["data"] = data
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // depts always holds exactly one entry, the sender's department.
        msg["depts"] = arrayOf(userEntity.dept_id)
        // The message is wrapped under the PmqEnum.TB_ZZBH_BHJL command so that receivers can tell
        // it is a plotting sync.
        MessageApi.sendSystemMessage(
            msg = hashMapOf<String, Any?>().apply {
                put("cmd", PmqEnum.TB_ZZBH_BHJL)
                put("msg", msg)
            })
    }

    /**
     * 查询受灾情况信息
     */
    fun queryDisasterSituation(zqid: String, jyzt: String = "", szlxdm: String = "", biaohuiData: List<BiaohuiEntity>) {
        // Only page 1 with a size of 1000 is requested, so at most 1000 disaster records are
        // merged in.
        request(
            stand = FreeApi.api().getDisasterSituation(
                FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE, createBody(
                    hashMapOf<String, Any>().apply {
                        put("zqid", zqid)
                        put("pageSize", 1000)
                        put("pageCurrent", 1)
                        put("jyzt", jyzt)
                        put("szlxdm", szlxdm)
                    }
                )
            ), callback = object : ResultCallback<Any?>() {

                // On failure the merged list is never posted, so observers keep the raw list that
                // getCurrentBiaoHuiList posted earlier.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDisasterSituation onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "查询受灾情况请求失败")
                    requestEnd()
                }

                override fun onSuccess(code: Int, data: Any?) {
                    //将数据保存到本地
                    val markerList: MutableList<BiaohuiEntity> = ArrayList()
                    //先添加标绘点到数据中,需要先移除
                    biaohuiData.forEach {
                        // A record is dropped only when its code is "100101" and its name is
                        // exactly "受灾点", which is the pair addBiaoHuiMarker writes for plotType 3;
                        // other records with that code are kept.
                        if (it.bhdxlxdm == "100101"){//受灾点
                            if ("受灾点" == it.mc){//判断是否为受灾点才能移除
                                return@forEach
                            }
                        }
                        markerList.add(it)
                    }
                    if (data != null) {
                        // The response is turned back into JSON with Gson and read with org.json
                        // to pull out the "records" array as text.
                        val response = JSONObject(Gson().toJson(data))
                        val records = response.getJSONArray("records").toString()
                        // A parse error is logged and treated as no disaster records, so the
                        // plotted records are still posted.
                        val disasterSituationInfos: List<DisasterSituationInfo>? = try {
                            Gson().fromJson(
                                records,
                                object : TypeToken<List<DisasterSituationInfo>>() {}.type
                            )
                        } catch (e: Exception) {
                            EasyLog.DEFAULT.e("数据异常：" + records)
                            null
                        }
                        if (disasterSituationInfos!=null && disasterSituationInfos.isNotEmpty()) {
                            for (item in disasterSituationInfos) {
                                // Each disaster record becomes a synthetic marker with code
                                // "100101"; gis_x "114.3" and gis_y "30.5" give the coordinates
                                // "[114.3,30.5]", and a name X gives "受灾点(X)".
                                markerList.add(
                                    BiaohuiEntity(
                                        item.gis_y?.toDouble(),
                                        item.gis_x?.toDouble(),
                                        "100101",
                                        "marker",
                                        "{\"imgNo\":\"e69e\",\"font_color\":\"#ff6170\"}",
                                        "[${item.gis_x},${item.gis_y}]",
                                        "",
                                        item.create_time,
                                        "",
                                        item.id,
                                        "",
                                        "受灾点(${item.mc})",
                                        "",
                                        "",
                                        "",
                                        item.zqid
                                    ))
                            }
                        }

                    }
                    // Replaces the raw list posted earlier with the filtered records plus the
                    // disaster markers.
                    mBiaohuiListData.postValue(markerList)

                    requestEnd()
                }
            }
        )
    }
}
