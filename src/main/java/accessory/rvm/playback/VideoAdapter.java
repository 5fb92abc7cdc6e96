/*
 * Binds PlaybackItem records from the "FileNodelist" list in fileNodes to video rows. Each row
 * shows the item's time, display name, size, a download indicator, and either a type badge or a
 * thumbnail image. For a remote item, the adapter works out a cache file once and stores it on the
 * item. If that file exists, the adapter looks for a .jpg beside it and shows it with Glide, or
 * starts a ConvertTask to make one, using the item's selected flag so the task starts only once
 * per item. If the cache file is missing, streamType decides: 1 starts a thumbnail task, and 0
 * queues the position in pendingPositions and requests the smallest queued file from the stream
 * client.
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
import com.syvivel.utils.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class VideoAdapter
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
     * Positions whose files wait to be requested. As a TreeSet, its iterator always starts at the
     * smallest queued position.
     */
    public Set<Integer> pendingPositions;
    /**
     * When true, every row is drawn as selected, whatever selectedPositions holds.
     */
    public boolean selectAll = false;
    protected PlaybackEventListener itemClickListener;
    protected PlaybackStatusListener itemLongClickListener;

    public VideoAdapter(PlaybackActivity activity) {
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
        VideoViewHolder2 holder;
        View view;
        // Child views are looked up once per inflated row and kept as its tag. A recycled view
        // must carry a VideoViewHolder2 tag from this adapter.
        if(convertView == null) {
            view = inflater.inflate(R.layout.rvm_playback_item_list_video, parent, false);
            holder = new VideoViewHolder2();
            holder.urlView = (TextView)view.findViewById(R.id.url);
            holder.timeView = (TextView)view.findViewById(R.id.time);
            holder.lengthView = (TextView)view.findViewById(R.id.length);
            holder.imageView = (ImageView)view.findViewById(R.id.img);
            holder.thumbView = (ImageView)view.findViewById(R.id.thumb);
            holder.typeView = (TextView)view.findViewById(R.id.type);
            holder.downloadView = (ImageView)view.findViewById(R.id.download);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (VideoViewHolder2)convertView.getTag();
        }

        final List fileList = fileNodes.get("FileNodelist");
        holder.timeView.setText(new SimpleDateFormat("yy/MM/dd HH:mm:ss")
                .format(new Date(((PlaybackItem)fileList.get(position)).time)));

        if(!MediaTypes.isStreamMedia(((PlaybackItem)fileList.get(position)).name.toLowerCase())) {
            // Logs the whole item each time a non-stream row is bound.
            Logger.log("MAIN", "JSONFileNode[" + position + "]=" + fileList.get(position));
            // For "/video/a/clip.mp4" this shows "clip.mp4". A path with no slash shows the whole
            // path.
            holder.urlView.setText(((PlaybackItem)fileList.get(position)).path.substring(((PlaybackItem)fileList.get(position)).path.lastIndexOf("/") + 1));
            holder.lengthView.setText(FileKeys.formatSize(((PlaybackItem)fileList.get(position)).size));
        }
        else{
            holder.urlView.setText(((PlaybackItem)fileList.get(position)).path.substring(((PlaybackItem)fileList.get(position)).path.indexOf("://") + 3));
            holder.lengthView.setText("");
        }

        // Local items skip all thumbnail work and show only the colored badge with the upper-cased
        // name.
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
            // The downloaded copy is named by joining the FileKeys prefix and suffix with an
            // underscore, for example "abc_clip.mp4". Its existence picks the download or cloud
            // icon.
            if(new File(activity.currentFragment.getFilePath(guid + "_" + fileName)).exists())
                holder.downloadView.setImageResource(R.drawable.download);
            else
                holder.downloadView.setImageResource(R.drawable.cloud);

            // The cache path is computed only once and stored on the item, so later binds reuse
            // the same File.
            if(((PlaybackItem)fileList.get(position)).file == null) {
                String cachePath = activity.currentFragment.getThumbPath(guid + "_" + fileName);
                ((PlaybackItem)fileList.get(position)).file = new File(cachePath);
            }
            if(((PlaybackItem)fileList.get(position)).file.exists()) {
                // the thumbnail sits next to the cached video with a .jpg extension
                String thumbPath = ((PlaybackItem)fileList.get(position)).file.getPath();
                int index = thumbPath.lastIndexOf('.');
                // The extension after the last dot is replaced, so "/cache/abc_clip.mp4" becomes
                // "/cache/abc_clip.jpg".
                thumbPath = thumbPath.substring(0, index) + ".jpg";
                File thumbFile = new File(thumbPath);
                if(thumbFile.exists()) {
                    holder.imageView.setVisibility(View.GONE);
                    holder.thumbView.setVisibility(View.VISIBLE);
                    // Glide.with rejects a destroyed activity, so in that case both the load and
                    // the clearing of the type label are skipped.
                    if(!activity.isDestroyed()) {
                        // Memory and disk caching are off, so each bind decodes the .jpg as it is
                        // on disk at that moment.
                        Glide.with(activity).load(thumbFile).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(holder.thumbView);
                        holder.typeView.setText("");
                    }
                }
                else
                {
                    // selected is set after the check either way, so only the first bind that
                    // finds no .jpg starts a ConvertTask. Later binds start nothing and simply
                    // show the thumbnail once the file exists.
                    if(!((PlaybackItem)fileList.get(position)).selected)
                        new ConvertHolder.ConvertTask(new WeakReference<PlaybackActivity>(activity),
                                ((PlaybackItem)fileList.get(position)).file, thumbFile, position).execute();
                    ((PlaybackItem)fileList.get(position)).selected = true;
                }
            }
        else {
            // With no cache file, the colored badge stands in for the thumbnail.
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
                        new PlaybackTasks.ThumbnailTask(new WeakReference<PlaybackActivity>(activity), ((PlaybackItem)fileList.get(position)), position).execute();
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
                            // The request always targets the smallest queued position. With {2, 9}
                            // queued, binding row 9 sets pendingUrl to row 2's path and requests
                            // it, passing 0 as the second argument where the photo adapter passes
                            // 1.
                            activity.pendingUrl = ((PlaybackItem)fileList.get(pendingPositions.iterator().next())).path;
                            activity.streamClient.requestFile(((PlaybackItem)fileList.get(pendingPositions.iterator().next())).path,
                                    0);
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
     * Child views of one video row, looked up once when the row is inflated and stored as its tag.
     */
    static final class VideoViewHolder2 {
        public TextView urlView;
        public TextView timeView;
        public TextView lengthView;
        public ImageView imageView;
        public ImageView thumbView;
        public ImageView downloadView;
        public TextView typeView;
    }



}
