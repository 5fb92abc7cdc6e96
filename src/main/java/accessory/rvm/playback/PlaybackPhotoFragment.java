/*
 * Shows the photos kept under a hidden rvm/photo folder in a staggered grid, and opens or selects
 * an entry when it is tapped. onCreate makes the thumbnail folder, and onCreateView builds the
 * PhotoAdapter, gives it the shared items list and wires up the tap and long-press handlers. Taps
 * during the activity's action mode toggle selection. Otherwise local items go to
 * RTSPClientActivity with flags set by name, and remote items go to activity.openMedia with type
 * 1. The rest of the overrides expose the adapter's selection state, the items list and the photo
 * path rules to the host activity, and they rely on onCreateView having run.
 */
package accessory.rvm.playback;

import accessory.rvm.playback.utils.MediaTypes;
import accessory.rvm.playback.view.PlaybackEventListener;
import accessory.rvm.playback.view.PlaybackStatusListener;
import accessory.rvm.playback.view.StaggeredGridView;
import accessory.rvm.preview.RTSPClientActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class PlaybackPhotoFragment extends PlaybackBaseFragment {
    private PlaybackActivity activity;
    private PhotoAdapter adapter;

    /**
     * Evaluated once when the class loads, so later changes to storage state do not move this
     * folder.
     */
    protected final static String mediaDir =
            Environment.getExternalStorageDirectory().getPath() + File.separator +
            ".MPTT" + File.separator + "rvm" + File.separator + "photo";


    private List<PlaybackItem> items = new ArrayList<PlaybackItem>();

    private StaggeredGridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to PlaybackActivity, whose actionMode, toggleSelection and
        // openMedia are used by the handlers below.
        activity = (PlaybackActivity) getActivity();
        File mediaThumbsDir = new File(mediaDir + File.separator + "thumb");
        if (!mediaThumbsDir.exists()) {
            // Creates photo/thumb together with any missing parent folders.
            mediaThumbsDir.mkdirs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.rvm_playback_fragment_list_photo, container, false);
        gridView = (StaggeredGridView) v.findViewById(R.id.gridview);

        adapter = new PhotoAdapter(activity);
        // The adapter keeps this exact list under "FileNodelist", and getItems returns it, so
        // anything filling the list must use this instance.
        items = new ArrayList<PlaybackItem>();
        adapter.fileNodes.put("FileNodelist", items);
        adapter.notifyDataSetChanged();

        adapter.setItemClickListener(new PlaybackEventListener() {
            @Override
            public void onPlaybackEvent(int pos, String event) {
                if ("itemView".equals(event)) {
                    // An active action mode turns a tap into a selection toggle instead of opening
                    // the item.
                    if (activity.actionMode != null) {
                        activity.toggleSelection(pos);
                    } else {
                        final String mediaPath = items.get(pos).path;
                        final File file = new File(mediaPath);
                        String postfix = "";
                        new Date().getTime();
                        // The branch is chosen by the item's name rather than its path, e.g. a
                        // local item named "yuv" that exists gets isYUV.
                        postfix = items.get(pos).name;
                        if (items.get(pos).local) {
                            File media = new File(mediaPath);
                            // A stream-media name skips the existence check, so only missing
                            // non-stream files produce the toast.
                            if (!MediaTypes.isStreamMedia(postfix) && !media.exists()) {
                                String tips = mediaPath +
                                        getResources().getString(R.string.rvm_playback_activity_listitem_click_local_failed);
                                ToastUtil2.showToast(activity, tips);
                            } else if ("yuv".equals(postfix)) {
                                Intent intent = new Intent();
                                intent.setClass(activity, RTSPClientActivity.class);
                                intent.putExtra("input_url", mediaPath);
                                intent.putExtra("isYUV", true);
                                startActivity(intent);
                            } else if (MediaTypes.isStreamMedia(postfix)) {
                                Intent intent = new Intent();
                                intent.setClass(activity, RTSPClientActivity.class);
                                intent.putExtra("input_url", mediaPath);
                                intent.putExtra("isStreamMedia", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(activity, RTSPClientActivity.class);
                                intent.putExtra("input_url", mediaPath);
                                startActivity(intent);
                            }
                        } else {
                            // Non-local items are handed to the activity, with 1 matching
                            // getMediaType for photos.
                            activity.openMedia(items.get(pos).path, 1);
                        }
                    }
                }
            }
        });
        adapter.setItemLongClickListener(new PlaybackStatusListener() {
            @Override
            public void onPlaybackEvent(int pos, String event) {
                if ("itemView".equals(event)) {
                    // Long press starts the action mode once, and the first selection comes from
                    // the same call.
                    if (activity.actionMode == null) {
                        activity.actionMode = activity.startSupportActionMode(activity);
                        activity.toggleSelection(pos);
                    }
                }
            }
        });

        gridView.setAdapter(adapter);

        return v;
    }


    @Override
    public void refreshItem(int position) {
        int firstListItemPosition = gridView.getFirstVisiblePosition();
        int lastListItemPosition = gridView.getLastVisiblePosition();

        // Off-screen positions have no child view, so the update waits until the row becomes
        // visible.
        if (position < firstListItemPosition || position > lastListItemPosition ) {
            return;
        } else {
            // Grid children are counted from the first visible item, e.g. position 7 with first
            // visible 5 is child 2.
            final int childIndex = position - firstListItemPosition;
            final View view = gridView.getChildAt(childIndex);
            // Rebinds the existing on-screen cell through getView instead of notifying the whole
            // adapter.
            adapter.getView(position, view, gridView);

        }
    }

    @Override
    public void setSelectMode(boolean mode) {
        adapter.selectAll = mode;
    }

    @Override
    public boolean isSelectMode() {
        return adapter.selectAll;
    }

    @Override
    public Set<Integer> getSelectedPositions() {
        // Returns the adapter's live set rather than a copy.
        return adapter.selectedPositions;
    }

    @Override
    public int getItemCount() {
        return adapter.getCount();
    }

    @Override
    public List<PlaybackItem> getItems() {
        return items;
    }

    @Override
    public Set<Integer> getCheckedPositions() {
        // Returns the adapter's pendingPositions set directly.
        return adapter.pendingPositions;
    }

    @Override
    public String getTypeName() {
        return "Photo";
    }

    @Override
    public int getMediaType() {
        return 1;
    }

    @Override
    public boolean hasAdapter() {
        // Becomes true only once onCreateView has built the adapter.
        return adapter != null;
    }

    @Override
    public String getFilePath(String fileName) {
        return mediaDir + File.separator + fileName;
    }

    @Override
    public String getThumbPath(String fileName) {
        // Photo thumbnails are JPEGs, e.g. "img.png" maps to ".../photo/thumb/img.jpg"; names
        // without a dot throw because lastIndexOf gives -1.
        return mediaDir + File.separator + "thumb" + File.separator +
                fileName.substring(0, fileName.lastIndexOf('.')) + ".jpg";
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openFile(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An implicit VIEW intent with an image MIME type lets any installed image app open the
        // file.
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
