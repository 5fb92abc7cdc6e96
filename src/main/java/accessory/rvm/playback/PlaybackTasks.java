package accessory.rvm.playback;

import accessory.rvm.playback.utils.FileKeys;
import accessory.rvm.playback.utils.ImageUtils;
import accessory.rvm.playback.xml.PageResult;
import accessory.rvm.playback.xml.RemoteFetcher;
import accessory.rvm.playback.xml.XmlFileNode;

import android.content.DialogInterface;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.PowerManager;

import androidx.appcompat.view.ActionMode;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the playback screen's AsyncTasks. Each task keeps the activity only through a
 * WeakReference and does nothing when the activity is gone.
 */
public final class PlaybackTasks
{
  /**
   * Fetches one item's thumbnail from the device over HTTP, saves it to item.file, then asks the
   * current fragment to redraw the row at position.
   */
  static final class ThumbnailTask
    extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    private HttpURLConnection connection;
    private final PlaybackItem item;
    private final int position;
    private InputStream stream;

    public ThumbnailTask(WeakReference<PlaybackActivity> paramWeakReference, PlaybackItem paramPlaybackItem, int paramInt)
    {
      this.activityRef = paramWeakReference;
      this.item = paramPlaybackItem;
      this.position = paramInt;
    }

    /**
     * Returns the item when the thumbnail was saved, or null if the activity is gone or any step
     * throws. Both streams are released on either path.
     */
    private PlaybackItem loadThumbnail()
    {
      PlaybackActivity activity = this.activityRef.get();
      if (activity != null)
      {
        String path = this.item.path;
        try
        {
          URL url;
          // When the path contains "SD/", only the text after the last "SD" is sent. For example
          // "/mnt/SD/a/b.jpg" requests "/thumb/a/b.jpg".
          if (path.indexOf("SD/") < 0)
            url = new URL("http://" + activity.hostAddress + "/thumb" + path);
          else // request the part of the path after "SD"
            url = new URL("http://" + activity.hostAddress + "/thumb" + path.substring(2 + path.lastIndexOf("SD")));
          this.connection = ((HttpURLConnection)url.openConnection());
          this.connection.setUseCaches(false);
          this.connection.setDoInput(true);
          this.connection.setConnectTimeout(6000);
          this.connection.setReadTimeout(6000);
          this.connection.connect();
          this.stream = new BufferedInputStream(this.connection.getInputStream(), 10240);
          byte[] arrayOfByte1 = new byte[1024];
          // The whole image must fit in 80 KB (81920 bytes). A larger response overflows the
          // arraycopy below, which throws and is handled as a failed thumbnail.
          byte[] arrayOfByte2 = new byte[81920];
          int j = 0;
          while (true)
          {
            int l = this.stream.read(arrayOfByte1);
            if (l == -1)
              break;
            System.arraycopy(arrayOfByte1, 0, arrayOfByte2, j, l);
            j += l;
          }
          this.stream.close();
          this.connection.disconnect();
          // Only the j bytes actually received are decoded, not the full 80 KB buffer.
          ImageUtils.saveBitmap(BitmapFactory.decodeByteArray(arrayOfByte2, 0, j), this.item.file.getPath());
          return this.item;
        }
        catch (Exception localException)
        {
          Logger.info("MAIN", path + "get thumbnail exception!!!!!!!");
          try
          {
            if (this.stream != null)
              this.stream.close();
          }
          catch (IOException localIOException)
          {
            // item.file is cleared only when closing the stream itself fails, not on every
            // failure.
            this.item.file = null;
            localIOException.printStackTrace();
          }
          if (this.connection != null)
            this.connection.disconnect();
          return null;
        }
      }
      return null;
    }

    /**
     * Runs on the worker thread, so no view may be touched here.
     */
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return loadThumbnail();
    }

    protected final void onPostExecute(Object paramObject)
    {
      PlaybackItem localPlaybackItem = (PlaybackItem)paramObject;
      PlaybackActivity localPlaybackActivity = (PlaybackActivity)this.activityRef.get();
      // A null item means the fetch failed, so the row is left as it was.
      if ((localPlaybackActivity != null) && (localPlaybackItem != null))
      {
        Logger.debug("MAIN", localPlaybackItem.path + "get thumbnail success!!!");
        localPlaybackActivity.currentFragment.refreshItem(this.position);
      }
    }

    protected final void onPreExecute()
    {
      super.onPreExecute();
    }
  }

  /**
   * Deletes either every listed item or only the selected ones. A deleted entry is first set to
   * null in place, and the nulls are removed later on the UI thread. This keeps indexes stable
   * while the loop runs.
   */
  static final class DeleteTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    private final ActionMode actionMode;
    private ProgressDialog progressDialog;

    public DeleteTask(WeakReference<PlaybackActivity> paramWeakReference, ActionMode paramActionMode)
    {
      this.activityRef = paramWeakReference;
      this.actionMode = paramActionMode;
    }

    /**
     * params[0] is a Boolean telling whether the file should also be removed from the SD card or
     * device. Returns false only if the activity is gone.
     */
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      Boolean[] arrayOfBoolean = { (Boolean) paramArrayOfObject[0] };
      Boolean localBoolean1 = Boolean.valueOf(false);
      PlaybackActivity localPlaybackActivity = (PlaybackActivity)this.activityRef.get();
      if (localPlaybackActivity != null)
      {
        boolean delSdcardFile = arrayOfBoolean[0].booleanValue();
        // In select-all mode every index is visited. The loop stops early on cancel, and entries
        // already nulled stay nulled.
        if (localPlaybackActivity.currentFragment.isSelectMode()) //delete all file
        {
          for (int i = 0; (i < localPlaybackActivity.currentFragment.getItems().size()) && (!isCancelled()); i++) {
              // Local items are always dropped from the list. The file on disk is deleted only
              // when delSdcardFile is set.
              if (((PlaybackItem)localPlaybackActivity.currentFragment.getItems().get(i)).local)
              {
                if (delSdcardFile)
                {
                  String str3 = ((PlaybackItem)localPlaybackActivity.currentFragment.getItems().get(i)).path;
                  File localFile = new File(str3);
                  if (localFile.exists())
                    localFile.delete();
                }
                localPlaybackActivity.currentFragment.getItems().set(i, null);
              }else {
                String str1 = ((PlaybackItem)localPlaybackActivity.currentFragment.getItems().get(i)).path;
                // The cached local copy is named hashKey_baseKey of the remote path, the same name
                // DownloadTask writes to.
                String fileName = FileKeys.getSuffix(str1);
                String key = FileKeys.getPrefix(str1);
                String str2 = localPlaybackActivity.currentFragment.getFilePath(key + "_" + fileName);
                File localFile = new File(str2);
                if (localFile.exists()) 
                  localFile.delete();
                if (delSdcardFile)
                {//delete file in sdcard
                    URL url = RemoteFetcher.toUrl(str1);
                    String response = null;
                    if (url != null)
                      response = RemoteFetcher.fetchResponse(url);
                    // A remote item leaves the list only when the device gives a response that is
                    // neither "709\n???\n" nor one containing "723". Any other outcome keeps the
                    // entry, even though its local copy is already gone.
                    if ((response != null) && (!"709\n???\n".equals(response)) && (!response.contains("723")))
                      localPlaybackActivity.currentFragment.getItems().set(i, null);
                }
            }
            // Reports the index, not a count. In select-all mode the bar reads i, one step behind
            // the number processed.
            publishProgress(new Integer[] { Integer.valueOf(i) });
          }
        }else //delete chosen file
        {
          // Selected positions index into the unchanged list, because entries are nulled rather
          // than removed.
          Iterator localIterator = localPlaybackActivity.currentFragment.getSelectedPositions().iterator();
          while ((localIterator.hasNext()) && (!isCancelled())) 
          {
            int j = ((Integer)localIterator.next()).intValue();
            if (((PlaybackItem)localPlaybackActivity.currentFragment.getItems().get(j)).local)
            {
              if (delSdcardFile)
              {
                String str7 = ((PlaybackItem)localPlaybackActivity.currentFragment.getItems().get(j)).path;
                File localFile = new File(str7);
                if (localFile.exists())
                  localFile.delete();
              }
              localPlaybackActivity.currentFragment.getItems().set(j, null);
            }else {
              String str5 = ((PlaybackItem)localPlaybackActivity.currentFragment.getItems().get(j)).path;
              String fileName = FileKeys.getSuffix(str5);
              String key = FileKeys.getPrefix(str5);
              String str6 = localPlaybackActivity.currentFragment.getFilePath(key + "_" + fileName);
              File localFile = new File(str6);
              if (localFile.exists())
                localFile.delete();
              if (delSdcardFile)
              {
                URL url = RemoteFetcher.toUrl(str5);
                String response = null;
                if (url != null)
                  response = RemoteFetcher.fetchResponse(url);
                if ((response != null) && (!"709\n???\n".equals(response)) && (!response.contains("723")))
                  localPlaybackActivity.currentFragment.getItems().set(j, null);
              }
            }
            publishProgress(new Integer[] { Integer.valueOf(j) });
          }
        }
      }else
        return localBoolean1;
      return Boolean.valueOf(true);
    }

    /**
     * On cancel, entries removed so far are still compacted out and the title count is refreshed,
     * so a partial delete stays consistent.
     */
    protected final void onCancelled()
    {
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity != null)
      {
        Logger.info("playback", "delete file cancel");
        Logger.debug("DownloadTask", "onCancelled");
        if (this.progressDialog != null)
        {
          this.progressDialog.dismiss();
          this.progressDialog = null;
        }
        playbackActivity.deleteTask = null;
        // Removes one null per pass until none are left. indexOf is repeated each pass, so this is
        // quadratic for large lists.
        while(playbackActivity.currentFragment.getItems().indexOf(null) != -1)
        {
              playbackActivity.currentFragment.getItems().remove(playbackActivity.currentFragment.getItems().indexOf(null));
        }
        this.actionMode.finish();
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_completed_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
      }
    }

    protected final void onPostExecute(Object paramObject)
    {
      Boolean res = (Boolean)paramObject;
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity != null)
      {
        Logger.info("playback", "delete file response:" + res);
        // A false result (activity gone) skips all cleanup, including clearing deleteTask.
        if (res)
        {
          if (this.progressDialog != null)
          {
            this.progressDialog.dismiss();
            this.progressDialog = null;
          }
          playbackActivity.deleteTask = null;
          while(playbackActivity.currentFragment.getItems().indexOf(null) != -1)
          {
              playbackActivity.currentFragment.getItems().remove(playbackActivity.currentFragment.getItems().indexOf(null));
          }
          this.actionMode.finish();
          playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_completed_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        }
        super.onPostExecute(res);
      }
    }

    protected final void onPreExecute()
    {
      if ((PlaybackActivity)this.activityRef.get() != null)
      {
        PlaybackActivity localPlaybackActivity = (PlaybackActivity)this.activityRef.get();
        if (localPlaybackActivity != null)
        {
          if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            this.progressDialog.dismiss();
          this.progressDialog = new ProgressDialog(localPlaybackActivity);
          this.progressDialog.setTitle(R.string.rvm_playback_dialog_deletetask_title);
          this.progressDialog.setMessage(localPlaybackActivity.getResources().getString(R.string.rvm_playback_dialog_deletetask_message));
          // The dialog can only be closed through its Cancel button, which calls cancel(true) and
          // interrupts the worker.
          this.progressDialog.setCancelable(false);
          if (localPlaybackActivity.currentFragment.isSelectMode())
          {
              // The maximum must match what doInBackground walks: all nodes, or only the selected
              // ones.
              this.progressDialog.setMax(localPlaybackActivity.currentFragment.getItems().size());
          }else
              this.progressDialog.setMax(localPlaybackActivity.currentFragment.getSelectedPositions().size());
          this.progressDialog.setProgress(0);
          this.progressDialog.setProgressStyle(1);
          this.progressDialog.setButton(-2, "Cancel", new DialogInterface.OnClickListener()
          {
            public final void onClick(DialogInterface paramDialogInterface, int paramInt)
            {
              PlaybackTasks.DeleteTask.this.cancel(true);
            }
          });
          this.progressDialog.show();
        }
        super.onPreExecute();
      }
    }
  }

  /**
   * Downloads one URL into the fragment's local cache file and holds a wifi lock and a partial
   * wake lock while doing so. Both locks are released in onPostExecute or onCancelled.
   */
  static final class DownloadTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    private File file;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    private ProgressDialog progressDialog;
    public DownloadTask(WeakReference<PlaybackActivity> paramWeakReference)
    {
      this.activityRef = paramWeakReference;
    }

    /**
     * Returns true when the file was kept. On cancel or IOException the partial file is deleted
     * and false is returned.
     */
    private Boolean download(URL... paramVarArgs)
    {
      Boolean localBoolean = Boolean.valueOf(false);
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity == null)
        return localBoolean;
      FileOutputStream fis;
      try
      {
        Logger.debug("DownloadTask", "doInBackground " + paramVarArgs[0]);
        HttpURLConnection connection = (HttpURLConnection)paramVarArgs[0].openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Asks for identity encoding so that Content-Length matches the number of bytes written.
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.connect();
        InputStream inputStream = connection.getInputStream();
        String fileName = FileKeys.getSuffix(paramVarArgs[0].getFile());
        String key = FileKeys.getPrefix(paramVarArgs[0].getFile());
        String localPath = playbackActivity.currentFragment.getFilePath(key + "_" + fileName);
        this.file = new File(localPath);
        // An existing file with the same name is replaced, not appended to.
        if (this.file.exists())
          this.file.delete();
        this.file.createNewFile();
        fis = new FileOutputStream(file);
        int readSize = 1024;
        byte[] arrayOfByte = new byte[readSize];
        long size1 = 0, size2 = 0;
        try
        {
          long remainSize = (long)connection.getContentLength();
          Logger.debug("playback", "progress Content-Length: " + remainSize);
          do
          {
            size1 = inputStream.read(arrayOfByte);
            if (size1 <= 0)
              break;
            // Progress uses the on-disk length before this chunk is written, so it trails by one
            // buffer.
            size2 = file.length();
            Long[] arrayOfLong = new Long[2];
            // Content-Length is -1 when unknown. onProgressUpdate has a separate branch for that
            // case.
            arrayOfLong[0] = (long)connection.getContentLength();
            arrayOfLong[1] = size2;
            publishProgress(arrayOfLong);
            fis.write(arrayOfByte, 0, (int)size1);
          }
          while (!isCancelled());
        }
        finally
        {
          Logger.debug("DownloadTask", "doInBackground close START");
          inputStream.close();
          fis.close();
          Logger.debug("DownloadTask", "doInBackground disconnect START");
          connection.disconnect();
          Logger.debug("DownloadTask", "doInBackground disconnect FINISHED");
        }
        // This test is true unless the task was cancelled and the file still exists.
        if ((!isCancelled()) || (!this.file.exists()))
        {
          return true;
        }
        file.delete();
      }
      catch (IOException ex)
      {
        ex.printStackTrace();
        if ((file != null) && file.exists()) {
            file.delete();
        }
      }
      return localBoolean;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return download((URL) paramArrayOfObject[0]);
    }

    protected final void onCancelled()
    {
      // The locks are created only when the activity was present in onPreExecute. If it was
      // already gone then, these fields are null.
      if (this.wakeLock != null)
        this.wakeLock.release();
      if (this.wifiLock != null)
        this.wifiLock.release();
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity != null)
      {
        Logger.info("playback", "download file cancel");
        if ((file != null) && file.exists())
          file.delete();
        if (this.progressDialog != null)
        {
          this.progressDialog.dismiss();
          this.progressDialog = null;
        }
        playbackActivity.fileTask = null; 
        super.onCancelled();
      }
    }

    protected final void onPostExecute(Object paramObject)
    {
      Boolean download_res = (Boolean)paramObject;
      if (this.wakeLock != null)
        this.wakeLock.release();
      if (this.wifiLock != null)
        this.wifiLock.release();
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity == null)
        return;
      String str2;
      if (isCancelled())
        str2 = "CANCELLED";
      else if (download_res.booleanValue())
        str2 = "SUCCESS";
      else
        str2 = "FAIL";
      String str3 = "DownloadTask onPostExecute " + (this.file != null ? this.file.getName() : "") + " " + str2;
      Logger.debug("playback", str3);
      if (this.progressDialog != null)
      {
          this.progressDialog.dismiss();
          this.progressDialog = null;
      }
      playbackActivity.fileTask = null;
      // The item is added to the local list only on success. Failure and cancel both show the same
      // toast.
      if (download_res)
      {
          playbackActivity.currentFragment.refreshList();
          playbackActivity.currentFragment.openFile(this.file.getPath());
      }else
          ToastUtil2.show(playbackActivity, R.string.rvm_playback_activity_toast_downloadtask_cancelled);
      super.onPostExecute(download_res);
    }

    protected final void onPreExecute()
    {
      PlaybackActivity activity = (PlaybackActivity)this.activityRef.get();
      if (activity != null)
      {
        Logger.debug("DownloadTask", "onPreExecute");
        WifiManager localWifiManager = (WifiManager)activity.getApplicationContext().getSystemService("wifi");
        // Wifi lock mode 1 and wake lock level 1 are the platform constants WIFI_MODE_FULL and
        // PARTIAL_WAKE_LOCK.
        this.wifiLock = localWifiManager.createWifiLock(1, "DownloadTask");
        this.wifiLock.acquire();
        PowerManager powerManager = (PowerManager)activity.getSystemService("power");
        this.wakeLock = powerManager.newWakeLock(1, "DownloadTask");
        this.wakeLock.acquire();
        PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
        if (playbackActivity != null)
        {
          if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
              this.progressDialog.dismiss();
          this.progressDialog = new ProgressDialog(playbackActivity);
          this.progressDialog.setTitle(R.string.rvm_playback_dialog_downloadtask_title);
          this.progressDialog.setMessage(playbackActivity.getResources().getString(R.string.rvm_playback_dialog_downloadtask_message));
          this.progressDialog.setCancelable(false);
          // The 100 here is only a placeholder. onProgressUpdate replaces the maximum with real
          // sizes.
          this.progressDialog.setMax(100);
          this.progressDialog.setProgress(0);
          this.progressDialog.setProgressStyle(1);
          this.progressDialog.setButton(-2, "Cancel", new DialogInterface.OnClickListener()
          {
            public final void onClick(DialogInterface paramDialogInterface, int paramInt)
            {
              PlaybackTasks.DownloadTask.this.cancel(true);
            }
          });
          this.progressDialog.show();
        }
      }
    }

    /**
     * Expects {total, received} in bytes. If total is above 1024 both are shown in KB, and if
     * still above 1024 in MB. For example 5,000,000 / 2,500,000 shows as 4/2 MB.
     */
    protected final void onProgressUpdate(Object[] paramArrayOfObject)
    {
      Long[] arrayOfLong = (Long[])paramArrayOfObject;
      if (this.progressDialog != null)
      {
          String str1 = "KB";
          // intValue truncates, so lengths above 2 GB wrap before this scaling is applied.
          long i = arrayOfLong[0].intValue();
          long j = arrayOfLong[1].intValue();
          this.progressDialog.setTitle(R.string.rvm_playback_dialog_downloadtask_title);
          this.progressDialog.setMessage(this.file.getName());
          if (i != -1)
          {
              if (i > 1024)
              {
                  i /= 1024;
                  j /= 1024;
              }else
                  str1 = "Bytes";
              if (i > 1024)
              {
                  i /= 1024;
                  j /= 1024;
                  str1 = "MB";
              }
          }else
          {
              // unknown length: progress in megabytes against twice the received amount
              j = j/1048576;
              i = 2*j;
          }
          Logger.debug("Progress", "Progress " + j);
          this.progressDialog.setMax((int)i);
          this.progressDialog.setProgress((int)j);
          ProgressDialog localProgressDialog = this.progressDialog;
          String str2 = "%1d/%2d " + str1;
          localProgressDialog.setProgressNumberFormat(str2);
      }
      super.onProgressUpdate(arrayOfLong);
    }
  }

  /**
   * Clears the list and loads the first page from offset 0. While more pages remain, it chains a
   * ListAppendTask.
   */
  static final class ListLoadTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;

    public ListLoadTask(WeakReference<PlaybackActivity> paramWeakReference)
    {
      this.activityRef = paramWeakReference;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      PageResult localPageResult = (PageResult) paramArrayOfObject[0];
      PlaybackActivity localPlaybackActivity = (PlaybackActivity)this.activityRef.get();
      if (localPlaybackActivity == null)
        return null;
      Logger.debug("Browser", "From" + localPageResult.offset);
      // fetchPage returns the next offset, which is stored back into the result for the follow-up
      // task.
      localPageResult.offset = localPageResult.fetchPage(localPlaybackActivity.position, localPlaybackActivity.currentFragment.getTypeName(), "all", 0);
      return localPageResult;
    }

    protected final void onPostExecute(Object paramObject)
    {
      PageResult pageResult = (PageResult)paramObject;
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity == null)
        return;
      List localList = pageResult.items;
      for (int i = 0; i < localList.size(); i++)
        if (((XmlFileNode)localList.get(i)).size > 0L)
          ((List)playbackActivity.currentFragment.getItems()).add(localList.get(i));
      Collections.sort(playbackActivity.currentFragment.getItems());
      playbackActivity.currentFragment.refreshList();
      // Paging stops when the device reports the list complete or a page comes back empty. The
      // empty check prevents an endless chain.
      if ((!pageResult.complete) && (localList.size() > 0))
      {
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_uncompleted_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        playbackActivity.pendingTask = new ListAppendTask(this.activityRef);
        playbackActivity.pendingTask.execute(new PageResult[] { pageResult });
      }else
      {
        // configRequested is cleared only when paging has finished.
        playbackActivity.configRequested = false;
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_completed_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        if (playbackActivity.rotateView != null)
          playbackActivity.rotateView.clearAnimation();
      }
    }

    protected final void onPreExecute()
    {
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity == null)
        return;
      playbackActivity.currentFragment.getItems().clear();
      playbackActivity.currentFragment.refreshList();
      playbackActivity.toolbar.setTitle(R.string.rvm_playback_actionbar_title_request);
      if (playbackActivity.rotateView != null)
      {
        playbackActivity.rotateView.setAnimation(playbackActivity.rotateAnimation);
        playbackActivity.rotateView.startAnimation(playbackActivity.rotateAnimation);
      }
    }
  }

  /**
   * Fetches the next page from the stored offset, merges and re-sorts it, and schedules itself
   * again until the list is complete or a page is empty.
   */
  static final class ListAppendTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;

    public ListAppendTask(WeakReference<PlaybackActivity> paramWeakReference)
    {
      this.activityRef = paramWeakReference;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      PageResult localPageResult = ((PageResult[])paramArrayOfObject)[0];
      PlaybackActivity localPlaybackActivity = (PlaybackActivity)this.activityRef.get();
      if (localPlaybackActivity == null)
        return null;
      localPageResult.offset = localPageResult.fetchPage(localPlaybackActivity.position, localPlaybackActivity.currentFragment.getTypeName(), "all", localPageResult.offset);
      return localPageResult;
    }

    protected final void onPostExecute(Object paramObject)
    {
      PageResult pageResult = (PageResult)paramObject;
      PlaybackActivity playbackActivity = (PlaybackActivity)this.activityRef.get();
      if (playbackActivity == null)
        return;
      List localList = pageResult.items;
      for (int i = 0; i < localList.size(); i++)
        if (((XmlFileNode)localList.get(i)).size > 0L)
          ((List)playbackActivity.currentFragment.getItems()).add(localList.get(i));
      Collections.sort(playbackActivity.currentFragment.getItems());
      playbackActivity.currentFragment.refreshList();
      if ((!pageResult.complete) && (localList.size() != 0))
      {
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_uncompleted_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        playbackActivity.pendingTask = new ListAppendTask(this.activityRef);
        playbackActivity.pendingTask.execute(new PageResult[] { pageResult });
      }else{
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_completed_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        if (playbackActivity.rotateView != null)
        playbackActivity.rotateView.clearAnimation();
        playbackActivity.configRequested = false;
      }
    }
  }
}
