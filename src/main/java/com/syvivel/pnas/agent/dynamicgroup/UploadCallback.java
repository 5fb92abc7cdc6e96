/*
 * Records the outcome of the HTTP upload started by SendMediaRunnable on the agent's message row,
 * then runs the agent's cleanup. For remote logs no status is written, and cleanupTempFiles
 * deletes the file and the rows. For other messages, status 200 marks a successful response and
 * 405 marks a failed call or an error response.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.ContentUris;
import android.content.ContentValues;

import com.syvivel.api.TrunkingMessage;
import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class UploadCallback implements Callback {
    final MediaMessageAgent agent;
    final File file;

    UploadCallback(MediaMessageAgent agent, File file) {
        this.agent = agent;
        this.file = file;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Logger.info("PnasMediaMessage", "send failure 0");
        // Remote logs get no failure status, since the cleanup below deletes their message and
        // conversation rows.
        if (this.agent.remoteLog) {
            Logger.debug("PnasMediaMessage", "remoteLog onFailure!");
        } else {
            ContentValues values = new ContentValues();
            values.put("status", 405);
            agent.context.getContentResolver().update(
                    ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, this.agent.messageId), values, null, null);
        }
        // 清理临时文件
        this.agent.cleanupTempFiles();
        call.cancel();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Closing first only releases the body; isSuccessful reads the status code, which stays
        // available.
        response.close();
        if (this.agent.remoteLog) {
            Logger.debug("PnasMediaMessage", "remoteLog onResponse! isSuccessful:" + response.isSuccessful());

            // 清理临时文件
            this.agent.cleanupTempFiles();
            call.cancel();
            return;
        }

        // isSuccessful is true for codes 200 to 299; any other code is stored as 405, the same as
        // a network failure.
        if (response.isSuccessful()) {
            Logger.info("PnasMediaMessage", "send success filePath: " + this.file.getAbsolutePath());

            ContentValues values = new ContentValues();
            values.put("status", 200);
            this.agent.context.getContentResolver().update(
                    ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, this.agent.messageId), values, null, null);
        } else {
            Logger.info("PnasMediaMessage", "send failure 1");

            ContentValues values = new ContentValues();
            values.put("status", 405);
            this.agent.context.getContentResolver().update(
                    ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, this.agent.messageId), values, null, null);
        }

        // 清理临时文件
        this.agent.cleanupTempFiles();
        call.cancel();
    }
}
