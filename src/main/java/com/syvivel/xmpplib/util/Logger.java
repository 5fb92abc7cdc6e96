/*
 * Lazily created singleton that appends time-stamped lines to a text file under external storage,
 * but only while CollectionUtils.debugEnabled is set and the log directory already exists. The
 * file name is fixed from the clock at the first getInstance() call, so a single instance writes
 * to one file. Each write first trims the directory to 100 files, then makes sure the file exists
 * and appends the line.
 */
package com.syvivel.xmpplib.util;

import android.os.Environment;
import android.text.format.DateFormat;

import com.syvivel.utils.FileAgeComparator;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Date;

public class Logger {
    private static volatile Logger instance;
    private String logDirectory;
    private String clogDirectory;
    private String fileName;

    private Logger() {
    }

    public static Logger getInstance() {
        // Double-checked locking, where the volatile field lets other threads see a fully set-up
        // Logger because the fields are assigned before instance is published.
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    Logger logger = new Logger();
                    logger.logDirectory = Environment.getExternalStorageDirectory().getPath() + "/.MPTT/lmorgan/";
                    logger.clogDirectory = Environment.getExternalStorageDirectory().getPath() + "/.MPTT/clog/";
                    logger.fileName = "GisLog" + DateFormat.format("yy-MM-dd_kkmmss", new Date()) + ".txt";
                    instance = logger;
                }
            }
        }
        return instance;
    }

    /**
     * Makes only the last directory level with mkdir, then the file. Errors are logged rather than
     * thrown, and the returned File may not exist.
     */
    private static File createFile(String path, String name) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            com.syvivel.utils.Logger.e("error:", String.valueOf(e));
        }
        File file = null;
        try {
            file = new File(path + name);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.syvivel.utils.Logger.e("FileUtil", e.toString());
        }
        return file;
    }

    private boolean isLogDirectoryReady() {
        try {
            File logDir = new File(this.logDirectory);
            return logDir.exists() && logDir.isDirectory();
        } catch (Exception e) {
            return false;
        }
    }

    public final void write(String content) {
        // When the directory is missing, the call does nothing at all; createFile, which would
        // make the directory, is reached only after this check passes.
        if (CollectionUtils.debugEnabled && this.isLogDirectoryReady()) {
            try {
                // Keep at most 100 log files in the directory
                File[] files;
                if (this.isLogDirectoryReady() && (files = new File(this.logDirectory).listFiles()) != null && files.length > 100) {
                    // After sorting with FileAgeComparator, the first files.length - 100 entries
                    // in that order are deleted; with 105 files, five are removed. A failed delete
                    // is logged and the loop goes on.
                    Arrays.sort(files, new FileAgeComparator());
                    int i = 0;
                    while (i < files.length - 100) {
                        if (!files[i].delete()) {
                            com.syvivel.utils.Logger.log("FileUtil", "delOldGisLog: failed delete file : " + files[i].getName());
                        }
                        ++i;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.syvivel.utils.Logger.e("FileUtil", e.toString());
            }
            // Prefixes the time of day with the hour in 1 to 24 form, for example "09:05:03: ".
            content = (String) DateFormat.format("kk:mm:ss: ", new Date()) + content;
            Logger.createFile(this.logDirectory, this.fileName);
            String path = this.logDirectory + this.fileName;
            content = content + "\r\n";
            try {
                File file = new File(path);
                if (!file.exists()) {
                    com.syvivel.utils.Logger.log("TestFile", "Create the file:" + path);
                    // The path always includes the log directory, so getParentFile() is not null
                    // here.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // "rwd" mode writes the content through to storage on each write, and seeking to
                // the current length makes the write an append.
                RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                raf.seek(file.length());
                raf.write(content.getBytes());
                raf.close();
            } catch (Exception e) {
                com.syvivel.utils.Logger.e("TestFile", "Error on write File:" + e);
            }
        }
    }
}
