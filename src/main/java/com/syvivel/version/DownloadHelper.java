/*
 * Holds one resumable download's shared state and runs the transfer on a new thread, which reports
 * through DownloadCallback2. Fields are package-visible so the runnable can update them in place.
 * cancel() sets CANCELING and wakes any retry wait. Once the transfer completes, verifyFileMD5
 * checks the ".tmp" file and renameTmpFile moves it to fileName.
 */
package com.syvivel.version;

import com.syvivel.utils.Logger;
import com.syvivel.utils.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public final class DownloadHelper {
	OkHttpClient httpClient;

	/**
	 * The runnable updates downloadedSize and totalSize in place while it runs; a totalSize of 0
	 * means the size is unknown.
	 */
	public static final class DownloadState{
		public String dirPath;
		public String fileName;
		public String url;
		public String md5;
		public long downloadedSize;
		public long totalSize;
	}
	public interface DownloadCallback2{
		public static final int DOWNLOAD_SUCCESSFUL = 0; //下载成功
		public static final int DOWNLOAD_FAILD = -1; //下载失败
		public static final int DOWNLOAD_CANCEL = -2;//下载取消
		public static final int DOWNLOAD_NEW_ETAG = 2; //下载(Etag)发生改变。用于非一致性下载区分开表明需要重新下载
		public static final int FILE_CHECK_ERROR = 1; //文件校验出错
		void onResult(int result);
	}

	final DownloadState info;
	final DownloadCallback2 listener;

	/**
	 * The runnable sets DOWNLOADING when it starts, while cancel() can set CANCELING from any
	 * thread.
	 */
	static final int DOWNLOADING = 1; //开始
	static final int COMPLETED = 2; //结束
	static final int ERLOG = 3; // 下载出错或MD5校验出错
	static final int CANCELING = 4; // canceling
	static final int ETAG_CHANGE = 5; // Etag change


	int errorCount; //下载过程发生错误的次数
	int waitCount; //下载过程等待的次数
	int state; //下载过程的状态, init, cancel, downloading...
	RandomAccessFile outputFile;
	File tmpFile;

	//下载相关
	static final	ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
	/**
	 * Used only for the timed retry waits, so a notify from cancel() ends a wait early.
	 */
	final Object lock = new Object();

	/**
	 * 服务器返回的Etag
	 */
	String etag;

	/**
	 * httpClient may be null, in which case the runnable builds one with its own timeouts.
	 */
	public DownloadHelper(OkHttpClient httpClient,final DownloadState info, final DownloadCallback2 listener) {
		this.httpClient = httpClient;
		this.info = info;
		this.listener = listener;
	}

	final void renameTmpFile() {
		if(info != null) {
			File tmpfile = new File(info.dirPath + File.separator + info.fileName + ".tmp");
			File downloadfile = new File(info.dirPath + File.separator + info.fileName);
			// The boolean from renameTo is not checked, so the log line is written whether or not
			// the move worked.
			tmpfile.renameTo(downloadfile);
			Logger.debug("DownloadHelper", "renameFile:"+info.fileName);
		}
	}

	/**
	 * 校验下载的文件有无出错
	 * @return true 文件无出错; false 文件出错
	 */
	final boolean verifyFileMD5() {
		if(info != null) {
			try {
				String filepath = info.dirPath + File.separator + info.fileName+".tmp";
				File f = new File(filepath);
				// An IOException thrown by the check is treated the same as a mismatch.
				if (Md5Utils.checkFileMd5(info.md5, f)) {
					Logger.debug("DownloadHelper","checkFileMD5 OK!");
					return true;
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		Logger.debug("DownloadHelper","checkFileMD5 failed!");
		return false;
	}

	/** Runs the download on its own thread. */
	public final void start() {
		new Thread(new DownloadHelper$1(this), "DownloadHelper").start();
	}

	/**
	 * State is set before notifying so that the woken thread sees CANCELING at the top of its
	 * loop.
	 */
	public final void cancel() {
		state = CANCELING;
		synchronized (lock) {
			lock.notify();
		}
	}

}
