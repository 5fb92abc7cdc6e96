/*
 * Uploads an image, audio or video file as a multipart form to the engine's image URL and reports
 * progress and the outcome to an UpLoadListener. ProgressHelper wraps the request body so that
 * write progress reaches the listener's start and progress callbacks. The call is enqueued on a
 * new OkHttpClient, so the result arrives asynchronously on an OkHttp worker thread. A successful
 * response is parsed as a BaseEntity, and its data string goes to upLoadSuccess; a network error
 * or a non-2xx status goes to upLoadFailed.
 */
package com.galsafen.imlibrary.core.fileHandler;

import com.google.gson.Gson;
import com.galsafen.imlibrary.bean.BaseEntity;
import com.galsafen.imlibrary.core.engine.ImEngine;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.listener.UpLoadListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件管理器
 */

public class FileLoadManager {

    private static final String TAG = FileLoadManager.class.getSimpleName();

    /**
     * 上传文件
     * @param msgType 文件类型
     * @param filePath 文件路径。 图片音频 视频
     * @param listener 监听回调
     */
    public static void upLoadFile(MsgTypeEnum msgType, String filePath, final UpLoadListener listener) {
        File file = new File(filePath);
        // This is the part's file name: VIDEO gives "mp4", IMAGE gives "image", and every other
        // type, AUDIO included, keeps "mp3".
        String type = "mp3";
        if (msgType == MsgTypeEnum.VIDEO){
            type = "mp4";
        }else if (msgType == MsgTypeEnum.IMAGE){
            type = "image";
        }
        OkHttpClient client = new OkHttpClient();
        // Every message type posts to getImageUrl, which is the host plus imageUrl; if init has
        // not run, getEngineConfig is null and this line throws.
        Request.Builder builder = new Request.Builder().url(ImEngine.getInstance().getEngineConfig().getImageUrl());
        builder.post(ProgressHelper.withProgress(new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", type, RequestBody.create( MediaType.parse("application/octet-stream"), file))
                .build(), new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                if (listener != null) {
                    listener.upLoadStart(totalBytes);
                }
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                // Each callback checks the listener for null, so null may be passed to upload
                // without callbacks.
                if (listener != null) {
                    listener.upLoadProgressChange(numBytes, totalBytes, percent, speed);
                }
            }

            @Override
            public void onUIProgressFinish() {
                // The finish event is not forwarded; the listener learns that the upload ended
                // only through upLoadSuccess or upLoadFailed.
                super.onUIProgressFinish();
            }
        }));

        // The listener hears of the uploaded file's id, or of the failure.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.upLoadFailed(e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // isSuccessful is true for HTTP status codes 200 to 299.
                if (response.isSuccessful()) {
                    // The body can be read only once; the parsed data is the file id.
                    String json = response.body().string();
                    BaseEntity<String> entity = new Gson().fromJson(json, BaseEntity.class);
                    String s = entity.data;
                    if (listener != null) {
                        listener.upLoadSuccess(s);
                    }
                } else if (listener != null) {
                    // The failure text is the status code and reason, for example "500 Internal
                    // Server Error".
                    listener.upLoadFailed(response.code() + " " + response.message());
                }
            }
        });
    }

}
