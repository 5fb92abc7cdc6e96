/*
 * Binds text-message rows. The content goes through MoonUtil to render emoji in the text view.
 * Received messages show the sender's nick in both nick views. Sent messages show an error icon
 * unless their status is success. A double tap on the bubble opens a full-screen popup with the
 * text, and tapping the error icon posts the entity under the clickErrorText tag.
 */
package com.galsafen.imlibrary.core.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.function.emoji.MoonUtil;

import org.simple.eventbus.EventBus;

/**
 * 文本消息
 */
public class TextViewHolder extends BasicViewHolder {

    private static TextViewHolder textViewHolder;

    public static TextViewHolder getInstance() {
        if (textViewHolder == null) {
            synchronized (TextViewHolder.class) {
                if (textViewHolder == null)
                    textViewHolder = new TextViewHolder();
            }
        }
        return textViewHolder;
    }

    @Override
    protected void setListener(BaseViewHolder helper, MessageMultiEntity entity) {
        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            // Holds the times of the last two clicks, oldest first. Each bind builds a new
            // listener, so this history starts empty after every bind.
            long[] mHints = new long[2];

            @Override
            public void onClick(View v) {
                // Shifts the older time out and stores the new one last. If the two clicks are at
                // most 600 ms apart, it counts as a double tap. For example, clicks at 1000 and
                // 1400 ms are 400 ms apart and open the popup.
                System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
                mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                if (SystemClock.uptimeMillis() - mHints[0] <= 600) {
                    clickDoubleTime(helper.itemView.getContext(),entity.getContent());
                }
            }
        });
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            View iv_send_error = helper.getView(R.id.iv_send_error);
            // Returns early when the layout has no error icon, so no handler is attached.
            if (iv_send_error == null) return;
            iv_send_error.setOnClickListener(v -> {
                EventBus.getDefault().post(entity, "clickErrorText");
                helper.setGone(R.id.iv_send_error, false);
            });
        }
    }

    @Override
    protected void initData(BaseViewHolder holder, MessageMultiEntity entity) {
        Context context = holder.itemView.getContext();
        MoonUtil.identifyFaceExpression(context, holder.getView(R.id.message_item_text_text), entity.getContent(), 0);
        if (entity.getDirect() == MsgDirectionEnum.Out) {
            if (holder.getView(R.id.iv_send_error) != null) {
                // setGone hides the icon when the status is success and shows it for every other
                // status.
                holder.setGone(R.id.iv_send_error, entity.getStatus() == MsgStatusEnum.success);
            }
        } else {
            holder.setText(R.id.message_item_text_icon_text, entity.getNick());
            holder.setText(R.id.message_item_text_nick, entity.getNick());
        }
    }

    //双击文本显示大文本
    private void clickDoubleTime(Context context,String showContent) {
        // Builds a full-width, full-height popup with a black background. The context must be an
        // Activity, because the popup is anchored at the center of that Activity's content view.
        // Clipping is disabled so the popup may extend past the window bounds, and a tap on the
        // container dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_text_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        Window window = ((Activity) context).getWindow();
        TextView textView = view.findViewById(R.id.tv_pop_content);
        textView.setText(showContent);
        popupWindow.setClippingEnabled(false);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation((View) window.getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        view.findViewById(R.id.ll_pop_container).setOnClickListener(popView -> {
            // 点击弹窗关闭
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
    }
}
