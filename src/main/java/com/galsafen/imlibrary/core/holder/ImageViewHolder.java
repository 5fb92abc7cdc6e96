/*
 * Binds image-message rows. It loads the picture through GlideManger, shows upload progress or an
 * error icon for sent images, and posts EventBus events when the image or the error icon is
 * tapped. One shared instance serves every row. inject stores an adapter on that instance and
 * returns it, so calls can be chained. addImageMessage appends a content string to a static list,
 * and clearCache empties that list.
 */
package com.galsafen.imlibrary.core.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.bean.event.ClickImageEvent;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.util.GlideManger;
import com.galsafen.imlibrary.widget.CustomProgressView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 图片消息
 */
public class ImageViewHolder extends BasicViewHolder {

    private BaseQuickAdapter adapter;
    private static final String TAG = "ImageViewHolder";
    private static ImageViewHolder imageViewHolder;
    private static List<String> list = new ArrayList<>();

    public static ImageViewHolder getInstance() {
        if (imageViewHolder == null) {
            synchronized (ImageViewHolder.class) {
                if (imageViewHolder == null)
                    imageViewHolder = new ImageViewHolder();
            }
        }
        return imageViewHolder;
    }

    public ImageViewHolder inject(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    @Override
    protected void setListener(BaseViewHolder holder, MessageMultiEntity entity) {
        ImageView iv_image = holder.getView(R.id.message_item_img_image);
        iv_image.setOnClickListener(v -> {
            // The tapped view and the image content are posted under the clickImage tag; any
            // viewer is left to the subscriber.
            EventBus.getDefault().post(new ClickImageEvent(iv_image,entity.getContent()), "clickImage");
        });
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView iv_send_error = holder.getView(R.id.iv_send_error);
            if (iv_send_error != null) {
                iv_send_error.setOnClickListener(v -> {
                    // The error flag is cleared before posting, so the next bind hides the error
                    // icon while the retry runs.
                    entity.setUpLoadError(false);
                    EventBus.getDefault().post(new ClickErrorEvent(entity, entity.getMsgType()), "clickErrorImage");

                });
            }
        }
    }

    @Override
    protected void initData(BaseViewHolder holder, MessageMultiEntity entity) {
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            CustomProgressView progress = holder.getView(R.id.message_item_progress);
            // Progress from 0 to 99 shows the progress view with that value; for example, 40 draws
            // 40. A value of 100 or more, or a negative value, hides the view.
            if (entity.getProgress() >= 0 && entity.getProgress() < 100) {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(entity.getProgress());
            } else {
                progress.setVisibility(View.GONE);
            }
            ImageView iv_send_error = holder.getView(R.id.iv_send_error);
            // An upload error hides the progress view even mid-upload and shows the error icon;
            // otherwise the icon is hidden.
            if (entity.isUpLoadError()) {
                progress.setVisibility(View.GONE);
                iv_send_error.setVisibility(View.VISIBLE);
            } else {
                iv_send_error.setVisibility(View.GONE);
            }
        }
        Log.e("image", "initData: =="+ entity.getContent());
        GlideManger.loadRoundImg(entity.getContent(), holder.getView(R.id.message_item_img_image), 5);

    }

    public static void addImageMessage(String content) {
        list.add(content);
    }

    public static void clearCache() {
        list.clear();
    }
}
