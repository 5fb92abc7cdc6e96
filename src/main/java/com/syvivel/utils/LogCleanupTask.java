/*
 * Runs as a TrunkingService task that deletes files whose names start with online_logs_ from the
 * folder in ZipUtil.zipFolderPath. Before that it fills the shared path from the uploaded-log
 * directory if the path is empty. It then calls ZipUtil.deleteDecryptedFiles to remove decrypted
 * message files. The folder scan has its own try, so a failure there does not stop the
 * decrypted-file cleanup.
 */
package com.syvivel.utils;

import android.text.TextUtils;

import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.service.TrunkingService;

import java.io.File;

public final class LogCleanupTask extends TrunkingService.TaskRunnable {
    final TrunkingService trunkingService;

    @Override
    public final void execute() throws TrunkingService.TaskException {
        try {
            // zipFolderPath is shared with ZipTask and ZipUtil.listZipFiles, and whichever of them
            // runs first sets it.
            if (TextUtils.isEmpty(ZipUtil.zipFolderPath)) {
                ZipUtil.zipFolderPath = AppStorageManager.getUploadedLogDir(trunkingService).getPath();
            }
            try {
                File file = new File(ZipUtil.zipFolderPath);
                if (file.exists() && file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (File logFile : listFiles) {
                            // Only names starting with online_logs_ are removed. A failed delete
                            // is logged at debug level and the loop moves on to the next file.
                            if (logFile.getName().startsWith("online_logs_") && !logFile.delete()) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(Thread.currentThread().getStackTrace()[1].getMethodName());
                                sb.append(": failed delete file : ");
                                sb.append(logFile.getName());
                                Logger.debug("ZipUtil", sb.toString());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("ZipUtil", e.toString());
                Logger.debug("ZipUtil", e.toString());
            }
            ZipUtil.deleteDecryptedFiles(trunkingService);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("ZipUtil", e.toString());
        }
    }

    public LogCleanupTask(TrunkingService trunkingService) {
        super();
        this.trunkingService = trunkingService;
    }
}
