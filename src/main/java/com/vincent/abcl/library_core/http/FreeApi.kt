/*
 * Declares the Retrofit endpoints the app calls, with FreeApi.api() handing out an ApiServices
 * implementation from the inherited RxHttp Api.api(Class) helper. Config assembles the server
 * address and project segments, and ApiPath turns them into endpoint strings. ApiServices binds
 * those strings to request methods that return RxJava Observables. Const templates carry a literal
 * {path} that Retrofit fills from each method's path argument, which defaults to
 * Config.hostUrlToken read at call time. The ZNZH_ absolute URLs go through @Url and are fixed
 * once, when ApiPath's companion first initializes.
 */
package com.vincent.abcl.library_core.http

import com.cn.talrovo.chinafree.ui.me.watersourcenew.DeptEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.WaterGwOrTysyEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.WaterSourceListEntity
import com.vincent.abcl.library_core.entity.AddEntity
import com.vincent.abcl.library_core.entity.ApprovalListEntity
import com.vincent.abcl.library_core.entity.AroundSelectEntity
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.BaseListEntity
import com.vincent.abcl.library_core.entity.BaseQczblxBean
import com.vincent.abcl.library_core.entity.BbWgdClxxInfo
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.CarMaintainData
import com.vincent.abcl.library_core.entity.CarReportData
import com.vincent.abcl.library_core.entity.CaseLibraryDetailEntity
import com.vincent.abcl.library_core.entity.CaseLibraryEntity
import com.vincent.abcl.library_core.entity.CasualtyStatisticsBean
import com.vincent.abcl.library_core.entity.CorpsAddressBookBean
import com.vincent.abcl.library_core.entity.CorpsDeptBean
import com.vincent.abcl.library_core.entity.CzcsInfo
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.library_core.entity.CzznlxBean
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.entity.DangerousChemiacalDetailBean
import com.vincent.abcl.library_core.entity.DeptBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleForNewBean
import com.vincent.abcl.library_core.entity.ExamineEntity
import com.vincent.abcl.library_core.entity.FljqtjData
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.HandoverData
import com.vincent.abcl.library_core.entity.HistoryCase
import com.vincent.abcl.library_core.entity.HydrantFeedbackData
import com.vincent.abcl.library_core.entity.KeyUnitDetailsBean
import com.vincent.abcl.library_core.entity.LayerDataAttributes
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.PageLoadEntity
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import com.vincent.abcl.library_core.entity.PersonMonitoring
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.PoliceSummaryInfo
import com.vincent.abcl.library_core.entity.RoleFunBean
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.SentimentListEntity
import com.vincent.abcl.library_core.entity.SetCLZTBean
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.library_core.entity.SpxxData
import com.vincent.abcl.library_core.entity.SummaryOnDutyReportData
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.entity.UpLoadFilesEntity
import com.vincent.abcl.library_core.entity.UploadFileBean
import com.vincent.abcl.library_core.entity.WaterPowerInfo
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.library_core.entity.YuAnBean
import com.vincent.abcl.library_core.entity.YuAnDetailsBean
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_core.entity.ZJKtypeBean
import com.vincent.abcl.library_core.entity.ZbbbInfo
import com.vincent.abcl.library_core.entity.ZbryxxData
import com.vincent.abcl.library_core.entity.ZzbInfo
import com.vincent.abcl.library_core.entity.ZzbcllbBean

import io.reactivex.Observable

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.Api

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Singleton entry point: api() passes ApiServices::class.java to the inherited Api.api(Class) of
 * RxHttp, so every request below is reached as FreeApi.api().method(...). The nested Config,
 * ApiPath and Code classes hold only companion members, so their instances would carry no state.
 */
object FreeApi : Api() {

    /**
     * 创建请求接口
     */
    fun api(): ApiServices = api(ApiServices::class.java)

    /**
     * Addressing values live in the companion. Const members are inlined at compile time and may
     * appear inside annotations. Val and var members are computed when the companion initializes
     * on first access, so they cannot be used in annotations.
     */
    class Config {
        companion object {
            /**
             * Fixed compile-time flag. isOpenP2s below starts from the same value but is a var, so
             * code that needs a switch it can change at run time must read that field instead of
             * this constant.
             */
            const val IS_OPEN_P2S = true
            const val ENVIRONMENT_INTERFACE_TAG = 0

            /**
             * The trailing slash matters: nameCall appends a name directly, so nameCall("dzxx")
             * gives this address followed by "dzxx/" with exactly one separator. The https scheme
             * also decides which branch serverUrl takes.
             */
            const val BASE_URL: String ="https://api.service.example:8925/"                   // 服务器地址

            /**
             * BASE_PROJECT, PROJECT_NAME_CF, PROJECT_NAME_CFMDM2 and PROJECT_NAME_ZNZH all hold
             * the same text. The {path}-based templates and the znzhUrl-based absolute URLs
             * therefore name the same project segment.
             */
            const val BASE_PROJECT = "xfjy_app_wglxf"
            const val PROJECT_NAME_CF = "xfjy_app_wglxf"

            const val PROJECT_NAME_CFMDM2 = "xfjy_app_wglxf"
            /**
             * Source of znzhUrl and, through it, of every ZNZH_ entry in ApiPath.
             */
            const val PROJECT_NAME_ZNZH = "xfjy_app_wglxf"   // 智能指挥
            const val PROJECT_NAME_DZXX = "dzxx"       // 电子讯息
            const val PROJECT_NAME_MQ = "mq"
            /**
             * Source of loginUrl, which becomes BASE_URL followed by "xfjy_dl_cd/".
             */
            const val PROJECT_NAME_DL = "xfjy_dl_cd"       // 登录接口

            /**
             * Reaches the {path} placeholder of every annotated endpoint through hostUrlToken. The
             * trailing slash is required because the placeholder sits directly before the project
             * name. With a token "t/", "/{path}xfjy_app_wglxf/sys_Logout" becomes
             * "/t/xfjy_app_wglxf/sys_Logout", but without the slash it would become
             * "/txfjy_app_wglxf/sys_Logout".
             */
            const val PROJECT_PATH = "YOUR_PATH_TOKEN/"       // 替换接口路径中 {path} 的令牌（以 / 结尾）
            const val PROJECT_CF = "{path}$PROJECT_NAME_CF"
            const val PROJECT_CFMDM2 = "{path}$PROJECT_NAME_CFMDM2"
            /**
             * Appends a name and a slash to BASE_URL. For example, nameCall("mq") yields BASE_URL
             * + "mq/". The trailing slash lets operation names be concatenated directly, as
             * ApiPath does with znzhUrl + "buz_GetRecord".
             */
            val nameCall: (String) -> String = { "${BASE_URL}${it}/" }
            var serverUrl: String = if (BASE_URL.startsWith("http")) "$BASE_URL$PROJECT_PATH" else "http://$BASE_URL$PROJECT_PATH"
            var hostUrlToken = PROJECT_PATH
            /**
             * Evaluated once at companion initialization. ApiPath copies it into each ZNZH_ URL
             * when its own companion initializes.
             */
            val znzhUrl = nameCall(PROJECT_NAME_ZNZH)        //智能指挥路径
            /**
             * Login project root, built the same way as znzhUrl but from PROJECT_NAME_DL.
             */
            val loginUrl = nameCall(PROJECT_NAME_DL)  //登录接口路径
            val SJGLUrl2 = nameCall(PROJECT_CF)
            var isOpenP2s = true
        }
    }

    /**
     * interface接口路径定义
     */
    class ApiPath {
        companion object {
            // 平台user接口路径
            const val CF_SYS_LOGOUT = "/${Config.PROJECT_CF}/sys_Logout"
            /**
             * Every CF_ template expands to "/{path}" + project name + "/" + operation. With token
             * "t/", this one resolves to "/t/xfjy_app_wglxf/sys_UpdatePassword".
             */
            const val CF_SYS_UPDATEPASSWORD = "/${Config.PROJECT_CF}/sys_UpdatePassword"
            /**
             * Read by queryFunByRole, whose answer is parsed as a list of RoleFunBean.
             */
            const val CF_BUZ_GETBTNROLE = "/${Config.PROJECT_CF}/buz_GetBtnRole"
            // 文件上传路径
            const val FILE_SERVER_UPLOAD = "/uploader"
            /**
             * The two upload paths have neither {path} nor a project segment. They address the
             * root of the base URL's host instead of the project directory.
             */
            const val FILE_SERVER_UPLOAD_BASE64 = "/upbase64"   //上传base64格式
            // interface接口路径
            const val CF_BUZ_GETSPXXLIST = "/${Config.PROJECT_CF}/buz_GetSpxxList"
            /**
             * Both statistics templates are answered as FljqtjData, read by queryPoliceStatistics
             * and queryPoliceStatisticsByXzqh. One parsing path therefore serves either grouping.
             */
            const val CF_BUZ_TJ_JQXX = "/${Config.PROJECT_CF}/buz_TJ_JQXX"
            const val CF_BUZ_TJ_XZQH = "/${Config.PROJECT_CF}/buz_TJ_XZQH"
            const val CF_BASE_GETXZQHJD = "/${Config.PROJECT_CF}/base_GetXzqhJd"
            const val CF_BASE_GETXZQH = "/${Config.PROJECT_CF}/base_GetXzqh"
            /**
             * Shared by queryEquipmentVehicle and queryEquipmentVehicleDetails. The two differ
             * only in the bean the converter builds from the answer.
             */
            const val CF_BASE_GETCLXX = "/${Config.PROJECT_CF}/base_GetClxx"
            /**
             * Shared by getPersonInfo and getZbryxx. The same server answer is read either loosely
             * as List<Any> or as ZbryxxData.
             */
            const val CF_BASE_GETYHXX = "/${Config.PROJECT_CF}/base_GetYhxx"
            /**
             * Three service methods post here: querySjzd, queryDict and queryDictCommon. They
             * differ only in the response type requested from the converter: DictEntity,
             * SystemDict or untyped.
             */
            const val CF_BASE_GETSJZD = "/${Config.PROJECT_CF}/base_GetSjzd"
            const val CF_BASE_GETJGXX = "/${Config.PROJECT_CF}/base_GetJgxx"
            const val CF_BASE_GETTXLDEPTLIST = "/${Config.PROJECT_CF}/base_GetTxlDeptList"
            const val CF_BASE_GETTXLLIST = "/${Config.PROJECT_CF}/base_GetTxlList"
            /**
             * Used by getZbGwxx, which sends no body.
             */
            const val CF_BASE_GETZBGWXX = "/${Config.PROJECT_CF}/base_GetZbGwxx"
            /**
             * The constant's name and its value differ: the value ends in GetZqList. getJqjlData
             * posts to it with no body and reads a PageLoadEntity.
             */
            const val WGLXF_JQJL = "/${Config.PROJECT_CF}/GetZqList"
            const val CF_BASE_GETAQTS = "/${Config.PROJECT_CF}/base_GetAqts"    //加载安全提示
            /**
             * The XFJY_DL_ names carry neither a leading slash nor {path}. They are bare operation
             * names and form an address only when joined to a base that already ends in a slash.
             */
            const val XFJY_DL_XFJY_SYSLOGIN = "xfjy_SysLogin"   // 系统登录
            const val XFJY_DL_XFJY_GETSYSTEMCONFIG = "xfjy_GetSystemConfig"   // 获取系统配置
            const val XFJY_DL_XFJY_QHTBINSERT = "xfjy_qhtbInsert"
            const val XFJY_DL_XFJY_REGZD = "xfjy_RegZD"   // 注册终端
            const val XFJY_DL_SENDQHTB = "SendQhtb"
            // interface接口路径
            const val CF_BUZ_SAVEJJB = "/${Config.PROJECT_CF}/buz_SaveJjb"
            /**
             * Write side of the vehicle maintenance records that getClwhxxList reads from
             * CF_BUZ_GETCLWHXXLIST.
             */
            const val CF_BUZ_SAVECLWHXX = "/${Config.PROJECT_CF}/buz_SaveClwhxx"  //车辆维护信息
            const val CF_BUZ_GETHXZBR = "/${Config.PROJECT_CF}/buz_GetHxzbr"
            const val CF_BUZ_UPDATERYJBXX = "/${Config.PROJECT_CF}/buz_UpdateRyjbxx"
            const val CF_BUZ_GETJJBLIST = "/${Config.PROJECT_CF}/buz_GetJjbList"
            const val CF_BUZ_GETMHDW = "/${Config.PROJECT_CF}/buz_GetMhdw"
            const val CF_BUZ_DELETEJJB = "/${Config.PROJECT_CF}/buz_deleteJjb"
            const val CF_BUZ_UPDATECJXX = "/${Config.PROJECT_CF}/buz_UpdateCjxx"
            /**
             * Used by updateLocation, which forces a JSON Content-Type on its body.
             */
            const val CF_BUZ_UPDATEJQXX = "/${Config.PROJECT_CF}/buz_UpdateJqxx"
            /**
             * Used by updateEquipmentVehicle.
             */
            const val CF_BUZ_UPDATEZBCLXX= "/${Config.PROJECT_CF}/buz_UpdateZbclxx"
            /**
             * Used by queryYuAnList, whose answer is parsed as PageEntity<YuAnBean> directly,
             * without the ResponseBean envelope.
             */
            const val CF_BUZ_GETZDDWYA = "/${Config.PROJECT_CF}/buz_getZddwya"
            const val CF_BUZ_GETCHARTSSZ = "/${Config.PROJECT_CF}/buz_GetChartsSz"
            const val CF_BUZ_SAVECHATSSZ= "/${Config.PROJECT_CF}/buz_SaveChatsSz"
            const val CF_BUZ_SHTZXX = "/${Config.PROJECT_CF}/buz_ShTzxx"
            const val CF_BUZ_GETWDXX = "/${Config.PROJECT_CF}/buz_GetWdxx"
            /**
             * Target of addClztZtfd.
             */
            const val CF_SET_CLZT_ZTFD = "/${Config.PROJECT_CF}/set_Clzt_ztfd"
            const val CF_BUZ_GETJQZJ = "/${Config.PROJECT_CF}/buz_GetJqzj"
            const val CF_BUZ_UPDATEZBQCXX = "/${Config.PROJECT_CF}/buz_UpdateZbqcxx"
            const val CF_BUZ_SAVEZBQCWHXX = "/${Config.PROJECT_CF}/buz_SaveZbqcwhxx"
            /**
             * Read by getZbwhxxList, which reuses CarMaintainData, the same bean as the vehicle
             * maintenance list.
             */
            const val CF_BUZ_GETZBQCWHXXLIST = "/${Config.PROJECT_CF}/buz_GetZbqcwhxxList"
            const val CF_BUZ_GETZBHZXX = "/${Config.PROJECT_CF}/buz_GetZbhzxx"
            /**
             * Shared by queryZqInfo and queryZqxx. Only queryZqxx forces a JSON Content-Type and
             * parses the items as CJXXData.
             */
            const val CF_BUZ_GETZQXX = "/${Config.PROJECT_CF}/buz_GetZqxx"
            const val CF_BUZ_GETSZDXX = "/${Config.PROJECT_CF}/buz_GetSzdxx"
            const val CF_BUZ_GETLDSPDDXX = "/${Config.PROJECT_CF}/buz_GetLdspddxx"
            const val CF_BUZ_GETXCXX = "/${Config.PROJECT_CF}/buz_GetXcxx" // 现场信息
            const val CF_BUZ_GETZBMHDW = "/${Config.PROJECT_CF}/buz_GetZbMhdw"
            const val CF_BUZ_GETGWLIST = "/${Config.PROJECT_CF}/buz_GetGwList"
            const val CF_BUZ_ARRANGEDUTY = "/${Config.PROJECT_CF}/buz_ArrangeDuty"    // 申请值班
            const val CF_BUZ_GETDUTYBYDATE = "/${Config.PROJECT_CF}/buz_GetDutyByDate"
            const val CF_BUZ_GETDUTYBYCODE = "/${Config.PROJECT_CF}/buz_GetDutyByCode"
            const val CF_BUZ_SETMHDW = "/${Config.PROJECT_CF}/buz_SetMhdw"
            const val CF_BUZ_GETZJXX = "/${Config.PROJECT_CF}/buz_GetZjxx" // 专家信息
            const val CF_BUZ_GETXQMHDW = "/${Config.PROJECT_CF}/buz_GetXqMhdw"
            /**
             * queryWaterSource posts here and leaves the answer untyped as ResponseBean<Any>.
             */
            const val CF_BUZ_GETSYXX = "/${Config.PROJECT_CF}/buz_GetSyxx" // 水源信息
            /**
             * The constant carries a BUZ name, but its value points to base_GetCzyd. getCzyd posts
             * to it.
             */
            const val CF_BUZ_GETCZYD = "/${Config.PROJECT_CF}/base_GetCzyd"
            const val CF_BUZ_GETCZCS = "/${Config.PROJECT_CF}/buz_GetCzcs"
            /**
             * Read by updateClZzZt, the one status setter here that expects a typed SetCLZTBean
             * back.
             */
            const val CF_BUZ_SETCLZT = "/${Config.PROJECT_CF}/buz_SetClzt" // 更新车辆状态
            const val CF_BUZ_SETJQZT = "/${Config.PROJECT_CF}/buz_SetJqzt" // 更新警情状态
            /**
             * updateCarBbzt posts to this New variant and updateCarZt to the next template. Both
             * return ResponseBean<Any>.
             */
            const val CF_BUZ_NEWPUBUPCARSTATUS = "/${Config.PROJECT_CF}/buz_NewPubUpCarStatus" // 上报车辆状态
            const val CF_BUZ_PUBUPCARSTATUS = "/${Config.PROJECT_CF}/buz_PubUpCarStatus"
            /**
             * Used by jcjTydp.
             */
            const val CF_JCJ_TYDP = "/${Config.PROJECT_CF}/jcj_tydp"
            const val CF_BUZ_SAVEJQZJ = "/${Config.PROJECT_CF}/buz_SaveJqzj"
            const val CF_BUZ_SAVEXCXX = "/${Config.PROJECT_CF}/buz_SaveXcxx" // 保存现场信息
            const val CF_BUZ_SAVEFKMB = "/${Config.PROJECT_CF}/buz_SaveFkmb" // 保存反馈模板
            const val CF_BUZ_GETFKMB = "/${Config.PROJECT_CF}/buz_GetFkmb" // 获取反馈模板
            const val CF_BUZ_DELETEFKMB= "/${Config.PROJECT_CF}/buz_deleteFkmb" // 删除反馈模板
            /**
             * Has no buz_ or base_ prefix: the operation is getJtxx, read by queryTrafficInfo.
             */
            const val CF_BUZ_GETJTXX = "/${Config.PROJECT_CF}/getJtxx"
            const val CF_BUZ_ADDCHARTSJY = "/${Config.PROJECT_CF}/buz_AddChartsJY"
            const val CF_BUZ_CHECKCHARTSJY = "/${Config.PROJECT_CF}/buz_CheckChartsJY"
            const val CF_BUZ_GETCLBBXXLIST = "/${Config.PROJECT_CF}/buz_GetClBbxxList"
            const val CF_APP_SENDMSG = "/${Config.PROJECT_CF}/app_sendMsg"
            /**
             * getJqxxList and getDutyJqxxList both parse into PageLoadEntity<CJXXData> without the
             * ResponseBean envelope, the same shape getJqjlData uses.
             */
            const val CF_BUZ_GETJQXXLIST = "/${Config.PROJECT_CF}/buz_getJqxxList" // 获取警情信息列表
            const val CF_BUZ_GETDUTYJQXXLIST = "/${Config.PROJECT_CF}/buz_getDutyJqxxList"
            /**
             * Read by queryTzShList, which returns ExamineEntity items.
             */
            const val CF_BUZ_GETTZSHLIST = "/${Config.PROJECT_CF}/buz_GetTzShList"
            const val CF_BUZ_SAVESPXX = "/${Config.PROJECT_CF}/buz_SaveSpxx"
            const val CF_BUZ_SAVESXH = "/${Config.PROJECT_CF}/buz_SaveSxh"
            const val CF_BUZ_SHSPXX = "/${Config.PROJECT_CF}/buz_ShSpxx"
            const val CF_BUZ_SHSYXX = "/${Config.PROJECT_CF}/buz_ShSyxx"
            const val CF_BUZ_GETCZZN = "/${Config.PROJECT_CF}/buz_GetCzzn"
            const val CF_BUZ_SAVESZQK = "/${Config.PROJECT_CF}/buz_SaveSzqk"
            /**
             * List, review and save of the same record kind: getZbbbList, shZbbb and saveZbbb.
             */
            const val CF_BUZ_GETZBBBLIST = "/${Config.PROJECT_CF}/buz_GetZbbbList"
            const val CF_BUZ_SHZBBB = "/${Config.PROJECT_CF}/buz_ShZbbb"
            const val CF_BUZ_SAVEZBBB = "/${Config.PROJECT_CF}/buz_SaveZbbb"
            const val CF_BUZ_SAVESWTJ = "/${Config.PROJECT_CF}/buz_SaveSwtj"
            /**
             * queryDeptRyxx posts here without a body and reads PersonnelBean items, the same bean
             * queryPerson uses.
             */
            const val CF_BUZ_GETDEPTRYXX = "/${Config.PROJECT_CF}/buz_GetDeptRyxx" //获取部门及用户
            /**
             * Read by getAroundSelect.
             */
            const val CF_BUZ_GETTCBUFFER = "/${Config.PROJECT_CF}/buz_GetTcBuffer" //警情周边
            const val CF_BUZ_GETRYXXBYDEPT = "/${Config.PROJECT_CF}/buz_GetRyxxByDept" //获取人员信息
            const val CF_BUZ_SAVEZZCLCDRS = "/${Config.PROJECT_CF}/buz_SaveZzclCdrs"
            /**
             * Read by uploadDutyPerson.
             */
            const val CF_BUZ_UPDATEZBR = "/${Config.PROJECT_CF}/buz_Updatezbr"
            const val CF_BUZ_GETZBQCXX = "/${Config.PROJECT_CF}/buz_GetZbqcxx"
            /**
             * Read by queryYuAnDetails, which returns a single YuAnDetailsBean, not a list.
             */
            const val CF_BUZ_GETYAXQ = "/${Config.PROJECT_CF}/buz_getYaxq" //获取预案详情
            const val CF_BUZ_GETCZZNLX = "/${Config.PROJECT_CF}/buz_GetCzznlx"
            const val CF_BUZ_GETCLWHXXLIST = "/${Config.PROJECT_CF}/buz_GetClwhxxList"    // 维护记录
            const val CF_BUZ_GETWSXX = "/${Config.PROJECT_CF}/buz_GetWsxx"    // 文书列表
            const val CF_BUZ_SAVEWSXX = "/${Config.PROJECT_CF}/buz_SaveWsxx"    // 文书保存
            const val CF_BUZ_SAVEWDXX = "/${Config.PROJECT_CF}/buz_SaveWdxx"    // 文档保存
            /**
             * The value is buz_GetZqJjdSyd, although the constant name omits Zq. getJjdAndSyd
             * posts to it.
             */
            const val CF_BUZ_GETJJDANDSYD = "/${Config.PROJECT_CF}/buz_GetZqJjdSyd"
            const val CF_BUZ_GETJJB = "/${Config.PROJECT_CF}/buz_GetJjb"
            /**
             * queryDeptList posts here without a body and reads a DeptBean list.
             */
            const val CF_BUZ_GETJGTREE = "/${Config.PROJECT_CF}/buz_GetJgTree"
            const val CF_BUZ_GETMHDWYAXX = "/${Config.PROJECT_CF}/buz_GetMhdwYaxx"
            /**
             * queryBbWgdClxx posts here without a body.
             */
            const val CF_BUZ_GETBBWGDCLXX = "/${Config.PROJECT_CF}/buz_GetBbWgdClxx"
            /**
             * Read by savePersonBB.
             */
            const val CF_BUZ_SAVEZZBXX = "/${Config.PROJECT_CF}/buz_SaveZZBXX"

            /**
             * queryForKnowledgeBase reads this as a map from String keys to PageEntity pages.
             */
            const val CF_BUZ_GETKNOWLEDGE = "/${Config.PROJECT_CF}/buz_GetKnowledge"  //知识库
            // 点位
            const val CF_BUZ_GETWXPDETAIL = "/${Config.PROJECT_CF}/buz_GetWxpDetail"    // 危险品详情
            /**
             * The list and the detail come back in different shapes. queryWHPof2List wraps a
             * PageEntity in ResponseBean, while queryWHPDetail receives the PageEntity directly.
             */
            const val CF_BUZ_GETWXP= "/${Config.PROJECT_CF}/buz_GetWxp"    // 危险品列表
            const val CF_BUZ_GETZZBRYLIST = "/${Config.PROJECT_CF}/buz_GetZzbrylist"
            /**
             * getZZB posts here without a body.
             */
            const val CF_BUZ_GETZZB = "/${Config.PROJECT_CF}/buz_GetZZB"

            // 智能指挥路径下的接口（可修改）
            var ZNZH_APP_GETJGXXBYDLM = Config.znzhUrl + "app_GetJgxxBydlm"
            var ZNZH_APP_GETSPJKLB = Config.znzhUrl + "app_getSpjklb"
            var ZNZH_APP_RYJCHC = Config.znzhUrl + "App_Ryjchc"
            var ZNZH_APP_SETDZZDXX = Config.znzhUrl + "app_SetDzzdxx"
            var ZNZH_APP_ZQDJSJSH = Config.znzhUrl + "app_Zqdjsjsh"
            /**
             * Absolute counterpart of CF_BASE_GETSJZD. It has no {path} and so reaches the project
             * directory directly under BASE_URL.
             */
            var ZNZH_BASE_GETSJZD = Config.znzhUrl + "base_GetSjzd"   // 字典接口
            var ZNZH_BASE_GETXZQH = Config.znzhUrl + "base_GetXzqh"
            var ZNZH_BUZ_ADDRECORD = Config.znzhUrl + "buz_AddRecord"
            var ZNZH_BUZ_CALCWATER = Config.znzhUrl + "buz_CalcWater"
            var ZNZH_BUZ_DELETERECORD = Config.znzhUrl + "buz_DeleteRecord"
            var ZNZH_BUZ_GETRECORD = Config.znzhUrl + "buz_GetRecord"
            var ZNZH_BUZ_GETSWQK = Config.znzhUrl + "buz_GetSwqk"
            var ZNZH_BUZ_GETTFSJXX = Config.znzhUrl + "buz_GetTfsjxx"
            var ZNZH_BUZ_GETZQDT = Config.znzhUrl + "buz_GetZqdt"
            var ZNZH_BUZ_GETZQRWLB = Config.znzhUrl + "buz_GetZqrwlb"
            var ZNZH_BUZ_INSERTTFSJ = Config.znzhUrl + "buz_insertTfsj"
            var ZNZH_BUZ_NORECORD = Config.znzhUrl + "buz_NoRecord"
            var ZNZH_BUZ_SAVESZDXX = Config.znzhUrl + "buz_saveSzdxx"
            var ZNZH_BUZ_UPADTERECORD = Config.znzhUrl + "buz_UpadteRecord"
            var ZNZH_BUZ_WATERPOWER = Config.znzhUrl + "buz_WaterPower"
            var ZNZH_CZPB_GETZBSYLB = Config.znzhUrl + "czpb_getzbsylb"
            var ZNZH_CZPB_GETZBSYXQ = Config.znzhUrl + "czpb_getzbsyxq"
            var ZNZH_GETCLJKLB_JCSJ = Config.znzhUrl + "GetCljklb_jcsj"
            var ZNZH_GETCLJKLB_SSSJ = Config.znzhUrl + "GetCljklb_sssj"
            var ZNZH_GETHCRYJKLB_SSSJ = Config.znzhUrl + "GetHcRyjklb_sssj"
            var ZNZH_GETRYJKLB_JCSJ = Config.znzhUrl + "GetRyjklb_jcsj"
            var ZNZH_GETZQRYLB_HC = Config.znzhUrl + "GetZqRylb_hc"
            var ZNZH_APP_GETZBCZXX = Config.znzhUrl + "app_Getzbczxx"
            var ZNZH_SP_GETALLSPXX = Config.znzhUrl + "sp_GetAllSpxx"
            var ZNZH_SYFP_SYFPCL = Config.znzhUrl + "Syfp_Syfpcl"
            var ZNZH_SYFP_WFPCL = Config.znzhUrl + "Syfp_Wfpcl"
            var ZNZH_XXBS_GETDICTKEYLISTXX = Config.znzhUrl + "xxbs_GetDictKeylistxx" // 通用获取字典数据
            var ZNZH_XXBS_GETXXBSALKXX = Config.znzhUrl + "xxbs_GetxxbsAlkxx"
            var ZNZH_ZHZX_SJZQDJ = Config.znzhUrl + "zhzx_SjZqdj"
            var ZNZH_ZNZH_ADDRWDT = Config.znzhUrl + "znzh_AddRwdt"
            var ZNZH_ZNZH_ADDWJGX = Config.znzhUrl + "znzh_AddWjgx"
            var ZNZH_ZNZH_GETDAMAGE = Config.znzhUrl + "znzh_GetDamage"
            var ZNZH_ZNZH_GETLDDWBYYAID = Config.znzhUrl + "znzh_GetLddwByYaid"
            var ZNZH_ZNZH_GETRESCUE = Config.znzhUrl + "znzh_GetRescue"
            var ZNZH_ZNZH_GETRWXQBYID = Config.znzhUrl + "znzh_GetRwxqById"
            var ZNZH_ZNZH_GETRWZLXX = Config.znzhUrl + "znzh_GetRwzlxx"
            var ZNZH_ZNZH_GETSEYQXX = Config.znzhUrl + "znzh_GetSeyqxx"
            var ZNZH_ZNZH_GETTFSJ = Config.znzhUrl + "znzh_getTfsj"
            var ZNZH_ZNZH_GETTFSJDICT = Config.znzhUrl + "znzh_GetTfsjDict"
            var ZNZH_ZNZH_GETTXLXX = Config.znzhUrl + "znzh_GetTxlxx"
            var ZNZH_ZNZH_GETWJGX = Config.znzhUrl + "znzh_GetWjgx"
            /**
             * Built under the same project root, but it names the operation app_GetYADH, not a
             * znzh_ one.
             */
            var ZNZH_ZNZH_GETYADH = Config.znzhUrl + "app_GetYADH"
            var ZNZH_ZNZH_GETZL = Config.znzhUrl + "znzh_GetZl"
            var ZNZH_ZNZH_GETZLXQ = Config.znzhUrl + "znzh_GetZlXq"
            var ZNZH_ZNZH_PLFSZL = Config.znzhUrl + "znzh_PlFszl"
            var ZNZH_ZNZH_UPDATERWZT = Config.znzhUrl + "znzh_UpdateRwzt"
            var ZNZH_ZNZH_UPDATEYJZT = Config.znzhUrl + "znzh_UpdateYjzt"
            var ZNZH_ZNZH_UPDATEZL = Config.znzhUrl + "znzh_UpdateZl"
            var ZNZH_ZNZS_GETDZZDXX = Config.znzhUrl + "znzs_Getdzzdxx"
            var ZNZH_ZNZS_GETZPZJLLDDXX = Config.znzhUrl + "znzs_GetZpzjllddxx"
            var ZNZH_ZQXX_GETZJBG = Config.znzhUrl + "zqxx_Getzjbg"
            var ZNZH_APP_GETAQGKZB = Config.znzhUrl + "app_GetAqgkzb"

            /**
             * The SJGLURL2_ templates use the same {path}-prefixed PROJECT_CF as the CF_ entries,
             * so they resolve to the same project directory once the token is substituted.
             */
            const val SJGLURL2_BASE_GETZBJLDW= "/${Config.PROJECT_CF}/base_GetZbjldw"
            /**
             * Read by getLayerAttributes, which returns LayerDataAttributes items.
             */
            const val SJGLURL2_BUS_GETTCPZ= "/${Config.PROJECT_CF}/bus_GetTcpz"                  //数据管理路径(获取图层配置)
            const val SJGLURL2_FXYJ_GETLB= "/${Config.PROJECT_CF}/fxyj_Getlb"
            /**
             * Generic save and delete operations, reached through addDataInfo2Table and
             * delDataInfo2Table.
             */
            const val SJGLURL2_SYS_SAVE= "/${Config.PROJECT_CF}/sys_Save"
            const val SJGLURL2_SYS_DEL= "/${Config.PROJECT_CF}/sys_Del"
            const val SJGLURL2_BUS_WHJL= "/${Config.PROJECT_CF}/bus_whjl"                  //数据管理路径(消防栓维护记录)
            /**
             * getWaterSelectList and getWaterTysyList share the result type
             * MutableList<WaterGwOrTysyEntity>.
             */
            const val SJGLURL2_XFSJ_GETGWLIST= "/${Config.PROJECT_CF}/xfsj_GetGwList"
            const val SJGLURL2_XFSJ_GETTRSYLIST= "/${Config.PROJECT_CF}/xfsj_GetTrsyList" // 天然水源
            /**
             * updateHydrant posts here.
             */
            const val SJGLURL2_XFSJ_SAVESY= "/${Config.PROJECT_CF}/xfsj_SaveSy" // 保存水源信息
            /**
             * Read by queryDeviceInfo.
             */
            const val SJGLURL2_BUS_GETZBXXBYID = "/${Config.PROJECT_CF}/bus_GetZbxxById"
            /**
             * Read by the getWaterSourceList overload that takes the body first.
             */
            const val SJGLURL2_SYGL_GETXFSYLB = "/${Config.PROJECT_CF}/sygl_getXfSylb"
            /**
             * Read by getZzbcllb.
             */
            const val SJGLURL2_ZZBGL_GETZZBCLLB = "/${Config.PROJECT_CF}/zzbgl_Getzzbcllb"
        }
    }

    /**
     * 项目中用到的所有接口
     */
    interface ApiServices {
        //****************************************     通用接口      ****************************************//
        /**
         * 不面向项目请求地址的接口
         */
        @GET
        fun commonGet(
            @Url url: String,
            @QueryMap queryMap: Map<String, String>
        ): Observable<Any>

        /**
         * 不面向项目请求地址的接口
         */
        @GET
        fun commonGet(
            @Url url: String,
            @HeaderMap map: Map<String, String>,
            @QueryMap queryMap: Map<String, String>
        ): Observable<Any>

        /**
         *  地图
         */
        @GET
        fun getBaiDuData(
            @Url url: String,
            @QueryMap queryMap: Map<String, String>
        ): Observable<Any>

        /**
         * 不面向项目请求地址的接口
         */
        @POST
        fun commonPost(
            @Url url: String,
            @HeaderMap map: Map<String, String>,
            @Body body: RequestBody
        ): Observable<Any>

        /**
         * 不面向项目请求地址的接口
         */
        @POST
        fun commonPost(
            @Url url: String,
            @Body body: RequestBody
        ): Observable<ResponseBean<Any>>

        /**
         * 附件上传
         */
        @Multipart
        @POST("blade-resource/accessories/upload")
        fun uploadFile(@PartMap map: HashMap<String, RequestBody>): Observable<ResponseBean<UploadFileBean>>

        /**
         * 文件上传
         */
        @POST
        fun uploadFilesWithName(@Body body: RequestBody, @Url url: String): Observable<ResponseBean<List<UpLoadFilesEntity>>>

        /**
         * 文件上传
         */
        @POST
        fun uploadFile(@Body body: RequestBody, @Url url: String): Observable<ResponseBean<List<String>>>
        //****************************************     短信接口      ****************************************//
        /**
         * 短信接口
         */
        @POST(ApiPath.CF_APP_SENDMSG)
        fun addDxMsg(
            @Body body: RequestBody,
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<Any>>

        //****************************************     平台user接口      ****************************************//
        /**
         * 用户登出
         */
        @POST(ApiPath.CF_SYS_LOGOUT)
        fun logout(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<Any>

        /**
         * 修改密码
         */
        @POST(ApiPath.CF_SYS_UPDATEPASSWORD)
        fun updatePassword(@Body body: RequestBody,
                           @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * 获取具体菜单权限
         */
        @POST(ApiPath.CF_BUZ_GETBTNROLE)
        fun queryFunByRole(@Body body: RequestBody,
                           @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<RoleFunBean>>>

        //****************************************     项目接口      ****************************************//
        //登录
        @POST()
        fun login(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        @POST(ApiPath.CF_BASE_GETZBGWXX)
        fun getZbGwxx(
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<List<GwEntity>>>

        //获取当前登录用户的信息
        @POST(ApiPath.CF_BASE_GETYHXX)
        fun getPersonInfo(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<Any>>>

        @Headers("Content-Type:application/json")
        @POST("blade-base/zqxx/page")
        fun query(@Body body: RequestBody): Observable<ResponseBean<PageData<HistoryCase>>>

        //查询字典
        @POST(ApiPath.CF_BASE_GETSJZD)
        fun querySjzd(@Body body: RequestBody,
                      @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<List<DictEntity>>>

        //查询字典
        @POST(ApiPath.CF_BASE_GETSJZD)
        fun queryDict(@Body body: RequestBody,
                      @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<SystemDict>>>

        //查询字典
        @POST(ApiPath.CF_BASE_GETSJZD)
        fun queryDictCommon(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //值班情况查询 月
        @POST(ApiPath.CF_BUZ_GETDUTYBYCODE)
        fun queryDutyMonth(@Body body: RequestBody,
                           @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<DutyListBean>>>

        //单位下的用户 人员
        @POST(ApiPath.CF_BUZ_GETRYXXBYDEPT)
        fun queryPerson(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<PersonnelBean>>>

        //值班情况查询 日
        @POST(ApiPath.CF_BUZ_GETDUTYBYDATE)
        fun queryDutyDay(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<DutyListBean>>>

        //获取部门查询
        @POST(ApiPath.CF_BUZ_GETJGTREE)
        fun queryDeptList(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<DeptBean>>>

        @POST
        fun getWaterPowerDict(@Url url: String): Observable<ResponseBean<List<WaterPowerInfo>>>

        // 模板保存
        @POST(ApiPath.CF_BUZ_SAVEFKMB)
        fun addTemplate(
            @Body body: RequestBody,
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<Any>>

        //值班人员查询
        @POST(ApiPath.CF_BUZ_GETHXZBR)
        fun queryDutyPersonList(@Body body: RequestBody,
                                @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<DutyPersonBean>>>

        // 模板获取
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETFKMB)
        fun queryTemplate(
            @Body body: RequestBody,
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<List<Template>>>

        // 模板删除
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_DELETEFKMB)
        fun deleteTemplate(
            @Body body: RequestBody,
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<Any>>

        /**
         * The payload is typed as String inside ResponseBean. The address comes entirely from the
         * caller.
         */
        @POST
        fun createSession(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<String>>

        // 通讯录部门获取
        @POST(ApiPath.CF_BASE_GETTXLDEPTLIST)
        fun queryZdjg(@Body body: RequestBody,
                      @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CorpsDeptBean>>>

        /**
         * Reads the same GwEntity list type as getZbGwxx, but through a different template and
         * with a request body.
         */
        @POST(ApiPath.CF_BUZ_GETGWLIST)
        fun queryGwList(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<GwEntity>>>

        // 基础获取行政区划
        @POST(ApiPath.CF_BASE_GETXZQH)
        fun getBaseXzqh(
            @Body body: RequestBody,
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<List<BaseDataBean>>>

        // 基础获取机构信息
        @POST(ApiPath.CF_BASE_GETJGXX)
        fun getBaseJgxx(
            @Body body: RequestBody,
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<List<BaseJgxxBean>>>

        // 申请值班
        @POST(ApiPath.CF_BUZ_ARRANGEDUTY)
        fun applyForDuty(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        // 基础获取行街道
        @POST(ApiPath.CF_BASE_GETXZQHJD)
        fun getBaseXzqhJd(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<BaseDataBean>>>

        // 基础获取安全提示
        @POST(ApiPath.CF_BASE_GETAQTS)
        fun getAqts(@Body body: RequestBody,
                    @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        // 统计案件类型和数量
        @POST(ApiPath.CF_BUZ_TJ_JQXX)
        fun queryPoliceStatistics(@Body body: RequestBody,
                                  @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<FljqtjData>>

        /**
         * The answer is PageLoadEntity directly, not wrapped in ResponseBean. No body is declared
         * even though a JSON Content-Type is forced, so the posted body is empty.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.WGLXF_JQJL)
        fun getJqjlData(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<PageLoadEntity<CJXXData>>

        /**
         * setReceiverDate reaches the buz_UpdateCjxx operation. The template, not the method name,
         * decides which server operation runs.
         */
        @POST(ApiPath.CF_BUZ_UPDATECJXX)
        fun setReceiverDate(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns plain Observable<Any> without the ResponseBean envelope, so the caller receives
         * whatever object the converter builds from the raw answer.
         */
        @POST
        fun getSystemConfig(@Url url: String, @Body body: RequestBody): Observable<Any>

        // 获取交接班数据
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETJJB)
        fun getHandoverData(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<HandoverData>>>

        // 警情周边
        @POST(ApiPath.CF_BUZ_GETTCBUFFER)
        fun getAroundSelect(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<AroundSelectEntity>>>

        /**
         * addDisasterSituation and getDisasterSituation below share the same signature. Which
         * operation runs depends only on the URL the caller passes.
         */
        @POST
        fun addDisasterSituation(
            @Url url: String,
            @Body body: RequestBody
        ): Observable<ResponseBean<Any>>

        /**
         * Same shape as the call above. The result is left as ResponseBean<Any> for the caller to
         * interpret.
         */
        @POST
        fun getDisasterSituation(
            @Url url: String,
            @Body body: RequestBody
        ): Observable<ResponseBean<Any>>

        // 获取水源详情
        @POST(ApiPath.CF_BUZ_GETSYXX)
        fun queryWaterSource(
            @Body body: RequestBody,
            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken
        ): Observable<ResponseBean<Any>>

        // 人员监控数据
        @POST
        fun getPersonMonitoring(
            @Url url: String,
            @Body body: RequestBody
        ): Observable<ResponseBean<Any>>

        // 车辆监控数据
        @POST
        fun getCarMonitoring(
            @Url url: String,
            @Body body: RequestBody
        ): Observable<ResponseBean<Any>>

        /**
         * Takes only a URL, so any parameters must be part of the address itself. It parses a
         * single DeptEntity.
         */
        @POST
        fun getJgxxBydlm(
            @Url url: String
        ): Observable<ResponseBean<DeptEntity>>

        // 获取交通详情
        @POST(ApiPath.CF_BUZ_GETJTXX)
        fun queryTrafficInfo(@Body body: RequestBody,
                             @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Parses the answer into a list of PersonMonitoring. The address comes from the caller.
         */
        @POST
        fun queryInFree(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<PersonMonitoring>>>

        //文书保存
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_SAVEWSXX)
        fun addFreeDocument(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //文档保存
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_SAVEWDXX)
        fun addDocumentInfo(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //获取文档
        @POST(ApiPath.CF_BUZ_GETWDXX)
        fun queryDocumentInfo(@Body body: RequestBody,
                              @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<DocumentInfo>>>

        // 获取警情总结
        @POST(ApiPath.CF_BUZ_GETJQZJ)
        fun getPoliceSummary(@Body body: RequestBody,
                             @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<PoliceSummaryInfo>>>

        //获取文书
        @POST(ApiPath.CF_BUZ_GETWSXX)
        fun queryFreeDocument(@Body body: RequestBody,
                              @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<FreeDocumentBean>>>

        //获取消防栓数据
        @POST
        fun queryHydrant(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<JSONObject>>>

        @POST
        fun getRescue(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Untyped payload; the URL picks the operation.
         */
        @POST
        fun getFxyj(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //获取警情信息列表
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETJQXXLIST)
        fun getJqxxList(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<PageLoadEntity<CJXXData>>

        /**
         * Same response shape as getJqxxList; only the template differs.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETDUTYJQXXLIST)
        fun getDutyJqxxList(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<PageLoadEntity<CJXXData>>

        /**
         * Parses ZDDWBean items, as do getXqMhdwList, getZDDWList and getPhoneInfoOfYuan, so one
         * bean type covers all four list sources.
         */
        @POST
        fun getLDDWList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<ZDDWBean>>>

        /**
         * Returns PersonBiaohuiEntity items. Vehicle rows come through getCdllWBiaohui as
         * CarEntity.
         */
        @POST
        fun getRyllWBiaohui(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<PersonBiaohuiEntity>>>

        /**
         * Untyped answer from the buz_GetZqJjdSyd operation.
         */
        @POST(ApiPath.CF_BUZ_GETJJDANDSYD)
        fun getJjdAndSyd(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        @POST
        fun goInOrOutFree(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * URL-driven post with an untyped answer.
         */
        @POST
        fun addRwdt(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Uses an SJGLURL2 template, so {path} is substituted here just as for the CF_ ones.
         */
        @POST(ApiPath.SJGLURL2_BUS_GETZBXXBYID)
        fun queryDeviceInfo(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<Any>>>

        /**
         * URL-driven post; the payload stays untyped.
         */
        @POST
        fun getZqdt(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>


        //获取现场信息
        @POST(ApiPath.CF_BUZ_GETXCXX)
        fun querySceneInfo(@Body body: RequestBody,
                           @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<SceneInfo>>>

        //获取消防栓维护信息
        @POST(ApiPath.SJGLURL2_BUS_WHJL)
        fun getHydrantFeedback(@Body body: RequestBody,
                               @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<HydrantFeedbackData>>>

        /**
         * Forces a JSON Content-Type and leaves the list untyped as ResponseBean<Any>.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETJJBLIST)
        fun getJjbList(@Body body: RequestBody,
                       @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * getSearchMessage and getGroupList return lists of untyped items.
         */
        @POST
        fun getSearchMessage(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<Any>>>

        /**
         * Same signature as the search call above; only the URL differs.
         */
        @POST
        fun getGroupList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<Any>>>

        /**
         * Returns an untyped answer for the membership change.
         */
        @POST
        fun addPersonToGroup(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * The element type is MessageEntity?, so the list may contain null entries that callers
         * must skip.
         */
        @POST
        fun getMessageForHistory(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<MutableList<MessageEntity?>>>

        //获取通讯录人员
        @POST(ApiPath.CF_BASE_GETTXLLIST)
        fun queryZdryPerson(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CorpsAddressBookBean>>>

        /**
         * Forces a JSON Content-Type on the review call to buz_ShTzxx.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_SHTZXX)
        fun setShTzxx(@Body body: RequestBody,
                      @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * getWaterOfCarZt is untyped, while getWaterOfCarWfpList below parses CarEntity items.
         */
        @POST
        fun getWaterOfCarZt(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Parses vehicle rows as CarEntity, the same bean getCdllWBiaohui uses.
         */
        @POST
        fun getWaterOfCarWfpList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<CarEntity>>>

        /**
         * PageData<Any?> leaves each page item untyped and nullable.
         */
        @POST
        fun getTfsjxx(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<PageData<Any?>>>

        //保存现场信息
        @POST(ApiPath.CF_BUZ_SAVEXCXX)
        fun addSceneInfo(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Posts to buz_SaveSzqk and returns an untyped answer.
         */
        @POST(ApiPath.CF_BUZ_SAVESZQK)
        fun saveSzqk(@Body body: RequestBody,
                     @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        @POST
        fun getEmergencyInfo(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Paged like getTfsjxx, with untyped nullable items.
         */
        @POST
        fun getDzzdxx(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<PageData<Any?>>>

        /**
         * URL-driven save with an untyped answer.
         */
        @POST
        fun addEmergency(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * URL-only with no body, so an empty body is posted.
         */
        @POST
        fun getEmergencyDict(@Url url: String): Observable<ResponseBean<Any>>

        //获取任务列表
        @POST
        fun getTaskList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //获取任务详情
        @POST
        fun getTaskDetails(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //获取任务指令列表
        @POST
        fun getTaskInstructionList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<Any>>>

        //获取指令列表
        @POST
        fun getInstructionList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //保存指令
        @POST
        fun saveInstructions(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //设置指令状态
        @POST
        fun setInstructionStatus(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //设置任务状态
        @POST
        fun setTaskStatus(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //获取指令详情
        @POST
        fun getInstructionDetails(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        //获取车列表
        @POST(ApiPath.CF_BASE_GETCLXX)
        fun queryEquipmentVehicle(@Body body: RequestBody,
                                  @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<EquipmentVehicleBean>>>

        //获取车列表
        @POST(ApiPath.CF_BASE_GETCLXX)
        fun queryEquipmentVehicleDetails(@Body body: RequestBody,
                                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<EquipmentVehicleForNewBean>>>

        //设置车辆状态
        @POST(ApiPath.CF_BUZ_SETCLZT)
        fun updateClZzZt(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<SetCLZTBean>>

        //设置车辆 上报状态
        @POST(ApiPath.CF_BUZ_PUBUPCARSTATUS)
        fun updateCarZt(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //设置车辆 上报状态
        @POST(ApiPath.CF_BUZ_NEWPUBUPCARSTATUS)
        fun updateCarBbzt(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //加载水源列表
        @POST
        fun getWaterSourceList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<BaseListEntity<WaterSourceEntity>>>

        //加载水源信息
        @POST
        fun getWaterSourceInfo(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<WaterSourceEntity>>>

        //注册终端
        @POST
        fun registerDevice(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Posts to jcj_tydp with an untyped answer.
         */
        @POST(ApiPath.CF_JCJ_TYDP)
        fun jcjTydp(@Body body: RequestBody,
                    @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //保存警情总结
        @POST(ApiPath.CF_BUZ_SAVEJQZJ)
        fun savePoliceSummary(@Body body: RequestBody,
                              @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * editZqGlZddw reaches buz_SetMhdw; the read side uses CF_BUZ_GETXQMHDW and
         * CF_BUZ_GETZBMHDW.
         */
        @POST(ApiPath.CF_BUZ_SETMHDW)
        fun editZqGlZddw(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns ZDDWBean items.
         */
        @POST(ApiPath.CF_BUZ_GETXQMHDW)
        fun getXqMhdwList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ZDDWBean>>>

        /**
         * Same template as queryZqxx, but it sends no JSON header and leaves the items untyped.
         */
        @POST(ApiPath.CF_BUZ_GETZQXX)
        fun queryZqInfo(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<Any>>>

        /**
         * Bodyless POST that still forces a JSON Content-Type. It uses an SJGLURL2 template and
         * parses BaseQczblxBean items.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.SJGLURL2_BASE_GETZBJLDW)
        fun querZbqxlxList(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<BaseQczblxBean>>>

        /**
         * Answer parsed as PageEntity<ZDDWBean> directly, without ResponseBean.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETMHDW)
        fun queryZDDWList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<PageEntity<ZDDWBean>>

        /**
         * addChartsJY and checkChartJY post to two different operations with identical signatures.
         */
        @POST(ApiPath.CF_BUZ_ADDCHARTSJY)
        fun addChartsJY(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Untyped answer.
         */
        @POST(ApiPath.CF_BUZ_CHECKCHARTSJY)
        fun checkChartJY(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * getChartsSz and saveChartsSz form the read/write pair for the same settings; note the
         * save template's operation is spelled buz_SaveChatsSz.
         */
        @POST(ApiPath.CF_BUZ_GETCHARTSSZ)
        fun getChartsSz(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Writes through the buz_SaveChatsSz operation.
         */
        @POST(ApiPath.CF_BUZ_SAVECHATSSZ)
        fun saveChartsSz(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns ZDDWBean items from buz_GetZbMhdw.
         */
        @POST(ApiPath.CF_BUZ_GETZBMHDW)
        fun getZDDWList(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ZDDWBean>>>

        //车辆状态上报查询
        @POST(ApiPath.CF_BUZ_GETCLBBXXLIST)
        fun getClBbxxList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<PageBean<List<CarReportData>>>>

        //保存车辆维护信息
        @POST(ApiPath.CF_BUZ_SAVECLWHXX)
        fun saveClwhxx(@Body body: RequestBody,
                       @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Forces a JSON Content-Type on set_Clzt_ztfd.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_SET_CLZT_ZTFD)
        fun addClztZtfd(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns a mutable list of SentimentListEntity.
         */
        @POST
        fun getSentimentList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<MutableList<SentimentListEntity>>>

        /**
         * setMsgInvalid and sharedFiles report their outcome as ResponseBean<Boolean>.
         */
        @POST
        fun setMsgInvalid(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Boolean>>

        /**
         * Returns a mutable list of SharedFileBean.
         */
        @POST
        fun getSharedFiles(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<MutableList<SharedFileBean>>>

        /**
         * The Boolean payload carries the outcome.
         */
        @POST
        fun sharedFiles(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Boolean>>

        /**
         * Untyped list; queryHydrant parses the same kind of request into JSONObject items
         * instead.
         */
        @POST
        fun getHydrant(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<Any>>>

        /**
         * Posts to buz_UpdateJqxx with a forced JSON Content-Type.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_UPDATEJQXX)
        fun updateLocation(@Body body: RequestBody,
                           @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Save side of the record that getZbbbList lists as ZbbbInfo.
         */
        @POST(ApiPath.CF_BUZ_SAVEZBBB)
        fun saveZbbb(@Body body: RequestBody,
                     @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Review call on the same record kind.
         */
        @POST(ApiPath.CF_BUZ_SHZBBB)
        fun shZbbb(@Body body: RequestBody,
                   @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns ZbbbInfo items.
         */
        @POST(ApiPath.CF_BUZ_GETZBBBLIST)
        fun getZbbbList(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ZbbbInfo>>>

        /**
         * Returns CzznBean items; the types are listed by getCzznlx as CzznlxBean.
         */
        @POST(ApiPath.CF_BUZ_GETCZZN)
        fun getCzzn(@Body body: RequestBody,
                    @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CzznBean>>>

        /**
         * Uses an SJGLURL2 template and returns ZzbcllbBean items.
         */
        @POST(ApiPath.SJGLURL2_ZZBGL_GETZZBCLLB)
        fun getZzbcllb(@Body body: RequestBody,
                       @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ZzbcllbBean>>>

        //通用审核审批接口
        @POST(ApiPath.CF_BUZ_SHSPXX)
        fun shSpxx(@Body body: RequestBody,
                   @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Review call on buz_ShSyxx with an untyped answer.
         */
        @POST(ApiPath.CF_BUZ_SHSYXX)
        fun updateShSyxx(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //获取审核通知列表
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETTZSHLIST)
        fun queryTzShList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ExamineEntity>>>

        /**
         * saveSpxx and saveSxh post to two different save operations with the same signature.
         */
        @POST(ApiPath.CF_BUZ_SAVESPXX)
        fun saveSpxx(@Body body: RequestBody,
                     @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Untyped answer.
         */
        @POST(ApiPath.CF_BUZ_SAVESXH)
        fun saveSxh(@Body body: RequestBody,
                    @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //获取视频列表
        @POST(ApiPath.CF_BUZ_GETSPXXLIST)
        fun getAllSpxx(@Body body: RequestBody,
                       @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<SpxxData>>>

        //获取视频列表
        @POST
        fun getAllSpxxNew(
            @Url url: String,
            @Body body: RequestBody
        ): Observable<ResponseBean<PageData<SpxxData>>>

        /**
         * URL-driven with an untyped answer.
         */
        @POST
        fun getAqgk(@Url url: String,
                           @Body body: RequestBody): Observable<ResponseBean<Any>>

        @POST(ApiPath.CF_BUZ_SAVESWTJ)
        fun addCasualtyStatistics(@Body body: RequestBody,
                                  @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns a mutable list of CasualtyStatisticsBean.
         */
        @POST
        fun getCasualtyStatistics(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<MutableList<CasualtyStatisticsBean>>>

        /**
         * Returns SummaryOnDutyReportData items.
         */
        @POST(ApiPath.CF_BUZ_GETZBHZXX)
        fun getZbhzxxList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<SummaryOnDutyReportData>>>

        /**
         * Same template as getPersonInfo, parsed here as ZbryxxData.
         */
        @POST(ApiPath.CF_BASE_GETYHXX)
        fun getZbryxx(@Body body: RequestBody,
                      @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ZbryxxData>>>

        /**
         * URL-driven search returning untyped items.
         */
        @POST
        fun searchNewList(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<Any>>>

        // 按行政区划统计警情
        @POST(ApiPath.CF_BUZ_TJ_XZQH)
        fun queryPoliceStatisticsByXzqh(@Body body: RequestBody,
                                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<FljqtjData>>

        /**
         * Posts to buz_UpdateRyjbxx with an untyped answer.
         */
        @POST(ApiPath.CF_BUZ_UPDATERYJBXX)
        fun updatePerson(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        //获取专家信息
        @POST(ApiPath.CF_BUZ_GETZJXX)
        fun getExpert(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ZJKtypeBean>>>

        /**
         * URL-driven post with an untyped answer.
         */
        @POST
        fun sendTtsPlay(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Same {path} default as the other annotated methods, only spread over several lines.
         */
        @POST(ApiPath.CF_BUZ_UPDATEZBCLXX)
        fun updateEquipmentVehicle(
            @Body body: RequestBody,
            @Path(
                encoded = true,
                value = "path"
            ) path: String = Config.hostUrlToken
        ): Observable<ResponseBean<Any>>

        /**
         * Write side of the items queryMedicament pages through CF_BUZ_GETZBQCXX.
         */
        @POST(ApiPath.CF_BUZ_UPDATEZBQCXX)
        fun updateMedicament(@Body body: RequestBody,
                             @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        // 设置警情状态
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_SETJQZT)
        fun setJqzt(@Body body: RequestBody,
                    @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Forces a JSON Content-Type. The answer is PageEntity<YuAnBean> directly.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETZDDWYA)
        fun queryYuAnList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<PageEntity<YuAnBean>>

        // 获取预案详情
        @POST(ApiPath.CF_BUZ_GETYAXQ)
        fun queryYuAnDetails(@Body body: RequestBody,
                             @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<YuAnDetailsBean>>

        /**
         * getCdllWBiaohui, getBiaohuiList, addBiaohuiData and uploadBiaohuiData all take the
         * address from the caller. Only addBiaohuiData parses a typed AddEntity.
         */
        @POST
        fun getCdllWBiaohui(@Url url: String,
                            @Body body: RequestBody): Observable<ResponseBean<List<CarEntity>>>

        /**
         * Returns BiaohuiEntity items.
         */
        @POST
        fun getBiaohuiList(@Url url: String,
                           @Body body: RequestBody): Observable<ResponseBean<List<BiaohuiEntity>>>

        /**
         * The AddEntity payload is the only typed result among these calls.
         */
        @POST
        fun addBiaohuiData(@Url url: String,
                           @Body body: RequestBody): Observable<ResponseBean<AddEntity>>

        /**
         * Untyped answer.
         */
        @POST
        fun uploadBiaohuiData(@Url url: String,
                              @Body body: RequestBody): Observable<ResponseBean<Any>>

        // 车辆维护记录
        @POST(ApiPath.CF_BUZ_GETCLWHXXLIST)
        fun getClwhxxList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CarMaintainData>>>

        /**
         * Bodyless POST; returns BbWgdClxxInfo items.
         */
        @POST(ApiPath.CF_BUZ_GETBBWGDCLXX)
        fun queryBbWgdClxx(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<BbWgdClxxInfo>>>

        /**
         * Parses ZDDWBean items from a caller-supplied URL.
         */
        @POST
        fun getPhoneInfoOfYuan(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<List<ZDDWBean>>>

        /**
         * URL-driven delete with an untyped answer.
         */
        @POST
        fun deltBiaohui2Id(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * URL-driven with an untyped answer.
         */
        @POST
        fun getIsSjzqdj(@Url url: String,
                        @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Returns LayerDataAttributes items from bus_GetTcpz.
         */
        @POST(ApiPath.SJGLURL2_BUS_GETTCPZ)
        fun getLayerAttributes(@Body body: RequestBody,
                               @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<LayerDataAttributes>>>

        /**
         * Generic save through sys_Save.
         */
        @POST(ApiPath.SJGLURL2_SYS_SAVE)
        fun addDataInfo2Table(@Body body: RequestBody,
                              @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Generic delete through sys_Del, with the same signature as the save.
         */
        @POST(ApiPath.SJGLURL2_SYS_DEL)
        fun delDataInfo2Table(@Body body: RequestBody,
                              @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns ApprovalListEntity items from fxyj_Getlb.
         */
        @POST(ApiPath.SJGLURL2_FXYJ_GETLB)
        fun getEarlyWarningList(@Body body: RequestBody,
                                @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ApprovalListEntity>>>

        /**
         * Returns WaterGwOrTysyEntity items, the same type as getWaterTysyList.
         */
        @POST(ApiPath.SJGLURL2_XFSJ_GETGWLIST)
        fun getWaterSelectList(@Body body: RequestBody,
                               @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<MutableList<WaterGwOrTysyEntity>>>

        @POST(ApiPath.SJGLURL2_SYGL_GETXFSYLB)
        fun getWaterSourceList(@Body body: RequestBody,
                               @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<WaterSourceListEntity>>>

        // 天然水源列表
        @POST(ApiPath.SJGLURL2_XFSJ_GETTRSYLIST)
        fun getWaterTysyList(@Body body: RequestBody,
                             @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<MutableList<WaterGwOrTysyEntity>>>

        // 保存水源信息
        @POST(ApiPath.SJGLURL2_XFSJ_SAVESY)
        fun updateHydrant(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Save side of the records read through CF_BUZ_GETJJB.
         */
        @POST(ApiPath.CF_BUZ_SAVEJJB)
        fun addJjb(@Body body: RequestBody,
                   @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Posts to the base_GetCzyd operation with an untyped answer.
         */
        @POST(ApiPath.CF_BUZ_GETCZYD)
        fun getCzyd(@Body body: RequestBody,
                    @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Returns CzznlxBean items.
         */
        @POST(ApiPath.CF_BUZ_GETCZZNLX)
        fun getCzznlx(@Body body: RequestBody,
                      @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CzznlxBean>>>

        /**
         * Paged answer with untyped items.
         */
        @POST(ApiPath.CF_BUZ_GETLDSPDDXX)
        fun getLdspddxx(@Body body: RequestBody,
                        @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<PageData<Any>>>

        /**
         * Returns a mutable list of DisasterSituationInfo.
         */
        @POST(ApiPath.CF_BUZ_GETSZDXX)
        fun getSzdxx(@Body body: RequestBody,
                     @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<MutableList<DisasterSituationInfo>>>

        /**
         * Bodyless POST returning ZzbInfo items.
         */
        @POST(ApiPath.CF_BUZ_GETZZB)
        fun getZZB(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<ZzbInfo>>>

        /**
         * Returns CarMaintainData, the same bean as getClwhxxList.
         */
        @POST(ApiPath.CF_BUZ_GETZBQCWHXXLIST)
        fun getZbwhxxList(@Body body: RequestBody,
                          @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CarMaintainData>>>

        /**
         * Bodyless POST returning CzcsInfo items.
         */
        @POST(ApiPath.CF_BUZ_GETCZCS)
        fun queryCzcs(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CzcsInfo>>>

        //获取部门及用户
        @POST(ApiPath.CF_BUZ_GETDEPTRYXX)
        fun queryDeptRyxx(@Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<PersonnelBean>>>

        //知识库查询
        @POST(ApiPath.CF_BUZ_GETKNOWLEDGE)
        fun queryForKnowledgeBase(@Body body: RequestBody,
                                  @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<HashMap<String, PageEntity<Any>>>>

        /**
         * Returns one KeyUnitDetailsBean.
         */
        @POST(ApiPath.CF_BUZ_GETMHDWYAXX)
        fun queryKeyUnitDetails(@Body body: RequestBody,
                                @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<KeyUnitDetailsBean>>

        /**
         * Paged answer of MedicamentBean items wrapped in ResponseBean.
         */
        @POST(ApiPath.CF_BUZ_GETZBQCXX)
        fun queryMedicament(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<PageData<MedicamentBean>>>

        // 危险品详情
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETWXPDETAIL)
        fun queryWHPDetail(@Body body: RequestBody,
                           @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<PageEntity<DangerousChemiacalDetailBean>>

        // 危险品列表
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETWXP)
        fun queryWHPof2List(@Body body: RequestBody,
                            @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<PageEntity<DangerousChemiacalBean>>>

        /**
         * Forces a JSON Content-Type and parses CJXXData items from the template that queryZqInfo
         * also uses.
         */
        @Headers("Content-Type:application/json")
        @POST(ApiPath.CF_BUZ_GETZQXX)
        fun queryZqxx(@Body body: RequestBody,
                      @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<List<CJXXData>>>

        /**
         * Posts to buz_SaveZZBXX.
         */
        @POST(ApiPath.CF_BUZ_SAVEZZBXX)
        fun savePersonBB(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Save side of getZbwhxxList.
         */
        @POST(ApiPath.CF_BUZ_SAVEZBQCWHXX)
        fun saveZbqcwhxx(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * Posts to buz_SaveZzclCdrs.
         */
        @POST(ApiPath.CF_BUZ_SAVEZZCLCDRS)
        fun saveZzclCdrs(@Body body: RequestBody,
                         @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * uploadDutyPerson reaches buz_Updatezbr.
         */
        @POST(ApiPath.CF_BUZ_UPDATEZBR)
        fun uploadDutyPerson(@Body body: RequestBody,
                             @Path(encoded = true,value = "path") path : String = Config.hostUrlToken): Observable<ResponseBean<Any>>

        /**
         * URL-only with no body, so an empty body is posted.
         */
        @POST
        fun getDzxxInfo(@Url url: String): Observable<ResponseBean<Any>>

        /**
         * queryCaseLibrary and queryCaseLibraryDetail force a JSON Content-Type on
         * caller-addressed posts. They return a list and a single entity.
         */
        @Headers("Content-Type:application/json")
        @POST
        fun queryCaseLibrary(@Url url: String,
                             @Body body: RequestBody): Observable<ResponseBean<List<CaseLibraryEntity>>>

        /**
         * Returns one CaseLibraryDetailEntity.
         */
        @Headers("Content-Type:application/json")
        @POST
        fun queryCaseLibraryDetail(@Url url: String,
                                   @Body body: RequestBody): Observable<ResponseBean<CaseLibraryDetailEntity>>

        /**
         * URL-driven with an untyped answer.
         */
        @POST
        fun searchChatOnlyId(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>

        /**
         * Forces a JSON Content-Type. The answer is a PageData of PersonnelBean.
         */
        @Headers("Content-Type:application/json")
        @POST
        fun searchPersonAddressBookList(@Url url: String,
                                        @Body body: RequestBody): Observable<ResponseBean<PageData<PersonnelBean>>>

        /**
         * URL-driven with an untyped answer.
         */
        @POST
        fun searchRoomAndRoomUser(@Url url: String, @Body body: RequestBody): Observable<ResponseBean<Any>>


        //****************************************     登录终端       ****************************************//
        @POST
        fun qhtbInsert(@Url url: String,
                       @Body body: RequestBody): Observable<ResponseBean<Any>>


        //****************************************    增强指挥接口    ****************************************//
        // 通用字典查询接口
        @POST
        fun getSjzd(@Url url: String,
                    @Body body: RequestBody): Observable<ResponseBean<List<DictEntity>>>

        // 通用行政区划查询接口
        @POST
        fun getXzqh(@Url url: String,
                    @Body body: RequestBody): Observable<ResponseBean<List<BaseDataBean>>>

        // 用水计算
        @POST
        fun getCalcWaterResult(@Url url: String,
                               @Body body: RequestBody): Observable<ResponseBean<Any>>

        /** 查询字典数据 */
        @POST
        fun getDictKeylistxx(
            @Url url: String,
            @Body body: RequestBody
        ): Observable<ResponseBean<List<BaseDataBean>>>

        /**
         * URL-driven with an untyped answer.
         */
        @POST
        fun getSeyqxx(@Url url: String,
                      @Body body: RequestBody): Observable<ResponseBean<Any>>

    }

    /**
     * 项目中的请求码
     */
    class Code {
        /**
         * Holds the success code as a compile-time constant, usable in when branches and
         * annotations.
         */
        companion object {
            /**
             * 200, the same number as the HTTP OK status.
             */
            const val SUCCESS = 200
        }
    }
}
