/*
 * Appends timestamped lines to one text file per day in an AppLogs folder under the app's external
 * files directory, and prunes old day files on every write. File names are the date in yyyy-MM-dd
 * plus .txt, which cleanOldLogs parses back to judge a file's age. Failures while writing go to
 * Logcat and are never thrown to the caller.
 */
package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import android.util.Log
import com.vincent.abcl.librarybase.base.BaseApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FileLogger {
    private const val LOG_DIR = "AppLogs"
    private const val LOG_RETENTION_DAYS = 3
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val TIMESTAMP_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun writeLog(context: Context = BaseApplication.getInstance(), message: String) {
        try {
            val logDir = File(context.getExternalFilesDir(null), LOG_DIR)
            if (!logDir.exists()) {
                logDir.mkdirs()
            }
            // Because the file is named by date, all writes on the same day append to the same
            // file; appendText creates it on first use.
            val currentFileName = "${DATE_FORMAT.format(Date())}.txt"
            val currentFile = File(logDir, currentFileName)
            currentFile.appendText("[${TIMESTAMP_FORMAT.format(Date())}] $message\n")
            cleanOldLogs(logDir)
        } catch (e: Exception) {
            Log.e("FileLogger", "日志写入失败: ${e.message}")
        }
    }

    /**
     * The threshold is now minus three days, time of day included. A file named for three days ago
     * parses to that day's midnight and is already before it, so only today's and the previous two
     * days' files remain. Names that fail to parse are kept because the exception is ignored.
     */
    private fun cleanOldLogs(logDir: File) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -LOG_RETENTION_DAYS)
        val thresholdDate = calendar.time
        logDir.listFiles { file -> file.isFile && file.name.endsWith(".txt") }?.forEach { file ->
            try {
                val fileDate = DATE_FORMAT.parse(file.name.removeSuffix(".txt"))
                if (fileDate != null && fileDate.before(thresholdDate)) {
                    file.delete()
                }
            } catch (_: Exception) { }
        }
    }
}
