/*
 * Reads app settings with range checks and fixed defaults, and builds the on-disk folders the app
 * uses. Setting getters call AppSettings, then parse or clamp the value and fall back to a default
 * when it is out of range or unparsable. Most folder getters resolve a hidden ".MPTT" root through
 * getAppRootDir, add a relative child path, create it with mkdirs and return it.
 * getIntSettingByNetwork is the only instance method; it uses the ConnectivityManager held by the
 * lazily built singleton. PnasApplicationUtil must already hold the application before getInstance
 * or getContext is called.
 */
package com.syvivel.callsupport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.service.MediaManager2;
import com.syvivel.utils.AppFlags;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class AppStorageManager
{

    /**
     * Volatile so a thread that reads the instance outside the lock sees it fully constructed.
     */
    private static volatile AppStorageManager sInstance;
    /**
     * These paths are relative to the app root; because each contains a separator, mkdirs in
     * getLogDir also creates the shared "logs" parent.
     */
    private static final String offlineLogDir = "logs" + File.separator + "offline";
    private static final String audioLogDir = "logs" + File.separator + "audio";
    private static final String videoLogDir = "logs" + File.separator + "video";
    private static final String pcmLogDir = "logs" + File.separator + "pcm";
    private static final String networkLogDir = "logs" + File.separator + "network";
    private static final String uploadedLogDir = "logs" + File.separator + "log_uploaded";
    private static final String crashLogDir = "logs" + File.separator + "crash";
    private static final String remoteTempDir = "logs" + File.separator + "remote_temp";

    /**
     * Resolved once, when the singleton is constructed, from the application context held by
     * PnasApplicationUtil.
     */
    public final ConnectivityManager connectivityManager = (ConnectivityManager) PnasApplicationUtil.getInstance()
            .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);


    /**
     * Double-checked locking: the unlocked check serves the common case, and the second check
     * under the lock makes sure that two racing first callers build only one instance. Copying
     * into a local means the fast path reads the volatile field once.
     */
    public static AppStorageManager getInstance()
    {
        AppStorageManager localInstance = sInstance;
        if (localInstance == null)
        {
            synchronized (AppStorageManager.class)
            {
                localInstance = sInstance;

                if (localInstance == null)
                {
                    sInstance = localInstance = new AppStorageManager();
                }
            }
        }
        return localInstance;
    }


    /**
     * Valid levels are 0 to 6 inclusive; a stored 9 or -1 reads back as 3.
     */
    public static int getLogLevel()
    {
        int res;
        AppSettings.getInstance();
        int level = AppSettings.getIntegerSetting("log_level");
        if (level > 6 || level < 0)
        {
            res = 3;
        }
        else
        {
            res = level;
        }
        return res;
    }

    /**
     * Out-of-range input is stored as 6, not rejected, so setLogLevel(10) followed by
     * getLogLevel() gives 6.
     */
    public static void setLogLevel(int logLevel)
    {
        if (logLevel > 6 || logLevel < 0) {
            AppSettings.getInstance();
            AppSettings.setIntSetting("log_level", 6);
        } else
        {
            AppSettings.getInstance();
            AppSettings.setIntSetting("log_level", logLevel);
        }
    }

    /**
     * Integer.parseInt also throws NumberFormatException on a null setting, so a missing or
     * malformed value is logged and gives mode 0.
     */
    public static int getSipAudioMode()
    {
        AppSettings.getInstance();
        String result = AppSettings.getStringSetting("sip_audio_mode");

        int mode = 0;
        try
        {
            mode = Integer.parseInt(result);
        } catch (NumberFormatException e)
        {
            Logger.e("PnasManageUtil","In call mode " + result + " not well formated");
        }
        return mode;
    }

    /**
     * Instance method because it needs the connectivityManager field, so callers go through
     * getInstance().
     */
    public final int getIntSettingByNetwork(String wifiSettingName, String otherSettingName) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Network type 1 is ConnectivityManager.TYPE_WIFI. Wi-Fi reads the wifiSettingName setting. No
        // active network, or any other type, reads otherSettingName.
        if (networkInfo != null && networkInfo.getType() == 1) {
            AppSettings.getInstance();
            Integer num = AppSettings.getIntegerSetting(wifiSettingName);
            return num;
        }
        AppSettings.getInstance();
        return AppSettings.getIntegerSetting(otherSettingName);
    }

    /**
     * A stored "0" means use the device output rate. For example, "0" on API 17 or later with the
     * property reporting "48000" gives 48000. A null property, API below 17, or an unparsable
     * setting gives 16000.
     */
    public static long getSndClockRate(MediaManager2 pnasMediaManager)
    {
        AppSettings.getInstance();
        String result = AppSettings.getStringSetting("snd_clock_rate");

        long rate = 0;
        try
        {
            rate = Integer.parseInt(result);
            if (rate == 0)
            {
                // The OUTPUT_SAMPLE_RATE property is read only from API 17 up; older devices take
                // the 16000 default.
                if (DeviceCompat.isSdkAtLeast(17))
                {
                    String rateStr = pnasMediaManager.stateHelper.audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
                    if (rateStr == null)
                    {
                        rate = 16000; // Default rate
                    }
                    else
                    {
                        // This parse is inside the same try, so a non-numeric property also falls
                        // into the catch and yields 16000.
                        rate = Integer.parseInt(rateStr);
                    }
                }
                else
                {
                    rate = 16000; // Default rate
                }
            }
        } catch (NumberFormatException e)
        {
            Logger.e("PnasManageUtil","Clock rate " + result + " not well formated");
            rate = 16000; // Default rate
        }
        return rate;
    }

    /**
     * Values 0 to 10 are kept and anything else becomes 4. For example, "7" gives 7, "11" gives 4,
     * and "abc" is logged and gives 4.
     */
    public static long getSndMediaQuality()
    {
        long quality = 4; // Default value
        AppSettings.getInstance();
        String result = AppSettings.getStringSetting("snd_media_quality");

        try
        {
            int quality_int = Integer.parseInt(result);
            if (quality_int > 10 || quality_int < 0)
            {
                quality = 4;
            } else {
                quality = quality_int;
            }
        } catch (NumberFormatException e)
        {
            Logger.e("PnasManageUtil","Audio quality " + result + " not well formated");
        }
        return quality;
    }

    public static boolean isEchoCancellationEnabled()
    {
        AppSettings.getInstance();
        return AppSettings.getBooleanSetting("echo_cancellation");
    }

    public static boolean isRoutingApiEnabled()
    {
        AppSettings.getInstance();
        return AppSettings.getBooleanSetting("use_routing_api");
    }

    /**
     * The default covers a missing key, and the empty check also replaces a stored empty string,
     * so the result is never empty.
     */
    public static String getRingtoneUri()
    {
        AppSettings.getInstance();
        String ret = AppSettings.getStringOrDefault("ringtone", Settings.System.DEFAULT_RINGTONE_URI.toString());
        if (TextUtils.isEmpty(ret))
        {
            ret = Settings.System.DEFAULT_RINGTONE_URI.toString();
        }
        return ret;
    }

    public static int getSndAutoCloseTime()
    {
        AppSettings.getInstance();
        return AppSettings.getIntegerSetting("snd_auto_close_time");
    }

    /**
     * The match is case-insensitive, but the stored spelling is kept. For example, with device
     * "foo", SDK 30 and versionCode 12, "H-PTT" becomes "H-PTT_foo-30/r12". When package info is
     * null, the agent is returned unchanged.
     */
    public static String getUserAgent(Context context)
    {
        AppSettings.getInstance();
        String userAgent = AppSettings.getStringSetting("user_agent");
        if (userAgent.equalsIgnoreCase("H-PTT"))
        {
            PackageInfo packageInfo = getPackageInfo2(context);
            if (packageInfo != null)
            {
                userAgent += "_" + Build.DEVICE + "-" + Build.VERSION.SDK_INT + "/r" + packageInfo.versionCode;
            }
        }
        return userAgent;
    }

    public static Context getContext()
    {
        return PnasApplicationUtil.getInstance().getApplication();
    }

    /**
     * Flags 0 asks for basic package info only. It returns null after logging if the package
     * cannot be found.
     */
    public static final PackageInfo getPackageInfo2(Context context)
    {
        PackageInfo packageInfo = null;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            Logger.e("PnasManageUtil","Impossible to find version of current package !!");
        }
        return packageInfo;
    }

    /**
     * The root is created with single-level mkdir, while the child uses mkdirs so every missing
     * parent in dir is created. The mkdirs result is not checked, so the returned File may name a
     * folder that was not created.
     */
    private static File getLogDir(Context context, String dir)
    {
        File rootDir = getAppRootDir(context);
        if (rootDir.exists() == false)
        {
            rootDir.mkdir();
        }

        File subdir = new File(rootDir.getAbsoluteFile() + File.separator + dir);
        subdir.mkdirs();
        return subdir;
    }

    /**
     * A null subFolder gives just root/folder.
     */
    private static File getSubDirectory(Context context, String folder, String subFolder)
    {
        File rootDir = getAppRootDir(context);
        if (rootDir.exists() == false)
        {
            rootDir.mkdir();
        }
        File subdir;
        if (subFolder != null)
        {
            subdir = new File(rootDir.getAbsoluteFile() + File.separator + folder + File.separator + subFolder);
        } else
        {
            subdir = new File(rootDir.getAbsoluteFile() + File.separator + folder);
        }
        subdir.mkdirs();
        return subdir;
    }

    public static File getFilesDirectory(Context context) {
        return context.getFilesDir();
    }

    /**
     * Prefers external storage and falls back to the app cache dir when external storage is not
     * writable. It returns null when neither location is writable.
     */
    private static File getAppRootDir(Context context)
    {
        File extStorage = Environment.getExternalStorageDirectory();
        if (extStorage.canWrite() == false)
        {
            extStorage = context.getCacheDir();
        }
        if (extStorage.canWrite())
        {
            File rootdir = new File(extStorage.getAbsolutePath() + File.separator + ".MPTT");

            // isDirectory() is false whenever exists() is false, so this creates the folder
            // exactly when it is missing.
            if ((rootdir.exists() == false) && (rootdir.isDirectory() == false))
            {
                rootdir.mkdirs();
                Logger.debug("PnasManageUtil","Create directory " + rootdir.getAbsolutePath());
            }

            return rootdir;
        }

        return null;
    }

    /**
     * Each wrapper below maps one fixed relative path under the root to a created folder, with no
     * caching; every call checks and creates the folders again.
     */
    public static File getAudioLogDir(Context context)
    {
        return getLogDir(context, audioLogDir);
    }

    public static File getVideoLogDir(Context context)
    {
        return getLogDir(context, videoLogDir);
    }

    public static File getPcmLogDir(Context context)
    {
        return getLogDir(context, pcmLogDir);
    }

    public static File getOfflineLogDir(Context context)
    {
        return getLogDir(context, offlineLogDir);
    }

    public static File getUploadedLogDir(Context context)
    {
        return getLogDir(context, uploadedLogDir);
    }

    public static File getCrashLogDir(Context context)
    {
        return getLogDir(context, crashLogDir);
    }

    public static File getRemoteTempDir(Context context)
    {
        return getLogDir(context, remoteTempDir);
    }



    public static File getVideoScreenShotDir(Context context)
    {
        return getLogDir(context, "VideoScreenShoot");
    }

    public static File getRecordsDir(Context context)
    {
        return getLogDir(context, "records");
    }

    public static File getImTempDir(Context context)
    {
        return getLogDir(context, ".im_temp");
    }

    /**
     * Resolves to the same ".im_temp" folder as getImTempDir.
     */
    public static File getImTempFolder(Context context)
    {
        return getLogDir(context, ".im_temp");
    }

    public static File getImTempSubDir(Context context, String subFolder)
    {
        return getSubDirectory(context, ".im_temp", subFolder);
    }

    /**
     * ".im_temp_up" is a separate sibling of ".im_temp" under the root, not a child of it.
     */
    public static File getImTempUpDir(Context context, String subFolder)
    {
        return getSubDirectory(context, ".im_temp_up", subFolder);
    }

    public static File getDecryptDir(Context context)
    {
        return getLogDir(context, "im_decrypt");
    }

    /**
     * Gives the same layout as getRecordsDir plus an optional child; a null subFolder returns the
     * "records" folder itself.
     */
    public static File getRecordDir(Context context, String subFolder)
    {
        File rootDir = getAppRootDir(context);
        if (rootDir.exists() == false)
        {
            rootDir.mkdir();
        }
        File subdir;
        if (subFolder != null)
        {
            subdir = new File(rootDir.getAbsoluteFile() + File.separator + "records" + File.separator + subFolder);
        } else
        {
            subdir = new File(rootDir.getAbsoluteFile() + File.separator + "records");
        }
        subdir.mkdirs();
        return subdir;
    }

    /**
     * Returns null, and creates nothing, unless both udn and subFolder are non-empty.
     */
    public static File getMessageDir(Context context, String udn, String subFolder)
    {
        File rootDir = getAppRootDir(context);
        if (rootDir.exists() == false)
        {
            rootDir.mkdir();
        }
        File subdir = null;
        if (!TextUtils.isEmpty(udn) && !TextUtils.isEmpty(subFolder))
        {
            // Layout is root/message/udn/subFolder, so each udn gets its own tree of subfolders.
            subdir = new File(rootDir.getAbsoluteFile() + File.separator + "message" + File.separator
                    + udn + File.separator + subFolder);
            subdir.mkdirs();

        }
        return subdir;
    }

    /**
     * Returns null, and creates nothing, when udn is empty.
     */
    public static File getMessageDirById(Context context, String udn)
    {
        File rootDir = getAppRootDir(context);
        if (rootDir.exists() == false)
        {
            rootDir.mkdir();
        }
        File subdir = null;
        if (!TextUtils.isEmpty(udn))
        {
            subdir = new File(rootDir.getAbsoluteFile() + File.separator + "message" + File.separator
                    + udn);
            subdir.mkdirs();

        }
        return subdir;
    }

    public static File getThumbnailDir(Context context)
    {
        return getLogDir(context, ".im_trumb");
    }

    /**
     * getLogDir already runs mkdirs on this folder, so the mkdir below only matters if that call
     * failed.
     */
    public static File createCrashLogFile(Context context)
    {
        File dir = getLogDir(context, crashLogDir);
        if (dir.exists() == false)
        {
            dir.mkdir();
        }
        Date date = new Date();
        StringBuffer fileName = new StringBuffer();
        fileName.append("crash_logs_");
        // In Android DateFormat, "kk" is the hour from 1 to 24 and the name has one-second
        // resolution.
        fileName.append(DateFormat.format("yy-MM-dd_kkmmss", date));
        fileName.append(".txt");
        File result = new File(dir.getAbsoluteFile() + File.separator + fileName.toString());
        try
        {
            // createNewFile returns false for an existing file and that result is ignored, so two
            // calls in the same second return the same file. On IOException the File is still
            // returned, though it may not exist.
            result.createNewFile();
        } catch (IOException e)
        {
            e.printStackTrace();
            Logger.e("PnasManageUtil","make file failure: " + dir.getAbsoluteFile() + File.separator
                    + fileName.toString());
        }
        return result;
    }

    /**
     * AppFlags.useExternalFilesDir chooses between the app-specific Documents folder and a fixed
     * path on shared storage; the file name is the same in both cases.
     */
    public static File getKmcFile(Context context)
    {
        File ret;
        if (AppFlags.useExternalFilesDir == true)
        {
            File rootDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            ret = new File(rootDir.getAbsoluteFile() + File.separator + "kmc" + File.separator
                    + "E2EE_Encrypted_POC.kmc");
        }
        else
        {
            ret = new File("/sdcard/mptt/kmc/E2EE_Encrypted_POC.kmc");
        }
        return ret;
    }
}
