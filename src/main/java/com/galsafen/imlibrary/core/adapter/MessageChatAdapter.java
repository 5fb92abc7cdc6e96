/*
 * Binds a RecyclerView list of MessageMultiEntity items into chat rows. The constructor registers
 * one layout per view-type code, and the base adapter picks each row's layout from the item's
 * getItemType. convert sets the time label and avatar first, then hands the row to the shared
 * holder instance for its kind. The speech recognizer and context passed in are only forwarded to
 * the audio holder. The time label compares each item with the one before it in getData(), so its
 * visibility depends on list order.
 */
package com.galsafen.imlibrary.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.core.holder.AudioViewHolder;
import com.galsafen.imlibrary.core.holder.ImageViewHolder;
import com.galsafen.imlibrary.core.holder.LocationViewHolder;
import com.galsafen.imlibrary.core.holder.TextViewHolder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessageChatAdapter extends BaseMultiItemQuickAdapter<MessageMultiEntity, BaseViewHolder> {

    Context mContext;
    SpeechRecognizer mIat;

    /**
     * Every code getItemType can return except -1 gets a layout here. MY_ codes map to right-side
     * layouts and OTHER_ codes to left-side ones.
     */
    public MessageChatAdapter(Context con, List<MessageMultiEntity> list, SpeechRecognizer iat) {
        super(list);
        mContext = con;
        mIat = iat;
        addItemType(MessageMultiEntity.MY_TEXT, R.layout.layout_message_text_right);
        addItemType(MessageMultiEntity.MY_AUDIO, R.layout.layout_message_audio_right);
        addItemType(MessageMultiEntity.MY_IMG, R.layout.layout_message_img_right);
        addItemType(MessageMultiEntity.MY_VIDEO, R.layout.layout_message_video_right);
        addItemType(MessageMultiEntity.MY_LOCATION, R.layout.layout_message_location_right);
        addItemType(MessageMultiEntity.OTHER_TEXT, R.layout.layout_message_text_left);
        addItemType(MessageMultiEntity.OTHER_AUDIO, R.layout.layout_message_audio_left);
        addItemType(MessageMultiEntity.OTHER_IMG, R.layout.layout_message_img_left);
        addItemType(MessageMultiEntity.OTHER_VIDEO, R.layout.layout_message_video_left);
        addItemType(MessageMultiEntity.OTHER_LOCATION, R.layout.layout_message_location_left);
    }

    /**
     * Runs for each bound row. The image holder receives this adapter through inject before bind.
     * The audio holder receives the recognizer and context right after binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageMultiEntity item) {
        setTime(helper, item);
        List<MessageMultiEntity> list = getData();
        setIconText(helper, item);
        switch (helper.getItemViewType()) {
            case MessageMultiEntity.MY_TEXT:
            case MessageMultiEntity.OTHER_TEXT:
                TextViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.MY_IMG:
            case MessageMultiEntity.OTHER_IMG:
                ImageViewHolder.getInstance().inject(MessageChatAdapter.this).bind(helper, item);
                break;
            case MessageMultiEntity.MY_VIDEO:
            case MessageMultiEntity.OTHER_VIDEO:
                VideoViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.MY_AUDIO:
            case MessageMultiEntity.OTHER_AUDIO:
                AudioViewHolder.getInstance().bind(helper, item);
                AudioViewHolder.getInstance().setmIatData(mIat, mContext);
                break;
            case MessageMultiEntity.MY_LOCATION:
                LocationViewHolder.getInstance().bind(helper, item);
                break;
            case MessageMultiEntity.OTHER_LOCATION:
                LocationViewHolder.getInstance().bind(helper, item);
                break;
        }
    }

    /**
     * 设置头像
     *
     * @param item
     */
    private void setIconText(BaseViewHolder helper, MessageMultiEntity item) {
        // Layouts with neither avatar view skip the rest of this method. Out messages use the
        // sender's icon and account name. Other messages use the nick image and nickname, and also
        // write the nickname label.
        CircleImageView iv = helper.getView(R.id.message_item_text_icon);
        RadiusTextView tv = helper.getView(R.id.message_item_text_icon_text);

        if (iv == null && tv == null) {
            return;
        }
        if (item.getDirect() == MsgDirectionEnum.Out) {
            if (TextUtils.isEmpty(item.getFromAccountIcon())) {
                // Clearing the Glide target stops a recycled row from keeping an earlier row's
                // image while the text avatar is shown.
                Glide.with(iv.getContext()).clear(iv);
                tv.setVisibility(View.VISIBLE);
                String name = item.getFromAccountName();
                if (TextUtils.isEmpty(name)) {
                    name = item.getFromAccountName();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                }
                // With no image, the avatar text is the last two characters of the name, taken by
                // getIconString.
                tv.setText(getIconString(name));
            } else {
                tv.setVisibility(View.GONE);
                Glide.with(iv.getContext()).load(item.getFromAccountIcon()).into(iv);
            }
        } else {
            TextView tv_name = helper.getView(R.id.message_item_text_nick);
            if (TextUtils.isEmpty(item.getNickImage())) {
                Glide.with(iv.getContext()).clear(iv);
                tv.setVisibility(View.VISIBLE);
                String name = item.getNick();
                if (TextUtils.isEmpty(name)) {
                    // An empty nickname returns before the nick label is written, so that label
                    // keeps whatever text the view already had.
                    return;
                }
                tv_name.setText(name);
                tv.setText(getIconString(name));
            } else {
                tv_name.setText(item.getNick());
                tv.setVisibility(View.GONE);
                Glide.with(iv.getContext()).load(item.getNickImage()).into(iv);
            }

        }
    }

    /**
     * Trims the name and keeps only its last two characters. Names of two characters or fewer come
     * back trimmed but otherwise whole: " abcd " becomes "cd", while "ab" stays "ab".
     */
    private String getIconString(String name) {
        String iconName = name.trim();
        if (iconName.length() > 2) {
            iconName = iconName.substring(iconName.length() - 2, iconName.length());
        }
        return iconName;
    }

    /**
     * Shows the time on the first row, and on any row whose gap to the previous row exceeds three
     * minutes. Otherwise the label is hidden.
     */
    private void setTime(BaseViewHolder helper, MessageMultiEntity item) {
        TextView tv = helper.getView(R.id.tv_item_time);
        if (tv == null) {
            return;
        }
        // The previous row is read at adapter position minus one in getData(). A negative index,
        // as for the first row, shows the time.
        int position = helper.getAdapterPosition() - 1;
        if (position < 0) {
            tv.setVisibility(View.VISIBLE);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");//设置日期格式
            String date = dateFormat.format(item.getTime());
            tv.setText(date);

        } else {
            //两条消息对比，毫秒级
            if ((item.getTime() - getData().get(position).getTime()) > (3 * 60 * 1000)) {
                // The limit 3 * 60 * 1000 is 180000 ms. A message at 10:03:01 after one at
                // 10:00:00 differs by 181000 and shows its time. One at 10:03:00 differs by
                // exactly 180000 and hides it.
                tv.setVisibility(View.VISIBLE);
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");//设置日期格式
                String date = dateFormat.format(item.getTime());
                tv.setText(date);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

}
