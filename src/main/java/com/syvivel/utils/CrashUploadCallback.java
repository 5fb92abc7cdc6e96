/*
 * OkHttp callback for a crash upload: on a successful response it copies the file at filePath into
 * the uploaded-log directory under fileName, stamps it with the current time and deletes the
 * original; failures and unsuccessful responses are only logged.
 */
package com.syvivel.utils;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;

import com.syvivel.callsupport.AppStorageManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CrashUploadCallback implements Callback {

    private static final String TAG = "CrashHandler";

    final String fileName;
    final String filePath;
    final CrashHandler crashHandler;

    public CrashUploadCallback(CrashHandler crashHandler, String fileName, String filePath) {
        super();
        this.crashHandler = crashHandler;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Logger.error(TAG, "send failure 0" );
        e.printStackTrace();
        call.cancel();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Logger.error(TAG, "onResponse" );
        try {
        // The do/while(false) lets the SocketException handler break out early; finally closes the
        // response either way, while other IOExceptions from the copy propagate after it.
        do{
            if( response.isSuccessful() ) {
                File targetDir = AppStorageManager.getUploadedLogDir(crashHandler.context);
                if (!targetDir.exists()) {
                    targetDir.mkdir();
                }
                File target = new File(targetDir, fileName);
                try {
                    target.createNewFile();
                    File src = new File(filePath);
                    crashHandler.copyRecursively(src, target);
                    // Resetting the modification time makes age-based cleanup such as
                    // deleteExpiredFiles count from the upload.
                    target.setLastModified(System.currentTimeMillis());
                    CrashHandler.deleteFile(filePath);
                } catch (SocketException e) {
                    Logger.error(TAG, e.toString());
                    break;
                }
            }
            else {
                Logger.error(TAG, "send failure 1" );
            }
        } while(false);
        } finally {
            response.close();
        }
        call.cancel();

    }
}
