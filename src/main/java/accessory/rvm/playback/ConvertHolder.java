/*
 * Runs a native IDR-to-JPEG conversion of one file on a background thread. On success it asks the
 * activity's fragment 0 to redraw the given list position. The task holds the activity only
 * weakly, so if the activity is destroyed the background step returns -1 and the result step does
 * nothing.
 */
package accessory.rvm.playback;

import accessory.rvm.playback.utils.ImageUtils;

import android.os.AsyncTask;

import com.syvivel.utils.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ConvertHolder
{
  static final class ConvertTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    private final File input;
    private final File output;
    private final int position;

    public ConvertTask(WeakReference<PlaybackActivity> activityRef, File input, File output, int position)
    {
      this.activityRef = activityRef;
      this.input = input;
      this.output = output;
      this.position = position;
    }

    protected final Object doInBackground(Object[] params)
    {
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity != null)
        return Integer.valueOf(ImageUtils.nativeIDRtoJPEG(this.input.getPath(), this.output.getPath(), 0));
      return Integer.valueOf(-1);
    }

    protected final void onPostExecute(Object result)
    {
      Integer code = (Integer)result;
      PlaybackActivity playbackActivity = this.activityRef.get();
      if (playbackActivity == null)
        return;
      // A non-zero code, or a missing fragment 0, falls through to the error log, and nothing is
      // refreshed.
      if ((code.intValue() == 0) && (playbackActivity.getFragment(0) != null))
      {
        playbackActivity.getFragment(0).refreshItem(this.position);
        return;
      }
      Logger.error("IDR", "nativeIDRtoJPEG result = " + code);
    }
  }
}
