/*
 * Handles an uncaught throwable by showing a toast on a helper thread, pruning the crash log
 * directory, writing device details and the stack trace chain to a new crash file, then pausing
 * 2.5 s, optionally scheduling a restart through AlarmManager and killing the process. The
 * singleton's public fields (context, packageInfo, restartIntent, restartEnabled, lastCrashTime)
 * are read directly by uncaughtException and scheduleRestart, so they must be filled in before a
 * crash arrives. File helpers for copying, classifying and deleting crash files are also used by
 * CrashUploadCallback after an upload.
 */
package com.syvivel.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.pnaslibrary.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Handles uncaught exceptions: writes a crash report file, shows a toast,
 * optionally schedules an app restart and then kills the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    /** Singleton instance of the class. */
    private static volatile CrashHandler instance = null;

    private final Object lineSeparator = "\n";

    public PackageInfo packageInfo;
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * scheduleRestart sets no alarm unless restartEnabled is true and restartIntent is non-null;
     * lastCrashTime decides whether a crash counts as continuous.
     */
    public PendingIntent restartIntent;
    public boolean restartEnabled;
    public long lastCrashTime;

    /**
     * The multiplication binds tighter than <<, so each step multiplies the delay by four: 0 gives
     * 1 s, 1 gives 4 s, 2 gives 16 s; counts of 11 and above overflow int.
     */
    private static int getRestartDelay(int continuousTimes) {
        return (1 << continuousTimes * 2) * 1000;
    }
    private CrashHandler() {

    }

    /**
     * Double-checked locking; the volatile field makes the new instance visible to threads that
     * skip the lock.
     */
    public static CrashHandler getInstance() {
        if(instance == null) {
            synchronized (CrashHandler.class) {
                if(instance == null) {
                    instance = new CrashHandler();
                }
            }

        }
        return instance;
    }

    public static String urlEncode(String url) {
        try {
            // URLEncoder form-encodes spaces as '+', which are rewritten to %20; a literal plus is
            // already %2B, so "a b+c" becomes a%20b%2Bc.
            return URLEncoder.encode(url, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Mirrors a directory tree into target, creating missing directories (a failure is only
     * logged) and copying files in 1 KB chunks; an existing target file is overwritten.
     */
    final void copyRecursively(File source, File target) throws IOException {
        if (source.isDirectory()) {
            if (!target.exists() && !target.mkdir()) {
                Logger.info(TAG, Thread.currentThread().getStackTrace()[1].getMethodName() + ": failed mkdir : " + target.getName());
            }
            String[] array = source.list();
            if(array != null) {
                for (String f : array) {
                    copyRecursively(new File(source, f), new File(target, f));
                }
            }

        } else {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0){
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }

    /**
     * 判断当前进程是否是主进程。
     *
     * @param context 当前进程的 Context
     * @return true：当前进程是主进程；false：不是主进程
     */
    public static boolean isMainProcess(Context context) {

        if (null == context) {
            return false;
        }

        int pid = android.os.Process.myPid();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != am) {

            // The own pid's process name must equal the package name, so a secondary process named
            // with a ':suffix' returns false.
            List<ActivityManager.RunningAppProcessInfo> runAppList = am.getRunningAppProcesses();
            String packageName = context.getPackageName();
            String processName = null;

            for (ActivityManager.RunningAppProcessInfo runAppInfo : runAppList) {

                if (pid == runAppInfo.pid) {
                    processName = runAppInfo.processName;
                    break;
                }
            }

            return null != processName && processName.equals(packageName);
        }

        return false;
    }

    private void scheduleRestart() {
        if(!restartEnabled || restartIntent == null) {
            return;
        }
        try {
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            int continuousTimes = 0;
            // The saved count is kept only if the last crash was within 10 s plus that count's
            // delay (savedTimes 1 allows 14 s); otherwise it is reset and the 1 s delay is used.
            int savedTimes = AppSettings.getInstance().getIntSetting("ui_exception_continuous_times", 0);
            if(Math.abs(System.currentTimeMillis() - lastCrashTime) < 10000 + getRestartDelay(savedTimes)) {
                continuousTimes = savedTimes;
            } else {
                AppSettings.getInstance().setIntSetting("ui_exception_continuous_times", 0);
            }
            final int delay = getRestartDelay(continuousTimes);
            if(mgr != null) {
                Logger.info(TAG, "use AlarmManager restart app.  delay time:" + delay);
                // ELAPSED_REALTIME_WAKEUP counts from boot, so wall-clock changes do not shift the
                // alarm; setExactAndAllowWhileIdle also fires in Doze from API 23, setExact avoids
                // batching from API 19.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, restartIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, restartIntent);
                } else {
                    mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, restartIntent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Set only when a throwable is present; below it selects the kill-and-restart path instead
        // of defaultHandler.
        boolean error = false;
        final Throwable ex = e;
        if( ex != null ) {
            error = true;

            // Toast needs a Looper on the thread that creates it, so this thread prepares its own
            // and loop() keeps it running until the process is killed.
            new Thread( "CrashHandler" ){

                @Override
                public final void run() {
                    Looper.prepare();

                    Toast toast = Toast.makeText( context, R.string.app_crashed, Toast.LENGTH_LONG);
                    toast.show();

                    Looper.loop();
                }
            }.start();

            try {
                File crashPath = AppStorageManager.getCrashLogDir(context);
                File list[] = crashPath.listFiles();
                if (list != null) {
                    // Once more than 30 files exist, the first 10 and last 20 of the sorted list
                    // survive: with 35 files indices 10 to 14 are deleted, leaving 30; which files
                    // those are follows FileAgeComparator's order.
                    if (list.length > 30)
                    {
                        Arrays.sort(list, new FileAgeComparator());
                        for (int i = 10; i < list.length - 20; i++) {
                            list[i].delete(); }
                    }
                }
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }

            String msg = "";
            msg = new StringBuffer()

                    .append("Here are important informations about Device : ").append(lineSeparator)

                    .append("android.os.Build.BOARD : " + android.os.Build.BOARD).append(lineSeparator)
                    .append("android.os.Build.BRAND : " + android.os.Build.BRAND).append(lineSeparator) // 硬件制造商
                    .append("android.os.Build.DEVICE : " + android.os.Build.DEVICE).append(lineSeparator)
                    .append("android.os.Build.ID : " + android.os.Build.ID).append(lineSeparator)
                    .append("android.os.Build.MODEL : " + android.os.Build.MODEL).append(lineSeparator)
                    .append("android.os.Build.PRODUCT : " + android.os.Build.PRODUCT).append(lineSeparator)
                    .append("android.os.Build.TAGS : " + android.os.Build.TAGS).append(lineSeparator) //描述build的标签
                    .append("android.os.Build.CPU_ABI : " + android.os.Build.CPU_ABI2).append(lineSeparator) //CPU架构
                    .append("android.os.Build.VERSION.INCREMENTAL : " + android.os.Build.VERSION.INCREMENTAL).append(lineSeparator) //源码控制版本号
                    .append("android.os.Build.VERSION.RELEASE : " + android.os.Build.VERSION.RELEASE).append(lineSeparator) //版本字符串
                    .append("android.os.Build.VERSION.SDK_INT : " + android.os.Build.VERSION.SDK_INT).append(lineSeparator) //版本数字
                    .append("MPTT VERSION :" + "MPTT-" + packageInfo.versionName).append(lineSeparator)
                    .append("CRASH TIME :" + android.text.format.DateFormat.format("yy-MM-dd_kkmmss", new Date())).append(lineSeparator)
                    .toString();
            // The file is created before the trace is gathered but written only when external
            // storage is mounted.
            final File crashFile = AppStorageManager.createCrashLogFile(context);

            final StringWriter result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            printWriter.close();
            String stacktrace = result.toString();
            // Logging the trace keeps it even when the file write below is skipped.
            Logger.error(TAG, stacktrace);
            msg += stacktrace;

            try {
                String currentStatus = Environment.getExternalStorageState() ;
                if( currentStatus.equals(Environment.MEDIA_MOUNTED)) {

                    FileOutputStream fos = new FileOutputStream(crashFile.getAbsolutePath());
                    // getBytes uses the platform default charset.
                    fos.write(msg.getBytes());
                    fos.close();
                }
            }
            catch( Exception ex1 ) {
                Logger.info(TAG, "an error occured while writing file...", ex1);
            }
        }

        // defaultHandler is reached only when e is null; any real throwable ends in the branch
        // that kills the process.
        if(error != true && defaultHandler != null)
        {
            defaultHandler.uncaughtException(t, e);
        } else {
                try {
                    // The pause gives the toast thread time to appear before the process dies.
                    Thread.sleep(2500);
                } catch (InterruptedException ex1) {
                    Logger.info(TAG, "error : ", ex1);
                } finally {
                    if(restartEnabled) {
                        AppSettings.getInstance().setBooleanSetting("ui_exception_restart", true);
                    }
                    // The alarm must be registered before killProcess ends this process.
                    scheduleRestart();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
            }
        }

    }

    /**
     * The extension is the text after the last dot of the path and the prefix the first five
     * characters of the name, both compared ignoring case: Crash_01.TXT matches, report.txt does
     * not.
     */
    public static boolean isCrashFile(File f) {
        String name = f.getAbsolutePath();
        String extension = name.substring(name.lastIndexOf(".") + 1);
        String prefix = f.getName().substring(0, 5);
        if(!TextUtils.isEmpty(extension) && !TextUtils.isEmpty(prefix)) {
            return "txt".equalsIgnoreCase(extension) && "crash".equalsIgnoreCase(prefix);
        }

        return false;
    }

    /**
     * Deletes only a regular file; a missing path or a directory returns false unchanged.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        boolean deleteSuccess = false;
        if(file.exists() && file.isFile()) {
            deleteSuccess = file.delete();
        }
        return deleteSuccess;
    }

    /**
     * Removes files at every depth below path but leaves the directories themselves in place.
     */
    private void deleteRecursively(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
            return;
        }
        if(file.isDirectory()){
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                return;
            }
            for (File childFile : childFiles) {
                deleteRecursively(childFile.getPath());
            }
        }
    }

    /**
     * True when the text after the last dot is dmp, ignoring case; with no dot the whole path is
     * compared.
     */
    public static boolean isDumpFile(File f) {
        String name = f.getAbsolutePath();
        int k = name.lastIndexOf(".");
        String extension = f.getAbsolutePath().substring(k + 1);
        if(!TextUtils.isEmpty(extension)) {
            return "dmp".equalsIgnoreCase(extension);
        }
        return false;
    }

    /**
     * Only direct children are checked; subdirectories are skipped, not descended. 3 * 24 * 3600 *
     * 1000L is 259,200,000 ms, three days, and a lastModified of 0 counts as expired.
     */
    public final void deleteExpiredFiles(File parent) {
        File[] fileList = parent.listFiles();
        if (null != fileList) {
            for (File f : fileList) {
                if (f.isDirectory()) {
                    continue;
                } else {
                    long time = f.lastModified();
                    if((System.currentTimeMillis() - time) > 3 * 24 * 3600 * 1000L) {
                        deleteRecursively(f.getAbsolutePath());
                    }
                }
            }
        }
    }
}
