/*
 * Declares the Retrofit endpoints the app calls for duty rosters, vehicles, equipment, personnel,
 * dictionaries, station data and incident records. Every method is a suspend POST whose path is
 * the annotation string, and all but two send their argument as the JSON request body. Return
 * types are the unwrapped payloads: most write calls return ResponseBean, while lists come back
 * either as plain collections or as BasePageBean pages. How a raw response body becomes these
 * types is decided by the converter registered on the Retrofit instance that builds this
 * interface.
 */
package com.cn.talrovo.chinafree.network

import com.cn.talrovo.chinafree.ui.dispatch.model.AppConfig
import com.cn.talrovo.chinafree.ui.dispatch.model.BasePageBean
import com.cn.talrovo.chinafree.ui.dispatch.model.BsZbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.Clxx
import com.cn.talrovo.chinafree.ui.dispatch.model.DateRange
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.dispatch.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.ui.dispatch.model.FkXcqk
import com.cn.talrovo.chinafree.ui.dispatch.model.GetZbPcxx
import com.cn.talrovo.chinafree.ui.dispatch.model.IdBean
import com.cn.talrovo.chinafree.ui.dispatch.model.JqFeedbackRecord
import com.cn.talrovo.chinafree.ui.dispatch.model.Pbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.Position
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.wxz.model.Xfz
import com.cn.talrovo.chinafree.ui.dispatch.model.XgJqzt
import com.cn.talrovo.chinafree.ui.dispatch.model.XgPbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.XgSyzt
import com.cn.talrovo.chinafree.wxz.model.XgXfzBt
import com.cn.talrovo.chinafree.ui.dispatch.model.Xgmm
import com.cn.talrovo.chinafree.ui.dispatch.model.ZbList
import com.cn.talrovo.chinafree.ui.dispatch.model.Zbgq
import com.cn.talrovo.chinafree.ui.dispatch.model.Zbpc
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.ui.dispatch.model.ZdCode
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.vincent.abcl.library_core.entity.CzznBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation; being suspend functions, these calls must run inside a
 * coroutine, and failures surface as exceptions thrown at the call site rather than as return
 * values.
 */
interface ApiService {

    // 获取配置文件
    @POST("GetAppBb")
    suspend fun GetAppBb(): List<AppConfig>

    /**
     * Takes an IdBean body and returns the matching CzznBean items as a plain List, with no paging
     * wrapper.
     */
    @POST("GetCzya")
    suspend fun GetCzya(@Body id: IdBean): List<CzznBean>

    // 查询值班信息
    @POST("GetPbxx")
    suspend fun GetPbxx(@Body data: DateRange): ArrayList<Pbxx>

    /**
     * The GetZbPcxx request object is sent as the body and the result arrives wrapped in
     * BasePageBean<Zbpc>, so callers read paging fields from the wrapper.
     */
    @POST("GetZbPcxx")
    suspend fun GetZbPcxx(@Body data: GetZbPcxx): BasePageBean<Zbpc>

    // 添加编排
    @POST("XgPbxx")
    suspend fun XgPbxx(@Body data: XgPbxx): ResponseBean

    // 添加车辆
    @POST("XgClxx")
    suspend fun XgClxx(@Body clxx: Clxx): ResponseBean

    // 车辆列表
    @POST("GetClxx")
    suspend fun GetClxx(@Body data: FilterList): BasePageBean<Clxx>

    // 车辆详情
    @POST("GetClxq")
    suspend fun GetClxq(@Body id: IdBean): Clxx

    // 删除车辆
    @POST("ScClxx")
    suspend fun ScClxx(@Body id: IdBean): ResponseBean

    // 设备保养
    @POST("BsZbxx")
    suspend fun BsZbxx(@Body data: BsZbxx): ResponseBean

    // 设备列表
    @POST("GetZbxx")
    suspend fun GetZbxx(@Body data: FilterList): BasePageBean<Equipment>

    // 修改设备列表
    @POST("XgZbxx")
    suspend fun XgZbxx(@Body data: Equipment): ResponseBean

    // 修改设备列表
    @POST("XgZbxx")
    suspend fun XgZbxxs(@Body data: ZbList): ResponseBean

    // 反馈巡查情况
    @POST("FkXcqk")
    suspend fun FkXcqk(@Body data: FkXcqk): ResponseBean

    // 消防站保安
    @POST("XgXfzBt")
    suspend fun XgXfzBt(@Body zt: XgXfzBt): ResponseBean

    // 设备缺岗
    @POST("GetZbgqxx")
    suspend fun GetZbgqxx(@Body data: FilterList): Zbgq

    // 修改人员信息
    @POST("XgRyxx")
    suspend fun XgRyxx(@Body data: Ryxx): ResponseBean

    // 修改出警情况
    @POST("XgSyzt")
    suspend fun XgSyzt(@Body zt: XgSyzt): ResponseBean

    // 查询字典
    @POST("GetZd")
    suspend fun GetZd(@Body data: ZdCode): ArrayList<Zd>

    // 修改密码
    @POST("Xgmm")
    suspend fun Xgmm(@Body mm: Xgmm): ResponseBean

    /**
     * Like GetAppBb, this call sends no request body; it returns a single Xfz object rather than a
     * list.
     */
    @POST("GetXfz")
    suspend fun GetXfz(): Xfz

    /**
     * Looks up one Ryxx by the id in the IdBean body; the same Ryxx type is sent back through
     * XgRyxx.
     */
    @POST("GetRyxq")
    suspend fun GetRyxq(@Body id: IdBean): Ryxx

    /**
     * Returns the JqFeedbackRecord list for the given id, unpaged.
     */
    @POST("GetXcqk")
    suspend fun GetXcqk(@Body id: IdBean): List<JqFeedbackRecord>

    /**
     * The parameter is named id but carries a whole XgJqzt object as the body.
     */
    @POST("XgJqzt")
    suspend fun XgJqzt(@Body id: XgJqzt): ResponseBean

    @POST("ScRyxx")
    suspend fun ScRyxx(@Body id: IdBean): ResponseBean


    /**
     * The Kotlin name differs from the path: calling getJqjlData posts to GetZqList and returns a
     * page of DjCJXX records.
     */
    @POST("GetZqList")
    suspend fun getJqjlData(@Body data: FilterList): BasePageBean<DjCJXX>

    /**
     * Fetches a single DjCJXX by ZqId, the same record type that the GetZqList page contains.
     */
    @POST("GetZqxq")
    suspend fun getZqxq(@Body id: ZqId): DjCJXX

    /**
     * Uses the same ZqId body as getZqxq but returns a List<Position>.
     */
    @POST("GetZbzy")
    suspend fun getZbzy(@Body id: ZqId): List<Position>

    /**
     * getRyList posts to GetRyxx with a FilterList and returns a BasePageBean<Ryxx> page.
     */
    @POST("GetRyxx")
    suspend fun getRyList(@Body data: FilterList): BasePageBean<Ryxx>
}
