/*
 * Binds PlaybackItem records from the "FileNodelist" list in fileNodes to photo rows. Each row
 * shows the item's time, its size, either a type badge or a thumbnail, and a download indicator
 * for remote items. Local items always get the colored badge. For a remote item, the adapter works
 * out a thumbnail cache file once, stores it on the item, and loads it with Glide if it exists.
 * Otherwise it shows the badge and, depending on the activity's streamType, either starts a
 * thumbnail task or queues the position in pendingPositions and asks the activity's stream client
 * for the first queued file. Drawing a row can therefore change state on the activity and on the
 * items.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syvivel.pnaslibrary.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class PhotoAdapter
        extends BaseAdapter
{
    private final LayoutInflater inflater;
    private final PlaybackActivity activity;
    /**
     * Only the "FileNodelist" entry is read, and its elements are cast to PlaybackItem.
     */
    final Map<String, List> fileNodes;
    public Set<Integer> selectedPositions;
    /**
     * Positions whose thumbnails wait to be requested. As a TreeSet, its iterator always starts at
     * the smallest queued position.
     */
    public Set<Integer> pendingPositions;
    /**
     * When true, every row is drawn as selected, whatever selectedPositions holds.
     */
    public boolean selectAll = false;
    protected PlaybackEventListener itemClickListener;
    protected PlaybackStatusListener itemLongClickListener;


    public PhotoAdapter(PlaybackActivity activity) {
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
    public final View getView(final int position, View view, ViewGroup parent)
    {
        PhotoViewHolder holder;
        // Child views are looked up once per inflated row and kept as its tag. A recycled view
        // must carry a PhotoViewHolder tag from this adapter.
        if(view == null) {
            view = inflater.inflate(R.layout.rvm_playback_item_list_photo, parent, false);
            holder = new PhotoViewHolder();
            holder.timeView = (TextView)view.findViewById(R.id.time);
            holder.lengthView = (TextView)view.findViewById(R.id.length);
            holder.imageView = (ImageView)view.findViewById(R.id.img);
            holder.thumbView = (ImageView)view.findViewById(R.id.thumb);
            holder.typeView = (TextView)view.findViewById(R.id.type);
            holder.downloadView = (ImageView)view.findViewById(R.id.download);
            holder.nameView = (TextView)view.findViewById(R.id.name);

            view.setTag(holder);
        }
        else {
            holder = (PhotoViewHolder)view.getTag();
        }

        final List fileList = fileNodes.get("FileNodelist");
        holder.timeView.setText(new SimpleDateFormat("yy/MM/dd HH:mm:ss")
                .format(new Date(((PlaybackItem)fileList.get(position)).time)));

        // Stream items get an empty size label, which also clears a size left over from a recycled
        // row.
        if(!MediaTypes.isStreamMedia(((PlaybackItem)fileList.get(position)).name.toLowerCase()))
            holder.lengthView.setText(FileKeys.formatSize(((PlaybackItem)fileList.get(position)).size));
        else
            holder.lengthView.setText("");

        // Local items skip the thumbnail lookup entirely and show only the badge with the
        // upper-cased name.
        if(((PlaybackItem)fileList.get(position)).local) {
            holder.downloadView.setVisibility(View.GONE);
            holder.imageView.setBackgroundResource(R.drawable.rvm_playback_shape_item_list);
            holder.imageView.setVisibility(View.VISIBLE);
            GradientDrawable drawable = (GradientDrawable)holder.imageView.getBackground();
            drawable.setColor(activity.getResources().getColor(MediaTypes.colorForType(((PlaybackItem)fileList.get(position)).name.toUpperCase())));
            holder.thumbView.setVisibility(View.GONE);
            holder.typeView.setText(((PlaybackItem)fileList.get(position)).name.toUpperCase());
        }
        else {
            holder.downloadView.setVisibility(View.VISIBLE);

            String fileName = FileKeys.getSuffix(((PlaybackItem)fileList.get(position)).path);
            String guid = FileKeys.getPrefix(((PlaybackItem)fileList.get(position)).path);
            // The downloaded copy is named by joining the FileKeys prefix and suffix of the path
            // with an underscore, for example "abc_photo.jpg". Its existence picks the download or
            // cloud icon.
            if(new File(activity.currentFragment.getFilePath(guid + "_" + fileName)).exists())
                holder.downloadView.setImageResource(R.drawable.download);
            else
                holder.downloadView.setImageResource(R.drawable.cloud);

            // The cache path is computed only once and stored on the item, so later binds of the
            // same item reuse that File without asking the fragment again.
            if(((PlaybackItem)fileList.get(position)).file == null) {
                String cachePath = activity.currentFragment.getThumbPath(guid + "_" + fileName);
                ((PlaybackItem)fileList.get(position)).file = new File(cachePath);
            }
            // When the cached thumbnail exists, the badge is hidden and Glide fills the thumb
            // view. Memory and disk caching are off, so each bind decodes the file as it is on
            // disk at that moment.
            if(((PlaybackItem)fileList.get(position)).file.exists()) {
                holder.imageView.setVisibility(View.GONE);
                holder.thumbView.setVisibility(View.VISIBLE);
                // Glide.with rejects a destroyed activity, so in that case both the load and the
                // clearing of the type label are skipped.
                if(!activity.isDestroyed()) {
                    Glide.with(activity).load(((PlaybackItem)fileList.get(position)).file).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(holder.thumbView);
                    holder.typeView.setText("");
                }
            }
            else {
                // With no cached thumbnail, the colored badge stands in until one is produced.
                holder.imageView.setBackgroundResource(R.drawable.rvm_playback_shape_item_list);
                holder.imageView.setVisibility(View.VISIBLE);
                GradientDrawable drawable = (GradientDrawable)holder.imageView.getBackground();
                drawable.setColor(activity.getResources().getColor(MediaTypes.colorForType(((PlaybackItem)fileList.get(position)).name.toUpperCase())));
                holder.thumbView.setVisibility(View.GONE);
                holder.typeView.setText(((PlaybackItem)fileList.get(position)).name.toUpperCase());

                // type 1 runs a thumbnail task, type 0 queues the position and requests the first queued file
                int streamType = activity.streamType;
                // Any streamType other than 0 or 1 leaves just the badge and requests nothing.
                if(streamType != 0) {
                    if(streamType == 1) {
                        // The task gets the activity through a WeakReference, together with the
                        // item and its position.
                        new PlaybackTasks.ThumbnailTask(new WeakReference<>(activity), ((PlaybackItem)fileList.get(position)), position).execute();
                    }
                }
                else {
                    // A position queued twice is kept once, so rebinding the same row does not
                    // queue it again.
                    pendingPositions.add(position);
                    // While the activity is busy, the position only stays queued and nothing is
                    // requested here.
                    if(!activity.isBusy()) {
                        activity.pendingDelete = true;
                        activity.skipNextDelete = false;
                        if(pendingPositions.iterator().hasNext()) {
                            // The request always targets the smallest queued position, not
                            // necessarily this row. With {3, 7} queued, binding row 7 sets
                            // pendingUrl to row 3's path and requests that file, with 1 as the
                            // second argument.
                            activity.pendingUrl = ((PlaybackItem)fileList.get(pendingPositions.iterator().next())).path;
                            activity.streamClient.requestFile(((PlaybackItem)fileList.get(pendingPositions.iterator().next())).path,
                                    1);
                        }
                    }
                }
            }
        }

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
     * Child views of one photo row, looked up once when the row is inflated and stored as its tag.
     */
    static final class PhotoViewHolder {
        public TextView timeView;
        public TextView lengthView;
        public ImageView imageView;
        public ImageView thumbView;
        public ImageView downloadView;
        public TextView typeView;
        public TextView nameView;
    }



}
