/*
 * Holds one playback entry's path, name, timestamp, size and its local and selected flags, and
 * gives items a sort order.
 */
package accessory.rvm.playback;

import java.io.File;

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

  public PlaybackItem(String path, String name, long time)
  {
    this.path = path;
    this.name = name;
    this.time = time;
  }

  // newest first, then by path
  public int compareTo(Object other)
  {
    PlaybackItem item = (PlaybackItem)other;
    if (this.time > item.time)
        return -1;
    if (this.time < item.time)
        return 1;
    // Ties on time compare paths, so both items need a non-null path here.
    return this.path.compareTo(item.path);
  }

}
