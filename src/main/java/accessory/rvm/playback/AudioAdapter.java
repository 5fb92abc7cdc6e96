/*
 * Binds a list of PlaybackItem records to audio rows in a list widget. The rows come from the list
 * stored under the "FileNodelist" key of fileNodes, which must be filled before the adapter is
 * shown, because getCount and getView read it on every call. Each row shows the item's time, a
 * display name taken from its path, its size, a colored type badge and, for items that are not
 * local, whether a downloaded copy already exists. Selection is drawn from selectAll and
 * selectedPositions. Taps and long presses are passed on with the row position to the two
 * listeners, so both must be set before the user touches a row.
 */
package accessory.rvm.playback;

import accessory.rvm.playback.utils.FileKeys;
import accessory.rvm.playback.utils.MediaTypes;
import accessory.rvm.playback.view.PlaybackEventListener;
import accessory.rvm.playback.view.PlaybackStatusListener;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvivel.pnaslibrary.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class AudioAdapter
        extends BaseAdapter
{
    private final LayoutInflater inflater;
    private final PlaybackActivity activity;
    /**
     * Only the "FileNodelist" entry is read, and its elements are cast to PlaybackItem, so that
     * list must hold only PlaybackItem objects.
     */
    final Map<String, List> fileNodes;
    /**
     * Positions drawn as selected; a TreeSet keeps them ordered and free of duplicates.
     */
    public Set<Integer> selectedPositions;
    public Set<Integer> pendingPositions;
    /**
     * When true, every row is drawn as selected, whatever selectedPositions holds.
     */
    public boolean selectAll = false;
    protected PlaybackEventListener itemClickListener;
    protected PlaybackStatusListener itemLongClickListener;


    public AudioAdapter(PlaybackActivity activity) {
        this.activity = activity;

        this.inflater = LayoutInflater.from(activity);
        this.selectedPositions = new TreeSet<Integer>();
        this.pendingPositions = new TreeSet<Integer>();
        this.fileNodes = new HashMap<String, List>();
    }

    public final void setItemClickListener(PlaybackEventListener listener) {
        itemClickListener = listener;
    }

    public final void setItemLongClickListener(PlaybackStatusListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public final int getCount()
    {
        // The list must already be stored under "FileNodelist"; an empty list gives zero rows.
        return fileNodes.get("FileNodelist").size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are just positions, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        AudioViewHolder2 holder;
        View view;
        // A new row is inflated, and its child views are looked up once and kept as the row's tag.
        // A recycled row reuses that holder, so convertView must come from this adapter.
        if(convertView == null) {
            view = inflater.inflate(R.layout.rvm_playback_item_list_audio, parent, false);
            holder = new AudioViewHolder2();
            holder.urlView = (TextView)view.findViewById(R.id.url);
            holder.timeView = (TextView)view.findViewById(R.id.time);
            holder.lengthView = (TextView)view.findViewById(R.id.length);
            holder.imageView = (ImageView)view.findViewById(R.id.img);
            holder.typeView = (TextView)view.findViewById(R.id.type);
            holder.downloadView = (ImageView)view.findViewById(R.id.download);

            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (AudioViewHolder2)convertView.getTag();
        }

        final List fileList = fileNodes.get("FileNodelist");

        // The item's time is read as epoch milliseconds and shown with a two-digit year and a
        // 24-hour clock.
        holder.timeView.setText(new SimpleDateFormat("yy/MM/dd HH:mm:ss")
                .format(new Date(((PlaybackItem)fileList.get(position)).time)));

        // Ordinary files show their last path segment and a formatted size. Stream items show the
        // path after the scheme separator and an empty size, which also clears a size left over
        // from a recycled row.
        if(!MediaTypes.isStreamMedia(((PlaybackItem)fileList.get(position)).name.toLowerCase())) {
            // For "/music/a/song.mp3" this gives "song.mp3". A path with no slash gives
            // lastIndexOf -1, so the whole path is shown.
            holder.urlView.setText(((PlaybackItem)fileList.get(position)).path.substring(((PlaybackItem)fileList.get(position)).path.lastIndexOf("/") + 1));
            holder.lengthView.setText(FileKeys.formatSize(((PlaybackItem)fileList.get(position)).size));

        }
        else{
            holder.urlView.setText(((PlaybackItem)fileList.get(position)).path.substring(((PlaybackItem)fileList.get(position)).path.indexOf("://") + 3));
            holder.lengthView.setText("");
        }

        // Local items hide the download indicator. Remote items show it, with an icon that depends
        // on whether the downloaded copy exists.
        if(((PlaybackItem)fileList.get(position)).local)
            holder.downloadView.setVisibility(View.GONE);
        else {
            holder.downloadView.setVisibility(View.VISIBLE);
            String fileName = FileKeys.getSuffix(((PlaybackItem)fileList.get(position)).path);
            String guid = FileKeys.getPrefix(((PlaybackItem)fileList.get(position)).path);
            // The copy's name joins the FileKeys prefix and suffix of the path with an underscore.
            // For example, "abc" and "song.mp3" give "abc_song.mp3", which the current fragment
            // resolves to a full path.
            if(new File(activity.currentFragment.getFilePath(guid + "_" + fileName)).exists())
                holder.downloadView.setImageResource(R.drawable.download);
            else
                holder.downloadView.setImageResource(R.drawable.cloud);
        }

        // The shape background is set again before the cast, so getBackground returns a
        // GradientDrawable whatever this view showed before. The fill color is chosen from the
        // upper-cased item name.
        holder.imageView.setBackgroundResource(R.drawable.rvm_playback_shape_item_list);
        holder.imageView.setVisibility(View.VISIBLE);
        GradientDrawable drawable = (GradientDrawable)holder.imageView.getBackground();
        drawable.setColor(activity.getResources().getColor(MediaTypes.colorForType(((PlaybackItem)fileList.get(position)).name.toUpperCase())));

        holder.typeView.setText(((PlaybackItem)fileList.get(position)).name.toUpperCase());

        // Both branches set a background, so a recycled row never keeps the previous row's
        // highlight.
        if(selectAll || selectedPositions.contains(position))
            view.setBackgroundColor(Color.parseColor("#cccccc"));
        else
            view.setBackgroundResource(R.drawable.rvm_playback_selector_item_list);

        // Listeners are replaced on each bind because they capture position, so a recycled row
        // reports its new position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                itemClickListener.onPlaybackEvent(position, "itemView");
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                itemLongClickListener.onPlaybackEvent(position, "itemView");
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

        return view;
    }

    /**
     * Child views of one audio row, looked up once when the row is inflated and stored as its tag.
     */
    static final class AudioViewHolder2 {
        public TextView urlView;
        public TextView timeView;
        public TextView lengthView;
        public ImageView imageView;
        public ImageView downloadView;
        public TextView typeView;
    }



}
