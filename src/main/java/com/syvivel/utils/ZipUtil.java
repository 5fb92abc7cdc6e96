/*
 * Keeps the upload folder path in zipFolderPath, which the log tasks share. It lists entries whose
 * names start with Zip21558Util and deletes the decrypted files of messages whose e2ee_key equals
 * ZipUtil_e2ee. Both methods catch and log their errors, leaving an empty or partial list or
 * stopping the cleanup early.
 */
package com.syvivel.utils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.syvivel.api.TrunkingMessage;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.db.DBProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ZipUtil {
    /**
     * Null until first use. It is set from AppStorageManager.getUploadedLogDir by whichever of
     * listZipFiles, LogCleanupTask or ZipTask runs first, and reused after that.
     */
    public static String zipFolderPath;

    /**
     * Returns the full path of every entry, directories included, whose name starts with
     * Zip21558Util, in listFiles order, which is unspecified. The list is empty when the folder is
     * missing.
     */
    public static List<String> listZipFiles(Context context) {
        ArrayList arrayList = new ArrayList();
        if (TextUtils.isEmpty(zipFolderPath)) {
            zipFolderPath = AppStorageManager.getUploadedLogDir(context).getPath();
        }
        try {
            File file = new File(zipFolderPath);
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File child : listFiles) {
                        if (child.getName().startsWith("Zip21558Util")) {
                            arrayList.add(child.getPath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("ZipUtil", e.toString());
            Logger.debug("ZipUtil", e.toString());
        }
        return arrayList;
    }

    public static void deleteDecryptedFiles(Context context) {
        try {
            // Selects only messages whose e2ee_key column equals ZipUtil_e2ee.
            Cursor query = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION, "e2ee_key=?", new String[]{"ZipUtil_e2ee"}, null);
            if (query != null) {
                try {
                    // Checking the count first keeps an empty cursor out of the do-while, which
                    // would otherwise build a message from no row.
                    if (query.getCount() > 0) {
                        query.moveToFirst();
                        do {
                            TrunkingMessage trunkingMessage = new TrunkingMessage(query);
                            if (!TextUtils.isEmpty(trunkingMessage.getFilePathDecrypt())) {
                                File file = new File(trunkingMessage.getFilePathDecrypt());
                                // Deletes only existing regular files. A failed delete is logged
                                // and the loop continues.
                                if (file.isFile() && file.exists() && !file.delete()) {
                                    Logger.warn("ZipUtil", "del file fail" + trunkingMessage.getFilePathDecrypt());
                                }
                            }
                        } while (query.moveToNext());
                    }
                } catch (Exception e) {
                    // An exception ends the loop early, but finally still closes the cursor.
                    Logger.logException("ZipUtil", "Error on looping over trunking messages", e);
                } finally {
                    query.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("ZipUtil", e.toString());
        }
    }
}
