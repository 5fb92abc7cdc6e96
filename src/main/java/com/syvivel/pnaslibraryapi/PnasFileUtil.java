/*
 * Groups file helpers for message and record storage: recursive file deletion, wiping the current
 * user's message-related folders, and lookups for storage directories. Most folder getters
 * delegate to AppStorageManager, and the encrypted-message folders are keyed by the current user's
 * udn from PnasUserUtil. deleteUserFiles chains those getters into deleteMpttFile.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.text.TextUtils;

import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.utils.Logger;

import java.io.File;

public class PnasFileUtil {

    private static final String TAG = "SDK_PnasFileUtil";

    /**
     * Deletes a single file, or recurses through a folder and deletes every file under it; the
     * folders themselves are kept. A path that does not exist matches neither branch and does
     * nothing. A null path makes the File constructor throw, which the catch absorbs.
     */
    public static void deleteMpttFile(String filePath) {
        try {
            File file = new File(filePath);
            //如果filePath代表的是一个文件
            if (file.isFile()) {
                file.delete();
                return;
            }
            //如果filePath代表的是一个文件夹，递归删除
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles() returns null when the folder can't be listed, so both null and empty
                // end the recursion here.
                if (files == null || files.length == 0) {
                    return;
                }
                for (File child : files) {
                    deleteMpttFile(child.getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the contents of five folders: records, the udn's encrypted messages, thumbnails, and
     * the IM temp download and upload folders. The decrypt and video screenshot folders are not
     * among them.
     */
    public static void deleteUserFiles(Context ctxt) {
        Logger.log(TAG, "deleteUserFiles() called with: ctxt = [" + ctxt + "]");

        deleteMpttFile(PnasFileUtil.getRecordFolder(ctxt).getAbsolutePath());
        deleteMpttFile(PnasFileUtil.getImEncryptFolder(ctxt).getAbsolutePath());
        deleteMpttFile(PnasFileUtil.getImMessageTempFolder(ctxt).getAbsolutePath());
        deleteMpttFile(PnasFileUtil.getMessageDownloadFolder(ctxt).getAbsolutePath());
        deleteMpttFile(PnasFileUtil.getMessageUploadFolder(ctxt).getAbsolutePath());
    }

    public static File getImDecryptFolder(Context context) {
        return AppStorageManager.getDecryptDir(context);
    }

    public static File getImEncryptFolder(Context context) {
        return AppStorageManager.getMessageDirById(context, PnasUserUtil.getInstance().getUdn());
    }

    public static File getImEncryptFolder(Context context, String subFolder) {
        return AppStorageManager.getMessageDir(context, PnasUserUtil.getInstance().getUdn(), subFolder);
    }

    public static File getImMessageTempFolder(Context context) {
        return AppStorageManager.getThumbnailDir(context);
    }

    public static File getMessageDownloadFolder(Context context) {
        return AppStorageManager.getImTempDir(context);
    }

    public static File getMessageDownloadSubFolder(Context context, String relativePath) {
        return AppStorageManager.getImTempSubDir(context, relativePath);
    }

    public static File getMessageUploadFolder(Context context) {
        return AppStorageManager.getImTempFolder(context);
    }

    public static File getMessageUploadSubFolder(Context context, String subFolder) {
        return AppStorageManager.getImTempUpDir(context, subFolder);
    }

    public static File getRecordFolder(Context context) {
        return AppStorageManager.getRecordsDir(context);
    }

    public static File getRecordSubFolder(Context context, String relativePath) {
        return AppStorageManager.getRecordDir(context, relativePath);
    }

    public static File getVideoScreenShootTempFolder(Context context) {
        return AppStorageManager.getVideoScreenShotDir(context);
    }

    /**
     * Matches case-insensitively on path fragments. For example, "/sdcard/MPTT/Message/a.jpg"
     * lowercases to contain "mptt/message/" and returns true, while null or empty input returns
     * false.
     */
    public static boolean isMpttSecretPath(String encryptFilePath) {
        if (!TextUtils.isEmpty(encryptFilePath)) {
            String lowerCasePath = encryptFilePath.toLowerCase();
            if (lowerCasePath.contains("mptt/message/") || lowerCasePath.contains("mptt/hhzhong/") || lowerCasePath.contains("mptt/logs/") || lowerCasePath.contains("mptt/log_uploaded/")) {
                return true;
            }
        }
        return false;
    }
}
