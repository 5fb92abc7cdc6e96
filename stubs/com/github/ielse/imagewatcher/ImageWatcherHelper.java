// Stand-in for ImageWatcher (com.github.ielse.imagewatcher), not the library itself: shows the ImageWatcher over an activity and closes it on back.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Shows the picture of the clicked view (the first of the list when the clicked view is not in the map). */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        int index = imageGroup == null ? -1 : imageGroup.indexOfValue(clicked);
        int position = index < 0 ? 0 : imageGroup.keyAt(index);
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
        }
        watcher.close();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(watcher,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        watcher.show(urlList.get(Math.min(position, urlList.size() - 1)), loader);
    }

    /** Closes the viewer if it shows; true when it did. */
    public boolean handleBackPressed() {
        return watcher != null && watcher.close();
    }
}
