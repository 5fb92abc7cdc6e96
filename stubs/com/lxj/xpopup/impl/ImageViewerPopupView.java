// Stand-in for XPopup (com.lxj.xpopup), not the library itself: shows one image on black, full screen, loaded through the given
// XPopupImageLoader; a tap dismisses it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends CenterPopupView {

    private Object url;
    private XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The viewer here has no save button, so this only keeps the call. */
    public ImageViewerPopupView isShowSaveButton(boolean show) {
        return this;
    }

    @Override
    protected View onCreateImplView() {
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> dismiss());
        if (imageLoader != null) {
            imageLoader.loadImage(0, url, image);
        }
        return image;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
