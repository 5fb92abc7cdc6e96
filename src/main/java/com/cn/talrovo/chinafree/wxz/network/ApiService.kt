/*
 * Declares the main server's endpoints as Retrofit suspend functions, each sending a POST to a
 * path relative to the Retrofit base URL. Retrofit serializes any @Body argument with the
 * converter its instance is built with, and converts the reply into the declared return type with
 * the same converter. Write calls return ResponseBean, plain lists come back as List or ArrayList,
 * and paged queries come back as BasePageBean. Because these are suspend functions returning the
 * body type, Retrofit throws on a non-2xx status instead of returning a value, so callers must
 * catch around every call.
 */
package com.cn.talrovo.chinafree.wxz.network

import com.cn.talrovo.chinafree.wxz.model.AppConfig
import com.cn.talrovo.chinafree.wxz.model.BasePageBean
import com.cn.talrovo.chinafree.wxz.model.BsZbxx
import com.cn.talrovo.chinafree.wxz.model.CarLocation
import com.cn.talrovo.chinafree.wxz.model.Clxx
import com.cn.talrovo.chinafree.wxz.model.DateRange
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.model.Dmjl
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.wxz.model.FkXcqk
import com.cn.talrovo.chinafree.wxz.model.GetAppBb
import com.cn.talrovo.chinafree.wxz.model.GetLdlqxx
import com.cn.talrovo.chinafree.wxz.model.GetSysConfig
import com.cn.talrovo.chinafree.wxz.model.GetXcrwfk
import com.cn.talrovo.chinafree.wxz.model.GetYaxx
import com.cn.talrovo.chinafree.wxz.model.GetZbPcxx
import com.cn.talrovo.chinafree.wxz.model.GetZbbsxx
import com.cn.talrovo.chinafree.wxz.model.GetZblxtj
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.model.JqFeedbackRecord
import com.cn.talrovo.chinafree.wxz.model.JqFilterList
import com.cn.talrovo.chinafree.wxz.model.Ldlq
import com.cn.talrovo.chinafree.wxz.model.LoginBean
import com.cn.talrovo.chinafree.wxz.model.LoginResponse
import com.cn.talrovo.chinafree.wxz.model.Pbxx
import com.cn.talrovo.chinafree.wxz.model.Position
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.model.SaveDeviceInfo
import com.cn.talrovo.chinafree.wxz.model.SizeFilterList
import com.cn.talrovo.chinafree.wxz.model.Sxh
import com.cn.talrovo.chinafree.wxz.model.Uploadbase64
import com.cn.talrovo.chinafree.wxz.model.Xcrw
import com.cn.talrovo.chinafree.wxz.model.Xcrwfkxx
import com.cn.talrovo.chinafree.wxz.model.Xfz
import com.cn.talrovo.chinafree.wxz.model.XgClBt
import com.cn.talrovo.chinafree.wxz.model.XgJqzt
import com.cn.talrovo.chinafree.wxz.model.XgPbxx
import com.cn.talrovo.chinafree.wxz.model.XgSyzt
import com.cn.talrovo.chinafree.wxz.model.XgXcrwzt
import com.cn.talrovo.chinafree.wxz.model.XgXfzBt
import com.cn.talrovo.chinafree.wxz.model.Xgmm
import com.cn.talrovo.chinafree.wxz.model.XzXcrwfk
import com.cn.talrovo.chinafree.wxz.model.Yaxx
import com.cn.talrovo.chinafree.wxz.model.Yjxx
import com.cn.talrovo.chinafree.wxz.model.ZbBsjl
import com.cn.talrovo.chinafree.wxz.model.ZbFilter
import com.cn.talrovo.chinafree.wxz.model.ZbList
import com.cn.talrovo.chinafree.wxz.model.Zbgq
import com.cn.talrovo.chinafree.wxz.model.Zblx
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.model.ZdCode
import com.cn.talrovo.chinafree.wxz.model.ZqId
import com.vincent.abcl.library_core.entity.CzznBean

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path; a leading
     * slash would replace that path instead.
     */
    @POST("gl_save_device_info")
    suspend fun saveDeviceInfo(@Body deviceInfo: SaveDeviceInfo): ResponseBean

    /**
     * 用户登录
     *
     * @param data 请求参数
     * @return 返回数据
     */
    @POST("login")
    suspend fun login(@Body data: LoginBean): LoginResponse

    /**
     * 修改密码
     *
     * @param mm 修改密码请求数据
     * @return 返回数据
     */
    @POST("Xgmm")
    suspend fun Xgmm(@Body mm: Xgmm): ResponseBean

    @POST("GetYjxx")
    suspend fun GetYjxx(): BasePageBean<Yjxx>

    /**
     * Unlike the paged queries, this reply must convert straight to a list with no page wrapper
     * around it.
     */
    @POST("GetCzGps")
    suspend fun GetCzGps(): List<CarLocation>

    @POST("GetDmList")
    suspend fun GetDmList(@Body data: FilterList): BasePageBean<Dmjl>

    @POST("GetZd")
    suspend fun GetZd(@Body data: ZdCode): ArrayList<Zd>

    @POST("FkXcqk")
    suspend fun FkXcqk(@Body data: FkXcqk): ResponseBean

    @POST("GetXfz")
    suspend fun GetXfz(): Xfz

    @POST("GetXcqk")
    suspend fun GetXcqk(@Body id: IdBean): List<JqFeedbackRecord>

    @POST("GetSxh")
    suspend fun GetSxh(@Body data: IdBean): List<Sxh>

    @POST("uploadbase64")
    suspend fun uploadbase64(@Body data: Uploadbase64): List<String>

    @POST("XzXcrwfk")
    suspend fun XzXcrwfk(@Body data: XzXcrwfk): ResponseBean

    @POST("GetZbgqxx")
    suspend fun GetZbgqxx(@Body data: FilterList): Zbgq

    @POST("XgXfzBt")
    suspend fun XgXfzBt(@Body zt: XgXfzBt): ResponseBean

    @POST("XgSyzt")
    suspend fun XgSyzt(@Body zt: XgSyzt): ResponseBean

    @POST("BsZbxx")
    suspend fun BsZbxx(@Body data: BsZbxx): ResponseBean

    /**
     * This method and XgZbxx below post to the same server path and differ only in the body: a
     * whole ZbList here, a single Equipment there.
     */
    @POST("XgZbxx")
    suspend fun XgZbxxs(@Body data: ZbList): ResponseBean


    @POST("GetZblxtj")
    suspend fun GetZblxtj(@Body data: GetZblxtj): ArrayList<Zblx>

    @POST("GetZbxx")
    suspend fun GetZbxx(@Body data: ZbFilter): BasePageBean<Equipment>

    @POST("XgZbxx")
    suspend fun XgZbxx(@Body data: Equipment): ResponseBean

    @POST("GetPbxx")
    suspend fun GetPbxx(@Body data: DateRange): ArrayList<Pbxx>

    @POST("XgPbxx")
    suspend fun XgPbxx(@Body data: XgPbxx): ResponseBean

    /**
     * The Kotlin name differs from the server path, so search by the path string when tracing this
     * call.
     */
    @POST("GetRyxx")
    suspend fun getRyList(@Body data: FilterList): BasePageBean<Ryxx>

    @POST("XgRyxx")
    suspend fun XgRyxx(@Body data: Ryxx): ResponseBean

    @POST("ScRyxx")
    suspend fun ScRyxx(@Body id: IdBean): ResponseBean

    @POST("GetRyxq")
    suspend fun GetRyxq(@Body id: IdBean): Ryxx

    @POST("GetLdlqxx")
    suspend fun GetLdlqxx(@Body ll: GetLdlqxx): BasePageBean<Ldlq>

    @POST("XgLdlqxx")
    suspend fun XgLdlqxx(@Body ll: Ldlq): ResponseBean

    @POST("ScLdlqxx")
    suspend fun ScLdlqxx(@Body id: IdBean): ResponseBean

    @POST("GetClxx")
    suspend fun GetClxx(@Body data: FilterList): BasePageBean<Clxx>

    @POST("GetClxq")
    suspend fun GetClxq(@Body id: IdBean): Clxx

    @POST("ScClxx")
    suspend fun ScClxx(@Body id: IdBean): ResponseBean

    @POST("XgClxx")
    suspend fun XgClxx(@Body clxx: Clxx): ResponseBean

    @POST("XgClBt")
    suspend fun XgClBt(@Body clxx: XgClBt): ResponseBean

    /**
     * GetYaFjxx and GetYaxx post the same GetYaxx body to one path. This one converts the reply as
     * a plain list and the next one as a page wrapper, so the reply's shape must match the method
     * that is called.
     */
    @POST("GetYaxx")
    suspend fun GetYaFjxx(@Body data: GetYaxx): List<Yaxx>

    @POST("GetYaxx")
    suspend fun GetYaxx(@Body data: GetYaxx): BasePageBean<Yaxx>

    @POST("GetZqList")
    suspend fun getJqjlData(@Body data: JqFilterList): BasePageBean<DjCJXX>

    @POST("GetZqxq")
    suspend fun getZqxq(@Body id: ZqId): DjCJXX

    @POST("GetZbzy")
    suspend fun getZbzy(@Body id: ZqId): List<Position>

    /**
     * GetXcrw and GetXcrwxq share this path and both expect a page back. One sends a
     * SizeFilterList filter and the other an IdBean.
     */
    @POST("GetXcrw")
    suspend fun GetXcrw(@Body data: SizeFilterList): BasePageBean<Xcrw>

    @POST("GetXcrw")
    suspend fun GetXcrwxq(@Body data: IdBean): BasePageBean<Xcrw>

    @POST("XgXcrwzt")
    suspend fun XgXcrwzt(@Body data: XgXcrwzt): ResponseBean

    @POST("GetXcrwfk")
    suspend fun GetXcrwfk(@Body data: GetXcrwfk): BasePageBean<Xcrwfkxx>

    /**
     * Kotlin fills in the default before the call reaches Retrofit's proxy, so a call with no
     * arguments still sends a freshly built GetSysConfig body.
     */
    @POST("GetSysConfig")
    suspend fun GetSysConfig(@Body data: GetSysConfig = com.cn.talrovo.chinafree.wxz.model.GetSysConfig()): ResponseBean

    @POST("GetXfzCsTx")
    suspend fun GetXfzCsTx(): List<DjCJXX>

    /**
     * The reply converts to CzznBean, a type from the library_core module rather than this app's
     * model package.
     */
    @POST("GetCzya")
    suspend fun GetCzya(@Body id: IdBean): List<CzznBean>

    @POST("XgJqzt")
    suspend fun XgJqzt(@Body id: XgJqzt): ResponseBean


    /**
     * This call returns the same page-of-Equipment shape as GetZbxx, so both results can feed the
     * same list code.
     */
    @POST("GetZbPcxx")
    suspend fun GetZbPcxx(@Body data: GetZbPcxx): BasePageBean<Equipment>

    @POST("GetZbbsxx")
    suspend fun GetZbbsxx(@Body data: GetZbbsxx): BasePageBean<ZbBsjl>

    /**
     * The request carries a GetAppBb filter, and the result is a list that may hold several
     * AppConfig entries.
     */
    @POST("GetAppBb")
    suspend fun GetAppBb(@Body data: GetAppBb): List<AppConfig>

}
