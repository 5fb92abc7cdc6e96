/*
 * Runs as a TrunkingService task that packs the offline log folder into Zip21558Util.zip under
 * ZipUtil.zipFolderPath. When that shared path is still unset, it first sets it and deletes
 * earlier Zip21558Util files. It then posts one NoOpTask to the service handler for each
 * Zip21558Util file that ZipUtil.listZipFiles finds. Packing happens only when the offline log
 * path is a directory, but the posting step runs either way. Each stage logs and swallows its own
 * errors.
 */
package com.syvivel.utils;

import android.text.TextUtils;

import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.pnaslibraryapi.PnasContactUtil;
import com.syvivel.service.NoOpTask;
import com.syvivel.service.TrunkingService;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

public final class ZipTask extends TrunkingService.TaskRunnable {
    final TrunkingService trunkingService;
    final String groupNumber;
    final String tag;

    @Override
    public final void execute() throws TrunkingService.TaskException {
        try {
            PnasContactUtil.getInstance().isGroupNumber(groupNumber);
            File offlineLogDir = AppStorageManager.getOfflineLogDir(trunkingService);
            if (offlineLogDir.isDirectory()) {
                // Old archives are cleared only while zipFolderPath is still empty. Once ZipTask,
                // LogCleanupTask or ZipUtil.listZipFiles has set it, later runs keep the existing
                // files.
                if (TextUtils.isEmpty(ZipUtil.zipFolderPath)) {
                    // The assignment inside the condition sets the path, and the body repeats it
                    // only if the result was empty.
                    if (TextUtils.isEmpty(ZipUtil.zipFolderPath = AppStorageManager.getUploadedLogDir(trunkingService).getPath())) {
                        ZipUtil.zipFolderPath = AppStorageManager.getUploadedLogDir(trunkingService).getPath();
                    }
                    try {
                        File file = new File(ZipUtil.zipFolderPath);
                        if (file.exists() && file.isDirectory()) {
                            File[] listFiles = file.listFiles();
                            if (listFiles != null) {
                                for (File oldZip : listFiles) {
                                    if (oldZip.getName().startsWith("Zip21558Util") && !oldZip.delete()) {
                                        Logger.debug("ZipUtil", "delOldGisLog: failed delete file : " + oldZip.getName());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("ZipUtil", e.toString());
                        Logger.debug("ZipUtil", e.toString());
                    }
                }
                try {
                    ZipFile zipFile = new ZipFile(new StringBuilder(String.valueOf(ZipUtil.zipFolderPath)).append("/Zip21558Util.zip").toString());
                    ZipParameters zipParameters = new ZipParameters();
                    zipParameters.setCompressionMethod(8);
                    zipParameters.setCompressionLevel(5);
                    // The true flag asks zip4j for a split archive whose parts are at most
                    // 20971520 bytes, which is 20 × 1024 × 1024.
                    zipFile.createZipFileFromFolder(offlineLogDir, zipParameters, true, 20971520L);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.warn("ZipUtil", e.toString());
                    Logger.debug("ZipUtil", e.toString());
                }
            }
            // Also runs when no archive was made this time, posting one task for each Zip21558Util
            // entry already in the folder.
            for (String zipPath : ZipUtil.listZipFiles(this.trunkingService)) {
                TrunkingService trunkingService = this.trunkingService;
                trunkingService.getHandler().postTask(new NoOpTask(this.trunkingService));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("ZipUtil", e.toString());
        }
    }

    /**
     * The group number comes first and the service second, unlike LogCleanupTask, which takes only
     * the service.
     */
    public ZipTask(String groupNumber, TrunkingService trunkingService, String tag) {
        super();
        this.groupNumber = groupNumber;
        this.trunkingService = trunkingService;
        this.tag = tag;
    }
}
