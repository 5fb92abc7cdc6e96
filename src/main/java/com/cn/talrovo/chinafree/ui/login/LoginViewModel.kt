/*
 * Runs the app's login flow and reports the result through two LiveData fields. login posts the
 * credentials, copies the reply into the stored UserEntity and into MessageApi's IM settings, then
 * fetches system configuration and spreads it across IMSConfig, FunConfigConstant, PmqEnum,
 * MaintainFragment and shared preferences. mUserEntity is posted only after that second call
 * succeeds. A failed login, depending on its code, registers the device and retries, exits the
 * app, or posts to mErrorData. getImei supplies the cached device id used by both requests, and
 * getWXAccessToken and checkAppVersion are separate one-shot requests that report through
 * callbacks.
 */
package com.cn.talrovo.chinafree.ui.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.galsafen.imlibrary.util.MD5
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.MaintainData
import com.vincent.abcl.library_core.entity.ParamsData
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Both LiveData fields are set with postValue from network callbacks, so observers receive them on
 * the main thread whichever thread the callback ran on.
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Receives the filled UserEntity only when login and the system-config request after it both
     * succeed; a config failure leaves it unposted even though the user and token are already
     * stored.
     */
    val mUserEntity = MutableLiveData<UserEntity>()
    /**
     * Receives a small JSON object holding code and wxid, and only for failure code 2004; other
     * failures show a toast instead.
     */
    val mErrorData  = MutableLiveData<JSONObject>()

    //登录
    fun login(
        userName: String,
        password: String,
        wxid: String = "",
        sfcxbd:Boolean=false,
        registerId: String = "",
        phone: String="",
        jgbh: String = "",
    ) {
        // The stored user is loaded before the request and its fields are overwritten in
        // onSuccess, so this one instance is both the starting point and the value posted at the
        // end.
        val user = EasySharedPreferences.load(UserEntity::class.java)
        val observable = FreeApi.api().login(
            FreeApi.Config.znzhUrl + "login",
            HashMap<String, Any>().apply {
                this["username"] = userName                         //账号
                // An empty password is sent as empty. Otherwise it is hashed with MD5 unless the
                // password_md5 preference was set to false, because true is the default; under the
                // default, "abc" is sent as its MD5 digest.
                this["password"] = if (password.isEmpty()) "" else
                    if(EasySharedPreferences.getSPValue("password_md5",true))  MD5.getStringMD5(password) else password         //密码(按配置MD5加密)
                this["wxid"] = wxid                                 //微信登录wxid
                // sfcxbd and phone are added only when sfcxbd is true, so the server never
                // receives a false sfcxbd key.
                if (sfcxbd) {
                    this["sfcxbd"] = sfcxbd
                    this["phone"]=phone
                }

                this["dlzdlx"] = "WGLAPP"                           //登陆终端类型
                // Uses the cached device id, the same value sent as sbbh when the device is
                // registered after code 1002.
                this["sbbh"] = this@LoginViewModel.getImei()                               //设备Id
                this["jgbh"] = jgbh                                 //机构编号
            }.createBody()
        )
        // A successful reply goes on to the system-config fetch below, and a failure goes to
        // onFailed, which branches on its code.
        request(observable, object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                // The reply is converted through Gson into a JSONObject so that fields can be read
                // with optString, which returns an empty string for a missing key instead of
                // throwing.
                val loginJson = JSONObject(Gson().toJson(data))
                loginJson.let {
                    user.id = it.optString("id")
                    user.dept_name = it.optString("dept_name")
                    user.real_name = it.optString("real_name")
                    user.cf_ryjbxx_id = it.optString("cf_ryjbxx_id")
                    user.name = user.real_name
                    user.account = it.optString("account")
                    user.token = it.optString("token")
                    user.dept_id = it.optString("dept_id")

                    user.x = it.optString("x")
                    user.y = it.optString("y")
                    user.jgxzdm = it.optString("jgxzdm")
                    user.xzqhid = it.optString("xzqhid")
                    user.xzqhparentid = it.optString("xzqhparentid")
                    // yddh, fjtp and zwmc come from the nested jbxx object and become null when
                    // jbxx is absent, while the top-level fields become empty strings.
                    user.yddh = it.optJSONObject("jbxx")?.optString("yddh")
                    user.fjtp = it.optJSONObject("jbxx")?.optString("fjtp")
                    user.xzqdm = it.optString("xzqdm")
                    user.zwmc = it.optJSONObject("jbxx")?.optString("zwmc")
                    // Always starts with 9: a jbxx gpsbh of "123" gives "9123", and a missing jbxx
                    // or gpsbh gives just "9".
                    user.gpsbh = "9" + (it.optJSONObject("jbxx")?.optString("gpsbh") ?: "")
                    user.cf_ryjbxx_id = it.optString("cf_ryjbxx_id")
                    user.zbgwid = it.optString("zbgwid")
                    user.rhtxhm = it.optString("rhtxhm")
                    // Called only after every field is assigned, and before the token is copied
                    // into the access_token preference.
                    user.apply()
                    //token赋值
                    EasySharedPreferences.putSPValue("access_token", user.token)
                }

                //即时通讯参数
                MessageApi.appName = loginJson.optJSONObject("pmq")?.optString("name") ?: ""
                // These IM fields fall back to an empty string when pmq is absent, so MessageApi
                // never holds null here.
                MessageApi.systemMessage = loginJson.optJSONObject("pmq")?.optString("gid") ?: ""
                MessageApi.pmqAid = loginJson.optJSONObject("pmq")?.optString("aid") ?: ""
                MessageApi.pmqToken = loginJson.optJSONObject("pmq")?.optString("access_token") ?: ""
                MessageApi.pmqUid = loginJson.optJSONObject("pmq")?.optString("uid") ?: ""
                // Drops everything up to and including the first underscore, so "12_ab_c" becomes
                // "ab_c". A uid with no underscore, including an empty one, is kept unchanged.
                MessageApi.pmqUidDePrefix = MessageApi.pmqUid.let {
                    if(it.contains("_")){
                        it.substring(it.indexOf("_") + 1, it.length)
                    }else {
                        it
                    }
                }

                val map = HashMap<String, Any>()
                // Comma-separated list of the config sections to fetch; the handler below reads
                // sections such as appServerUrl, appFunConfig, serverUrl, localConfig and
                // appParame from the reply by the same names.
                map["configType"] = "jcj_pmqEnum,appServerUrl,appFunConfig,sjglpt_whxx,appParame,znzh_pmqEnum.ZNZH_TB_Cmd,localConfig,serverUrl,pmqMsgGroupType"
                // This request is chained inside the login success, so configuration is fetched
                // only after a successful login; the call runs on an io thread and its result is
                // handled on the main thread.
                FreeApi.api()
                    .getSystemConfig(FreeApi.Config.loginUrl + "xfjy_GetSystemConfig", map.createBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .request { response, error ->
                    //登录成功取系统参数
                    if (error != null) {
                        // On this path the user and token stored above stay in place, but
                        // mUserEntity is never posted, so observers never see the login complete.
                        requestEnd(-1)
                        EasyToast.DEFAULT.show("服务器配置参数获取有误")
                        EasyLog.DEFAULT.e("getSystemConfig--" + error.message)
                    } else {
                        requestEnd()
                        val data = JSONObject(Gson().toJson(response))
                        val otherServerObject =
                            data.optJSONObject("appServerUrl")
                        val funConfigObject = data.optJSONObject("appFunConfig")
                        val serverObject = data.optJSONObject("serverUrl")
                        // URLs read with orEmpty become empty strings when their section is
                        // missing. ttsPlayUrl, gpsUrl, webUrl, proxyUrl and qjUrl have no such
                        // fallback and become null when appServerUrl is absent.
                        IMSConfig.web_file_url = serverObject?.optString("logUrl").orEmpty()
                        IMSConfig.seeJqUrl = serverObject?.optString("seeJqUrl").orEmpty()
                        IMSConfig.resourceCtiUrl = otherServerObject?.optString("recordUrl").orEmpty()
                        IMSConfig.resourceUrl = otherServerObject?.optString("logUrl").orEmpty()
                        IMSConfig.caseUrl = otherServerObject?.optString("caseUrl").orEmpty()
                        // caseUrl, ttsPlayUrl, gpsUrl, webUpUrl, proxyUrl, qjUrl and cityNo are
                        // also written to preferences. The logUrl, seeJqUrl, recordUrl and pmqUrl
                        // values are kept only in memory.
                        EasySharedPreferences.putSPValue("caseUrl", IMSConfig.caseUrl)
                        IMSConfig.ttsPlayUrl =
                            otherServerObject?.optString("ttsPlayUrl")
                        EasySharedPreferences.putSPValue("ttsPlayUrl", IMSConfig.ttsPlayUrl)
                        IMSConfig.gpsUrl = otherServerObject?.optString("gpsUrl")
                        EasySharedPreferences.putSPValue("gpsUrl", IMSConfig.gpsUrl)
                        IMSConfig.webUrl = otherServerObject?.optString("webUpUrl")
                        EasySharedPreferences.putSPValue("webUpUrl", IMSConfig.webUrl)
                        IMSConfig.proxyUrl = otherServerObject?.optString("proxyUrl")
                        EasySharedPreferences.putSPValue("proxyUrl", IMSConfig.proxyUrl)
                        MessageApi.baseUrl =
                            otherServerObject?.optString("pmqUrl").orEmpty()
                        IMSConfig.qjUrl = otherServerObject?.optString("qjUrl")
                        EasySharedPreferences.putSPValue("qjUrl", IMSConfig.qjUrl)
                        //appFunConfig
                        FunConfigConstant.DCJT = funConfigObject?.optString("DCJT").orEmpty()
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_DCJT",
                            FunConfigConstant.DCJT
                        )
                        FunConfigConstant.QYZNZH =
                            funConfigObject?.optBoolean("QYZNZH", true) ?: true
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_QYZNZH",
                            FunConfigConstant.QYZNZH
                        )
                        FunConfigConstant.QYQSGN =
                            funConfigObject?.optBoolean("QYQSGN", false) ?: false
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_QYQSGN",
                            FunConfigConstant.QYQSGN
                        )
                        FunConfigConstant.SFCDTX =
                            funConfigObject?.optBoolean("SFCDTX", false) ?: false
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_SFCDTX",
                            FunConfigConstant.SFCDTX
                        )
                        FunConfigConstant.QYLYBF =
                            funConfigObject?.optBoolean("QYLYBF", true) ?: true
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_QYLYBF",
                            FunConfigConstant.QYLYBF
                        )
                        FunConfigConstant.SFJQGDWYCL =
                            funConfigObject?.optBoolean("SFJQGDWYCL", false) ?: false
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_SFJQGDWYCL",
                            FunConfigConstant.SFJQGDWYCL
                        )
                        FunConfigConstant.SFSXHXSZXH =
                            funConfigObject?.optBoolean("SFSXHXSZXH", false) ?: false
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_SFSXHXSZXH",
                            FunConfigConstant.SFSXHXSZXH
                        )
                        FunConfigConstant.SFXSCZZ =
                            funConfigObject?.optBoolean("SFXSCZZ", false) ?: false
                        EasySharedPreferences.putSPValue(
                            "FUN_CONFIG_SFXSCZZ",
                            FunConfigConstant.SFXSCZZ
                        )
                        // ZBSJLY, LINEDISTANCE and SFKQDH are set only in memory, with defaults
                        // "zb", "50" and false, and are not written to preferences.
                        FunConfigConstant.ZBSJLY =
                            funConfigObject?.optString("ZBSJLY", "zb") ?: "zb"
                        FunConfigConstant.LINEDISTANCE =
                            funConfigObject?.optString("LINEDISTANCE", "50") ?: "50"

                        FunConfigConstant.SFKQDH =
                            funConfigObject?.optBoolean("SFKQDH", false) ?: false

                        // cityNo is empty when localConfig is missing, and that empty value is
                        // still written to preferences.
                        IMSConfig.cityNo = data.optJSONObject("localConfig")?.optString("cityNo") ?: ""
                        EasySharedPreferences.putSPValue("cityNo", IMSConfig.cityNo)


                        // Each PmqEnum value is overwritten with what optString returns, so a key
                        // missing from a present section sets an empty string. A missing section
                        // or subsection leaves the existing values untouched.
                        data.optJSONObject("znzh_pmqEnum")?.apply {

                            optJSONObject("ZNZH_TB_Cmd")?.apply {
                                optString("TB_ZZBH_BHJL").apply { PmqEnum.TB_ZZBH_BHJL = this }
                            }
                            optJSONObject("ZNZH_PHONE_Cmd")?.apply {
                                optString("ZNZH_SJSP").apply { PmqEnum.ZNZH_SJSP = this }
                                optString("ZNZH_SPYJ").apply { PmqEnum.ZNZH_SPYJ = this }
                                optString("ZNZH_SYFP").apply { PmqEnum.ZNZH_SYFP = this }
                                optString("ZNZH_SJHS").apply { PmqEnum.ZNZH_SJHS = this }
                                optString("ZNZH_HCJK").apply { PmqEnum.ZNZH_HCJK = this }
                                optString("ZHZX_SZTJ").apply { PmqEnum.ZHZX_SZTJ = this }
                                optString("ZNZH_ZZZL").apply { PmqEnum.ZNZH_ZZZL = this }
                                optString("ZNZH_LDSP").apply { PmqEnum.ZNZH_LDSP = this }
                            }
                        }
                        data.optJSONObject("jcj_pmqEnum")?.apply {
                            optJSONObject("JCJ_Cmd")?.apply {
                                optString("BUZ_ZQXX_SAVE").apply { PmqEnum.ZQXX_SAVE = this }
                                optString("BUZ_MHDW_LINK").apply { PmqEnum.BUZ_MHDW_LINK = this }
                                optString("BUZ_ZQXX_CD").apply { PmqEnum.BUZ_ZQXX_CD = this }
                                optString("BUZ_CLZT_SET").apply { PmqEnum.CLZT_SAVE = this }
                                optString("BUZ_CLZT_SET_YJFD").apply { PmqEnum.YJFD_SAVE = this }
                                optString("BUZ_ZQXX_UPXY").apply { PmqEnum.BUZ_ZQXX_UPXY = this }
                                optString("BUZ_CLZT_SET_FCJQ").apply { PmqEnum.FCJQ_SAVE = this }
                                optString("BUZ_SXH_SAVE").apply { PmqEnum.SXH_SAVE = this }
                                optString("BUZ_XW_SAVE").apply { PmqEnum.BUZ_XW_SAVE = this }
                                optString("BUZ_XCXX_SAVE").apply { PmqEnum.XCXX_SAVE = this }
                                optString("BUZ_ZYXX_SAVE").apply { PmqEnum.ZYXX_SAVE = this }
                                optString("CHAT_CHATMSG").apply { PmqEnum.CHAT_SAVE = this }
                                optString("ZHZX_RWZL").apply { PmqEnum.ZHZX_RWZL = this }
                                optString("BUZ_CLZT_FDFC").apply { PmqEnum.BUZ_CLZT_FDFC = this }
                                optString("BUZ_CLZT_TZ").apply { PmqEnum.BUZ_CLZT_TZ = this }
                                optString("BUZ_HGXX").apply { PmqEnum.BUZ_HGXX = this }
                                optString("BUZ_CLBBXX").apply { PmqEnum.BUZ_CLBBXX = this }
                                optString("BUZ_CZCS").apply { PmqEnum.BUZ_CZCS = this }
                                // Unlike its neighbours, APP_ZBWHXX keeps its previous value when
                                // the key is missing or empty.
                                optString("APP_ZBWHXX").apply { if(this.isNotEmpty())PmqEnum.APP_ZBWHXX = this }
                            }
                        }

                        // A missing array is treated as an empty one, which still clears
                        // MaintainFragment.mMaintainDataList below; only a parse failure, which
                        // yields null, leaves that list as it was.
                        val whxxArray: JSONArray = data.optJSONArray("sjglpt_whxx")?: JSONArray("[]")
                        val jsonStr = whxxArray.toString()
                        val whxxList = try {
                            Gson().fromJson<List<MaintainData>>(
                                jsonStr,
                                object : TypeToken<List<MaintainData>>() {}.type
                            )
                        } catch (e: Exception) {
                            EasyLog.DEFAULT.e("数据异常：$jsonStr")
                            null
                        }
                        whxxList?.apply {

                            (this.filter {
                                // Each entry's children are pruned in place to those with show
                                // set, even for entries that are then dropped. The entry itself is
                                // kept only when its own show is true, so a shown parent with
                                // children [shown, hidden] is kept with one child.
                                val children = it.children
                                if (!children.isNullOrEmpty()) {
                                    val result = children.filter { child ->
                                        child.show
                                    }
                                    children.clear()
                                    children.addAll(result)
                                }
                                it.show
                            } as List<MaintainData>)?.run {
                                // The shared list is replaced as a whole, not merged with earlier
                                // entries.
                                MaintainFragment.mMaintainDataList.clear()
                                MaintainFragment.mMaintainDataList.addAll(this)
                            }
                        }

                        // Handles appParame the same way as checkAppVersion, except that
                        // mobile.fileSize is not stored here.
                        val releaseNotesArray:JSONArray= data.optJSONArray("appParame")?: JSONArray("[]")
                        val jsonArray =releaseNotesArray.toString()
                        val mParams = try {
                            Gson().fromJson<List<ParamsData>>(
                                jsonArray,
                                object : TypeToken<List<ParamsData>>() {}.type
                            )
                        } catch (e: java.lang.Exception) {
                            EasyLog.DEFAULT.e("数据异常：$jsonArray")
                            null
                        }
                        mParams?.forEach {
                            // Keys are matched exactly and unknown keys are skipped.
                            // mobile.isforced is stored as true only for the exact text "true",
                            // and mobile.version is stored as an Int.
                            when(it.param_key){
                                "mobile.url"->{
                                    EasySharedPreferences.putSPValue("updateUrl",it.param_value)

                                }
                                "mobile.isforced"->{
                                    EasySharedPreferences.putSPValue("isForced",it.param_value =="true")

                                }
                                "mobile.name"->{
                                    EasySharedPreferences.putSPValue("versionName",it.param_value)
                                }
                                "mobile.version"->{
                                    EasySharedPreferences.putSPValue("versionCode",it.param_value.toInt())
                                }
                                "mobile.content"->{
                                    EasySharedPreferences.putSPValue("updateContent",it.param_value)
                                }
                            }
                        }
                        data.optJSONObject("pmqMsgGroupType").run {
                            MessageApi.JCJ = this.optString("JCJ");
                            MessageApi.JCDP = this.optString("JCDP");
                        }
                         // Posting the user last makes it the signal that the login and all the
                         // configuration above are in place.
                         mUserEntity.postValue(user)
                    }
                }
            }

            // Only code 2004 feeds mErrorData, and only 1002 makes another request; every other
            // code ends the request with a toast.
            override fun onFailed(code: Int, msg: String) {
                when (code) {
                    // Registers the device with its cached id, brand and model, leaves the dhhm,
                    // mac and imei fields empty, and sends the whole map as a JSON string under a
                    // single data field.
                    1002 -> {
                        //未激活时注册设备
                        var params = HashMap<String, String>()
                        //设备IMEI
                        params["sbbh"] =getImei()
                        //手机品牌
                        params["pp"] = Build.BRAND
                        //型号
                        params["xh"] = Build.MODEL
                        //联系电话
                        params["dhhm"] = ""
                        //mac地址
                        params["mac"] = ""
                        params["imei"] = ""
                        EasyLog.DEFAULT.e(params)
                        FreeApi.api()
                            .registerDevice(
                                FreeApi.Config.loginUrl + "xfjy_RegZD", HashMap<String, Any>().apply {
                                    this["data"] = Gson().toJson(params)
                                }.createBody()
                            )
                            .request(object :ResultCallback<Any>(){
                                override fun onSuccess(code: Int, data: Any?) {
                                    // The retry after device registration passes the same
                                    // arguments as the first attempt.
                                    login(userName, password, wxid, sfcxbd, registerId, phone, jgbh)
                                }

                                // A registration failure ends the flow like an ordinary login
                                // failure, with no further retry.
                                override fun onFailed(code: Int, msg: String) {
                                    requestEnd(-1)
                                    EasyToast.DEFAULT.show(msg)
                                    EasyLog.DEFAULT.e("login--code" + code + " msg" + msg)
                                }

                            })
                    }

                    // The exit is requested before requestEnd(-10), and -10 is passed nowhere else
                    // in this class.
                    1003 -> {
                        EasyToast.DEFAULT.show("设备禁用，即将退出")
                        AppManager.appExit()
                        requestEnd(-10)
                    }
                    2004->{
                        // The observer receives the wxid of the attempt that failed along with the
                        // code.
                        mErrorData.postValue(JSONObject().put("code", code).put("wxid", wxid))
                        requestEnd(-1)
                        EasyToast.DEFAULT.show(msg)
                    }

                    else -> {
                        requestEnd(-1)
                        EasyToast.DEFAULT.show(msg)
                        EasyLog.DEFAULT.e("login--code" + code + " msg" + msg)
                    }
                }
            }

        })
    }


    /**
     * Returns the id cached in the imei preference. On first use it reads Tools.getIMEI, strips
     * every hyphen ("ab-cd-ef" becomes "abcdef") and caches the result. An empty result is not
     * treated as cached, so it is looked up again on the next call.
     */
    fun getImei(): String {
        var imei = EasySharedPreferences.getSPValue("imei", "")
        if (imei.isEmpty()){
            imei = Tools.getIMEI().replace("-", "")
            EasySharedPreferences.putSPValue("imei",imei)
        }
        return imei
    }


    /**
     * 获取微信access_token
     *
     * @param code 微信授权码
     */
    fun getWXAccessToken(
        code: String = "",
        callback: (response:JSONObject) -> Unit = {}
    ) {
        // Calls the WeChat OAuth access_token endpoint with the given authorization code. The
        // callback receives exactly one JSONObject, whose code field tells the outcome.
        FreeApi.api()
            .commonGet(
                "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                        "appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET" +
                        "&code=$code&grant_type=authorization_code", HashMap<String, String>()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .request { response, error ->
                if (error != null) {
                    //微信登录失败
                    requestEnd(-1)
                    // A transport failure is reported as code 1 with a fixed message.
                    callback.invoke(JSONObject().put("code", 1).put("msg", "微信access_token获取失败"))
                } else {
                    requestEnd()
                    val data = JSONObject(Gson().toJson(response))
                    // A missing errcode counts as 0, so a reply without one is treated as success.
                    // On success the whole reply is passed on with code 200 added; a non-zero
                    // errcode becomes code 2 carrying errmsg.
                    val errcode = data.optInt("errcode", 0)
                    val errmsg = data.optString("errmsg")
                    if (errcode == 0) {
                        val accessToken = data.optString("access_token")
                        val openid = data.optString("openid")
                        data.put("code", 200)
                        callback.invoke(data)
                    } else {
                        callback.invoke(JSONObject().put("code", 2).put("msg", errmsg))
                    }
                }
            }
    }


    /**
     * Fetches only the appParame section and refreshes the stored update fields. The callback gets
     * "false" only when the request itself fails and "true" otherwise, including when the array is
     * missing or cannot be parsed.
     */
    fun checkAppVersion(
        callback: (String) ->Unit
    ) {
        FreeApi.api()
            .getSystemConfig(FreeApi.Config.loginUrl + "xfjy_GetSystemConfig", HashMap<String, Any>().apply {
                this["configType"] = "appParame"
            }.createBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .request{response, error ->
                if(error != null){
                    callback.invoke("false")
                }else {
                    val jsonArray:JSONArray=JSONObject(Gson().toJson(response)).optJSONArray("appParame")?: JSONArray("[]")
                    val jsonStr = jsonArray.toString()
                    val mParams = try {
                        Gson().fromJson<List<ParamsData>>(jsonStr, object : TypeToken<List<ParamsData>>(){}.type)
                    }catch (e: Exception){
                        EasyLog.DEFAULT.e("数据异常：$jsonStr")
                        null
                    }
                    // Unlike the same handling in login, this loop also stores mobile.fileSize.
                    mParams?.forEach {
                        when(it.param_key){
                            "mobile.url"->{
                                EasySharedPreferences.putSPValue("updateUrl",it.param_value)

                            }
                            "mobile.isforced"->{
                                EasySharedPreferences.putSPValue("isForced",it.param_value =="true")

                            }
                            "mobile.name"->{
                                EasySharedPreferences.putSPValue("versionName",it.param_value)
                            }
                            "mobile.version"->{
                                EasySharedPreferences.putSPValue("versionCode",it.param_value.toInt())
                            }
                            "mobile.content"->{
                                EasySharedPreferences.putSPValue("updateContent",it.param_value)
                            }
                            "mobile.fileSize"->{
                                EasySharedPreferences.putSPValue("fileSize",it.param_value)
                            }
                        }
                    }
                    callback.invoke("true")

                }
            }
    }
}
