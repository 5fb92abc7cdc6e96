/*
 * Runs one download job on a background thread, requesting the URL with OkHttp and appending the
 * body to a ".tmp" file until the transfer ends. After an error it waits 1 second and retries;
 * after a 503 reply it waits 30 seconds. Each retry resumes from the temp file's length using a
 * Range header. All progress lives on the shared helper: state, counters, file handles, ETag and
 * client. cancel() can change that state from another thread by setting CANCELING and notifying
 * lock. When the loop ends, one result code goes to the listener, after an MD5 check and a rename
 * on success.
 */
package com.syvivel.version;

import android.text.TextUtils;

import com.syvivel.api.TrunkingManager;
import com.syvivel.pnaslibraryapi.https.SSLSocketClient;
import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class DownloadHelper$1 implements Runnable {
	final DownloadHelper helper;
	DownloadHelper$1(DownloadHelper downloadHelper) {
		helper = downloadHelper;
	}
	
	@Override
	public final void run() {
		// Counters restart on every run, so the limits of 30 errors and 120 busy waits apply to
		// each start.
		helper.state = helper.DOWNLOADING;
		helper.errorCount = 0;
		helper.waitCount = 0;
		InputStream in = null;
		Response response = null;
		boolean retry = false;
		boolean serverBusy = false; //服务器返回503，需要等待后重试
		// Each pass makes one HTTP attempt, and retry and serverBusy then decide, after the
		// finally block, whether to wait and loop or to leave.
		while(true) {
			if (helper.state == helper.CANCELING)
				return;
			retry = false;
			serverBusy = false;
			try {
				Logger.debug("DownloadHelper", "download url:"+helper.info.url);
				//下载过程发生错误时会进入到这里，判断是否要重新下载
				if(helper.tmpFile == null) {
					// The first pass creates "<fileName>.tmp" in dirPath and keeps the
					// downloadedSize already in info; mode "rwd" writes content synchronously to
					// storage.
					helper.tmpFile = new File(helper.info.dirPath, helper.info.fileName + ".tmp");
					helper.outputFile = new RandomAccessFile(helper.tmpFile, "rwd");
				} else {
					//重新开始部分下载
					helper.info.downloadedSize = helper.tmpFile.length();
					Logger.e("DownloadHelper", "continue download. download size:" + helper.info.downloadedSize);
					// Later passes normally find outputFile null, because the finally block closes
					// it and clears the field.
					if(helper.outputFile == null) {
						helper.outputFile = new RandomAccessFile(helper.tmpFile, "rwd");
					}
					// Writing continues at the end of what is already on disk, so resumed bytes
					// are appended rather than overwritten.
					helper.outputFile.seek(helper.info.downloadedSize);
				}
				// When the bytes on disk equal a known nonzero total, the job is complete without
				// another request; a totalSize of 0 means unknown and never takes this path.
				if ((helper.info.downloadedSize == helper.info.totalSize) && helper.info.totalSize != 0) {
					if (helper.state != helper.CANCELING)
						helper.state = helper.COMPLETED;
					break;
				}
				DecimalFormat decimalformat = new DecimalFormat("#0.00");
				
				final OkHttpClient.Builder builder = new OkHttpClient.Builder()
						.connectTimeout(5, TimeUnit.SECONDS)
						.writeTimeout(10, TimeUnit.SECONDS)
						.readTimeout(10, TimeUnit.SECONDS);
				// The client is built only once and reused on every retry; a client passed to the
				// constructor is used as is, and these timeouts apply only to one built here.
				if (helper.httpClient == null)
					helper.httpClient = SSLSocketClient.setSSLSocketFactory(builder).build();

				final Request.Builder rBuilder = new Request.Builder()
						.url(helper.info.url)
						.addHeader("Ptt-Extension", TrunkingManager.PTT_EXTENSION_VERSION_DOWNLOAD);
				
				// With 4096 bytes on disk this sends "Range: bytes=4096-". If-Range carries the
				// saved ETag, or md5 when there is none, and asks the server to send the whole
				// file if that validator no longer matches.
				if (helper.info.downloadedSize > 0) {
					rBuilder.addHeader("Range", "bytes=" + helper.info.downloadedSize + "-")
							.addHeader("If-Range", helper.etag!= null ? helper.etag : helper.info.md5);
				}
				final Request request = rBuilder.build();
				Logger.debug("DownloadHelper","url:"+helper.info.url+"\n request header:"+request.headers().toString());
				response = helper.httpClient.newCall(request)
						.execute();
				
				if (response.isSuccessful()) {
					Logger.debug("DownloadHelper", "response header:"+response.headers().toString());

					
					// The first successful reply's ETag is kept; a later differing one, including
					// a missing header, stops with ETAG_CHANGE so two versions are never mixed in
					// one file.
					if (helper.etag == null) {
						helper.etag = response.header("Etag");
					} else if (!helper.etag.equals(response.header("Etag"))) {
						//不等情况认为和上一次Etag是不一样的
						Logger.debug("DownloadHelper","The current Etag is different from the previous Etag");
						helper.state = helper.ETAG_CHANGE;
						break;
					}
					// Any status other than 206 to a range request means the full body is coming,
					// so the file is truncated and counting restarts at 0.
					if (helper.info.downloadedSize > 0 && response.code() != 206) {
						//服务器返回完整内容，从头开始写入
						helper.outputFile.setLength(0);
						helper.outputFile.seek(0);
						helper.info.downloadedSize = 0;
					}
					// The total is derived once: 4096 bytes on disk plus a Content-Length of 10000
					// for the remainder gives 14096; with nothing on disk and an unknown length of
					// -1, it becomes 0.
					if (helper.info.totalSize == 0) {
						helper.info.totalSize = helper.info.downloadedSize + response.body().contentLength();
						if (helper.info.totalSize < 0) {
							helper.info.totalSize = 0;
						}
					}
					
					in = response.body().byteStream(); //此处类似read数据
					byte[] bytes = new byte[8*1024];
					int len = 0;
					long last_record_time = System.currentTimeMillis();
					// Reading stops as soon as state leaves DOWNLOADING, for example on cancel;
					// bytes already written stay in the temp file.
					while ((len = in.read(bytes)) != -1) {
						if (helper.state == helper.DOWNLOADING) {
							helper.outputFile.write(bytes, 0, len);
							helper.info.downloadedSize += len;
						} else {
							break;
						}
						// Progress is logged at most once a second as a percentage to two
						// decimals, e.g. 512 of 2048 bytes logs 25.0; if the formatted text can't
						// be parsed back, dd stays 0.
						if (System.currentTimeMillis() -last_record_time > 1000) {
							last_record_time = System.currentTimeMillis();
							double dd=0;
							//科学计算法转text
							try
							{
								dd = Double.valueOf(decimalformat.format((double)helper.info.downloadedSize/(helper.info.totalSize*1.0)*100));
							}catch (Exception e)
							{
								Logger.debug("DownloadHelper", "mDownloadState.totalSize = 0，dd = 0");
							}
							Logger.info("DownloadHelper", "==================" + dd);
						}
					}
					// End of stream while still DOWNLOADING marks completion; a CANCELING state is
					// left for the final report.
					if (helper.state == helper.DOWNLOADING) {
						helper.state = helper.COMPLETED;
					}
				} else if (response.code() == 503) {
					//服务器繁忙，稍后重试
					serverBusy = true;
					// A 503 leaves state unchanged; only waitCount grows toward its limit.
					helper.waitCount++;
				} else {
					//其他响应码视为下载出错
					helper.state = helper.ERLOG;
				}
			} catch (Exception e) {
				//记录下载过程中发生的错误次数,超过最大值，即判为下载失败
				retry = true;
				// Any exception, such as a timeout or a file error, counts as one error, and the
				// next pass resumes from the temp file length.
				helper.errorCount++;
				Logger.debug("DownloadHelper", "interrupt cnt: " + helper.errorCount + " " + e.toString());
			} finally {
				// Stream, file and response are released on every pass, so each pass reopens the
				// file and seeks to its current end.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					in = null;
				}
				if (helper.outputFile != null) {
					try {
						helper.outputFile.close();
						helper.outputFile = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (response != null)
					response.close();
			}
			if (retry) {
				//在发生错误的情况下才重试
				if (helper.errorCount > 30) {
					// More than 30 errors ends the job here with DOWNLOAD_FAILD, skipping the
					// final report.
					Logger.e("DownloadHelper", "too many errors!");
					if (helper.listener != null)
						helper.listener.onResult(helper.listener.DOWNLOAD_FAILD);
					return;
				}
				// Waiting on lock lets cancel() cut the pause short; the loop top then sees
				// CANCELING and returns.
				synchronized (helper.lock) {
					try {
						helper.lock.wait(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else if (serverBusy) {
				// More than 120 busy replies, about an hour of 30 second waits, fails the job.
				if (helper.waitCount > 120) {
					Logger.e("DownloadHelper", "wait too long!");
					if (helper.listener != null)
						helper.listener.onResult(helper.listener.DOWNLOAD_FAILD);
					return;
				}
				synchronized (helper.lock) {
					try {
						helper.lock.wait(30 * 1000); //retry after 30 seconds
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else {
				//成功、取消或出错，结束下载
				break;
			}
		}
		// The outcome is reported once; an ERLOG set by a failed status falls through to
		// DOWNLOAD_FAILD.
		if (helper.state == helper.COMPLETED) {
			Logger.info("DownloadHelper", "==================100");
			Logger.e("DownloadHelper", helper.errorCount + " errors during download.");
			// With no listener, the temp file is neither verified nor renamed.
			if (helper.listener == null)
				return;
			// MD5 is checked only when md5 is given; on a mismatch the temp file keeps its ".tmp"
			// name.
			if (!TextUtils.isEmpty(helper.info.md5) && !helper.verifyFileMD5()) {
				helper.state = helper.ERLOG;
				helper.listener.onResult(helper.listener.FILE_CHECK_ERROR);
			} else {
				helper.renameTmpFile();
				helper.listener.onResult(helper.listener.DOWNLOAD_SUCCESSFUL);
			}
		} else if (helper.state == helper.CANCELING) {
			Logger.info("DownloadHelper", "==================cancel");
			if (helper.listener != null)
				helper.listener.onResult(helper.listener.DOWNLOAD_CANCEL);
		} else if (helper.state == helper.ETAG_CHANGE) {
			if (helper.listener != null)
				helper.listener.onResult(helper.listener.DOWNLOAD_NEW_ETAG);
		} else {
			if (helper.listener != null)
				helper.listener.onResult(helper.listener.DOWNLOAD_FAILD);
		}
	}

}
