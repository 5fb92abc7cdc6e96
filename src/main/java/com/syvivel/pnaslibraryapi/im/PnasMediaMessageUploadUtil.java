/*
 * Uploads one stored message's media file, and optionally its thumbnail, to the message's media
 * server over OkHttp, with pause and resume. postRenewalUpRequest picks the path from
 * fileUploadInfo: 1 sends the file, 2 only the thumbnail, and 3 the file followed by the
 * thumbnail. Each upload starts a new thread that reads the message record, builds a URL and a
 * streaming POST body, and enqueues the call. Progress, pause, failure and success go to the
 * listener. The offset, total, progress and status fields are shared by those threads, stop(),
 * resume() and the OkHttp callbacks, so the offset left by an interrupted body write is where
 * resume() restarts.
 */
package com.syvivel.pnaslibraryapi.im;

import android.text.TextUtils;

import com.syvivel.api.TrunkingMessage;
import com.syvivel.pnas.agent.dynamicgroup.MediaMessageAgent;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.PnasMessageUtil;
import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.json.JSONObject;

/**
 * One instance tracks a single message by id. Its counters survive stop() and resume(), and are
 * cleared only by a server response, deleteCurrentFile() or destroy().
 */
public class PnasMediaMessageUploadUtil {
    private static final String TAG = "SDK_PnasMediaMessageUploadUtil";
    private OkHttpClient okHttpClient;
    private Call mCall;
    private File mPath; //文件路径
    private HttpUploadListener mHttpUpListener;
    private int uploadProgress; //上传进度
    private String mUpUrl; //服务器地址
    /**
     * Counts the bytes of mPath already handed to the sink. The next attempt uses it as the seek
     * position, as the start of the RANGE header and as the amount subtracted in contentLength.
     */
    private long mAlreadyUpLength = 0; //已上传长度
    /**
     * Set on the first body write and kept across a pause, so progress stays relative to the whole
     * file. A value of 0 means the file has not been measured yet.
     */
    private long mTotalLength = 0; // 总长度
    /**
     * Volatile because the worker thread, the OkHttp threads and stop() all read and write it
     * without a lock.
     */
    private volatile int status = UploadStatus.NONE; //上传状态；NONE：未开始   UPLOADING:上传中  PAUSE:暂停  SUCCESS:上传成功    FAIL:上传失败


    private long messageId;
    /**
     * Selects what postRenewalUpRequest sends: 1 the file, 2 the thumbnail, 3 the file and then
     * the thumbnail. Any other value starts nothing.
     */
    private int fileUploadInfo;

    /**
     * Callbacks run on the worker thread or on OkHttp threads, never on the caller's thread. Each
     * one passes this uploader, so one listener can serve several messages.
     */
    public interface HttpUploadListener {
        void onUploadProgress(PnasMediaMessageUploadUtil progressUploadListener, int progress);

        void onSuccess(PnasMediaMessageUploadUtil progressUploadListener);

        void onPause(PnasMediaMessageUploadUtil progressUploadListener);

        void onFailure(PnasMediaMessageUploadUtil progressUploadListener);
    }

    public class UploadStatus {
        public static final int NONE = 0;
        public static final int UPLOADING = 1;
        public static final int PAUSE = 2;
        public static final int SUCCESS = 3;
        public static final int FAIL = 4;
    }


    /**
     * The client is shared with other code, and nothing is sent until postRenewalUpRequest is
     * called.
     */
    public PnasMediaMessageUploadUtil(OkHttpClient okHttpClient, long messageId, int fileUploadInfo) {
        this.okHttpClient = okHttpClient;
        this.messageId = messageId;
        this.fileUploadInfo = fileUploadInfo;
    }


    /**
     * 格式化请求body
     */
    private RequestBody changeJSON(JSONObject json) {

        // Sends the JSON text as the body. A null json becomes the string "null" through
        // String.valueOf.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        return requestBody;
    }


    /**
     * Resumable upload of the message file
     */
    private void uploadFile(final HttpUploadListener listener) {
        // The lock is held only while the thread is created and started, not for the upload
        // itself.
        synchronized (PnasMediaMessageUploadUtil.this) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The catch blocks below compare status with PAUSE to choose between
                        // onPause and onFailure.
                        status = UploadStatus.UPLOADING;
                        final TrunkingMessage message = PnasMessageUtil.getInstance().getMessageDbRecode(messageId);
                        // The path is read from the database record on every attempt, so a resume
                        // uses the record's current file.
                        mPath = new File(message.getFilePathDecrypt());

                        final String fileName = message.getImNameBeforeDownload();

                        // The scheme follows the SDK config, and the encoded file name is appended
                        // after the server taken from the message record.
                        String serverUrl = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://")+ message.getImServer() + "/" + MediaMessageAgent.urlEncode(fileName);

                        mUpUrl = serverUrl;
                        Logger.d(TAG, "media upload url:" + mUpUrl);
                        // Stored so that resume() can restart with the same listener.
                        mHttpUpListener = listener;

                        final String contentType = MediaMessageAgent.getMimeType(fileName, message.getBodyType());
                        RequestBody requestBody = new RequestBody() {

                            @Override
                            public long contentLength() throws IOException {
                                // The declared length is the part of the file from the resume
                                // offset onwards, which is what writeTo sends.
                                return mPath.length() - mAlreadyUpLength;
                            }

                            @Override
                            public MediaType contentType() {
                                return MediaType.parse(contentType);
                            }


                            @Override
                            public void writeTo(BufferedSink sink) throws IOException {

                                // A new file handle is opened for each body write, so every write
                                // starts at the saved offset.
                                RandomAccessFile raf = new RandomAccessFile(mPath, "rw");

                                // Measured once per upload run, so after a pause progress still
                                // counts from the start of the file. Example: a 10000-byte file
                                // paused at 4096 bytes reports 61 after the next 2048-byte chunk
                                // on resume.
                                if (mTotalLength == 0) { //初始化totalLength
                                    mTotalLength = raf.length();
                                }

                                if (mAlreadyUpLength != 0) { //设置进度
                                    raf.seek(mAlreadyUpLength);
                                }

                                //开始上传
                                byte[] bytes = new byte[2048];
                                int len;
                                try {
                                    while ((len = raf.read(bytes)) != -1) {
                                        sink.write(bytes, 0, len);
                                        mAlreadyUpLength += len;
                                        // Multiplying as a long before dividing avoids overflow on
                                        // large files and yields a whole percent. For a 10000-byte
                                        // file, the first 2048 bytes give 20.
                                        int progress = (int) (mAlreadyUpLength * 100L / mTotalLength);

                                        //回调上传进度
                                        if (progress != uploadProgress && listener != null) {
                                            // The listener hears only when the whole percent
                                            // changes, once per step instead of once per 2048-byte
                                            // chunk.
                                            listener.onUploadProgress(PnasMediaMessageUploadUtil.this, progress);
                                        }
                                        uploadProgress = progress;
                                    }
                                    // Success is reported in onResponse, once the server has
                                    // accepted the body.

                                    if (fileUploadInfo == 3) {
                                        // In mode 3 the thumbnail upload starts as soon as the
                                        // file bytes are written, before the server has answered
                                        // the file request.
                                        uploadThumbnailFile();
                                    }
                                } catch (Exception e) {
                                    Logger.e(TAG, "\u4e0a\u4f20\u4e2d\u65ad:" + e.toString());
                                    // When stop() cancels the call and the write throws, a PAUSE
                                    // status turns the interruption into onPause instead of
                                    // onFailure.
                                    if (status == UploadStatus.PAUSE) {

                                        if (listener != null) {
                                            listener.onPause(PnasMediaMessageUploadUtil.this);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.onFailure(PnasMediaMessageUploadUtil.this);
                                        }
                                        // Set after the callback, so a listener that reads
                                        // getStatus() inside onFailure still sees UPLOADING.
                                        status = UploadStatus.FAIL;
                                    }
                                } finally {
                                    // The next resume position is the byte counter, which only
                                    // counts chunks that sink.write accepted.
                                    raf.close();
                                    Logger.e(TAG, "\u6d41\u5173\u95ed mAlreadyUpLength:" + mAlreadyUpLength);

                                }
                            }
                        };

                        // 设置header属性
                        Logger.d(TAG, "RANGE bytes=" + mAlreadyUpLength + "-" + mTotalLength);
                        // Built before writeTo runs, so on a first upload mTotalLength is still 0
                        // and the header reads bytes=0-0. After a pause it runs from the saved
                        // offset to the earlier total, for example bytes=4096-10000.
                        Request request = new Request.Builder()
                                .url(mUpUrl)
                                .header("RANGE", "bytes=" + mAlreadyUpLength + "-" + mTotalLength)   //断点续传要用到的，指示上传的区间
                                .addHeader("x-Authgrant", message.getImAuthGrantMt())
                                .addHeader("Content-Type", contentType)
                                .post(requestBody)
                                .build();
                        mCall = okHttpClient.newCall(request);
                        // The call is enqueued asynchronously and the worker thread ends here;
                        // writeTo and the callbacks below run on OkHttp threads.
                        mCall.enqueue(new Callback() {
                            //请求错误回调方法
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A call cancelled by stop() also lands here. The PAUSE check
                                // keeps it from being reported as a failure, and status stays
                                // PAUSE so resume() can restart.
                                if (mHttpUpListener != null && status != UploadStatus.PAUSE) {
                                    mHttpUpListener.onFailure(PnasMediaMessageUploadUtil.this);
                                }
                                if (status != UploadStatus.PAUSE) {
                                    status = UploadStatus.FAIL;
                                }
                                Logger.e(TAG, "onFailure:" + e.toString());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                Logger.d(TAG, "onResponse");
                                // Only the status code is used, so the response is closed before
                                // it is inspected.
                                response.close();
                                // Any 2xx code counts as success, and every other code reports
                                // failure.
                                if (response.isSuccessful()) {
                                    if (mHttpUpListener != null) {
                                        mHttpUpListener.onSuccess(PnasMediaMessageUploadUtil.this);
                                    }
                                    status = UploadStatus.SUCCESS;
                                } else {
                                    if (mHttpUpListener != null) {
                                        mHttpUpListener.onFailure(PnasMediaMessageUploadUtil.this);
                                    }
                                    status = UploadStatus.FAIL;
                                }
                                // 断点续传都是通过动态的 mAlreadyUpLength  mTotalLength 来实现的
                                mAlreadyUpLength = 0;
                                mTotalLength = 0;
                            }
                        });


                    } catch (Exception e) {
                        // Catches setup failures before the call is enqueued, such as a missing
                        // record that makes the path lookup throw.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(PnasMediaMessageUploadUtil.this);
                        }
                        status = UploadStatus.FAIL;
                    }
                }
            }, "SDK_PnasMediaMessageUploadUtil").start();
        }
    }

    /**
     * 上传缩略图
     */
    private void uploadThumbnailFile() {
        // Sends the whole thumbnail with no offset or progress tracking and never calls the
        // listener. Its outcome shows only in the logs and, after a full write, in status.
        synchronized (PnasMediaMessageUploadUtil.this) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final TrunkingMessage message = PnasMessageUtil.getInstance().getMessageDbRecode(messageId);
                        // Returns quietly when the record has no thumbnail path, so mode 2 then
                        // sends nothing.
                        if (TextUtils.isEmpty(message.getImThumbnailFilePath())) {
                            Logger.e(TAG, "message thumbnailFilePath is null");
                            return;
                        }
                        final File thumbnailPath = new File(message.getImThumbnailFilePath());
                        // The URL uses the thumbnail's own file name on disk, not the name the
                        // main file uses.
                        String serverUrl = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://")+ message.getImServer() + "/" + MediaMessageAgent.urlEncode(thumbnailPath.getName());
                        final String contentType = MediaMessageAgent.getMimeType(thumbnailPath.getName(), message.getBodyType());
                        RequestBody requestBody = new RequestBody() {
                            @Override
                            public MediaType contentType() {
                                return MediaType.parse(contentType);
                            }

                            @Override
                            public long contentLength() throws IOException {
                                return thumbnailPath.length();
                            }

                            @Override
                            public void writeTo(BufferedSink sink) throws IOException {
                                RandomAccessFile raf = new RandomAccessFile(thumbnailPath, "rw");

                                //开始上传
                                byte[] bytes = new byte[2048];
                                int len;
                                try {
                                    while ((len = raf.read(bytes)) != -1) {
                                        sink.write(bytes, 0, len);
                                    }
                                    // Writes SUCCESS into the shared status as soon as the
                                    // thumbnail bytes are written, whatever state the main upload
                                    // is in at that moment.
                                    status = UploadStatus.SUCCESS;
                                } catch (Exception e) {
                                    Logger.e(TAG, "uploadThumbnailFile \u4e0a\u4f20\u4e2d\u65ad:" + e.toString());
                                } finally {
                                    raf.close();
                                    // The offset logged here belongs to the main file, because the
                                    // thumbnail keeps no counter.
                                    Logger.e(TAG, "uploadThumbnailFile \u6d41\u5173\u95ed mAlreadyUpLength:" + mAlreadyUpLength);

                                }
                            }
                        };

                        // 设置header属性
                        Request request = new Request.Builder()
                                .url(serverUrl)
                                .addHeader("x-Authgrant", message.getImAuthGrantMt())
                                .addHeader("Content-Type", contentType)
                                .addHeader("x-Thumbnail", "true")
                                .post(requestBody)
                                .build();
                        // The request sends an x-Thumbnail header set to true and no RANGE header.
                        // Both outcomes of the call are only logged.
                        okHttpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Logger.e(TAG, "uploadThumbnailFile onFailure:" + e.toString());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                Logger.d(TAG, "uploadThumbnailFile onResponse");
                                response.close();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "SDK_PnasMediaMessageUploadUtil").start();
        }
    }

    /**
     * Delete the current file
     */
    public void deleteCurrentFile() {
        // mPath is set only once an upload thread has run, so before any upload or after destroy()
        // this method only logs.
        if (mPath == null) {
            Logger.e(TAG, "deleteCurrentFile error : \u6ca1\u6709\u8def\u5f84");
            return;
        }

        if (!mPath.exists()) {
            Logger.e(TAG, "deleteCurrentFile error: \u6587\u4ef6\u4e0d\u5b58\u5728");
            return;
        }

        // The counters are cleared after the delete call whatever its boolean result, so a later
        // upload starts from 0.
        mPath.delete();
        mAlreadyUpLength = 0;
        mTotalLength = 0;
        uploadProgress = 0;
    }

    /**
     * destroy instance
     */
    public void destroy() {
        // Status is not reset here; only the call, the path, the listener and the counters are
        // cleared.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
        mPath = null;
        mHttpUpListener = null;

        mAlreadyUpLength = 0;
        mTotalLength = 0;
        uploadProgress = 0;
    }

    /**
     * get message id
     */
    public long getMessageId() {
        return messageId;
    }

    public int getStatus() {
        return status;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    /**
     * Start or continue the upload according to fileUploadInfo
     */
    public void postRenewalUpRequest(final HttpUploadListener listener) {
        // Modes 1 and 3 share uploadFile, which starts the thumbnail upload itself for mode 3.
        if (fileUploadInfo == 1) {
            uploadFile(listener);
        } else if (fileUploadInfo == 2) {
            uploadThumbnailFile();
        } else if (fileUploadInfo == 3) {
            uploadFile(listener);
        }
    }

    /**
     * resume a paused upload
     */
    public void resume() {
        // Only a paused upload restarts, reusing the stored listener and the saved offset. For a
        // 10000-byte file paused at 4096 bytes, the new body is 5904 bytes.
        if (status == UploadStatus.PAUSE) {
            postRenewalUpRequest(mHttpUpListener);
        }
    }


    /**
     * stop upload behavior
     */
    public void stop() {
        // mCall is null until the first request is enqueued, so stopping before then only changes
        // status.
        if (mCall != null) {
            mCall.cancel();
        }
        // The counters are left untouched, so resume() continues from mAlreadyUpLength.
        status = UploadStatus.PAUSE;
    }

    @Override
    public String toString() {
        // Only progress, the message id and the numeric status are included; the path and URL are
        // left out.
        return "PnasMediaMessageUploadUtil{" +
                "uploadProgress=" + uploadProgress +
                ", messageId=" + messageId +
                ", status=" + status +
                '}';
    }
}
