/*
 * Runs the login screen: username and password live in LiveData that starts from stored
 * preferences, and login validates them before calling the login API. After a successful login it
 * fetches the system config and copies the response and config values into shared holders
 * (IMSConfig, MessageApi, PmqEnum), some also into preferences, and only then reports success. The
 * whole sequence runs in one netLaunch block on viewModelScope, so the config request starts only
 * after the login call has returned. loginStatus moves to -1 and then 1; the failure lambda sets
 * 2; failed validation resets it to 0.
 */
package com.cn.talrovo.chinafree.wxz.view_model


import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.wxz.exptensions.checkNull
import com.cn.talrovo.chinafree.wxz.exptensions.toNotEmpty
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.wxz.model.LoginBean
import com.cn.talrovo.chinafree.wxz.model.PmqData
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.DeviceIDUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.galsafen.imlibrary.util.MD5
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.librarybase.utils.AppManager

import org.json.JSONObject

class WxLoginViewModel : BaseViewModel() {
    private var jgbh: String? = null

    /**
     * Stored under the preference key "userName" with "" as default. It is written only after a
     * login response arrives, so the next launch starts from the last name that got that far.
     */
    private var localUserName: String by SPDelegate("", "userName")
    private var localPwd: String by SPDelegate("", "password")
    private var showPwd: Boolean by SPDelegate(false, "showPwd")

    val userName = MutableLiveData<String>(localUserName)
    val password = MutableLiveData<String>(localPwd)
    val isShowPwd = MutableLiveData(false)

    /**
     * Updates the observable flag for the view and also persists the choice under "showPwd".
     */
    fun setShowPwdV(isS: Boolean) {
        isShowPwd.value = isS
        showPwd = isS
    }
    var loginStatus = MutableLiveData<Int>(0)//登录状态 -1 登录中 0 默认 1 成功 2 失败


    fun login() {
        netLaunch(viewModelScope, {

            if (checkParams()) {
                loginStatus.value = -1
                val loginBean = LoginBean()
                loginBean.username = userName.value!!
                // The server gets the MD5 of the typed text. localPwd later keeps the typed text
                // itself, so an auto-login can hash it again.
                loginBean.password = MD5.getStringMD5(password.value)
                loginBean.sbbh = DeviceIDUtil.getDeviceID(AppManager.currentActivity()).androidID
                loginBean.jgbh = jgbh ?: ""
                val response = ApiClient.api.login(loginBean)
                // The pmq block is optional; when it is absent, MessageApi keeps whatever values
                // it held before.
                response.pmq?.let { bindPmqData(it) }
                // These writes are reached only after ApiClient.api.login has returned, so a login
                // call that throws never overwrites the stored credentials.
                localUserName = userName.value ?: ""
                localPwd = password.value ?: ""
                response.bindToUser(userEntity).apply()
                // The token is stored before GetSysConfig is called.
                EasySharedPreferences.putSPValue("access_token", response.token)
                val responseBean = ApiClient.api.GetSysConfig()
                // The typed response data is serialized back to JSON text and parsed as an
                // org.json object, so the bind methods can read keys by name.
                val sysConfig = JSONObject(Gson().toJson(responseBean.data))
                bindAppServerUrl(sysConfig)
                bindPmqEnum(sysConfig)
                bindMessageApiData(sysConfig)
                // Success is flagged only after every bind step, so observers of loginStatus see
                // the shared config already filled in.
                onLoginSuccess()
            } else {
                loginStatus.value = 0
            }

        }, {
            // Any exception in the block above ends here, including a failure in the config fetch
            // after the login itself succeeded.
            loginStatus.value = 2
            false
        })

    }

    fun checkAutoLogin() {
        // Passing false keeps validation silent, so auto-login runs only when both stored fields
        // pass checkParams and shows no toast otherwise.
        if (checkParams(false)) {
            login()
        }
    }

    /**
     * A missing "appServerUrl" or "serverUrl" object makes every dependent value "" through
     * orEmpty. Only some values are also persisted to preferences; web_file_url, seeJqUrl,
     * resourceCtiUrl and MessageApi.baseUrl are kept in memory only.
     */
    private fun bindAppServerUrl(sysConfig: JSONObject) {
        val appServerUrl = sysConfig.optJSONObject("appServerUrl")
        val serverUrl = sysConfig.optJSONObject("serverUrl")

        IMSConfig.web_file_url = serverUrl?.optString("logUrl").orEmpty()
        IMSConfig.seeJqUrl = serverUrl?.optString("seeJqUrl").orEmpty()
        IMSConfig.resourceCtiUrl = appServerUrl?.optString("recordUrl").orEmpty()
        // resourceUrl reads the same "logUrl" key as web_file_url.
        IMSConfig.resourceUrl = serverUrl?.optString("logUrl").orEmpty()
        EasySharedPreferences.putSPValue("resource.server.inter.url", IMSConfig.resourceUrl)
        IMSConfig.resourceDownloadUrl =
            appServerUrl?.optString("downloadUrl").toNotEmpty(IMSConfig.resourceUrl)
        EasySharedPreferences.putSPValue("resourceDownloadUrl.server.inter.url", IMSConfig.resourceDownloadUrl)
        IMSConfig.caseUrl = appServerUrl?.optString("caseUrl").orEmpty()
        EasySharedPreferences.putSPValue("caseUrl", IMSConfig.caseUrl)
        IMSConfig.ttsPlayUrl = appServerUrl?.optString("ttsPlayUrl").orEmpty()
        EasySharedPreferences.putSPValue("ttsPlayUrl", IMSConfig.ttsPlayUrl)

        IMSConfig.gpsUrl = appServerUrl?.optString("gpsUrl").orEmpty()
        EasySharedPreferences.putSPValue("gpsUrl", IMSConfig.gpsUrl)
        IMSConfig.webUrl = appServerUrl?.optString("webUpUrl").orEmpty()
        EasySharedPreferences.putSPValue("webUpUrl", IMSConfig.webUrl)
        IMSConfig.proxyUrl = appServerUrl?.optString("proxyUrl").orEmpty()
        EasySharedPreferences.putSPValue("proxyUrl", IMSConfig.proxyUrl)
        MessageApi.baseUrl = appServerUrl?.optString("pmqUrl").orEmpty()
    }


    /**
     * 绑定pmq命令
     */
    private fun bindPmqEnum(sysConfig: JSONObject) {
        // org.json's optString returns "" for a missing key, so each let below runs whenever its
        // parent object exists, and an absent key overwrites the command with "". If the parent
        // object itself is missing, the previous PmqEnum values stay.
        val znzhPmqEnum = sysConfig.optJSONObject("znzh_pmqEnum")
        val znzhTbCmd = znzhPmqEnum?.optJSONObject("ZNZH_TB_Cmd")
        znzhTbCmd?.optString("TB_ZZBH_BHJL")?.let {
            PmqEnum.TB_ZZBH_BHJL = it
        }

        val znzhPhoneCmd = znzhPmqEnum?.optJSONObject("ZNZH_PHONE_Cmd")
        znzhPhoneCmd?.optString("ZNZH_SJSP")?.let {
            PmqEnum.ZNZH_SJSP = it
        }
        znzhPhoneCmd?.optString("ZNZH_SPYJ")?.let {
            PmqEnum.ZNZH_SPYJ = it
        }
        znzhPhoneCmd?.optString("ZNZH_SYFP")?.let {
            PmqEnum.ZNZH_SYFP = it
        }
        znzhPhoneCmd?.optString("ZNZH_SJHS")?.let {
            PmqEnum.ZNZH_SJHS = it
        }
        znzhPhoneCmd?.optString("ZNZH_HCJK")?.let {
            PmqEnum.ZNZH_HCJK = it
        }
        znzhPhoneCmd?.optString("ZHZX_SZTJ")?.let {
            PmqEnum.ZHZX_SZTJ = it
        }
        znzhPhoneCmd?.optString("ZNZH_ZZZL")?.let {
            PmqEnum.ZNZH_ZZZL = it
        }
        znzhPhoneCmd?.optString("ZNZH_LDSP")?.let {
            PmqEnum.ZNZH_LDSP = it
        }

        val jcjPmqEnum = sysConfig.optJSONObject("jcj_pmqEnum")
        val cmdObject = jcjPmqEnum?.optJSONObject("JCJ_Cmd")
        // Several JSON keys map to differently named fields, for example BUZ_ZQXX_SAVE goes to
        // ZQXX_SAVE and BUZ_CLZT_SET goes to CLZT_SAVE.
        cmdObject?.optString("BUZ_ZQXX_SAVE")?.let {
            PmqEnum.ZQXX_SAVE = it
        }
        cmdObject?.optString("BUZ_MHDW_LINK")?.let {
            PmqEnum.BUZ_MHDW_LINK = it
        }
        cmdObject?.optString("BUZ_ZQXX_CD")?.let {
            PmqEnum.BUZ_ZQXX_CD = it
        }
        cmdObject?.optString("BUZ_CLZT_SET")?.let {
            PmqEnum.CLZT_SAVE = it
        }
        cmdObject?.optString("BUZ_CLZT_SET_YJFD")?.let {
            PmqEnum.YJFD_SAVE = it
        }
        cmdObject?.optString("BUZ_ZQXX_UPXY")?.let {
            PmqEnum.BUZ_ZQXX_UPXY = it
        }
        cmdObject?.optString("BUZ_CLZT_SET_FCJQ")?.let {
            PmqEnum.FCJQ_SAVE = it
        }
        cmdObject?.optString("BUZ_SXH_SAVE")?.let {
            PmqEnum.SXH_SAVE = it
        }
        cmdObject?.optString("BUZ_XW_SAVE")?.let {
            PmqEnum.BUZ_XW_SAVE = it
        }
        cmdObject?.optString("BUZ_XCXX_SAVE")?.let {
            PmqEnum.XCXX_SAVE = it
        }
        cmdObject?.optString("BUZ_ZYXX_SAVE")?.let {
            PmqEnum.ZYXX_SAVE = it
        }
        cmdObject?.optString("CHAT_CHATMSG")?.let {
            PmqEnum.CHAT_SAVE = it
        }
        cmdObject?.optString("ZHZX_RWZL")?.let {
            PmqEnum.ZHZX_RWZL = it
        }
        cmdObject?.optString("BUZ_CLZT_FDFC")?.let {
            PmqEnum.BUZ_CLZT_FDFC = it
        }
        cmdObject?.optString("BUZ_CLZT_TZ")?.let {
            PmqEnum.BUZ_CLZT_TZ = it
        }
        cmdObject?.optString("BUZ_HGXX")?.let {
            PmqEnum.BUZ_HGXX = it
        }
         cmdObject?.optString("BUZ_CLBBXX")?.let {
            PmqEnum.BUZ_CLBBXX = it
        }
        cmdObject?.optString("BUZ_CZCS")?.let {
            PmqEnum.BUZ_CZCS = it
        }
        cmdObject?.optString("APP_ZBWHXX")?.let {
            // This is the only command that keeps its previous value when the key is missing or
            // empty.
            if (it.isNotEmpty()) {
                PmqEnum.APP_ZBWHXX = it
            }
        }


    }

    /**
     * If "pmqMsgGroupType" is absent, both group values become "".
     */
    private fun bindMessageApiData(sysConfig: JSONObject) {
        val dataJson = sysConfig.optJSONObject("pmqMsgGroupType")
        MessageApi.JCJ = dataJson?.optString("JCJ").orEmpty()
        MessageApi.JCDP = dataJson?.optString("JCDP").orEmpty()
    }

    private fun onLoginSuccess() {
        loginStatus.value = 1
    }

    private fun bindPmqData(pmq: PmqData) {
        MessageApi.appName = pmq.name
        MessageApi.systemMessage = pmq.gid
        MessageApi.pmqAid = pmq.aid
        MessageApi.pmqToken = pmq.access_token
        MessageApi.pmqUid = pmq.uid
        // For a uid such as "ab_12_3", index is 2 and the result is "12_3"; only the first
        // underscore splits it. A uid with no underscore is used unchanged.
        val index = MessageApi.pmqUid.indexOf("_")
        // uid without the part up to the first underscore
        MessageApi.pmqUidDePrefix = if (MessageApi.pmqUid.contains("_")) {
            MessageApi.pmqUid.substring(index + 1, MessageApi.pmqUid.length)
        } else {
            MessageApi.pmqUid
        }
    }

    fun getImei(): String {
        // The value is computed once and cached under the preference key "imei". Later calls
        // return the stored value, with hyphens already stripped, so "12-34" is kept as "1234".
        var value = EasySharedPreferences.getSPValue("imei", "")
        if (value.isEmpty()) {
            value = Tools.getIMEI().replace("-", "")
            EasySharedPreferences.putSPValue("imei", value)
        }
        return value
    }

    fun changeUserName(userName: String) {
        this.userName.value = userName
    }

    fun changePassword(password: String) {
        this.password.value = password
    }

    /**
     * checkNull reports a failed check by throwing, and the exception message is the text shown in
     * the toast. The password check runs only when the username check passes, so at most one
     * message appears.
     */
    private fun checkParams(toast: Boolean = true): Boolean {
        return try {
            userName.checkNull("用户名不能为空")
            password.checkNull("密码不能为空")
            true
        } catch (e: Exception) {
            if (toast) EasyToast.DEFAULT.show(e.message)
            false
        }
    }

}
