/*
 * Binds video-message rows. It loads a thumbnail for the message content through GlideManger and
 * shows an upload overlay with a spinner and a percentage for any message not marked In. Tapping
 * the bubble opens a full-screen player. Tapping the error icon clears the error flag and posts
 * the entity under the clickErrorImage tag. addVideoMessage appends a content string to a static
 * list, and clearCache empties that list.
 */
package com.galsafen.imlibrary.core.holder;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.util.GlideManger;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 视频消息
 */
public class VideoViewHolder extends BasicViewHolder {

    private static VideoViewHolder videoViewHolder;

    private static List<String> list = new ArrayList<>();

    public static VideoViewHolder getInstance() {
        if (videoViewHolder == null) {
            synchronized (VideoViewHolder.class) {
                if (videoViewHolder == null)
                    videoViewHolder = new VideoViewHolder();
            }
        }
        return videoViewHolder;
    }


    @Override
    protected void setListener(BaseViewHolder holder, MessageMultiEntity entity) {

        holder.getView(R.id.relativeLayout).setOnClickListener(v -> {
            // Plays the message content full screen in JCVideoPlayerStandard with an empty title.
            JCVideoPlayerStandard.startFullscreen(v.getContext(), JCVideoPlayerStandard.class, entity.getContent(), "");
        });
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView iv_send_error = holder.getView(R.id.iv_send_error);
            if (iv_send_error != null) {
                iv_send_error.setOnClickListener(v -> {
                    entity.setUpLoadError(false);
                    EventBus.getDefault().post(new ClickErrorEvent(entity, entity.getMsgType()), "clickErrorImage");

                });
            }
        }
    }


    @Override
    protected void initData(BaseViewHolder holder, MessageMultiEntity entity) {

        GlideManger.loadRoundImg(entity.getContent(), holder.getView(R.id.message_item_img_image), 5);
        // Every direction other than In gets the upload overlay, so sent messages show their
        // progress here.
        if (entity.getDirect() != MsgDirectionEnum.In) {
            RelativeLayout rl_video_progress = holder.getView(R.id.rl_video_progress_container);
            ImageView iv_send_error = holder.getView(R.id.iv_send_error);
            ImageView loadingView = rl_video_progress.findViewById(R.id.iv_video_loading);
            Animatable animatable = (Animatable) loadingView.getDrawable();


            int progress = entity.getProgress();
            // Progress from 0 to 99 means the upload is still running. The spinner starts if it is
            // idle, and the label shows the value; for example, 42 gives "42%". A value of 100 or
            // more, or a negative value, stops the spinner and hides the overlay.
            if (progress >= 0 && progress < 100) {
                //未上传完成
                if (!animatable.isRunning()) {
                    animatable.start();
                }
                rl_video_progress.setVisibility(View.VISIBLE);
                holder.setText(R.id.message_item_thumb_progress_text, progress + "%");
                iv_send_error.setVisibility(View.GONE);

            } else {
                if (animatable.isRunning()) {
                    animatable.stop();
                }
                rl_video_progress.setVisibility(View.GONE);
                iv_send_error.setVisibility(View.GONE);

            }
            // An upload error overrides the progress state: it hides the overlay and shows the
            // error icon.
            if (entity.isUpLoadError()){
                iv_send_error.setVisibility(View.VISIBLE);
                rl_video_progress.setVisibility(View.GONE);
            }
        }
    }

    public static void addVideoMessage(String content) {
        list.add(content);
    }

    public static void clearCache() {
        list.clear();
    }
}
