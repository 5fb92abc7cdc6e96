/*
 * Background tasks for the playback screen fetch thumbnails, delete and download files, and page
 * through the remote file list. Each task reaches the activity only through a weak reference, so a
 * destroyed activity turns its work into a no-op. They share the activity's current fragment: its
 * item list, selection and cache-path helper. They also clear or set activity fields such as
 * deleteTask, fileTask, pendingTask and configRequested when they finish. A listing starts with
 * ListLoadTask, which clears the list and fetches from offset 0. Each page that is neither final
 * nor empty then starts a ListAppendTask from the returned offset, chaining until the list is
 * complete.
 */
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

public final class PlaybackTasks
{
  /**
   * Downloads one item's thumbnail from the device's /thumb endpoint, saves it as a bitmap at
   * item.file, then refreshes the list position given at construction.
   */
  static final class ThumbnailTask
    extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    /**
     * Kept as a field, together with stream, so the failure path in loadThumbnail can close
     * whatever was opened before the exception.
     */
    private HttpURLConnection connection;
    private final PlaybackItem item;
    private final int position;
    private InputStream stream;

    public ThumbnailTask(WeakReference<PlaybackActivity> activityRef, PlaybackItem item, int position)
    {
      this.activityRef = activityRef;
      this.item = item;
      this.position = position;
    }

    /**
     * Returns the item once the bitmap is saved. Returns null when the activity is gone or any
     * step throws, and null makes onPostExecute skip the refresh.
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
          // Paths without "SD/" are appended unchanged. For "/mnt/SD/a/b.jpg", the text after the
          // last "SD" is "/a/b.jpg", so the request goes to "/thumb/a/b.jpg".
          if (path.indexOf("SD/") < 0)
            url = new URL("http://" + activity.hostAddress + "/thumb" + path);
          else // request the part of the path after "SD"
            url = new URL("http://" + activity.hostAddress + "/thumb" + path.substring(2 + path.lastIndexOf("SD")));
          this.connection = ((HttpURLConnection)url.openConnection());
          this.connection.setUseCaches(false);
          this.connection.setDoInput(true);
          // Connecting and reading each give up after 6 seconds, and the resulting exception is
          // handled in the catch below.
          this.connection.setConnectTimeout(6000);
          this.connection.setReadTimeout(6000);
          this.connection.connect();
          this.stream = new BufferedInputStream(this.connection.getInputStream(), 10240);
          byte[] chunk = new byte[1024];
          // The whole response must fit in 81920 bytes: a larger one makes arraycopy throw, and
          // the catch then returns null.
          byte[] image = new byte[81920];
          int length = 0;
          while (true)
          {
            int read = this.stream.read(chunk);
            if (read == -1)
              break;
            System.arraycopy(chunk, 0, image, length, read);
            length += read;
          }
          this.stream.close();
          this.connection.disconnect();
          // Only the bytes actually received are decoded, not the full 80 KB buffer.
          ImageUtils.saveBitmap(BitmapFactory.decodeByteArray(image, 0, length), this.item.file.getPath());
          return this.item;
        }
        catch (Exception ex)
        {
          Logger.info("MAIN", path + "get thumbnail exception!!!!!!!");
          // Closing is attempted even after a failure so the socket is released, and the
          // connection is disconnected afterwards whether or not close succeeds.
          try
          {
            if (this.stream != null)
              this.stream.close();
          }
          catch (IOException closeException)
          {
            this.item.file = null;
            closeException.printStackTrace();
          }
          if (this.connection != null)
            this.connection.disconnect();
          return null;
        }
      }
      return null;
    }

    protected final Object doInBackground(Object[] params)
    {
      return loadThumbnail();
    }

    protected final void onPostExecute(Object result)
    {
      PlaybackItem loadedItem = (PlaybackItem)result;
      PlaybackActivity playbackActivity = this.activityRef.get();
      if ((playbackActivity != null) && (loadedItem != null))
      {
        Logger.debug("MAIN", loadedItem.path + "get thumbnail success!!!");
        // Refreshes through currentFragment, using the position captured when the task was built.
        playbackActivity.currentFragment.refreshItem(this.position);
      }
    }

    protected final void onPreExecute()
    {
      super.onPreExecute();
    }
  }

  /**
   * Deletes either every item in the current fragment (select mode) or only the selected
   * positions, behind a progress dialog with a Cancel button. Deleted slots are first set to null
   * in place so the remaining indexes stay valid. They are stripped from the list when the task
   * ends or is cancelled.
   */
  static final class DeleteTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    private final ActionMode actionMode;
    private ProgressDialog progressDialog;

    public DeleteTask(WeakReference<PlaybackActivity> activityRef, ActionMode actionMode)
    {
      this.activityRef = activityRef;
      this.actionMode = actionMode;
    }

    protected final Object doInBackground(Object[] params)
    {
      // params[0] must be a Boolean. True also deletes the file itself, not just the list entry or
      // the cached copy.
      Boolean[] deleteFlag = { (Boolean) params[0] };
      Boolean notDone = Boolean.valueOf(false);
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity != null)
      {
        boolean delSdcardFile = deleteFlag[0].booleanValue();
        if (playbackActivity.currentFragment.isSelectMode()) //delete all file
        {
          // The list is re-read on every pass, and isCancelled() is checked so Cancel stops the
          // loop between items.
          for (int i = 0; (i < playbackActivity.currentFragment.getItems().size()) && (!isCancelled()); i++) {
              // Local item: its file is removed only when the flag is set, but the entry is set to
              // null in either case.
              if (playbackActivity.currentFragment.getItems().get(i).local)
              {
                if (delSdcardFile)
                {
                  String path = playbackActivity.currentFragment.getItems().get(i).path;
                  File file = new File(path);
                  if (file.exists())
                    file.delete();
                }
                playbackActivity.currentFragment.getItems().set(i, null);
              }else {
                // Remote item: the cached copy named prefix_suffix in the fragment's directory is
                // always removed. The entry is set to null only when the flag is set and the
                // remote delete gets an accepted response.
                String remotePath = playbackActivity.currentFragment.getItems().get(i).path;
                String fileName = FileKeys.getSuffix(remotePath);
                String key = FileKeys.getPrefix(remotePath);
                String cachePath = playbackActivity.currentFragment.getFilePath(key + "_" + fileName);
                File file = new File(cachePath);
                if (file.exists()) 
                  file.delete();
                if (delSdcardFile)
                {//delete file in sdcard
                    URL url = RemoteFetcher.toUrl(remotePath);
                    String response = null;
                    if (url != null)
                      response = RemoteFetcher.fetchResponse(url);
                    // A null response, exactly "709\n???\n", or anything containing "723" counts
                    // as refused, so the entry stays in the list.
                    if ((response != null) && (!"709\n???\n".equals(response)) && (!response.contains("723")))
                      playbackActivity.currentFragment.getItems().set(i, null);
                }
            }
            publishProgress(new Integer[] { Integer.valueOf(i) });
          }
        }else //delete chosen file
        {
          // Selected positions can still index the list safely because earlier deletions set slots
          // to null instead of removing them.
          Iterator selected = playbackActivity.currentFragment.getSelectedPositions().iterator();
          while ((selected.hasNext()) && (!isCancelled())) 
          {
            int position = ((Integer)selected.next()).intValue();
            if (playbackActivity.currentFragment.getItems().get(position).local)
            {
              if (delSdcardFile)
              {
                String path = playbackActivity.currentFragment.getItems().get(position).path;
                File file = new File(path);
                if (file.exists())
                  file.delete();
              }
              playbackActivity.currentFragment.getItems().set(position, null);
            }else {
              String remotePath = playbackActivity.currentFragment.getItems().get(position).path;
              String fileName = FileKeys.getSuffix(remotePath);
              String key = FileKeys.getPrefix(remotePath);
              String cachePath = playbackActivity.currentFragment.getFilePath(key + "_" + fileName);
              File file = new File(cachePath);
              if (file.exists())
                file.delete();
              if (delSdcardFile)
              {
                URL url = RemoteFetcher.toUrl(remotePath);
                String response = null;
                if (url != null)
                  response = RemoteFetcher.fetchResponse(url);
                if ((response != null) && (!"709\n???\n".equals(response)) && (!response.contains("723")))
                  playbackActivity.currentFragment.getItems().set(position, null);
              }
            }
            publishProgress(new Integer[] { Integer.valueOf(position) });
          }
        }
      }else
        return notDone;
      // Returns true even if the loop stopped early on cancel; false only when the activity was
      // already gone.
      return Boolean.valueOf(true);
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel. Items already deleted stay
     * deleted, because their null slots are removed here too before the action mode ends.
     */
    protected final void onCancelled()
    {
      PlaybackActivity playbackActivity = this.activityRef.get();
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
        // Removes nulls from the lowest index one at a time; for example [a, null, b, null]
        // becomes [a, b] after two passes.
        while(playbackActivity.currentFragment.getItems().indexOf(null) != -1)
        {
              playbackActivity.currentFragment.getItems().remove(playbackActivity.currentFragment.getItems().indexOf(null));
        }
        this.actionMode.finish();
        // The title shows the count that remains after removal.
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_completed_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
      }
    }

    protected final void onPostExecute(Object result)
    {
      Boolean res = (Boolean)result;
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity != null)
      {
        Logger.info("playback", "delete file response:" + res);
        // Cleanup runs only for a true result; a false result leaves the dialog and the deleteTask
        // field as they are.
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

    /**
     * Builds a horizontal progress dialog whose max is the number of items the loop will visit.
     * Because setCancelable(false) blocks back-button dismissal, its Cancel button, which calls
     * cancel(true), is the only way to stop the task.
     */
    protected final void onPreExecute()
    {
      if (this.activityRef.get() != null)
      {
        PlaybackActivity playbackActivity = this.activityRef.get();
        if (playbackActivity != null)
        {
          if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            this.progressDialog.dismiss();
          this.progressDialog = new ProgressDialog(playbackActivity);
          this.progressDialog.setTitle(R.string.rvm_playback_dialog_deletetask_title);
          this.progressDialog.setMessage(playbackActivity.getResources().getString(R.string.rvm_playback_dialog_deletetask_message));
          this.progressDialog.setCancelable(false);
          if (playbackActivity.currentFragment.isSelectMode())
          {
              this.progressDialog.setMax(playbackActivity.currentFragment.getItems().size());
          }else
              this.progressDialog.setMax(playbackActivity.currentFragment.getSelectedPositions().size());
          this.progressDialog.setProgress(0);
          this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
          this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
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
   * Downloads one URL into the fragment's cache file named prefix_suffix, holding a Wi-Fi lock and
   * a partial wake lock while it runs. On success it opens the file; a cancel or an I/O error
   * deletes the partial file.
   */
  static final class DownloadTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    private File file;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    private ProgressDialog progressDialog;
    public DownloadTask(WeakReference<PlaybackActivity> activityRef)
    {
      this.activityRef = activityRef;
    }

    /**
     * Returns true after an uncancelled copy. An IOException, or a cancel that leaves a file on
     * disk, deletes that file and returns false.
     */
    private Boolean download(URL... urls)
    {
      Boolean notKept = Boolean.valueOf(false);
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity == null)
        return notKept;
      FileOutputStream out;
      try
      {
        Logger.debug("DownloadTask", "doInBackground " + urls[0]);
        HttpURLConnection connection = (HttpURLConnection)urls[0].openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Requesting identity encoding stops the server from compressing the body, so
        // Content-Length describes the bytes actually read.
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.connect();
        InputStream inputStream = connection.getInputStream();
        String fileName = FileKeys.getSuffix(urls[0].getFile());
        String key = FileKeys.getPrefix(urls[0].getFile());
        // Uses the same prefix_suffix naming that DeleteTask uses to find cached copies, so a
        // later delete removes this file.
        String localPath = playbackActivity.currentFragment.getFilePath(key + "_" + fileName);
        this.file = new File(localPath);
        // Any earlier copy at this path is replaced by a fresh empty file.
        if (this.file.exists())
          this.file.delete();
        this.file.createNewFile();
        out = new FileOutputStream(file);
        int readSize = 1024;
        byte[] buffer = new byte[readSize];
        long read = 0, written = 0;
        try
        {
          long contentLength = connection.getContentLength();
          Logger.debug("playback", "progress Content-Length: " + contentLength);
          // Loops until read returns 0 or less (end of stream) or the task is cancelled.
          do
          {
            read = inputStream.read(buffer);
            if (read <= 0)
              break;
            // Progress carries the file's size on disk before this chunk is written, plus the
            // Content-Length, which is -1 when the server sent none.
            written = file.length();
            Long[] progress = new Long[2];
            progress[0] = (long)connection.getContentLength();
            progress[1] = written;
            publishProgress(progress);
            out.write(buffer, 0, (int)read);
          }
          while (!isCancelled());
        }
        finally
        {
          // Streams are closed and the connection dropped even when a read throws, before the
          // outer catch runs.
          Logger.debug("DownloadTask", "doInBackground close START");
          inputStream.close();
          out.close();
          Logger.debug("DownloadTask", "doInBackground disconnect START");
          connection.disconnect();
          Logger.debug("DownloadTask", "doInBackground disconnect FINISHED");
        }
        // A run that was not cancelled keeps the file; a cancelled run falls through to delete the
        // partial file and report false.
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
      return notKept;
    }

    protected final Object doInBackground(Object[] params)
    {
      return download((URL) params[0]);
    }

    /**
     * Releases both locks first, even when the activity is gone, then removes the partial file,
     * closes the dialog and clears activity.fileTask.
     */
    protected final void onCancelled()
    {
      if (this.wakeLock != null)
        this.wakeLock.release();
      if (this.wifiLock != null)
        this.wifiLock.release();
      PlaybackActivity playbackActivity = this.activityRef.get();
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

    protected final void onPostExecute(Object result)
    {
      Boolean download_res = (Boolean)result;
      // Locks are released before the activity check, so they are freed even when the activity has
      // been destroyed.
      if (this.wakeLock != null)
        this.wakeLock.release();
      if (this.wifiLock != null)
        this.wifiLock.release();
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity == null)
        return;
      String outcome;
      if (isCancelled())
        outcome = "CANCELLED";
      else if (download_res.booleanValue())
        outcome = "SUCCESS";
      else
        outcome = "FAIL";
      Logger.debug("playback", "DownloadTask onPostExecute " + (this.file != null ? this.file.getName() : "") + " " + outcome);
      if (this.progressDialog != null)
      {
          this.progressDialog.dismiss();
          this.progressDialog = null;
      }
      playbackActivity.fileTask = null;
      // Success refreshes the list and opens the downloaded file; any false result shows the
      // download-cancelled toast.
      if (download_res)
      {
          playbackActivity.currentFragment.refreshList();
          playbackActivity.currentFragment.openFile(this.file.getPath());
      }else
          ToastUtil2.show(playbackActivity, R.string.rvm_playback_activity_toast_downloadtask_cancelled);
      super.onPostExecute(download_res);
    }

    /**
     * Acquires a full Wi-Fi lock and a partial wake lock so the transfer continues with the screen
     * off. onPostExecute or onCancelled releases them.
     */
    protected final void onPreExecute()
    {
      PlaybackActivity activity = this.activityRef.get();
      if (activity != null)
      {
        Logger.debug("DownloadTask", "onPreExecute");
        WifiManager wifiManager = (WifiManager)activity.getApplicationContext().getSystemService("wifi");
        this.wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "DownloadTask");
        this.wifiLock.acquire();
        PowerManager powerManager = (PowerManager)activity.getSystemService("power");
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DownloadTask");
        this.wakeLock.acquire();
        PlaybackActivity playbackActivity = this.activityRef.get();
        if (playbackActivity != null)
        {
          if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
              this.progressDialog.dismiss();
          this.progressDialog = new ProgressDialog(playbackActivity);
          this.progressDialog.setTitle(R.string.rvm_playback_dialog_downloadtask_title);
          this.progressDialog.setMessage(playbackActivity.getResources().getString(R.string.rvm_playback_dialog_downloadtask_message));
          this.progressDialog.setCancelable(false);
          // 100 is only a starting max; each onProgressUpdate resets both max and progress.
          this.progressDialog.setMax(100);
          this.progressDialog.setProgress(0);
          this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
          this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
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
     * Scales the byte counts into one unit for both numbers and shows the file name as the
     * message.
     */
    protected final void onProgressUpdate(Object[] params)
    {
      Long[] sizes = (Long[])params;
      if (this.progressDialog != null)
      {
          String unit = "KB";
          long total = sizes[0].intValue();
          long received = sizes[1].intValue();
          this.progressDialog.setTitle(R.string.rvm_playback_dialog_downloadtask_title);
          this.progressDialog.setMessage(this.file.getName());
          // Known length example: a total of 5,242,880 bytes becomes 5120 KB, then 5 MB, with
          // received scaled the same way. A total of 800 stays in Bytes.
          if (total != -1)
          {
              if (total > 1024)
              {
                  total /= 1024;
                  received /= 1024;
              }else
                  unit = "Bytes";
              if (total > 1024)
              {
                  total /= 1024;
                  received /= 1024;
                  unit = "MB";
              }
          }else
          {
              // unknown length: progress in megabytes against twice the received amount
              received = received/1048576;
              // For example, 3 MB received shows as 3 of 6. Anything under 1 MB shows as 0 of 0.
              total = 2*received;
          }
          Logger.debug("Progress", "Progress " + received);
          this.progressDialog.setMax((int)total);
          this.progressDialog.setProgress((int)received);
          // Both numbers are already in the chosen unit, so the unit is simply appended after
          // them.
          this.progressDialog.setProgressNumberFormat("%1d/%2d " + unit);
      }
      super.onProgressUpdate(sizes);
    }
  }

  /**
   * Starts a fresh listing: clears the fragment's items, fetches the first page from offset 0, and
   * chains ListAppendTask while pages keep arriving.
   */
  static final class ListLoadTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;

    public ListLoadTask(WeakReference<PlaybackActivity> activityRef)
    {
      this.activityRef = activityRef;
    }

    protected final Object doInBackground(Object[] params)
    {
      PageResult pageResult = (PageResult) params[0];
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity == null)
        return null;
      Logger.debug("Browser", "From" + pageResult.offset);
      // fetchPage's return value becomes the offset that the next ListAppendTask resumes from.
      pageResult.offset = pageResult.fetchPage(playbackActivity.position, playbackActivity.currentFragment.getTypeName(), "all", 0);
      return pageResult;
    }

    protected final void onPostExecute(Object result)
    {
      PageResult pageResult = (PageResult)result;
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity == null)
        return;
      List page = pageResult.items;
      // Entries of size 0 are skipped. The whole list is re-sorted by its elements' natural order
      // after every page.
      for (int i = 0; i < page.size(); i++)
        if (((XmlFileNode)page.get(i)).size > 0L)
          ((List)playbackActivity.currentFragment.getItems()).add(page.get(i));
      Collections.sort(playbackActivity.currentFragment.getItems());
      playbackActivity.currentFragment.refreshList();
      // Another page is requested only when the result is incomplete and this page had entries, so
      // an empty page ends the chain even if complete is unset.
      if ((!pageResult.complete) && (page.size() > 0))
      {
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_uncompleted_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        // The chained task is stored in activity.pendingTask.
        playbackActivity.pendingTask = new ListAppendTask(this.activityRef);
        playbackActivity.pendingTask.execute(new PageResult[] { pageResult });
      }else
      {
        // Finished: clears configRequested, shows the final count and stops the spinner.
        playbackActivity.configRequested = false;
        playbackActivity.toolbar.setTitle(playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_completed_download) + " " + playbackActivity.currentFragment.getItems().size() + playbackActivity.getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        if (playbackActivity.rotateView != null)
          playbackActivity.rotateView.clearAnimation();
      }
    }

    /**
     * Runs on the UI thread before the fetch: empties the list, sets the toolbar to the requesting
     * title and starts the rotate animation.
     */
    protected final void onPreExecute()
    {
      PlaybackActivity playbackActivity = this.activityRef.get();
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
   * Fetches the next page from the stored offset and appends it. It finishes and chains the same
   * way as ListLoadTask, but never clears the list.
   */
  static final class ListAppendTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;

    public ListAppendTask(WeakReference<PlaybackActivity> activityRef)
    {
      this.activityRef = activityRef;
    }

    protected final Object doInBackground(Object[] params)
    {
      // execute passes a PageResult[] here, so the cast matches what both tasks hand in.
      PageResult pageResult = ((PageResult[])params)[0];
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity == null)
        return null;
      pageResult.offset = pageResult.fetchPage(playbackActivity.position, playbackActivity.currentFragment.getTypeName(), "all", pageResult.offset);
      return pageResult;
    }

    protected final void onPostExecute(Object result)
    {
      PageResult pageResult = (PageResult)result;
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity == null)
        return;
      List page = pageResult.items;
      for (int i = 0; i < page.size(); i++)
        if (((XmlFileNode)page.get(i)).size > 0L)
          ((List)playbackActivity.currentFragment.getItems()).add(page.get(i));
      Collections.sort(playbackActivity.currentFragment.getItems());
      playbackActivity.currentFragment.refreshList();
      // Uses the same stop rule as ListLoadTask: an incomplete result with a non-empty page chains
      // another append.
      if ((!pageResult.complete) && (page.size() != 0))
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
