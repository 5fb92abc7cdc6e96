/*
 * Shows the audio recordings kept under a hidden rvm/audio folder as a list, and opens or selects
 * an entry when it is tapped. onCreate makes the thumbnail folder, and onCreateView builds the
 * AudioAdapter, hands it the shared items list and wires up the tap and long-press handlers. A tap
 * while the activity's action mode is active toggles selection. Otherwise it starts
 * RTSPClientActivity for local items, or calls activity.openMedia for remote ones. The remaining
 * overrides give the host activity access to the adapter's selection sets, the item list and this
 * type's path rules, so they only work after onCreateView has created the adapter.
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

public class PlaybackAudioFragment extends PlaybackBaseFragment {
    private PlaybackActivity activity;
    private AudioAdapter adapter;

    /**
     * Built once when the class loads, from the external storage root, so every instance uses the
     * same folder.
     */
    protected final static String mediaDir =
            Environment.getExternalStorageDirectory().getPath() + File.separator +
            ".MPTT" + File.separator + "rvm" + File.separator + "audio";


    private List<PlaybackItem> items = new ArrayList<PlaybackItem>();

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting the host activity here means this fragment can only be attached to a
        // PlaybackActivity; any other host throws ClassCastException.
        activity = (PlaybackActivity) getActivity();
        File mediaThumbsDir = new File(mediaDir + File.separator + "thumb");
        if (!mediaThumbsDir.exists()) {
            // mkdirs also creates any missing parent folders, so one call builds the whole
            // audio/thumb chain.
            mediaThumbsDir.mkdirs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.rvm_playback_fragment_list_audio, container, false);
        listView = (ListView) v.findViewById(R.id.listview);

        adapter = new AudioAdapter(activity);
        // A fresh list is made on every view creation and the same instance goes into the adapter
        // and is returned by getItems, so the adapter and the caller share one list.
        items = new ArrayList<PlaybackItem>();
        adapter.fileNodes.put("FileNodelist", items);
        adapter.notifyDataSetChanged();

        adapter.setItemClickListener(new PlaybackEventListener() {
            @Override
            public void onPlaybackEvent(int pos, String event) {
                if ("itemView".equals(event)) {
                    // While the action mode is active, taps only change the selection and never
                    // open media.
                    if (activity.actionMode != null) {
                        activity.toggleSelection(pos);
                    } else {
                        final String mediaPath = items.get(pos).path;
                        String postfix = "";
                        new Date().getTime();
                        // The item name, not the path's extension, is what the yuv and
                        // stream-media checks below look at.
                        postfix = items.get(pos).name;
                        if (items.get(pos).local) {
                            File media = new File(mediaPath);
                            // This check runs first, so a missing file is reported only for
                            // non-stream items, and stream items go on to the later branches even
                            // when no file exists.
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
                            // Remote items are opened by the activity, and 2 is the same code that
                            // getMediaType returns for audio.
                            activity.openMedia(items.get(pos).path, 2);
                        }
                    }
                }
            }
        });
        adapter.setItemLongClickListener(new PlaybackStatusListener() {
            @Override
            public void onPlaybackEvent(int pos, String event) {
                if ("itemView".equals(event)) {
                    // A long press only starts the action mode and selects the pressed row when no
                    // action mode is running, so further long presses while it is active do
                    // nothing.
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

        // Rows outside the visible range have no child view to update, so they are skipped and get
        // rebuilt when scrolled into view.
        if (position < firstListItemPosition || position > lastListItemPosition ) {
            return;
        } else {
            // ListView children are indexed from the first visible row, e.g. first visible 10 and
            // position 12 gives child index 2.
            final int childIndex = position - firstListItemPosition;
            final View view = listView.getChildAt(childIndex);
            // Passes the on-screen child as the view to reuse, so only this row is rebound instead
            // of the whole list.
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
        // Returns the adapter's own set object, so changes made through it change the adapter's
        // state.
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
        // Returns the adapter's pendingPositions set itself, not a copy.
        return adapter.pendingPositions;
    }

    @Override
    public String getTypeName() {
        return "Audio";
    }

    @Override
    public int getMediaType() {
        return 2;
    }

    @Override
    public boolean hasAdapter() {
        // False until onCreateView runs, and callers use it before touching the adapter-backed
        // methods.
        return adapter != null;
    }

    @Override
    public String getFilePath(String fileName) {
        return mediaDir + File.separator + fileName;
    }

    @Override
    public String getThumbPath(String fileName) {
        // Swaps the extension for .h264 under thumb, e.g. "rec.aac" becomes
        // ".../audio/thumb/rec.h264"; a name with no dot makes lastIndexOf return -1 and substring
        // throws StringIndexOutOfBoundsException.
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
        // Hands the file to any app that accepts an audio MIME type through an implicit VIEW
        // intent.
        intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
