package accessory.rvm.playback;

import accessory.rvm.playback.utils.ImageUtils;

import android.os.AsyncTask;

import com.syvivel.utils.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ConvertHolder
{
  /**
   * Converts an IDR frame file to a JPEG through native code, then refreshes row position in
   * fragment 0.
   */
  static final class ConvertTask extends AsyncTask
  {
    private final WeakReference<PlaybackActivity> activityRef;
    private final File input;
    private final File output;
    private final int position;

    public ConvertTask(WeakReference<PlaybackActivity> paramWeakReference, File paramFile1, File paramFile2, int paramInt)
    {
      this.activityRef = paramWeakReference;
      this.input = paramFile1;
      this.output = paramFile2;
      this.position = paramInt;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      PlaybackActivity localPlaybackActivity = (PlaybackActivity)this.activityRef.get();
      if (localPlaybackActivity != null)
        return Integer.valueOf(ImageUtils.nativeIDRtoJPEG(this.input.getPath(), this.output.getPath(), 0));
      // -1 marks that the activity was gone, so the native call was skipped.
      return Integer.valueOf(-1);
    }

    protected final void onPostExecute(Object paramObject)
    {
      Integer localInteger = (Integer)paramObject;
      PlaybackActivity localPlaybackActivity = (PlaybackActivity)this.activityRef.get();
      if (localPlaybackActivity == null)
        return;
      // On success the row is refreshed only if fragment 0 exists. Every other outcome is logged
      // with its code.
      if ((localInteger.intValue() == 0) && (localPlaybackActivity.getFragment(0) != null))
      {
        localPlaybackActivity.getFragment(0).refreshItem(this.position);
        return;
      }
      Logger.error("IDR", "nativeIDRtoJPEG result = " + localInteger);
    }
  }
}
