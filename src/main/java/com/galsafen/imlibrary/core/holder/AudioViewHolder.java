/*
 * Binds voice-message rows. It shows the clip length, widens the bubble with that length, shows
 * upload progress or an error icon for sent clips, and starts or stops playback through
 * MediaManager on tap. One instance serves every row, so row data always arrives through the
 * holder and entity parameters. Playback state is static and shared across rows, and clearCache
 * resets it.
 */
package com.galsafen.imlibrary.core.holder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.audiorecoder.manger.MediaManager;
import com.galsafen.imlibrary.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 语音消息
 */
public class AudioViewHolder extends BasicViewHolder {

    /**
     * Adapter position of the row whose clip is playing, or -1 when none is playing. It is set on
     * play and reset by the completion callback and by clearCache.
     */
    private static int preVideoPos = -1;
    private static AudioViewHolder audioViewHolder;
    private SpeechRecognizer mIat;
    /**
     * Every speaker animation that has been tapped, kept so resetAnim can stop all of them and
     * only one bubble animates at a time.
     */
    private static List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    public static AudioViewHolder getInstance() {
        if (audioViewHolder == null) {
            synchronized (AudioViewHolder.class) {
                audioViewHolder = new AudioViewHolder();
            }
        }
        return audioViewHolder;
    }

    public void setmIatData(SpeechRecognizer mIat, Context context) {
        this.mIat = mIat;
    }

    @Override
    protected void setListener(BaseViewHolder holder, MessageMultiEntity entity) {
        holder.getView(R.id.relativeLayout).setOnClickListener(v -> {
            ImageView btn = holder.getView(R.id.message_item_audio_playing_animation);
            AnimationDrawable animation = (AnimationDrawable) btn.getBackground();
            // Stops every known animation before deciding, so the previous row's animation halts
            // whether this tap stops or starts playback.
            resetAnim(animation);
            // A second tap on the row that is still playing stops the clip. A tap on another row,
            // or on this row after its clip ended, takes the else branch and plays.
            if (preVideoPos == holder.getAdapterPosition() && MediaManager.isPlaying()) {
                // 相同消息 并且正在播放  停止播放
                MediaManager.release();
                animation.stop();
                animation.selectDrawable(0);
                return;
            } else {
                preVideoPos = holder.getAdapterPosition();
                animation.start();
                // The completion callback rewinds the animation and clears preVideoPos, so the
                // next tap on this row plays again.
                MediaManager.playSound(entity.getContent(), mediaPlayer -> {
                    animation.stop();
                    animation.selectDrawable(0);
                    preVideoPos = -1;
                });
            }
        });
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView iv_send_error = holder.getView(R.id.iv_send_error);
            if (iv_send_error != null) {
                iv_send_error.setOnClickListener(v -> {
                    entity.setUpLoadError(false);
                    // Clearing the error flag before posting lets the next bind hide the error
                    // icon. The retry is left to the subscriber of the clickErrorImage tag.
                    EventBus.getDefault().post(new ClickErrorEvent(entity, entity.getMsgType()), "clickErrorImage");
                });
            }
        }
    }

    @Override
    protected void initData(BaseViewHolder holder, MessageMultiEntity entity) {
        // The label shows the seconds cast to a whole number.
        holder.setText(R.id.message_item_audio_duration, String.valueOf((int) entity.getSeconds()));
        int padding;
        // Spacing grows in 20dp steps: 0–2 s gives 20dp, over 2 to 4 s gives 40dp, and over 4 to 6
        // s gives 60dp. Anything else, negatives included, gives 80dp. For example, 3.5 s gives a
        // 40dp margin.
        if (entity.getSeconds() >= 0 && entity.getSeconds() <=2){
            padding = ScreenUtil.dip2px(20);
        }else if (entity.getSeconds() > 2 && entity.getSeconds() <=4){
            padding = ScreenUtil.dip2px(40);
        }else if (entity.getSeconds() > 4 && entity.getSeconds() <=6){
            padding = ScreenUtil.dip2px(60);
        }else {
            padding = ScreenUtil.dip2px(80);
        }
        TextView textView=holder.getView(R.id.message_item_audio_duration);
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)textView.getLayoutParams();
        int percent = entity.getProgress();
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            ImageView progress = holder.getView(R.id.iv_audio_loading);
            Animatable animatable = (Animatable) progress.getDrawable();
            ImageView iv_send_error = holder.getView(R.id.iv_send_error);
            // Progress from 0 to 99 means the upload is still running, so the spinner animates and
            // shows. A value of 100 or more, or a negative value, hides it.
            if (percent >= 0 && percent < 100) {
                if (animatable != null && !animatable.isRunning()) {
                    animatable.start();
                }
                progress.setVisibility(View.VISIBLE);
                iv_send_error.setVisibility(View.GONE);
            } else {
                if (animatable.isRunning()) {
                    animatable.stop();
                }
                progress.setVisibility(View.GONE);
                iv_send_error.setVisibility(View.GONE);
            }
            // An upload error overrides the progress state and shows only the error icon.
            if (entity.isUpLoadError()) {
                progress.setVisibility(View.GONE);
                iv_send_error.setVisibility(View.VISIBLE);
            }
            // Sent bubbles set the margin on the right, received ones on the left.
            layoutParams.rightMargin=padding;
        }else {
            layoutParams.leftMargin=padding;
        }
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Adds the tapped animation to the shared list if it is not already there. Then it rewinds
     * each stored animation to frame 0 and stops it.
     */
    private void resetAnim(AnimationDrawable animation) {
        if (!mAnimationDrawables.contains(animation)) {
            mAnimationDrawables.add(animation);
        }

        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    /**
     * Stops and drops every stored animation and clears the playing position.
     */
    public static void clearCache() {
        preVideoPos = -1;
        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            animationDrawable.stop();
        }
        mAnimationDrawables.clear();
    }
}
