/*
 * Carries an ImageView and an image url together as one object, filled by its constructor.
 */
package com.galsafen.imlibrary.bean.event;

import android.widget.ImageView;

public class ClickImageEvent {


    public ClickImageEvent(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    public ImageView imageView;
    public String url;
}
