/*
 * Checks a server for a newer build of this app and fetches it, preferring a patch over the full
 * package. The code reads an XML version file, compares its version code with the installed one,
 * and reports a status code to an internal listener. That listener starts a DownloadHelper or an
 * install. When a download finishes, a patch is merged and checked by MD5, the result is reported
 * to the server, and an install can follow. All state lives in one shared instance, so
 * checkVersion must run first: it sets the host, tag and versionInfo that the download and install
 * methods read later.
 */
package com.syvivel.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.syvivel.api.TrunkingManager;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnas.upgrade.info.ApkDownloadInfo;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.https.SSLSocketClient;
import com.syvivel.service.PnasService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 微小版本更新工具类
 */
public class MicroVersionUtil {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile MicroVersionUtil instance = null;
    /**
     * Created on the first startDownload call and then reused for every later downloader. It keeps
     * the application context captured on that first call.
     */
    private DownloadHelper.DownloadCallback2 downloadListener;

    /**
     * 检查版本时服务器字段信息格式
     *
     */
    public static final class VersionInfo {
        public int versionCode;       //服务器版本编号
        /**
         * parseVersionInfo rejects any value with a path separator, "." or "..". The value is also
         * the last segment of the full-package download URL.
         */
        public String versionName;    //服务器版本名称（同时作为安装包文件名）
        public boolean forceUpdate;   //true-强制更新 false-可选更新
        /**
         * Used as the download's total size only when it is positive; otherwise 0 is passed.
         */
        public int apkSize;           //安装包总大小
        public String md5;            //md5
        public String log;            //更新说明
        public List<String> patchList;//补丁包列表

        @Override
        public final String toString() {
            // Prints patchList as "null" rather than failing when the list was never set.
            return new StringBuilder(128)
                    .append("versionCode:")
                    .append(versionCode)
                    .append("\nversionName:")
                    .append(versionName)
                    .append("\nmd5:")
                    .append(md5)
                    .append("\nlog:")
                    .append(log)
                    .append("\nforceUpdate:")
                    .append(forceUpdate)
                    .append("\napkSize:")
                    .append(apkSize)
                    .append("\npatchList:")
                    .append(patchList != null ? Arrays.toString(patchList.toArray()) : "null")
                    .toString();
        }
    }

    /**
     * 检查版本结果监听器.详见 {@link #checkVersion(Context, String, int, boolean)}方法说明
     */
    public interface CheckListener {
        /**
         * 检查版本结果监听器.详见 {@link #checkVersion(Context, String, int, boolean)}方法说明
         *
         * @param tag     标签.checkVersion方法传入值。
         * @param errCode 错误码。
         *                <ul>
         *                <li>0-当前已是最新版本，无需更新。此时,{@link VersionInfo}对象也不为空。
         *                <li>1-需要执行下载操作。此时,{@link VersionInfo}对象也不为空。
         *                <li>2-仍在下载中。此时,{@link VersionInfo}对象也不为空。
         *                <li>3-新版本已下载完成。此时,{@link VersionInfo}对象也不为空。
         *                </ul>
         *                <ul>
         *                <li>-1-当前未配置版本检测地址。
         *                <li>-2-网络请求失败。详见日志。
         *                <li>-3-网络访问成功，服务器异常。详见日志。
         *                <li>-4-获取配置文件versioninfo.xml异常。详见日志。
         *                <li>-5-解析配置文件versioninfo.xml异常。
         *                </ul>
         * @param info    更新配置信息 {@link VersionInfo}
         */
        void onCheckResult(int tag, int errCode, VersionInfo info);
    }

    // 存储最近一次检查结果
    VersionInfo versionInfo;

    /**
     * 是否强制下载全量包
     */
    private boolean fullDownload;
    /**
     * At most one downloader is kept. startDownload replaces it only when the file it should fetch
     * changes.
     */
    private DownloadHelper downloader;
    /**
     * Kept after checkVersion so that download URLs and the re-check after a changed server file
     * use the same host.
     */
    private String serverHost;
    /**
     * 下载完成后是否自动安装
     */
    private boolean installAfterDownload;
    /**
     * 访问时附带（并返回校验）的tag值
     */
    private int checkTag;
    /**
     * 当前本地安装包对应的version code
     */
    private int localVersionCode;
    /**
     * 版本检查结果通知接口
     */
    private final CheckListener checkListener = new CheckListener() {

        // Runs on whatever thread reports the result, often the OkHttp callback thread. Results
        // whose tag differs from the latest checkTag are dropped, so a newer checkVersion call
        // silences replies to older ones.
        @Override
        public void onCheckResult(int tag, int errCode, VersionInfo info) {
            Logger.log("PnasMicroVersionUtil", "tag:" + tag + " errCode:" + errCode + " info:\n" + info);
            if (checkTag != tag) {
                return;
            }

            if (errCode < 0) {
                Logger.log("PnasMicroVersionUtil", "check version failed. errCode:" + errCode);
                return;
            }

            // Code 1 means a newer version exists and is neither on disk nor already downloading,
            // so a download starts at once.
            if (errCode == 1) {
                Logger.log("PnasMicroVersionUtil", "now download micro version");
                startDownload(PnasApplicationUtil.getInstance().getApplication());
                return;
            }

            Logger.log("PnasMicroVersionUtil", "0:last version.  2:version downloading.  3:version already downloaded.  state:" + errCode);
            // Code 3 means the newer package is already on disk and its MD5 is valid. Only in that
            // case, and only when auto-install was asked for, is an install started here. Codes 0
            // and 2 are only logged.
            if (installAfterDownload && errCode == 3) {
                installMicroVersion(PnasApplicationUtil.getInstance().getApplication());
            }

        }

    };

    private MicroVersionUtil() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static MicroVersionUtil getInstance() {
        if (instance == null) {
            synchronized (MicroVersionUtil.class) {
                if (instance == null) {
                    instance = new MicroVersionUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 检查版本更新（异步方式）<p>
     *
     * @param context        上下文
     * @param subServerHost  微小版本更新服务host
     * @param tag            自定义标签,用来标识此次方法调用，检查结果回调时会校验此值
     * @param autoInstallApk 下载完成后是否自动安装
     */
    public final void checkVersion(Context context, String subServerHost, int tag, boolean autoInstallApk) {

        //获取本地安装的版本以供与服务器通信而使用
        PackageInfo pinfo = AppStorageManager.getPackageInfo2(context);
        // Without package info there is no local version code to compare against, and the listener
        // is not told.
        if (pinfo == null) {
            Logger.log("PnasMicroVersionUtil", "checkVersion,pinfo == null");
            return;
        }

        // These fields are overwritten before the request is sent, so the asynchronous callbacks
        // and later downloads see this call's settings.
        this.serverHost = subServerHost;
        this.installAfterDownload = autoInstallApk;
        this.checkTag = tag;
        this.localVersionCode = pinfo.versionCode;

        //升级配置文件地址
        String updateUrl = null;

        if (!TextUtils.isEmpty(serverHost)) {
            updateUrl = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://") + serverHost + "/MPTTVS/versioninfo.xml";

            // With DMS config the file sits under a scope folder instead, e.g.
            // "/MPTTVS/APP/versioninfo.xml" when the installed version name has no "scope_" part.
            if (PnasConfigUtil.getInstance().getUseDMSConfig()) {
                String scopeName = getScopeName(context);
                updateUrl = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://") + serverHost + "/MPTTVS/" + scopeName + "/versioninfo.xml";
            }
        }

        // An empty host leaves updateUrl null, which is reported as code -1.
        if (TextUtils.isEmpty(updateUrl)) {
            checkListener.onCheckResult(tag, -1, null);
            return;
        }

        Logger.log("PnasMicroVersionUtil", "checkVersion url:" + updateUrl);
        try {

            Request request = new Request.Builder().url(updateUrl)
                    .addHeader("Content-Type", "application/xml,text/html,image/gif,image/jpeg")
                    .addHeader("Connection", "close")
                    .addHeader("Ptt-Extension", TrunkingManager.PTT_EXTENSION_VERSION_DOWNLOAD)
                    .build();
            // The request runs asynchronously. Only exceptions thrown while building or queuing it
            // reach the catch below and become code -4.
            getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException ex) {
                    // A network failure (code -2) is reported before it is logged.
                    checkListener.onCheckResult(tag, -2, null);
                    Logger.log("PnasMicroVersionUtil", "checkVersion onFailure:" + ex.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = null;
                    if (response.isSuccessful()) {
                        body = response.body().string();
                        // 解析版本配置文件
                        versionInfo = parseVersionInfo(body);
                        // Each successful check resets fullDownload, so a new download tries a
                        // matching patch again even if an earlier patch merge failed.
                        fullDownload = false;
                        if (versionInfo != null) {
                            // Only a strictly higher server version code counts as an update. An
                            // equal or lower one is treated as already current.
                            if (localVersionCode < versionInfo.versionCode) {
                                // 查看联网更新的安装包是否下载, checkFileMd5 比较耗性能
                                if (isUpdateFileValid(context)) {
                                    checkListener.onCheckResult(tag, 3, versionInfo);
                                } else {
                                    if (downloader != null) {
                                        // Code 2 only when the active download has the same file
                                        // name as the new version and is in state 1. Any other
                                        // active download is cancelled, and code 1 asks for a
                                        // fresh start.
                                        if (downloader.info.fileName.equals(versionInfo.versionName) && downloader.state == 1) {
                                            checkListener.onCheckResult(tag, 2, versionInfo);
                                        } else {
                                            downloader.cancel();
                                            checkListener.onCheckResult(tag, 1, versionInfo);
                                        }
                                    } else {
                                        checkListener.onCheckResult(tag, 1, versionInfo);
                                    }
                                }
                            } else {
                                //如果当前安装已是最新版本，则清理外存的apk文件。
                                deleteApkFile(context);

                                checkListener.onCheckResult(tag, 0, versionInfo);
                                Logger.log("PnasMicroVersionUtil", "checkVersion now is last version!");
                            }
                        } else {
                            // Code -5: the body could not be parsed, or it named an unsafe
                            // versionname.
                            checkListener.onCheckResult(tag, -5, null);
                        }
                    } else {
                        // Code -3: the server answered, but with a non-2xx status.
                        checkListener.onCheckResult(tag, -3, null);
                    }
                }
            });
        } catch (Exception ex) {
            checkListener.onCheckResult(tag, -4, null);
            Logger.log("PnasMicroVersionUtil", "checkVersion Exception:" + ex.toString());
        }
    }

    /**
     * 解析版本配置文件
     */
    private static VersionInfo parseVersionInfo(String str) {
        // Tags not listed below are skipped, and fields whose tags are absent keep Java defaults
        // (0, false, null). Any parse or number-format error makes the whole result null.
        VersionInfo info = new VersionInfo();
        info.patchList = new ArrayList<>(3);
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(str));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("version".equals(parser.getName())) {
                            // nextText reads the element's text and moves to its end tag, so the
                            // following parser.next call moves on to the next element.
                            info.versionCode = Integer.parseInt(parser.nextText());
                        } else if ("md5".equals(parser.getName())) {
                            info.md5 = parser.nextText();
                        } else if ("log".equals(parser.getName())) {
                            info.log = parser.nextText();
                        } else if ("versionname".equals(parser.getName())) {
                            info.versionName = parser.nextText();
                        } else if ("mandatory-update".equals(parser.getName())) {
                            info.forceUpdate = Boolean.parseBoolean(parser.nextText());
                        } else if ("apksize".equals(parser.getName())) {
                            info.apkSize = Integer.parseInt(parser.nextText());
                        } else if ("patchname".equals(parser.getName())) {
                            String patchName = parser.nextText();
                            // Patch names that are not plain file names are silently left out, not
                            // treated as errors.
                            if (isPlainFileName(patchName)) {
                                info.patchList.add(patchName);
                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }

        // A missing versionname is allowed here. A present but unsafe one rejects the whole file.
        if (info.versionName != null && !isPlainFileName(info.versionName)) {
            Logger.log("PnasMicroVersionUtil", "invalid versionname:" + info.versionName);
            return null;
        }

        return info;
    }

    /**
     * Accepts only a bare file name: new File(name).getName() must give back the same string. For
     * example "a/b.apk" gives "b.apk" and is rejected, and "app.apk" passes.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && name.equals(new File(name).getName())
                && !".".equals(name) && !"..".equals(name);
    }

    private OkHttpClient httpClient;

    /**
     * Built lazily once and shared by version checks and downloads: 5 s connect timeout, 10 s read
     * and write timeouts, with the SSL setup applied by SSLSocketClient.
     */
    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = SSLSocketClient.setSSLSocketFactory(new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS))
                    .build();
        }
        return httpClient;
    }

    /**
     * 校验最新版本的安装文件是否已下载且MD5有效（需计算MD5，较耗时）
     *
     * @return true-已下载 false-未下载或不完整
     */
    public final boolean isUpdateFileValid(Context context) {
        // Without a check result there is no MD5 to compare, so nothing counts as valid yet.
        if (versionInfo == null) {
            return false;
        }

        String updateApkPath = getApkFilePath(context);
        try {
            // Hashes the whole file on the caller's thread. A read error is logged and counts as
            // not valid.
            if (Md5Utils.checkFileMd5(versionInfo.md5, new File(updateApkPath))) {
                return true;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * 安装新版本
     *
     * @param context 上下文
     * @return true-操作成功触发安装 false-操作失败
     */
    public final boolean installMicroVersion(Context context) {
        // Only checks that the file exists, not its MD5. The path is handed to PnasService, which
        // does the actual install.
        String apkFilePath = getApkFilePath(context);
        if (TextUtils.isEmpty(apkFilePath)) {
            return false;
        }

        File apkFlie = new File(apkFilePath);
        if(!apkFlie.exists()){
            return false;
        }

        PnasService.getInstance().notifyInstallMicroApk(apkFilePath);
        return true;
    }

    /**
     * 返回最新apk的存储路径
     */
    public final String getApkFilePath(Context context) {
        String apkName;

        // Before any check in this process, the name saved after the last successful download is
        // used, so a package fetched earlier can still be found and installed.
        if (versionInfo == null) {
            apkName = AppSettings.getInstance().getStringOrDefault("download_micro_version_name", "");
        } else {
            apkName = versionInfo.versionName;
        }

        // No known name gives null, which installMicroVersion treats as nothing to install.
        if (TextUtils.isEmpty(apkName)) {
            return null;
        }

        return getMicroVersionDir(context) + File.separator + apkName;
    }

    /**
     * 新版本开始下载
     *
     * @param context      上下文
     */
    public final void startDownload(Context context) {
        // Needs a parsed check result, because every download target is derived from versionInfo.
        if (versionInfo == null) {
            return;
        }
        Context appContext = context.getApplicationContext();

        if (downloadListener == null) {
            downloadListener = new DownloadHelper.DownloadCallback2() {
                @Override
                public void onResult(int result) {
                    // A finished patch is merged into a file named after versionName in the same
                    // folder. The merged file must then match the full package MD5; only then is
                    // the patch file deleted.
                    if (result == 0 && downloader.info.fileName.endsWith(".patch")) {
                        String mergeFile = downloader.info.dirPath + File.separator + versionInfo.versionName;
                        String patchFile = downloader.info.dirPath + File.separator + downloader.info.fileName;
                        boolean success = false;
                        int ret = -1;
                        try {
                            ret = PatchUtil.applyPatchToOwn(appContext, mergeFile, patchFile);
                            if (ret == 0
                                    && Md5Utils.checkFileMd5(versionInfo.md5, new File(mergeFile))) {
                                success = true;
                                Logger.log("PnasMicroVersionUtil", "patchMerge checkFileMD5 OK!");
                                new File(patchFile).delete();
                            } else {
                                Logger.log("PnasMicroVersionUtil", "patchMerge failed or checkFileMD5 failed! ret:" + ret);
                            }
                        } catch (Exception e1) {
                            Logger.log("PnasMicroVersionUtil", "PatchUtil.applyPatchToOwn:" + e1.toString());
                        }

                        // If the merge or the MD5 check fails, fullDownload makes startDownload
                        // build a full-package task. Its file name differs from the patch, so the
                        // old downloader is replaced and the full download starts.
                        if (!success) {
                            fullDownload = true;
                            Logger.log("PnasMicroVersionUtil", "patchMerge failed. start download all apkFile.");
                            startDownload(appContext);
                            return;
                        }
                    }

                    // Result 2 means the server file changed during the download. The whole check
                    // is rerun with the stored host, tag and auto-install flag.
                    if (result == 2) {
                        // 服务端文件已变化，需要重新检查版本
                        Logger.log("PnasMicroVersionUtil", "RESULT_ETAG_CHANGE. need check version again.");
                        checkVersion(appContext, serverHost, checkTag, installAfterDownload);
                        return;
                    }

                    Logger.log("PnasMicroVersionUtil", "Download finished result: " + result);
                    // A patch result only reaches this point after a successful merge, so the
                    // saved name always refers to the full package file.
                    if (result == 0) {
                        Logger.log("PnasMicroVersionUtil", "report apk downloaded.");

                        //微小版本下载成功保存已下载完成的版本信息
                        AppSettings.getInstance().setStringSetting("download_micro_version_name", versionInfo.versionName);

                        PnasService pnasService = PnasService.getInstance();
                        // The completion report, message 113, is sent only while registered, and
                        // it carries the account name when one is known. Otherwise nothing is
                        // reported.
                        if (pnasService.regAgent != null && pnasService
                                .regAgent.isRegistered()) {
                            ApkDownloadInfo info = new ApkDownloadInfo();
                            info.setMsgID(113);
                            info.setTransactionID(TransactionIDManage
                                    .getTransactionIDValue(130));

                            if (!TextUtils.isEmpty(pnasService.accountName)) {
                                info.downloadUrl = pnasService.accountName;
                            }
                            info.downloadStatus = 0;
                            Logger.log("PnasService", "reportApkDownloaded.");
                            pnasService.getMsgRouter().sendMessage(
                                    113, info);
                        }

                        if (installAfterDownload) {
                            Logger.log("PnasMicroVersionUtil", "start install new micro apk.");
                            installMicroVersion(appContext);
                        }
                    }
                }
            };
        }

        // The first call creates the downloader. Later calls build a new task and replace the
        // downloader only when the target file name changed, e.g. a switch from a patch to the
        // full package.
        if (downloader == null) {
            downloader = new DownloadHelper(getHttpClient(), buildDownloadTask(appContext, versionInfo, fullDownload), downloadListener);
        } else {
            DownloadHelper.DownloadState state = buildDownloadTask(appContext, versionInfo, fullDownload);
            if (!downloader.info.fileName.equals(state.fileName)) {
                downloader.cancel();
                downloader = new DownloadHelper(getHttpClient(), state, downloadListener);
            }
        }

        // 状态1表示正在下载
        boolean start = (downloader.state == 1);
        // State 1 means a download is running, so a second start is not issued.
        if (!start) {
            downloader.start();
        }

    }

    private DownloadHelper.DownloadState buildDownloadTask(Context context, VersionInfo versionInfo, boolean full) {

        DownloadHelper.DownloadState state = new DownloadHelper.DownloadState();
        String patchFile = null;

        // The installed version code is compared with the first "-" segment of each patch name.
        // For example, with local code 120, the entry "120-130.patch" splits into "120" and
        // "130.patch" and is chosen. Names without a "-" are skipped, and the first match wins.
        if (versionInfo != null && versionInfo.patchList != null && versionInfo.patchList.size() != 0) {
            //取出本地安装应用的version code信息
            PackageInfo pinfo = AppStorageManager.getPackageInfo2(context);
            String versionCode2 = String.valueOf(pinfo.versionCode);
            Logger.log("PnasMicroVersionUtil", "current PackageInfo  versionCode:" + pinfo.versionCode + " versionName:" + pinfo.versionName);
            //遍历补丁列表寻找匹配的补丁包（补丁包名以“-”分隔，首段为被合并的versionCode）
            for (String pl : versionInfo.patchList) {
                String[] pps = pl.split("-");
                if (pps.length < 2) {
                    continue;
                }

                //被合并的versionCode存在匹配的，则为该patch包
                if (versionCode2.equals(pps[0])) {
                    patchFile = pl;
                    break;
                }
            }
        }

        // 如果是全量包
        if (full || patchFile == null) {
            String url = null;
            if (versionInfo != null) {
                if (!TextUtils.isEmpty(serverHost)) {
                    String scopeName = getScopeName(context);
                    String siteType = "/MPTTVS/" + scopeName + "/";
                    url = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://")
                            + serverHost + siteType + versionInfo.versionName;
                }
            }
            state.url = url;
            // The full-package task carries the expected size and MD5. An empty host leaves the
            // URL null.
            state.totalSize = versionInfo.apkSize > 0 ? versionInfo.apkSize : 0;
            state.fileName = versionInfo.versionName;
            state.md5 = versionInfo.md5;
        } else {
            String url = null;
            if (patchFile != null) {
                Logger.log("PnasMicroVersionUtil", "A matching patch package was found: " + patchFile);
                if (!TextUtils.isEmpty(serverHost)) {
                    String scopeName = getScopeName(context);

                    String siteType = "/MPTTVS/" + scopeName + "/";
                    url = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://")
                            + serverHost + siteType + patchFile;
                }
            }
            state.url = url;
            // A patch task has no size or MD5, because the patch is checked only after merging,
            // against the full package MD5.
            state.totalSize = 0;
            state.fileName = patchFile;
            state.md5 = null;
        }
        state.downloadedSize = 0;
        // Both kinds of task save into the same folder, which the merge step relies on to find the
        // patch and write the merged file.
        state.dirPath = getMicroVersionDir(context);
        return state;
    }

    /**
     * The scope name is everything after the first "scope_" in the installed version name, since 6
     * is the length of "scope_". For example "2.1scope_ABC" gives "ABC". Without that marker the
     * result is "APP".
     */
    private static String getScopeName(Context context) {
        // 版本名中 "scope_" 之后的部分作为服务端目录名，默认为 APP
        String name = "APP";
        PackageInfo pinfo = AppStorageManager.getPackageInfo2(context);
        if (pinfo != null && pinfo.versionName != null) {
            final String tag = "scope_";
            if (pinfo.versionName.contains(tag)) {
                name = pinfo.versionName.substring(pinfo.versionName.indexOf(tag) + 6);
            }
        }
        return name;
    }

    /**
     * 删除外存的apk文件,在checkVersion中检测到新的apk已安装时会被调用。
     */
    private void deleteApkFile(Context context) {
        // Without a check result the file name would come from saved settings, so nothing is
        // deleted in that case.
        if(versionInfo == null){
            return;
        }

        String apkFile = getApkFilePath(context);

        File f = new File(apkFile);
        if (f.exists()){
            f.delete();
            Logger.log("PnasMicroVersionUtil", "new apk installed, delete apk file.");
        }

    }

    /**
     * Returns the "version_micro" folder inside the app's external Documents folder and creates it
     * on every call if needed. Package, patch and merged files all live there.
     */
    private static String getMicroVersionDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }
        File file = new File(externalFilesDir.getAbsoluteFile() + File.separator + "version_micro");
        file.mkdirs();
        return file.getAbsolutePath();
    }

}
