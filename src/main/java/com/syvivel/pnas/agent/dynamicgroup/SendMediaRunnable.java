/*
 * Uploads the file of a remote-log media message over HTTP after MediaMessageAgent case 84
 * received a grant and queued this task on a background executor. It reads the agent's message row
 * and builds the URL from the configured scheme, the server address and the encoded pre-download
 * name. It then posts the stored file with the grant in the x-Authgrant header on the shared
 * contact HTTP client, and UploadCallback records the outcome.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.ContentUris;
import android.content.ContentValues;
import android.text.TextUtils;

import com.syvivel.api.TrunkingMessage;
import com.syvivel.contact.ContactSync;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

final class SendMediaRunnable implements Runnable {
    /**
     * Supplies the messageId and context used for the row lookup and the status update, and is
     * passed on to UploadCallback.
     */
    final MediaMessageAgent agent;
    final String grantInfo;
    final String server;

    SendMediaRunnable(MediaMessageAgent agent, String grantInfo, String server) {
        this.agent = agent;
        this.grantInfo = grantInfo;
        this.server = server;
    }

    @Override
    public final void run() {
        TrunkingMessage message = DatabaseBusiness.getInstance()
                .getMessageById(this.agent.messageId);
        if (message != null) {
            String path = message.getFilePathDecrypt();
            // With no local path, server or grant there is nothing to upload, so the row gets
            // status 404 and no request is made.
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(this.server) || TextUtils.isEmpty(this.grantInfo)) {
                ContentValues values = new ContentValues();
                values.put("status", 404);
                this.agent.context.getContentResolver().update(
                        ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, this.agent.messageId),
                        values, null, null);
            } else {
                int index = path.lastIndexOf("/");
                String originalPath = message.getImNameBeforeDownload();
                // 本地文件名
                String fileName = path.substring(index + 1);
                File file = new File(path);

                // The path after the server address is the stored pre-download name, which is
                // sendUdn or the file name, encoded by urlEncode; e.g. "a b.zip" becomes
                // "a%20b.zip". The scheme is https when the config asks for it.
                String requestBody = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://")
                        + this.server
                        + "/"
                        + MediaMessageAgent.urlEncode(originalPath);
                Logger.info("PnasMediaMessage", "server:" + requestBody);

                try {
                    // The MIME type comes from the local file name and the row's body type, and
                    // the same value is also sent as the Content-Type header.
                    RequestBody body = RequestBody.create(MediaType.parse(MediaMessageAgent.getMimeType(fileName,
                                    message.getBodyType())),
                            file);

                    Request request = new Request.Builder()
                            .url(requestBody)
                            .post(body)
                            .addHeader("x-Authgrant", this.grantInfo)
                            .addHeader("Content-Type",
                                    MediaMessageAgent.getMimeType(fileName, message.getBodyType()))
                            .build();
                    // enqueue returns at once; the result arrives later in UploadCallback on an
                    // OkHttp thread.
                    ContactSync.getHttpClient()
                            .newCall(request)
                            .enqueue(new UploadCallback(agent, file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
