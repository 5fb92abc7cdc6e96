/*
 * Starts a worker thread that, under a partial wake lock, optionally clears the logcat buffer,
 * runs ps to find this app's user, kills that user's existing logcat processes and launches a
 * logcat writing rotated files into the offline log directory. startLogCatch sets the context and
 * wake lock the thread depends on; stopLogCatch destroys the logcat launched last. Child process
 * output is drained by StreamReaderThread so pipes cannot fill.
 */
package com.syvivel.utils;

import android.content.Context;
import android.os.PowerManager;

import com.syvivel.callsupport.AppStorageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class LogCatchService {

    private static final String TAG = "LogsCatch";

    // 为 false 时，启动前清理 logcat 缓存
    boolean clearLogcatBuffer;

    Context context;
    /**
     * Set by the worker thread and replaced on each start; stopLogCatch and the next start destroy
     * it.
     */
    Process logcatProcess;
    PowerManager.WakeLock wakeLock;

    /**
     * 1 once startLogCatch has run, 0 after stopLogCatch; it turns 1 before the worker has
     * launched logcat.
     */
    public int status = 0;

    /**
     * 停止日志记录服务
     */
    public final void stopLogCatch() {
        status = 0;
        // Null when stop comes before the worker reaches exec, in which case no logcat is
        // destroyed.
        if (logcatProcess != null) {
            logcatProcess.destroy();
        }
        Logger.error(TAG, "Stop log catch service......");
    }

    /**
     * 启动日志记录服务
     * 参数 <b>isClear</b> 为 <b>false</b> 时，先清理 logcat 缓存
     *
     * @param context  上下文信息
     * @param isClear  为 false 时清理日志缓存
     */
    public final void startLogCatch(Context context, boolean isClear) {

        this.context = context;
        this.clearLogcatBuffer = isClear;

        Logger.error(TAG, "Start log catch service......" + isClear);

        PowerManager localPowerManager = (PowerManager) context
                .getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);

        // The lock is only created here; the worker acquires it and releases it a second after
        // launching logcat.
        wakeLock =
                localPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ":LogsCatch");

        status = 1;

        new LogCollectorThread().start();
    }

    /**
     * 获取所有当前进程列表
     *
     * @return 进程列表
     */
    final List<String> getAllProcesses() {
        List<String> sList = new ArrayList<>();
        Process proc = null;
        try {
            // stderr and stdout are drained on separate threads so that ps cannot block on a full
            // pipe before waitFor returns; the list is returned once stdout is read to its end.
            proc = Runtime.getRuntime().exec("ps");

            StreamReaderThread errorGobbler = new StreamReaderThread(proc.getErrorStream());
            StreamReaderThread outputGobbler = new StreamReaderThread(proc.getInputStream(), sList);

            errorGobbler.start();
            outputGobbler.start();

            int exitValue = proc.waitFor();
            // Joining the stdout reader ensures sList is complete before return; stderr lines are
            // read and discarded.
            outputGobbler.join();
            if (exitValue != 0) {
                Logger.error(TAG, "getAllProcess proc.waitFor() != 0");
            }
        } catch (Exception e) {
            Logger.info(TAG, "getAllProcess failed", e);
        } finally {
            if (proc != null) {
                try {
                    proc.destroy();
                } catch (Exception e) {
                    Logger.info(TAG, "getAllProcess failed", e);
                }
            }
        }
        return sList;
    }

    /**
     * 创建离线日志文件
     *
     * @return 已创建的文件对象
     */
    final File createOfflineLogFile() {

        File ret = null;
        // Only the last directory level is created; a failed mkdir returns null and no logcat is
        // launched.
        File path = AppStorageManager.getOfflineLogDir(context);

        if (!path.exists()) {
            if (!path.mkdir()) {
                return null;
            }
        }
        File logFile = new File(path.getAbsoluteFile() + File.separator + "offline.log");
        try {
            // An existing offline.log is left untouched and still returned; only an exception
            // yields null.
            logFile.createNewFile();
            ret = logFile;
            Logger.error(TAG, " outFile exists " + logFile.exists());
        } catch (Exception ex1) {
            ex1.printStackTrace();
            Logger.error(TAG, "offline.log create Exception " + ex1.toString());
        }

        return ret;
    }

    /**
     * 进程信息类
     */
    static final class ProcessInfo {
        /**
         * Columns 0, 1, 2 and 8 of a ps row, kept as strings.
         */
        public String user;
        public String pid;
        public String ppid;
        public String processName;

        @Override
        public final String toString() {
            return "user=" + user +
                    " pid=" + pid +
                    " ppid=" + ppid +
                    " name=" + processName;
        }
    }

    /**
     * 读取子进程的输出流
     */
    final class StreamReaderThread extends Thread {
        InputStream is;
        /**
         * A null output list means lines are read and dropped, which still empties the child's
         * pipe.
         */
        List<String> output;

        StreamReaderThread(InputStream is) {
            this.is = is;
        }

        StreamReaderThread(InputStream is, List<String> output) {
            this.is = is;
            this.output = output;
        }

        @Override
        public final void run() {
            try {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line;
                // Every line is kept: the ps header, the app's row and the logcat rows are all
                // read by the caller.
                while ((line = br.readLine()) != null) {
                    if (output != null) {
                        output.add(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 日志搜集工作线程
     */
    final class LogCollectorThread extends Thread {

        public LogCollectorThread() {
            super("LogCollectorThread");
            Logger.info(TAG, "LogCollectorThread is create");
        }

        @Override
        public final void run() {
            try {
                wakeLock.acquire();

                // logcat -c runs when the flag is false, and its exit is awaited before ps is
                // read.
                if (!clearLogcatBuffer) {
                    List<String> argv = new ArrayList<>();
                    Process proc = null;
                    argv.add("logcat");
                    argv.add("-c");

                    try {
                        proc = Runtime.getRuntime().exec(argv.toArray(new String[argv.size()]));

                        StreamReaderThread errorGobbler = new StreamReaderThread(proc.getErrorStream());
                        StreamReaderThread outputGobbler = new StreamReaderThread(proc.getInputStream());

                        errorGobbler.start();
                        outputGobbler.start();

                        int exitValue = proc.waitFor();
                        if (exitValue != 0) {
                            Logger.info(TAG, " clearLogCache proc.waitFor() != 0");
                        }
                    } catch (Exception e) {
                        Logger.info(TAG, "clearLogCache failed", e);
                    } finally {
                        if (proc != null) {
                            try {
                                proc.destroy();
                            } catch (Exception e) {
                                Logger.info(TAG, "clearLogCache failed", e);
                            }
                        }
                    }
                }

                // 获取进程列表信息
                List<String> allProcessInfos = getAllProcesses();
                List<ProcessInfo> matchInfos = new ArrayList();

                // Index 0 is the ps header. Splitting on single spaces leaves empty tokens for
                // runs of spaces, dropped before the columns are counted.
                for (int i = 1; i < allProcessInfos.size(); i++) {
                    String[] split = allProcessInfos.get(i).split(" ");
                    List<String> spaceFreeInfos = new ArrayList<>();
                    for (String temp : split) {
                        if (!"".equals(temp)) {
                            spaceFreeInfos.add(temp);
                        }
                    }

                    // Only nine-column rows are used, so a row whose name contains a space is
                    // ignored.
                    if (spaceFreeInfos.size() == 9) {
                        ProcessInfo info = new ProcessInfo();
                        info.user = spaceFreeInfos.get(0);
                        info.pid = spaceFreeInfos.get(1);
                        info.ppid = spaceFreeInfos.get(2);
                        info.processName = spaceFreeInfos.get(8);
                        matchInfos.add(info);
                    }
                }

                // 结束本应用用户下已有的 logcat 进程
                if (logcatProcess != null) {
                    logcatProcess.destroy();
                }

                // If no row's name equals the package, userName stays null, equals(null) is false
                // for every row and no logcat is killed.
                String userName = null;
                String pkgName = context.getPackageName();
                for (ProcessInfo pInfo : matchInfos) {
                    if (pInfo.processName.equals(pkgName)) {
                        userName = pInfo.user;
                        break;
                    }
                }
                for (ProcessInfo pInfo : matchInfos) {
                    if ("logcat".equals(pInfo.processName.toLowerCase()) && pInfo.user.equals(userName)) {
                        // A non-numeric pid throws NumberFormatException, caught by the outer
                        // handler, so no new logcat starts.
                        android.os.Process.killProcess(Integer.parseInt(pInfo.pid));
                    }
                }

                File logFile = createOfflineLogFile();
                Logger.error(TAG, "######################## createLogCollector " + logFile);
                if (logFile != null) {
                    // -f writes to the file, -v threadtime prefixes date, time, pid and tid, -r
                    // 10000 rotates after 10000 KB and -n 10 keeps up to ten rotated files.
                    List<String> argv = new ArrayList<>();
                    argv.add("logcat");
                    argv.add("-f");
                    argv.add(logFile.getAbsolutePath());
                    argv.add("-v");
                    argv.add("threadtime");
                    argv.add("-n");
                    argv.add("10");
                    argv.add("-r");
                    argv.add("10000");

                    try {
                        // exec does not wait, so this logcat keeps running after the thread ends.
                        logcatProcess = Runtime.getRuntime().exec(argv.toArray(new String[argv.size()]));
                    } catch (Exception e) {
                        Logger.info(TAG, "CollectorThread == >" + e.getMessage(), e);
                    }
                }
                sleep(1000);
                wakeLock.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
