/*
 * Shows the video recordings kept under a hidden rvm/video folder as a list, and plays or selects
 * an entry when it is tapped. onCreate makes the thumbnail folder, and onCreateView builds the
 * VideoAdapter, gives it the shared items list and wires up the tap and long-press handlers. Local
 * yuv and stream items go to RTSPClientActivity. Other existing local files go to the system
 * viewer, and remote items go to activity.openMedia with type 0. The remaining overrides let the
 * host activity read the adapter's selection sets and the item list and build video and thumbnail
 * paths, so they need onCreateView to have run first.
 */
package accessory.rvm.playback;

import accessory.rvm.playback.utils.MediaTypes;
import accessory.rvm.playback.view.PlaybackEventListener;
import accessory.rvm.playback.view.PlaybackStatusListener;
import accessory.rvm.preview.RTSPClientActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class PlaybackVideoFragment extends PlaybackBaseFragment {
    private PlaybackActivity activity;
    private VideoAdapter adapter;

    /**
     * Computed once at class load from the external storage root.
     */
    protected final static String mediaDir = Environment.getExternalStorageDirectory().getPath() + File.separator +
            ".MPTT" + File.separator + "rvm" + File.separator + "video";

    private List<PlaybackItem> items = new ArrayList<PlaybackItem>();


    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a PlaybackActivity host works here, because the handlers use its action mode and
        // openMedia.
        activity = (PlaybackActivity) getActivity();
        File mediaThumbsDir = new File(mediaDir + File.separator + "thumb");
        if (!mediaThumbsDir.exists()) {
            // mkdirs builds video/thumb and any missing parents in one call.
            mediaThumbsDir.mkdirs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.rvm_playback_fragment_list_video, container, false);
        listView = (ListView) v.findViewById(R.id.listview);

        adapter = new VideoAdapter(activity);
        // Replaced on each onCreateView, and the new list is the one registered in the adapter and
        // returned by getItems.
        items = new ArrayList<PlaybackItem>();
        adapter.fileNodes.put("FileNodelist", items);
        adapter.notifyDataSetChanged();

        adapter.setItemClickListener(new PlaybackEventListener() {
            @Override
            public void onPlaybackEvent(int pos, String event) {
                if ("itemView".equals(event)) {
                    // During an action mode a tap only toggles selection.
                    if ( activity.actionMode != null ) {
                        activity.toggleSelection(pos);
                    } else {
                        final String mediaPath = items.get(pos).path;
                        String postfix = "";
                        new Date().getTime();
                        // The item name drives the branch choice below, not the file's extension.
                        postfix = items.get(pos).name;
                        if (items.get(pos).local) {
                            File media = new File(mediaPath);
                            // Missing files are reported only for non-stream names, and stream
                            // items continue to the later branches even without a file.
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
                                // Unlike the photo and audio pages, ordinary local videos open in
                                // an external player through a VIEW intent rather than
                                // RTSPClientActivity.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File(mediaPath)), "video/*");
                                startActivity(intent);
                            }
                        } else {
                            // Remote items go to the activity, and 0 is this page's getMediaType
                            // value.
                            activity.openMedia( items.get(pos).path, 0 );
                        }
                    }
                }
            }
        });
        adapter.setItemLongClickListener(new PlaybackStatusListener() {
            @Override
            public void onPlaybackEvent(int pos, String event) {
                if ("itemView".equals(event)) {
                    // Starts the action mode only if none is active, then selects the pressed row.
                    if (activity.actionMode == null) {
                        activity.actionMode = activity.startSupportActionMode(activity);
                        activity.toggleSelection(pos);
                    }
                }
            }
        });

        listView.setAdapter(adapter);

        return v;
    }


    @Override
    public void refreshItem(int position) {
        int firstListItemPosition = listView.getFirstVisiblePosition();
        int lastListItemPosition = listView.getLastVisiblePosition();

        // Rows that are not on screen are left for the adapter to bind when they scroll into view.
        if (position < firstListItemPosition || position > lastListItemPosition ) {
            return;
        } else {
            // Converts the adapter position to a child index, e.g. first visible 3 and position 4
            // gives child 1.
            final int childIndex = position - firstListItemPosition;
            final View view = listView.getChildAt(childIndex);
            // Reuses the visible row view so only that row is rebound.
            adapter.getView(position, view, listView);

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
        // Returns the adapter's set object itself, not a copy.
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
        // Returns the adapter's pendingPositions set without copying it.
        return adapter.pendingPositions;
    }

    @Override
    public String getTypeName() {
        return "Video";
    }

    @Override
    public int getMediaType() {
        return 0;
    }

    @Override
    public boolean hasAdapter() {
        // False before onCreateView has created the adapter.
        return adapter != null;
    }

    @Override
    public String getFilePath(String fileName) {
        return mediaDir + File.separator + fileName;
    }

    @Override
    public String getThumbPath(String fileName) {
        // Same .h264 thumbnail rule as audio, e.g. "trip.mp4" becomes ".../video/thumb/trip.h264";
        // a name with no dot throws StringIndexOutOfBoundsException.
        return mediaDir + File.separator + "thumb" + File.separator +
                fileName.substring(0, fileName.lastIndexOf('.')) + ".h264";
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openFile(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets any app that handles video MIME types play the file.
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
