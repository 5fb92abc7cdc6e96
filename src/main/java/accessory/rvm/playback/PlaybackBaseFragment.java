/*
 * Declares the contract that PlaybackActivity uses to drive its video, photo and audio pages the
 * same way: refreshing rows, selection state, the item list, file and thumbnail paths, and opening
 * files.
 */
package accessory.rvm.playback;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Set;

public abstract class PlaybackBaseFragment extends Fragment {

    public abstract void refreshItem(int position);
    public abstract void setSelectMode(boolean mode);
    public abstract boolean isSelectMode();
    public abstract boolean hasAdapter();
    public abstract Set<Integer> getSelectedPositions();
    /**
     * Kept separate from getSelectedPositions; each subclass returns its adapter's
     * pendingPositions set here.
     */
    public abstract Set<Integer> getCheckedPositions();
    public abstract int getItemCount();
    public abstract List<PlaybackItem> getItems();
    public abstract String getFilePath(String fileName);
    public abstract String getThumbPath(String fileName);
    public abstract void refreshList();
    public abstract void openFile(String path);
    public abstract String getTypeName();
    /**
     * Codes used by the shown subclasses are 0 video, 1 photo and 2 audio, and each passes the
     * same number to openMedia.
     */
    public abstract int getMediaType();

}
