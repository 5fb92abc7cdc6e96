/*
 * Downloads one file over HTTP into a local file, resuming from the byte where earlier data ends.
 * getRenewalDownRequest starts a thread that marks the download as running and stores the URL,
 * path, auth code and listener. If no offset is recorded yet, it takes the existing file length as
 * the offset, then queues an OkHttp GET whose Range header starts there. The asynchronous callback
 * writes the body into the file at that offset, reports each change in whole percent, and ends
 * with onSuccess, onPause or onFailure. stop and resume cancel and reissue that request. The
 * offset, total and status fields are shared between the caller thread, the worker thread and
 * OkHttp's callback thread, and only status is volatile.
 */
package com.syvivel.pnaslibraryapi.im;

import android.text.TextUtils;

import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 基于OKHttp的断点续传文件下载工具类
 */
public class PnasMediaMessageDownloadUtil {

    private static final String TAG = "SDK_PnasMessageDownloadUtil";

    /**
     * Values held in status; stop, resume and the callback handlers read them to tell a user pause
     * from a real failure.
     */
    public class DownloadStatus {
        public static final int NONE = 0;// 无状态
        public static final int DOWNLOADING = 1;// 下载中
        public static final int PAUSE = 2;// 暂停
        public static final int SUCCESS = 3;// 完成
        public static final int FAIL = 4;// 失败
    }

    private OkHttpClient okHttpClient;// OK请求客户端
    private Call mCall;
    private String mDownUrl; // 下载的地址
    private String mAuthGrantMt; //鉴权码
    private File mPath; // 文件保存的路径
    /**
     * Byte offset where the next write and the next Range request start; grows per chunk and is
     * reset from the file pointer when a response ends.
     */
    private long mAlreadyDownLength; // 已经下载的文件长度
    /**
     * Total file size parsed from Content-Range; stays 0 until a response supplies it, then is
     * kept across resumes.
     */
    private long mTotalLength;// 下载的文件总长度
    private HttpDownListener mHttpDownListener;// 下载状态监听
    private JSONObject mJson;
    
    private long messageId;
    private int adapterPosition;
    private int messageType;
    /**
     * Volatile because stop() writes it on the caller thread while the OkHttp callback thread
     * reads it.
     */
    private volatile int status;


	public PnasMediaMessageDownloadUtil(OkHttpClient okHttpClient, long messageId, int adapterPosition, int messageType,
			File encryptFile) {
		this.mAlreadyDownLength = 0;// 已经下载的文件长度
		this.mTotalLength = 0;// 下载的文件总长度
		this.status = DownloadStatus.NONE;// 设置默认为无状态
		this.okHttpClient = okHttpClient;
		this.messageId=messageId;
		this.adapterPosition=adapterPosition;
		this.messageType=messageType;
		this.encryptFile=encryptFile;
	}

	/**
	 * Last whole percentage reported, so the listener hears about changes only.
	 */
	private int downloadProgress;
    private File encryptFile;

    //创建JSON请求体
    private RequestBody changeJSON( JSONObject mJson){
	    // String.valueOf turns a null object into the text "null" rather than throwing.
	    return FormBody.create(MediaType.parse("application/json; charset=utf-8"),
	            String.valueOf(mJson));
    }

	/**
	 * 获取断点续传的请求头
	 *
	 * @param downUrl              下载的地址
	 * @param saveFilePathAndName  文件保存的路径以及文件名
	 * @param authGrantMt          鉴权码
	 * @param httpDownListener     状态监听回调
	 */
	public void getRenewalDownRequest(final String downUrl, final File saveFilePathAndName, final String authGrantMt, final HttpDownListener httpDownListener) {

		// The network call is later handed to OkHttp's dispatcher with enqueue, so this thread
		// ends right after queuing it.
		new Thread(TAG) {
			@Override
			public void run() {

				//判断下载状态为下载中
				status = DownloadStatus.DOWNLOADING;
				
				mDownUrl = downUrl; // 下载的地址
				mPath = saveFilePathAndName; // 文件保存的路径
				mHttpDownListener = httpDownListener; // 下载状态监听
				mAuthGrantMt=authGrantMt;
				if (mAlreadyDownLength == 0) { // 仅在未记录已下载长度时读取本地文件长度
					mAlreadyDownLength = fetchCompletedSize(saveFilePathAndName); // 获取已经下载了多少
					Logger.debug(TAG, "AlreadyDownLength = " + mAlreadyDownLength);
				}
				//请求文件下载
				try {
					// The Range header asks for bytes from the offset to the end; for example, a
					// 1000-byte partial file gives "bytes=1000-".
					Request request = new Request.Builder().url(mDownUrl)
							.get()
							//断点续传必须添加请求头，判断下载的进度位置
							.header("RANGE", "bytes=" + mAlreadyDownLength + "-")
							.addHeader("x-Authgrant",authGrantMt )
							.build();

					//创建连接请求
					mCall = okHttpClient.newCall(request);
					mCall.enqueue(new Callback() {
						@Override
						public void onFailure(Call call, IOException e) {
							//请求连接失败
							if (status == DownloadStatus.PAUSE) {
								if (mHttpDownListener != null) {
									mHttpDownListener.onPause(PnasMediaMessageDownloadUtil.this);
								}
								return;
							}
							if (mHttpDownListener != null) {
								mHttpDownListener.onFailure(PnasMediaMessageDownloadUtil.this);
							}
							//失败状态
							status = DownloadStatus.FAIL;

							Logger.error(TAG, "onFailure: 异常报错=" + e.toString());
						}

						@Override
						public void onResponse(Call call, Response response) throws IOException {

							// A non-2xx status closes the response without reading it and reports
							// failure.
							if (!response.isSuccessful()) {
								Logger.warn(TAG, "error response:" + response.code());
								response.close();
								if (mHttpDownListener != null) {
									mHttpDownListener.onFailure(PnasMediaMessageDownloadUtil.this);
								}
								status = DownloadStatus.FAIL;
								return;
							}
							//获取到文件流
							InputStream is = response.body().byteStream();
							// Mode "rwd" creates the file if it is absent and writes content
							// through to storage on every write.
							RandomAccessFile randomAccessFile = new RandomAccessFile(mPath, "rwd");
							if (mTotalLength == 0) {
								// 拿到文件的总长度值---解析服务器断点响应头Content-Range
							    String range = response.header("Content-Range");
							    Logger.debug(TAG,"the content range --->"+range);
							    if(!TextUtils.isEmpty(range)) {
							        // Content-Range has the form "bytes start-end/total"; for
							        // example, "bytes 1000-4999/5000" yields "5000", so
							        // mTotalLength becomes 5000.
							        String totalRange = range.substring(range.lastIndexOf("/")+1);
							        Logger.debug(TAG,"the total range --->"+totalRange);
							        long totalLong = Long.valueOf(totalRange);
							        Logger.debug(TAG,"the total long --->"+totalLong);
							        mTotalLength = totalLong;
							        Logger.debug(TAG, "onResponse mTotalLength:"+mTotalLength);
							    }
								// Without a positive total the percentage below would divide by
								// zero, so the download stops here.
								if (mTotalLength <= 0) {
									Logger.warn(TAG, "totalLength zero response:"+response.code());
									mHttpDownListener.onFailure(PnasMediaMessageDownloadUtil.this);
									randomAccessFile.close();
									return;
								}
							}
							// Seeking keeps new bytes after the existing partial data instead of
							// overwriting the start of the file.
							if (mAlreadyDownLength != 0) {
								//设置进度
								randomAccessFile.seek(mAlreadyDownLength);
							}
							byte[] by = new byte[2048];
							try {
								int len = -1;
								//当没有读到文件末尾长度一直循环读出写入
								while ((len = is.read(by)) != -1) {
									randomAccessFile.write(by, 0, len);
									//设置当前以及下载的进度
									mAlreadyDownLength += len;
									//计算当前下载进度百分比
									int progress = (int) (mAlreadyDownLength * 100 / mTotalLength);
									if( progress != downloadProgress){
									    if(mHttpDownListener != null){
                                            mHttpDownListener.onDownloadProgress(PnasMediaMessageDownloadUtil.this,progress);
                                        }
                                    }
									downloadProgress = progress;
								}
								if (mHttpDownListener != null) {
									mHttpDownListener.onSuccess(PnasMediaMessageDownloadUtil.this);
								}
								//下载完成
								status = DownloadStatus.SUCCESS;
							}

							catch (Exception e) {
								e.printStackTrace();
								Logger.error(TAG, "Get下载异常" );
								//如果状态为暂停状态，返回暂停的监听
								if (status == DownloadStatus.PAUSE) {
									if (mHttpDownListener != null) {

										mHttpDownListener.onPause(PnasMediaMessageDownloadUtil.this);
									}
								} else {
									if (mHttpDownListener != null) {
										mHttpDownListener.onFailure(PnasMediaMessageDownloadUtil.this);

									}
									//失败状态
									status = DownloadStatus.FAIL;
								}

							}

							finally {
								// The real write position becomes the offset, so a later resume
								// continues right after the last byte written, whether the loop
								// finished, paused or failed.
								mAlreadyDownLength = randomAccessFile.getFilePointer();
								randomAccessFile.close();
								is.close();
								Logger.error(TAG, "流关闭 下载的位置=" + mAlreadyDownLength);
							}
						}
					});
				} catch (Exception e) {
				    Logger.error(TAG, "download err:"+e.toString());
                }
			}


		}.start();

	}

	/** 断点续传监听 **/
	public interface HttpDownListener {
		void onFailure(PnasMediaMessageDownloadUtil util); // 失败

		void onSuccess(PnasMediaMessageDownloadUtil util); // 成功

		void onPause(PnasMediaMessageDownloadUtil util);

        void onDownloadProgress(PnasMediaMessageDownloadUtil util, int progress);//下载进度
    }

	/**
	 * 获取当前文件的下载进度
	 *
	 * @param file 文件保存的路径以及文件名
	 * @return 已下载的长度
	 */
	private long fetchCompletedSize(File file) {
		// A missing path or a directory yields 0, so the download starts from the beginning.
		if (file.exists() && file.isFile()) {
			long length = file.length();
			Logger.info(TAG, "当前已下载的进度为：[" + length + "]");
			return length;
		}else {
			return 0;
		}

	}

	/**
	 * Deletes the partial file and zeroes the offset and total, so the next request starts at byte
	 * 0 and reads the total again; this needs mPath set by an earlier request.
	 */
	public void deleteCurrentFile(){
	    if(mPath == null){
	        Logger.error(TAG,"deleteCurrentFile error : 没有路径");
	        return;
        }
	    if(!mPath.exists()){
	        Logger.error(TAG, "deleteCurrentFile error: 文件不存在");
	        return;
        }
	    mPath.delete();
	    mAlreadyDownLength = 0;
	    mTotalLength = 0;
    }

    /**
     * Cancels any call and clears all state; with status NONE, resume() does nothing afterwards,
     * and the null listener makes the null-checked callbacks report nothing.
     */
    public void destroy(){
	    if(mCall != null){
	        mCall.cancel();
	        mCall = null;
        }
	    mDownUrl = null;
	    mPath = null;
	    mHttpDownListener = null;
	    mAlreadyDownLength = 0;
	    mTotalLength = 0;
	    downloadProgress = 0;
	    status = DownloadStatus.NONE;
    }

    /**
     * 获取到当前下载的文件信息
     */
    public File getDownloadFile(){
	    return mPath;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getStatus(){
        return status;
    }

	/**
	 * URL, path, auth code and offset are kept, so resume() can continue from the same place.
	 */
	public void stop(){
	    if(mCall != null){
            mCall.cancel();
        }
	    status = DownloadStatus.PAUSE;
    }

    /**
     * Acts only from PAUSE; because mAlreadyDownLength is usually nonzero by then, the new request
     * continues from it without reading the file length again.
     */
    public void resume(){
	    if(status == DownloadStatus.PAUSE){
            getRenewalDownRequest(mDownUrl,mPath,mAuthGrantMt,mHttpDownListener);
        }
    }

    @Override
    public String toString() {
        return "PnasMediaMessageDownloadUtil{" +
                "downloadProgress=" + downloadProgress +
                ", messageId=" + messageId +
                ", adapterPosition=" + adapterPosition +
                ", messageType=" + messageType +
                ", status=" + status +
                '}';
    }

    /**
     * File supplied at construction; the download code here never reads it.
     */
    public File getEncryptFile() {
        return encryptFile;
    }
}
