/*
 * Singleton that forwards logging controls to the PnasSDK remote service and uploads crash logs to
 * a configured log server. Settings read from AppSettings drive a cached media-rate flag,
 * cell-info reporting and per-direction audio, video and PCM capture switches sent through
 * setMediaFunction. Service calls catch their exceptions, and the int-returning ones report -1
 * when the call throws. uploadLog works on a background thread: it trims the crash log directory
 * to 30 entries, posts each crash or dump file over HTTP or HTTPS, then clears expired files from
 * the uploaded-log directory.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.syvivel.api.TrunkingManager;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.contact.ContactSync;
import com.syvivel.utils.CellInfoReporter;
import com.syvivel.utils.CrashHandler;
import com.syvivel.utils.CrashUploadCallback;
import com.syvivel.utils.FileAgeComparator;
import com.syvivel.utils.Logger;

import java.io.File;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PnasLogcatUtil {

    private static final String TAG = "SDK_PnasLogcatUtil";

    /**
     * Taken once, in the constructor, from PnasApplicationUtil's application, so it is whatever
     * that returns on the first getInstance call.
     */
    private Context context;
    /**
     * Cached copy of the "log_media_transport_state" setting; initLogcat loads it and
     * setMediaRateLog writes it through.
     */
    private boolean mediaRateLog = false;
    /**
     * Static attributes
     */
    private static volatile PnasLogcatUtil instance;
    /**
     * Set while an upload thread is running so that uploadLog returns early instead of starting
     * another pass.
     */
    private volatile boolean uploadLog = false;

    private PnasLogcatUtil() {
        context = PnasApplicationUtil.getInstance().getApplication();
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two racing threads from each
     * creating one.
     */
    public static PnasLogcatUtil getInstance() {
        if (instance == null) {
            synchronized (PnasLogcatUtil.class) {
                if (instance == null) {
                    instance = new PnasLogcatUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取日志收集工具的状态
     *
     * @return 日志收集工具的状态
     */
    public int getLogcatState() {
        Logger.debug(TAG, "getLogcatState() called");
        // Stays -1 if the service call throws.
        int status = -1;
        try {
            status = PnasSDK.getInstance().getService().getLogcatState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public boolean getMediaRateLog() {
        return mediaRateLog;
    }

    /**
     * 初始化日志收集工具
     */
    public void initLogcat() {
        Logger.debug(TAG, "initLogcat() called");
        // Both settings default to false when absent; only the media flag is cached, while the
        // network setting is applied at once by starting or stopping cell-info reporting.
        mediaRateLog = AppSettings.getInstance().getBooleanOrDefault("log_media_transport_state", false);
        setNetworkInfoLog(AppSettings.getInstance().getBooleanOrDefault("log_network_state", false));
    }

    public void initLogcatOnService() {
        // The local Logger level is pushed to the service only when it is connected; the capture
        // settings below are replayed either way, and each setter checks the connection itself.
        if (PnasSDK.getInstance().serviceConnected()) {
            try {
                PnasSDK.getInstance().getService().setLogLevel(Logger.getLogLevel());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        boolean isAudioUp = AppSettings.getInstance().getBooleanSetting("debug_log_audio_up");
        boolean isAudioDown = AppSettings.getInstance().getBooleanSetting("debug_log_audio_down");
        boolean isVideoUp = AppSettings.getInstance().getBooleanSetting("debug_log_video_up");
        boolean isVideoDown = AppSettings.getInstance().getBooleanSetting("debug_log_video_down");
        boolean isPcmUp = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_up");
        boolean isPcmDown = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_down");
        // A pair is sent only if at least one direction is on, so with both off the service keeps
        // whatever it had before.
        if (isAudioUp || isAudioDown) {
            setAudioPackage(isAudioUp, isAudioDown);
        }

        if (isVideoUp || isVideoDown) {
            setVideoPackage(isVideoUp, isVideoDown);
        }
        if (isPcmUp || isPcmDown) {
            setPcmPackage(isPcmUp, isPcmDown);
        }
    }

    public void setAudioPackage(boolean isAudioUp, boolean isAudioDown) {
        try {
            if (PnasSDK.getInstance().serviceConnected()) {
                // Audio uses function 3 for uplink and 2 for downlink, each sent 1 for true and 0
                // for false, so one call always carries both directions.
                PnasSDK.getInstance().getService().setMediaFunction(3, isAudioUp ? 1 : 0);
                PnasSDK.getInstance().getService().setMediaFunction(2, isAudioDown ? 1 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "setAudioPackage error:" + e.toString());
        }
    }

    /**
     * 设置日志等级
     *
     * @param logLevel 日志等级
     */
    public void setLogLevel(int logLevel) {
        Logger.debug(TAG, "setLogLevel() called with: logLevel = [" + logLevel + "]");
        try {
            // The local level is set first, so it changes even when the service is not connected.
            Logger.setLogLevel(logLevel);
            if (PnasSDK.getInstance().serviceConnected()) {
                PnasSDK.getInstance().getService().setLogLevel(logLevel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMediaRateLog(boolean isMediaRateLog) {
        // The setting is persisted before the cache is updated, so the next initLogcat reads the
        // same value.
        AppSettings.getInstance().setBooleanSetting("log_media_transport_state", isMediaRateLog);
        this.mediaRateLog = isMediaRateLog;
    }

    public void setNetworkInfoLog(boolean isNetworkInfo) {
        // Nothing is saved here; only initLogcat reads the stored "log_network_state" value.
        if (isNetworkInfo) {
            CellInfoReporter.getInstance(context).startReport();
        } else {
            CellInfoReporter.getInstance(context).stopReport();
        }
    }

    public void setPcmPackage(boolean isPcmUp, boolean isPcmDwn) {
        try {
            if (PnasSDK.getInstance().serviceConnected()) {
                // bit 0: uplink, bit 1: downlink
                int value = 0;
                // Both directions go in one bitmask, for example uplink only gives 1, downlink
                // only 2 and both 3.
                value |= isPcmUp ? 1 : 0;
                value |= isPcmDwn ? 2 : 0;
                PnasSDK.getInstance().getService().setMediaFunction(1073741824, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "setPcmPackage error:" + e.toString());
        }
    }

    public void setVideoPackage(boolean isVideoUp, boolean isVideoDwn) {
        try {
            if (PnasSDK.getInstance().serviceConnected()) {
                // Video uses function 13 for uplink and 12 for downlink, with the same 1/0
                // encoding as audio.
                PnasSDK.getInstance().getService().setMediaFunction(13, isVideoUp ? 1 : 0);
                PnasSDK.getInstance().getService().setMediaFunction(12, isVideoDwn ? 1 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "setVideoPackage error:" + e.toString());
        }
    }

    /**
     * 开启日志收集
     */
    public int startLogcat() {
        Logger.debug(TAG, "startLogcat() called");
        int ret = -1;
        try {
            // Unlike the setters there is no serviceConnected check, so any failure here is caught
            // and reported as -1.
            ret = PnasSDK.getInstance().getService().startLogcat();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 停止日志收集
     */
    public int stopLogcat() {
        Logger.debug(TAG, "stopLogcat() called");
        int ret = -1;
        try {
            ret = PnasSDK.getInstance().getService().stopLogcat();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void uploadLog() {
        Logger.debug(TAG, "uploadLog() called");
        // Returns at once while a previous upload thread still has the flag set.
        if (uploadLog == true) {
            return;
        }
        new Thread(TAG) {
            public void run() {
                try {
                    // The flag is set on the worker thread, not before start is called.
                    uploadLog = true;

                    /* upload crash logs */
                    CrashHandler crashHandler = CrashHandler.getInstance();
                    File file = AppStorageManager.getCrashLogDir(context);
                    if (file != null) {
                        File[] files = file.listFiles();
                        if (files != null) {
                            // With more than 30 entries, after sorting, indices 0 to 9 and the
                            // last 20 are kept and the middle is deleted; for 35 entries, 10 to 14
                            // are deleted and 15 to 34 land in fileTemp[10] to fileTemp[29]
                            // through 30 - 35 + i.
                            if (files.length > 30) {
                                // keep the first 10 and the last 20 files, delete the rest
                                Arrays.sort(files, new FileAgeComparator());
                                File[] fileTemp = new File[30];
                                for (int i = 0; i < files.length; i++) {
                                    if (i < 10) {
                                        fileTemp[i] = files[i];
                                    } else if (i >= (files.length - 20)) {
                                        // The offset 30 - files.length places the last 20 files
                                        // right after the first 10 in the 30-slot array.
                                        fileTemp[30 - files.length + i] = files[i];
                                    } else {
                                        if (files[i].delete() == false) {
                                            Logger.debug("CrashHandler", "upLoadLogFileName: failed delete file : " + files[i].getName());
                                        }
                                    }
                                }
                                // From here on only the kept files are considered, even if a
                                // delete failed.
                                files = fileTemp;
                            }
                            for (File crashFile : files) {
                                // Directories are skipped; only entries CrashHandler recognizes as
                                // crash or dump files are uploaded.
                                if (crashFile.isDirectory()) continue;
                                if (crashHandler.isCrashFile(crashFile) || crashHandler.isDumpFile(crashFile)) {
                                    String path = crashFile.getAbsolutePath();
                                    if (TextUtils.isEmpty(path)) {
                                        Logger.e("CrashHandler", "invalid crash file ");
                                        continue;
                                    }
                                    // Server and port are read again for each file, so a setting
                                    // change during the loop applies to later files.
                                    String serverIp = AppSettings.getInstance().getStringSetting("log_server");
                                    String port = AppSettings.getInstance().getStringSetting("log_port");
                                    String serverIpAndPort = serverIp + ":" + port;
                                    // The name after the last slash is used both in the URL path
                                    // and, URL-encoded, in the x-FileName header.
                                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                                    if (!TextUtils.isEmpty(serverIp)) {
                                        // The scheme follows PnasConfigUtil's HTTPS flag; the port
                                        // is appended as stored, so an empty port still leaves a
                                        // trailing colon.
                                        String httpUrl = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://") + serverIpAndPort + "/" + crashHandler.urlEncode(fileName);
                                        Logger.debug("CrashHandler", "updateServer " + httpUrl);
                                        String contentType = "";
                                        // With no dot, lastIndexOf gives -1 and the suffix becomes
                                        // the whole name; any suffix other than dmp or txt leaves
                                        // the content type empty.
                                        String suffix = fileName.substring(fileName.lastIndexOf(".")+1);
                                        if(!TextUtils.isEmpty(suffix)){
                                            if("dmp".equalsIgnoreCase(suffix)){
                                                contentType = "application/octet-stream";
                                            }else if("txt".equalsIgnoreCase(suffix)){
                                                contentType = "text/plain";
                                            }
                                        }
                                        // The file body is read from the same absolute path that
                                        // was checked above.
                                        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType) , new File(path));
                                        try {
                                            // Both Range headers always carry bytes 0-1023, and
                                            // the Ptt-Extension header marks the request as a
                                            // crash log upload.
                                            Request request = new Request.Builder()
                                                    .url(httpUrl)
                                                    .post(requestBody)
                                                    .addHeader("Range", "bytes=0-1023")
                                                    .addHeader("x-Range", "bytes=0-1023")
                                                    .addHeader("Ptt-Extension", TrunkingManager.PTT_EXTENSION_CRASHLOG_UPLOAD)
                                                    .addHeader("x-FileName", crashHandler.urlEncode(fileName))
                                                    .addHeader("Content-Type", contentType)
                                                    .build();
                                            // enqueue runs the request asynchronously, so the loop
                                            // does not wait for responses and the flag below can
                                            // be cleared before uploads finish; each result goes
                                            // to a CrashUploadCallback given the handler, name and
                                            // path.
                                            ContactSync.getHttpClient().newCall(request).enqueue(new CrashUploadCallback(crashHandler, fileName, path));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (TextUtils.isEmpty(serverIpAndPort)) {
                                        Logger.e("CrashHandler", "serverIp is empty");
                                    }
                                }
                            }
                        }
                    }

                    /* Delete expired files */
                    file = AppStorageManager.getUploadedLogDir(context);
                    // Expired-file cleanup runs after every file in the crash directory has been
                    // queued, and only when the uploaded-log directory is available.
                    if (file != null)
                        crashHandler.deleteExpiredFiles(file);

                    // Cleared only when the pass ends without an exception escaping to the outer
                    // catch.
                    uploadLog = false;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
