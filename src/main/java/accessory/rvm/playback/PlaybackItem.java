package accessory.rvm.playback;

import java.io.File;

/**
 * A file entry of the playback list. The local flag separates files on the phone from files on the
 * device.
 */
public class PlaybackItem implements Comparable
{
  public File file = null;
  public String name;
  public String path;
  public long size;
  public boolean local = false;
  public long time;
  public boolean selected = false;
  public PlaybackItem()
  {
  }

  public PlaybackItem(String paramString1, String paramString2, long paramLong)
  {
    this.path = paramString1;
    this.name = paramString2;
    this.time = paramLong;
  }

  // newest first, then by path
  public int compareTo(Object paramObject)
  {
    PlaybackItem localPlaybackItem = (PlaybackItem)paramObject;
    if (this.time > localPlaybackItem.time)
        return -1;
    if (this.time < localPlaybackItem.time)
        return 1;
    return this.path.compareTo(localPlaybackItem.path);
  }

}
