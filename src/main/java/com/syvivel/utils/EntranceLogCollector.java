/*
 * Restarts a background logcat that writes one log tag into rotating files under the app's offline
 * log directory. EntranceLogThread lists processes with ps through getAllProcesses and parses each
 * row into a ProcessInfo. It finds the user running this app's package, kills the logcat processes
 * owned by that user, then starts a new logcat on the file from createLogFile. context and
 * wakeLock must be assigned before the thread runs, because both are used without null checks.
 * process holds the started logcat so that the next run can destroy it first.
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

public final class EntranceLogCollector {
    public Context context;

    public PowerManager.WakeLock wakeLock;

    public Process process;

    /**
     * Reads the lines of a process stream.
     */
    final class StreamReaderThread extends Thread {
        InputStream stream;

        List<String> lines;

        /**
         * Constructor, need InputStream
         */
        StreamReaderThread(final InputStream stream, final List<String> list) {
            this.stream = stream;
            this.lines = list;
        }

        /**
         * Constructor, need InputStream
         */
        StreamReaderThread(final InputStream stream) {
            this.stream = stream;
            this.lines = null;
        }

        @Override
        public final void run() {
            try {
                InputStreamReader isr = new InputStreamReader(this.stream);
                BufferedReader br = new BufferedReader(isr);
                String line;
                String app = context.getPackageName();
                // Every line is read until the stream ends, so the whole
                // process listing is kept.
                while ((line = br.readLine()) != null) {
                    if (lines != null) {
                        lines.add(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entrance log process info.
     */
    static final class ProcessInfo {
        public String user;

        public String pid;

        public String ppid;

        public String name;

        @Override
        public final String toString() {
            return "user=" + user + " pid=" + pid + " ppid=" + ppid + " name=" + name;
        }
    }

    /**
     * Starts ps, drains its error output on one thread and collects its standard output lines on
     * another, waits for ps to exit, then destroys it. A non-zero exit status is only logged. Any
     * exception is logged, and the list is returned as it stands.
     */
    final List<String> getAllProcesses() {
        List<String> list = new ArrayList<>();
        Process proc = null;
        try {
            proc = Runtime.getRuntime().exec("ps");
            // Consumer error stream
            StreamReaderThread consumerThread = new StreamReaderThread(proc.getErrorStream());
            // Consumer process stream
            StreamReaderThread reader = new StreamReaderThread(proc.getInputStream(), list);
            consumerThread.start();
            reader.start();
            int status = proc.waitFor();
            if (status != 0) {
                Logger.error("EntranceLogs", "getAllProcess proc.waitFor() != 0");
            }
        } catch (Exception e) {
            Logger.debug("EntranceLogs", "getAllProcess failed", e);
        } finally {
            if (proc != null) {
                try {
                    proc.destroy();
                } catch (Exception e) {
                    Logger.debug("EntranceLogs", "getAllProcess failed", e);
                }
            }
        }
        return list;
    }

    /**
     * Uses mkdir, so only the last directory level is created; if that fails, null is returned.
     * createNewFile leaves an existing file in place without error, so a file from an earlier run
     * is reused. An exception leaves the result null.
     */
    final File createLogFile() {
        File logDir = AppStorageManager.getOfflineLogDir(context);
        boolean canCreateFile = true;
        if (!logDir.exists()) {
            if (!logDir.mkdir()) {
                canCreateFile = false;
            }
        }

        File logFile = null;
        if (canCreateFile) {
            File sonDir = new File(logDir.getAbsoluteFile() + File.separator + "mptt_msg_entrance.txt");
            try {
                sonDir.createNewFile();
                Logger.error("EntranceLogs"," outFile exists " + sonDir.exists());
                logFile = sonDir;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("EntranceLogs","mptt_msg_entrance.txt create Exception " + e.toString());
            }

        }
        return logFile;
    }

    public final class EntranceLogThread extends Thread{

        public EntranceLogThread() {
            super("EntranceLogThread");
            Logger.debug("EntranceLogs", "EntranceLogThread is create");
        }

        @Override
        public final void run() {
            try{
                wakeLock.acquire();
                List<String> listProcess = getAllProcesses();
                List<ProcessInfo> listPi = new ArrayList<>();
                // Starts at 1 to skip the ps header row. Each row is split on single spaces and
                // empty pieces are dropped, so runs of spaces collapse. Only rows with exactly 9
                // columns are kept: user, pid and ppid come from columns 0 to 2 and the name from
                // column 8. A row whose name contains a space yields more columns and is skipped.
                for(int i = 1; i < listProcess.size(); i++){
                    String[] content = listProcess.get(i).split(" ");
                    List<String> listDate = new ArrayList<>();
                    for(int q = 0; q < content.length; q++){
                        if(!"".equals(content[q])){
                            listDate.add(content[q]);
                        }
                    }
                    if(listDate.size() == 9){
                        ProcessInfo pi = new ProcessInfo();
                        pi.user = listDate.get(0);
                        pi.pid = listDate.get(1);
                        pi.ppid = listDate.get(2);
                        pi.name = listDate.get(8);
                        listPi.add(pi);
                    }
                }
                // Destroys the logcat started by an earlier run of this collector before any other
                // logcat is killed.
                if (process != null) {
                    process.destroy();
                }
                String app = context.getPackageName();

                //find the application's user
                String user = null;
                // If no row's name equals the package name, user stays null and the next loop
                // kills nothing, because equals(null) is false.
                for (ProcessInfo pi : listPi) {
                    if (pi.name.equals(app)) {
                        user = pi.user;
                        break;
                    }
                }

                //kill the logcat processes running under the application's user
                for (ProcessInfo pi : listPi) {
                    String name = pi.name.toLowerCase();
                    if ("logcat".equals(name) && pi.user.equals(user)) {
                        // The pid text is parsed as a decimal int. A non-numeric value throws, and
                        // run jumps to its outer catch.
                        android.os.Process.killProcess(Integer.parseInt(pi.pid));
                    }
                }

                File outFile = createLogFile();
                Logger.error("EntranceLogs", "createLogCollector " + outFile);

                if (outFile != null) {

                    // Standard logcat options: write to the file with time-stamped lines, rotate
                    // through 10 files of 1000 KB each, and use -s to silence every tag except the
                    // one named.
                    List<String> commandLine = new ArrayList<>();
                    commandLine.add("logcat");
                    commandLine.add("-f");
                    commandLine.add(outFile.getAbsolutePath());

                    commandLine.add("-v");
                    commandLine.add("time");

                    commandLine.add("-n");
                    commandLine.add("10");

                    commandLine.add("-r");
                    commandLine.add("1000");

                    commandLine.add("-s");
                    commandLine.add("pnas_teqTest");

                    try {
                        // If exec fails, process keeps its earlier value, which was already
                        // destroyed above.
                        process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
                    } catch (Exception e) {
                        Logger.debug("EntranceLogs", "CollectorThread == >" + e.getMessage(), e);
                    }
                }
                // The wake lock is held for one more second after logcat starts, then released.
                sleep(1000);
                wakeLock.release();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
