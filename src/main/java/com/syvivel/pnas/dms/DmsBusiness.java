/*
 * Registers a device with a DMS server over HTTP or HTTPS using a two-step digest-style challenge,
 * then fetches the user's profile. The setAuthInfo overloads pick the mode (name and password, or
 * SN) and store the identity fields that regAuthRequest, the two challenge calculators and
 * regAuthChallenge read later. regAuthRequest posts a register request without credentials. A 401
 * reply carries a nonce and an IMSI hash, from which calcAuthChallenge or calcSNAuthChallenge
 * derives an MD5 response that regAuthChallenge posts to the same endpoint. Results reach callers
 * only as integer codes through listener callbacks, which run on OkHttp worker threads, and all
 * requests share one lazily built OkHttpClient.
 */
package com.syvivel.pnas.dms;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.syvivel.pnas.dms.param.DmsAuthParam;
import com.syvivel.pnas.dms.param.DmsRegisterParam;
import com.syvivel.pnas.dms.param.DmsSNAuthParam;
import com.syvivel.pnas.dms.param.DmsSNRegisterParam;
import com.syvivel.pnas.dms.param.DmsUeProfileParam;
import com.syvivel.pnas.dms.parse.RegisterBean;
import com.syvivel.pnas.dms.parse.SNRegisterBean;
import com.syvivel.pnas.dms.parse.SNRegisterResponseBean;
import com.syvivel.pnas.dms.parse.UeProfileBean;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.https.SSLSocketClient;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.Logger;
import com.syvivel.utils.Md5Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DmsBusiness {
    public static final String THIS_FILE = "DmsBusiness";

    /**
     * Scheme, host and port, fixed at construction; each endpoint path is appended to it.
     */
    private final String mPrefixUrl;
    /**
     * In password mode this is the login name. A registration reply may overwrite it with the
     * server's UDN, and getUeProfile sends whatever it holds at that moment.
     */
    private String mName;
    private String mPassword;
    /**
     * Local IMSI in plain text; both challenge calculators compare its padded MD5 with the IMSI
     * value sent by the server.
     */
    private String mImsi;
    private String mIPType;
    private String mIP;
    /**
     * Caller-defined value that is stored and returned by setTag and getTag; nothing else in the
     * class reads it.
     */
    private int mTag;

    // 携带SN信息注册
    private String mSN;
    /**
     * Selects the SN or the name/password branch in every request and response handler. It is read
     * again inside the asynchronous callbacks, so calling setAuthInfo while a request is in flight
     * can change which branch handles the reply.
     */
    private boolean isSNRegister;// 是否携带SN信息注册


    /**
     * Registration callback. Besides 0 and 1000 it can receive 1001 to 1005 for server rejections,
     * 2000 or 2002 for a failed challenge, and 3000 when the request could not be built.
     */
    interface IDmsRegAuthResult {
        /**
         * DMS注册认证返回结果
         *
         * @param err 错误码，0-DMS注册成功 1000-网络异常
         */
        void onResult(int err);
    }

    /**
     * Profile callback. Besides 0 and 1000 it can receive 1001 for a non-2xx reply, 2001 for a
     * non-JSON or unparsable body, and 3000 when the request could not be built.
     */
    interface IDmsUeProfileResult {
        /**
         * DMS获取用户信息返回结果
         *
         * @param err           错误码，0-成功 1000-网络异常
         * @param ueProfileBean 用户信息，失败时为null
         */
        void onResult(int err, UeProfileBean ueProfileBean);
    }

    public DmsBusiness(String address, String port) {
        mPrefixUrl =
                (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://") + address + ":" + port;
    }

    /**
     * 设置注册认证信息
     *
     * @param sn 携带sn号注册
     */
    public void setAuthInfo(String sn, String imsi, String ipType, String ip) {
        mSN = sn;
        mImsi = imsi;
        mIPType = ipType;
        mIP = ip;
        // SN mode leaves mName and mPassword unchanged; the name is later taken from the UDN in
        // the server's reply.
        isSNRegister = true;
    }

    /**
     * 设置注册认证信息
     */
    public void setAuthInfo(String name, String password, String imsi, String ipType, String ip) {
        mName = name;
        mPassword = password;
        mImsi = imsi;
        mIPType = ipType;
        mIP = ip;
        // Password mode still uses mImsi: it is appended to the HA1 text when the server sends an
        // IMSI hash.
        isSNRegister = false;
    }

    /**
     * 发送注册认证请求
     */
    public void regAuthRequest(final IDmsRegAuthResult listener) {
        try {
            String URL_SUFFIX;
            Request request;
            MediaType REG_MEDIA_TYPE = MediaType.parse("application/json");
            String log;
            // The first leg carries no credentials; a 401 reply is expected to hold the challenge.
            if (isSNRegister) {
                URL_SUFFIX = mPrefixUrl + "/MPTTVS/SNregister/";
                DmsSNRegisterParam param = new DmsSNRegisterParam(mSN, mIPType, mIP);
                RequestBody body = RequestBody.create(REG_MEDIA_TYPE, param.getJsonString());
                request = new Request.Builder()
                        .url(URL_SUFFIX)
                        .post(body)
                        .header("Range", "bytes=0-1023")
                        .addHeader("Content-Type", "application/register+json")
                        .addHeader("Connection", "close")
                        .addHeader("Ptt-Extension", "register")
                        .build();
                log = "regAuthRequest request\n" + "url:" + URL_SUFFIX + ";param:" + param.getJsonString();
            } else {
                URL_SUFFIX = mPrefixUrl + "/MPTTVS/register/";
                DmsRegisterParam param = new DmsRegisterParam(mName, mIPType, mIP);
                RequestBody body = RequestBody.create(REG_MEDIA_TYPE, param.getJsonString());
                request = new Request.Builder()
                        .url(URL_SUFFIX)
                        .post(body)
                        .header("Range", "bytes=0-1023")
                        .addHeader("Content-Type", "application/register+json")
                        .addHeader("Connection", "close")
                        .addHeader("Ptt-Extension", "register")
                        .build();
                log = "regAuthRequest request\n" + "url:" + URL_SUFFIX + ";param:" + param.getJsonString();
            }


            Logger.debug(THIS_FILE, log);
            Call call = getOkHttpClient().newCall(request);
            // enqueue returns at once. The callbacks below run on an OkHttp worker thread, so
            // listeners should hand any UI work to the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        listener.onResult(1000);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.debug(THIS_FILE, response.toString());
                    // On a 401, the body is parsed into the bean for the current mode and the
                    // response hash is computed. The second leg is then sent, and the listener is
                    // called from regAuthChallenge rather than here.
                    if (response.code() == 401) {
                        String result = response.body().string();
                        Logger.debug(THIS_FILE, "regAuthRequest result:" + result);

                        if (isSNRegister) {
                            SNRegisterBean bean = parseJson(result, SNRegisterBean.class);
                            String auth = calcSNAuthChallenge(bean);
                            // A null result means the body did not parse or the IMSI binding check
                            // failed; both cases are reported as 2002.
                            if (auth == null) {
                                if (listener != null) {
                                    listener.onResult(2002);
                                }
                                return;
                            }
                            regAuthChallenge(mSN, mIP, auth, listener);
                        } else {
                            RegisterBean bean = parseJson(result, RegisterBean.class);
                            String auth = calcAuthChallenge(bean);
                            if (auth == null) {
                                if (listener != null) {
                                    listener.onResult(2002);
                                }
                                return;
                            }
                            regAuthChallenge(mName, mIP, auth, listener);
                        }

                    } else if (response.code() == 200) {
                        // A 200 with no challenge counts as registered. If the body parses, mName
                        // becomes its UDN, even when the UDN is null; an empty mName afterwards
                        // yields 1001 instead of 0.
                        String result = response.body().string();
                        SNRegisterResponseBean resp = parseJson(result, SNRegisterResponseBean.class);
                        if (resp != null) {
                            mName = resp.UDN;
                        }
                        if (listener != null) {
                            if (TextUtils.isEmpty(mName)) {
                                listener.onResult(1001);
                            } else {
                                listener.onResult(0);
                            }
                        }
                    } else {
                        // Falls back to the x-Warning header when Warning is absent or empty; the
                        // text only matters for status 486.
                        String warning = response.header("Warning", "");
                        if (TextUtils.isEmpty(warning)) {
                            warning = response.header("x-Warning", "");
                        }
                        // 506 保持 2002，其余未列出的状态码为 1001
                        int err = 2002;

                        // Status mapping: 403 gives 1002, 404 gives 1003, 486 with a warning
                        // containing "200" gives 1004, 506 stays 2002, 507 gives 1005, and
                        // anything else gives 1001. For example, a 486 without that text reaches
                        // the last branch and becomes 1001.
                        if (response.code() == 403) {
                            err = 1002;
                        } else if (response.code() == 404) {
                            err = 1003;
                        } else if (response.code() == 486 && warning.contains("200")) {
                            err = 1004;
                        } else if (response.code() != 506) {
                            err = response.code() == 507 ? 1005 : 1001;
                        }
                        if (listener != null) {
                            listener.onResult(err);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached only when building or enqueuing the request throws; network errors go to
            // onFailure instead.
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(3000);
            }
        }
    }

    /**
     * 计算鉴权字符串
     *
     * @param registerBean 服务器返回的鉴权信息
     * @return 鉴权字符串，IMSI 校验不一致时返回 null
     */
    private String calcAuthChallenge(RegisterBean registerBean) {
        if (registerBean == null) {
            return null;
        }

        /* method,请求的方法名 */
        String method = "REGISTER";

        /* nonce,服务器端生成的nonce */
        String nonce = registerBean.Authenticate;

        /* imsi,服务器端返回的IMSI的MD5值 */
        String imsi = registerBean.IMSI;
        // HA1 is the MD5 of account:domain:password, with :IMSI appended when the server sent an
        // IMSI hash. HA2 is the MD5 of "REGISTER:", and the result is the MD5 of HA1:nonce:HA2.
        String defaultAccount = ContactNameUtil.getDefaultAccount(mName);
        String ha1_text = defaultAccount + ":" + PnasConfigUtil.getInstance().getHADomain() + ":" + mPassword;
        String ha1 = "";
        String ha2_text = "";
        if (TextUtils.isEmpty(imsi)) {
            ha1 = calculateMD5(ha1_text);
            ha2_text = method + ":";
        } else {
            String simImsi = mImsi;
            Logger.debug(THIS_FILE, "get the imsi from card");
            if (TextUtils.isEmpty(simImsi)) {
                // An empty local IMSI is replaced by a fixed fallback before hashing, so the
                // server's hash must match that fallback for the check below to pass.
                simImsi = "123456789";
            }
            Logger.debug(THIS_FILE, "get the imsi from service is: " + imsi);
            Logger.debug(THIS_FILE, "get the imsi from card(use md5 calculate)");
            ha1_text += (":" + simImsi);
            ha1 = calculateMD5(ha1_text);
            ha2_text = method + ":";
            // The server value is compared with the 32-character padded MD5 of the local IMSI; any
            // difference rejects the challenge with null.
            if (!imsi.equals(calculateMD5(simImsi))) {
                Logger.debug(THIS_FILE, "calcAuthChallenge bind IMSI is difference!");
                return null;
            }
        }

        String ha2 = calculateMD5(ha2_text);

        String md5_text = ha1 + ":" + nonce + ":" + ha2;
        String auth = calculateMD5(md5_text);

        String log = "ha2 : " + ha2 +
                " md5 : " + auth + " auth : " + nonce;
        Logger.debug(THIS_FILE, log);

        return auth;
    }

    public void getUeProfile(final IDmsUeProfileResult listener) {
        try {
            // Sends mName, which in SN mode is set only by a registration reply, so a registration
            // must finish first for the request to name a user.
            String URL_SUFFIX = mPrefixUrl + "/MPTTVS/mptt-user-profile";
            DmsUeProfileParam param = new DmsUeProfileParam(mName);
            MediaType REG_MEDIA_TYPE = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(REG_MEDIA_TYPE, param.getJsonString());
            Request request = new Request.Builder()
                    .url(URL_SUFFIX)
                    .post(body)
                    .header("Range", "bytes=0-1023")
                    .addHeader("Connection", "close")
                    .addHeader("Ptt-Extension", "getUeProfile")
                    .addHeader("Accept", "application/json,text/html,image/gif,image/jpeg")
                    .addHeader("User-Agent", "Apache-HttpClient/UNAVAILABLE (java 1.4)")
                    .build();
            Call call = getOkHttpClient().newCall(request);
            Logger.debug(THIS_FILE, "getUeProfile request\n" + request.toString() + ";post:" + param.getJsonString());
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        listener.onResult(1000, null);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.debug(THIS_FILE, response.toString());
                    if (response.isSuccessful()) {
                        MediaType contentType = response.body().contentType();
                        // A 2xx reply whose Content-Type is missing or lacks "json" is rejected
                        // with 2001 before the body is read.
                        if (contentType == null || !contentType.toString().contains("json")) {
                            if (listener != null) {
                                listener.onResult(2001, null);
                            }
                            return;
                        }
                        String result = response.body().string();
                        Logger.debug(THIS_FILE, "getUeProfile register result:" + result);
                        UeProfileBean ueProfileBean = parseJson(result, UeProfileBean.class);
                        // An empty or unparsable body yields null and is reported as 2001.
                        if (ueProfileBean == null) {
                            if (listener != null) {
                                listener.onResult(2001, null);
                            }
                            return;
                        }
                        ueProfileBean.parseOptionFeatures(result);
                        if (listener != null) {
                            listener.onResult(0, ueProfileBean);
                        }
                    } else {
                        // Any non-2xx status gives 1001 and no profile.
                        if (listener != null) {
                            listener.onResult(1001, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(3000, null);
            }
        }

    }

    /**
     * Returns null instead of throwing on malformed JSON. Gson also returns null for an empty
     * body, so every caller null-checks the result.
     */
    private static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String calculateMD5(String strParam) {
        // Output shorter than 32 characters is left-padded with zeros; for example, a 30-character
        // digest gets "00" prepended, while 32 or more characters are returned as is. The IMSI
        // comparison and the digest chain both depend on this fixed width.
        String md5_text = Md5Utils.stringMd5(strParam);
        int count = md5_text.length();
        StringBuilder sb = new StringBuilder();
        if (count < 32) {
            for (int i = 32 - count; i > 0; i--) {
                sb.append("0");
            }
            md5_text = sb.toString() + md5_text;
        }
        return md5_text;
    }

    private OkHttpClient okHttpClient = null;

    /**
     * Built on first use and then reused for every request of this instance, with redirects
     * followed, a 5 s connect timeout and 30 s read and write timeouts. The builder is passed
     * through SSLSocketClient.setSSLSocketFactory, and the builder it returns is the one built.
     */
    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            builder = SSLSocketClient.setSSLSocketFactory(builder);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public String getName() {
        return mName;
    }

    /**
     * Second leg: posts the computed response to the same endpoint as the first. name is mSN in SN
     * mode and mName otherwise.
     */
    private void regAuthChallenge(String name, String ip, String auth, final IDmsRegAuthResult listener) {
        try {
            String URL_SUFFIX;
            Request request;
            MediaType REG_MEDIA_TYPE = MediaType.parse("application/json");
            String log;
            if (isSNRegister) {
                URL_SUFFIX = mPrefixUrl + "/MPTTVS/SNregister/";
                // 携带sn号登录
                DmsSNAuthParam param = new DmsSNAuthParam(name, mIPType, ip, auth);
                RequestBody body = RequestBody.create(REG_MEDIA_TYPE, param.getJsonString());
                request = new Request.Builder()
                        .url(URL_SUFFIX)
                        .post(body)
                        .header("Range", "bytes=0-1023")
                        .addHeader("Content-Type", "application/register+json")
                        .addHeader("Connection", "close")
                        .addHeader("Ptt-Extension", "register")
                        .build();
                log = "regAuthChallenge request\n" + "url:" + URL_SUFFIX + ";param:" + param.getJsonString();
            } else {

                URL_SUFFIX = mPrefixUrl + "/MPTTVS/register/";
                DmsAuthParam param = new DmsAuthParam(name, mIPType, ip, auth);
                RequestBody body = RequestBody.create(REG_MEDIA_TYPE, param.getJsonString());
                request = new Request.Builder()
                        .url(URL_SUFFIX)
                        .post(body)
                        .header("Range", "bytes=0-1023")
                        .addHeader("Content-Type", "application/register+json")
                        .addHeader("Connection", "close")
                        .addHeader("Ptt-Extension", "register")
                        .build();
                log = "regAuthChallenge request\n" + "url:" + URL_SUFFIX + ";param:" + param.getJsonString();
            }

            Logger.debug(THIS_FILE, log);
            Call call = getOkHttpClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onResult(1000);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    Logger.debug(THIS_FILE, response.toString());
                    // Starts at 2000, so a non-2xx status not listed below is reported as 2000. A
                    // 2xx becomes 0, or 1001 in SN mode when the body parses to nothing.
                    int code = 2000;
                    try {
                        if (response.isSuccessful()) {
                            code = 0;
                            Logger.debug(THIS_FILE, "regAuthRequest result success!");
                            if (isSNRegister) {
                                String result = response.body().string();
                                Logger.debug(THIS_FILE, "response.body:" + result);
                                SNRegisterResponseBean resp = new Gson().fromJson(result, SNRegisterResponseBean.class);
                                if (resp != null) {
                                    mName = resp.UDN;
                                } else {
                                    code = 1001;
                                }
                            }
                        }
                        if (TextUtils.isEmpty(response.header("Warning", ""))) {
                            response.header("x-Warning", "");
                        }

                        // These checks run after the success branch and override its code, so 403,
                        // 486 and 507 always map to 1002, 1004 and 1005.
                        if (response.code() == 403) {
                            code = 1002;
                        } else if (response.code() == 486) {
                            code = 1004;
                        } else if (response.code() == 507) {
                            code = 1005;
                        }
                    } catch (Exception e) {
                        // An exception while reading or parsing is swallowed, and the code
                        // assigned up to that point is still reported.
                        e.printStackTrace();
                    }
                    if (listener != null) {
                        listener.onResult(code);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(3000);
            }
        }
    }

    /**
     * 计算SN注册的鉴权字符串
     *
     * @param registerBean 服务器返回的鉴权信息
     * @return 鉴权字符串，IMSI 未绑定或不一致时返回 null
     */
    private String calcSNAuthChallenge(SNRegisterBean registerBean) {
        String result = null;
        if (registerBean == null) {
            return null;
        }

        /* nonce,服务器端生成的nonce */
        String nonce = registerBean.Authenticate;

        /* imsi,服务器端返回的IMSI的MD5值 */
        String imsi = registerBean.IMSI;

        // Unlike password mode, SN mode requires both IMSIs to be present and their hashes to
        // match; otherwise the challenge fails with null.
        String ha1_text = "";
        String ha1 = "";
        String ha2_text = "";
        // 本地或服务器IMSI为空，或两者不一致，则返回鉴权失败
        if (TextUtils.isEmpty(mImsi) || TextUtils.isEmpty(imsi) || !imsi.equals(calculateMD5(mImsi))) {
            String log = "calcSNAuthChallenge bind IMSI is difference!";
            Logger.debug(THIS_FILE, log);
            return result;
        }

        // HA1 is the MD5 of SN:domain:IMSI, with the IMSI taking the place of a password. HA2 is
        // the MD5 of "REGISTER:", kept in ha2_text, and the result is the MD5 of HA1:nonce:HA2.
        ha1_text = mSN + ":" + PnasConfigUtil.getInstance().getHADomain() + ":" + mImsi;
        ha1 = calculateMD5(ha1_text);
        ha2_text = "REGISTER:";

        ha2_text = calculateMD5(ha2_text);

        String md5_text = ha1 + ":" + nonce + ":" + ha2_text;
        result = calculateMD5(md5_text);

        String log = "ha2 : " + ha2_text +
                " md5 : " + result + " auth : " + nonce;
        Logger.debug(THIS_FILE, log);

        return result;
    }

    public void setTag(int tag) {
        this.mTag = tag;
    }

    public int getTag() {
        return mTag;
    }
}
