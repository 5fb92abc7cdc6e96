package com.galsafen.imlibrary.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideManger {

    /**
     * Loads the picture into the view, cropped to it, with corners rounded by radius dp.
     */
    public static void loadRoundImg(String url, ImageView view, int radius) {
        int px = (int) (radius * view.getResources().getDisplayMetrics().density);
        Glide.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1))).into(view);
    }
}
