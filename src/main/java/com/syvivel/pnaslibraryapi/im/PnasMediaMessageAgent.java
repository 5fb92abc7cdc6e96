/*
 * Runs HTTP downloads and uploads of IM media messages, keeping one task object per message id in
 * two Hashtables. downloadMediaMessage and uploadMediaMessage resume a cached task, or read the
 * message record and start a new task on the shared OkHttpClient, then cache it. Listener
 * callbacks write the new status into the message content provider and post EventBus progress or
 * result events. They drop the task from its cache once it has finished or failed. The status and
 * progress getters read the cached task and return 0 when there is none. getInstance must be
 * called after PnasApplicationUtil holds the application.
 */
package com.syvivel.pnaslibraryapi.im;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.syvivel.api.TrunkingMessage;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasMessageUtil;
import com.syvivel.pnaslibraryapi.PnasUserUtil;
import com.syvivel.pnaslibraryapi.callback.MediaMessageDownloadFailCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.MediaMessageDownloadProgressCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.MediaMessageUploadProgressCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SendMessageResultCallbackEvent;
import com.syvivel.pnaslibraryapi.https.SSLSocketClient;
import com.syvivel.utils.CryptoUtil;
import com.syvivel.utils.FileBytesReader;
import com.syvivel.utils.Logger;

import java.io.File;
import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class PnasMediaMessageAgent {
    private static final String TAG = "SDK_" + PnasMediaMessageAgent.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PnasMediaMessageAgent instance;
    private Context context;
    private OkHttpClient okHttpClient;
    /**
     * Keyed by message id; an entry means a download task exists that later calls will resume,
     * query or stop instead of rebuilding. Hashtable methods are synchronized.
     */
    private Hashtable<Long, PnasMediaMessageDownloadUtil> mediaMessageDownloadCache = new Hashtable<>();
    /**
     * Same role as the download cache, for upload tasks; its size is what getUploadingMessageCount
     * reports.
     */
    private Hashtable<Long, PnasMediaMessageUploadUtil> mediaMessageUploadCache = new Hashtable<>();
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Receives every download task's callbacks and turns them into database updates, EventBus
     * events and cache removal.
     */
    PnasMediaMessageDownloadUtil.HttpDownListener httpDownListener = new PnasMediaMessageDownloadUtil.HttpDownListener() {
        @Override
        public void onDownloadProgress(PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil, int downloadProgress) {
            Logger.d(TAG, "onDownloadProgress() called with: pnasMediaMessageDownloadUtil = [" + pnasMediaMessageDownloadUtil + "], progress = [" + downloadProgress + "]");
            // 100 is never posted here; the single 100 event comes from onSuccess, after the row
            // has been updated, so subscribers see completion only once the database agrees.
            if (downloadProgress != 100) {
                EventBus.getDefault().post(new MediaMessageDownloadProgressCallbackEvent(
                        pnasMediaMessageDownloadUtil.getAdapterPosition(),
                        pnasMediaMessageDownloadUtil.getMessageId(),
                        downloadProgress,
                        pnasMediaMessageDownloadUtil.getMessageType()));
            }
        }

        @Override
        public void onSuccess(PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil) {
            Logger.d(TAG, "onSuccess() called with: pnasMediaMessageDownloadUtil = [" + pnasMediaMessageDownloadUtil + "]");

            ContentValues values = new ContentValues();
            values.put("im_file_temp_local_path", pnasMediaMessageDownloadUtil.getDownloadFile().getAbsolutePath());
            File downloadFile = pnasMediaMessageDownloadUtil.getDownloadFile();
            // message_size is written only when the downloaded path is an existing regular file;
            // otherwise the column keeps its old value.
            if (downloadFile.exists() && downloadFile.isFile()) {
                Logger.i(TAG, "onResponseMain file.length: " + downloadFile.length());
                values.put("message_size", downloadFile.length());
            }
            values.put("status", TrunkingMessage.ImStatusCode.IM_STATUS_RECEIVE_OK);

            context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, pnasMediaMessageDownloadUtil.getMessageId()), values, null, null);

            EventBus.getDefault().post(new MediaMessageDownloadProgressCallbackEvent(
                    pnasMediaMessageDownloadUtil.getAdapterPosition(),
                    pnasMediaMessageDownloadUtil.getMessageId(),
                    100,
                    pnasMediaMessageDownloadUtil.getMessageType()));
            // Removed last, so the task stays findable by the getters until the row and the event
            // are both done.
            mediaMessageDownloadCache.remove(pnasMediaMessageDownloadUtil.getMessageId());
        }

        @Override
        public void onPause(PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil) {
            Logger.d(TAG, "onPause() called with: pnasMediaMessageDownloadUtil = [" + pnasMediaMessageDownloadUtil + "]");
            // Marks the row paused and drops the cached task, so the next downloadMediaMessage for
            // this id builds a fresh task instead of resuming.
            setMessageDownloadPause(pnasMediaMessageDownloadUtil.getMessageId());
        }

        @Override
        public void onFailure(PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil) {
            Logger.d(TAG, "onFailure() called with: pnasMediaMessageDownloadUtil = [" + pnasMediaMessageDownloadUtil + "]");
            // Removed before the failure event is posted, so a subscriber that retries straight
            // away gets a new task rather than the failed one.
            mediaMessageDownloadCache.remove(pnasMediaMessageDownloadUtil.getMessageId());
            setMessageDownloadFail(pnasMediaMessageDownloadUtil.getMessageId());
            EventBus.getDefault().post(new MediaMessageDownloadFailCallbackEvent(
                    pnasMediaMessageDownloadUtil.getMessageId()));
        }
    };

    private PnasMediaMessageUploadUtil.HttpUploadListener httpUploadListener = new PnasMediaMessageUploadUtil.HttpUploadListener() {
        @Override
        public void onUploadProgress(PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil, int uploadProgress) {
            Logger.d(TAG, "onUploadProgress() called with: pnasMediaMessageUploadUtil = [" + pnasMediaMessageUploadUtil + "], progress = [" + uploadProgress + "]");
            // As with downloads, the 100 event is posted only by onSuccess, after the status
            // update.
            if (uploadProgress != 100) {
                EventBus.getDefault().post(new MediaMessageUploadProgressCallbackEvent(
                        pnasMediaMessageUploadUtil.getMessageId(),
                        uploadProgress));
            }
        }

        @Override
        public void onSuccess(PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil) {
            Logger.d(TAG, "onSuccess() called with: pnasMediaMessageUploadUtil = [" + pnasMediaMessageUploadUtil + "]");

            ContentValues values = new ContentValues();
            values.put("status", TrunkingMessage.ImStatusCode.IM_STATUS_SEND_OK);
            context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, pnasMediaMessageUploadUtil.getMessageId()), values, null, null);
            EventBus.getDefault().post(new MediaMessageUploadProgressCallbackEvent(
                    pnasMediaMessageUploadUtil.getMessageId(),
                    100));
            // The record is read back after the update above, so the event carries the row with
            // its send-OK status.
            EventBus.getDefault().post(new SendMessageResultCallbackEvent(
                    PnasMessageUtil.getInstance().getMessageDbRecode(pnasMediaMessageUploadUtil.getMessageId())));

            mediaMessageUploadCache.remove(pnasMediaMessageUploadUtil.getMessageId());
        }

        @Override
        public void onPause(PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil) {
            Logger.d(TAG, "onPause() called with: pnasMediaMessageUploadUtil = [" + pnasMediaMessageUploadUtil + "]");
            setMessageUploadPause(pnasMediaMessageUploadUtil.getMessageId());
        }

        @Override
        public void onFailure(PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil) {
            Logger.d(TAG, "onFailure() called with: pnasMediaMessageUploadUtil = [" + pnasMediaMessageUploadUtil + "]");
            mediaMessageUploadCache.remove(pnasMediaMessageUploadUtil.getMessageId());
            // The status is written before the record is read back for the event, so subscribers
            // see the failure status.
            setMessageUploadFail(pnasMediaMessageUploadUtil.getMessageId());
            EventBus.getDefault().post(new SendMessageResultCallbackEvent(
                    PnasMessageUtil.getInstance().getMessageDbRecode(pnasMediaMessageUploadUtil.getMessageId())));
        }
    };

    private PnasMediaMessageAgent() {
        this.context = PnasApplicationUtil.getInstance().getApplication();
        // Upload and download transfers can be large, hence 300 s read and write timeouts;
        // connection failures are not retried and surface as task failures.
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)   //连接超时5s
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS) // 读取超时
                .retryOnConnectionFailure(false);//连接失败不重试
        okBuilder = SSLSocketClient.setSSLSocketFactory(okBuilder);
        okHttpClient = okBuilder.build();
        // The dispatcher runs at most 5 asynchronous calls on this client at once; further
        // transfers wait in its queue.
        okHttpClient.dispatcher().setMaxRequests(5);
    }

    public static PnasMediaMessageAgent getInstance() {
        if (instance == null) {
            synchronized (PnasMediaMessageAgent.class) {
                if (instance == null) {
                    instance = new PnasMediaMessageAgent();
                }
            }
        }
        return instance;
    }

    /**
     * Starts or resumes the download for messageId, with position passed through to the progress
     * events. It returns true when a task was resumed or started, and false when the record or
     * user id is missing, the name check fails, a path or token is empty, or anything throws. The
     * failure cases after the record lookup also mark the row as download-failed.
     */
    public boolean downloadMediaMessage(int position, long messageId) {
        Logger.d(TAG, "downloadMediaMessage() called with: adapterPosition = [" + position + "], messageId = [" + messageId + "]");
        boolean result = false;
        try {
            PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil = mediaMessageDownloadCache.get(messageId);
            if (pnasMediaMessageDownloadUtil != null) {
                pnasMediaMessageDownloadUtil.resume();
                return true;
            }

            TrunkingMessage message = PnasMessageUtil.getInstance().getMessageDbRecode(messageId);
            if (message == null) {
                return false;
            }

            int messageType = message.getBodyType();
            String myUdn = PnasUserUtil.getInstance().getUdn();
            // Both the local user id and the sender are needed to build the storage directories
            // below.
            if (TextUtils.isEmpty(myUdn) || TextUtils.isEmpty(message.getFrom())) {
                return false;
            }
            String remoteFilePath = message.getImRemoteFilePath();
            // 临时文件路径
            String tempFilePath = AppStorageManager.getImTempSubDir(context, message.getFrom()).getAbsoluteFile()
                    + File.separator + FileBytesReader.getFileName(remoteFilePath);

            //保存文件的名称
            String realFileName = FileBytesReader.getFileDisplayName(remoteFilePath);
            //文件名以%开头且符合命名规则时按下载失败处理
            boolean isReal = "%".equals(realFileName.substring(0, 1)) &&
                    (realFileName != null && realFileName.length() <= 255
                            && realFileName.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$"));
            if (isReal) {
                setMessageDownloadFail(messageId);
                return false;
            }

            // The task is built with this per-user message directory file, while the transfer
            // itself is started with the temp file.
            String encryptFilePath = AppStorageManager.getMessageDir(context, myUdn, message.getFrom()).getAbsolutePath()
                    + File.separator + FileBytesReader.getFileName(remoteFilePath);

            Logger.d(TAG, "remotefilepath.." + remoteFilePath);
            Logger.d(TAG, "tempFilePath.." + tempFilePath);
            Logger.d(TAG, "encryptFilePath.." + encryptFilePath);

            String token = message.getImAuthGrantMt();
            if (TextUtils.isEmpty(tempFilePath) || TextUtils.isEmpty(remoteFilePath) || TextUtils.isEmpty(token)) {
                Logger.e(TAG, "Failed to download file for no path to save file.");
                setMessageDownloadFail(messageId);
                return result;
            }

            // The row is switched to downloading before the request starts.
            ContentValues values = new ContentValues();
            values.put("status", TrunkingMessage.ImStatusCode.IM_STATUS_FILE_HTTP_DOWNLOADING);
            context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId), values, null, null);
            pnasMediaMessageDownloadUtil = new PnasMediaMessageDownloadUtil(okHttpClient, messageId, position, messageType, new File(encryptFilePath));
            pnasMediaMessageDownloadUtil.getRenewalDownRequest(remoteFilePath, new File(tempFilePath), token, httpDownListener);
            // Cached by id so repeat calls resume the task, and the pause and status methods can
            // find it.
            mediaMessageDownloadCache.put(messageId, pnasMediaMessageDownloadUtil);
        } catch (Exception e) {
            // Any exception leaves no cached task and marks the row failed, so a later call starts
            // over.
            mediaMessageDownloadCache.remove(messageId);
            setMessageDownloadFail(messageId);
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Resumes a cached upload task or starts a new one for messageId. It returns false only when
     * no message record exists. Unlike downloads, it does not change the row status before
     * starting; status changes come from the listener.
     */
    public boolean uploadMediaMessage(long messageId, int position) {
        Logger.d(TAG, "uploadMediaMessage() called with: messageId = [" + messageId + "], fileUploadInfo = [" + position + "]");
        PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil = mediaMessageUploadCache.get(messageId);
        if (pnasMediaMessageUploadUtil != null) {
            pnasMediaMessageUploadUtil.resume();
            return true;
        }

        TrunkingMessage message = PnasMessageUtil.getInstance().getMessageDbRecode(messageId);
        if (message == null) {
            return false;
        }
        pnasMediaMessageUploadUtil = new PnasMediaMessageUploadUtil(okHttpClient, messageId, position);
        pnasMediaMessageUploadUtil.postRenewalUpRequest(httpUploadListener);
        mediaMessageUploadCache.put(messageId, pnasMediaMessageUploadUtil);
        return true;
    }

    /**
     * Records the upload-paused status in the message row.
     */
    private void setMessageUploadPause(long messageId) {
        ContentValues values = new ContentValues();
        values.put("status", 201);
        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId), values, null, null);
        mediaMessageDownloadCache.remove(messageId);
    }

    /**
     * Records the upload-failed status in the message row before onFailure reads the record back
     * for its event.
     */
    private void setMessageUploadFail(long messageId) {
        ContentValues values = new ContentValues();
        values.put("status", 405);
        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId), values, null, null);
        mediaMessageDownloadCache.remove(messageId);
    }

    /**
     * Records the paused status and drops the cached download task; see onPause.
     */
    private void setMessageDownloadPause(long messageId) {
        ContentValues values = new ContentValues();
        values.put("status", 203);
        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId), values, null, null);
        mediaMessageDownloadCache.remove(messageId);
    }

    /**
     * Records the download failure and drops any cached task; called from both the listener and
     * the checks in downloadMediaMessage.
     */
    private void setMessageDownloadFail(long messageId) {
        ContentValues values = new ContentValues();
        values.put("status", TrunkingMessage.ImStatusCode.IM_STATUS_FILE_HTTP_DOWNLOAD_FAILURE);
        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId), values, null, null);
        mediaMessageDownloadCache.remove(messageId);
    }

    /**
     * Returns 0 when no download task is cached, for example after it succeeded, failed or paused,
     * since each of those removes it.
     */
    public int getDownloadMessageStatus(long messageId) {
        PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil = mediaMessageDownloadCache.get(messageId);
        if (pnasMediaMessageDownloadUtil != null) {
            return pnasMediaMessageDownloadUtil.getStatus();
        }
        return 0;
    }

    /**
     * Returns 0 when no download task is cached, so a finished download reads as 0 here, not 100.
     */
    public int getDownloadMessageProgress(long messageId) {
        PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil = mediaMessageDownloadCache.get(messageId);
        if (pnasMediaMessageDownloadUtil != null) {
            return pnasMediaMessageDownloadUtil.getDownloadProgress();
        }
        return 0;
    }

    /**
     * Returns 0 when no upload task is cached.
     */
    public int getUploadMessageStatus(long messageId) {
        PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil = mediaMessageUploadCache.get(messageId);
        if (pnasMediaMessageUploadUtil != null) {
            return pnasMediaMessageUploadUtil.getStatus();
        }
        return 0;
    }

    /**
     * Returns 0 when no upload task is cached.
     */
    public int getUploadMessageProgress(long messageId) {
        PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil = mediaMessageUploadCache.get(messageId);
        if (pnasMediaMessageUploadUtil != null) {
            return pnasMediaMessageUploadUtil.getUploadProgress();
        }
        return 0;
    }

    /**
     * Returns false when no download task is cached for the id; otherwise it stops the task and
     * reports true without waiting for it to halt.
     */
    public boolean pauseDownloadMessage(long messageId) {
        Logger.d(TAG, "pauseDownloadMessage() called with: messageId = [" + messageId + "]");
        PnasMediaMessageDownloadUtil pnasMediaMessageDownloadUtil = mediaMessageDownloadCache.get(messageId);
        if (pnasMediaMessageDownloadUtil != null) {
            pnasMediaMessageDownloadUtil.stop();
            return true;
        }
        return false;
    }

    /**
     * Returns false when no upload task is cached for the id; otherwise it stops the task and
     * returns true.
     */
    public boolean pauseUploadMessage(long messageId) {
        Logger.d(TAG, "pauseUploadMessage() called with: messageId = [" + messageId + "]");
        PnasMediaMessageUploadUtil pnasMediaMessageUploadUtil = mediaMessageUploadCache.get(messageId);
        if (pnasMediaMessageUploadUtil != null) {
            pnasMediaMessageUploadUtil.stop();
            return true;
        }
        return false;
    }

    /**
     * Counts upload tasks still cached, i.e. those not yet removed by onSuccess or onFailure.
     */
    public int getUploadingMessageCount() {
        return mediaMessageUploadCache.size();
    }

    /**
     * Callable that runs CryptoUtil.encryptFile from sourceFilePath to targetFilePath and returns
     * whatever that call returns.
     */
    private class EncryptTask implements Callable {
        String sourceFilePath;
        String targetFilePath;

        EncryptTask(String sourceFilePath, String targetFilePath) {
            this.sourceFilePath = sourceFilePath;
            this.targetFilePath = targetFilePath;
        }

        @Override
        public Object call() throws Exception {
            return CryptoUtil.encryptFile(sourceFilePath, targetFilePath, "FILE_KEY_PLACEHOLDER");
        }
    }
}
