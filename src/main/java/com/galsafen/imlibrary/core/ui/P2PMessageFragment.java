/*
 * Runs a one-to-one chat screen on top of BaseMessageFragment. newInstance packs the session
 * details into the fragment's arguments, initView sets up the iFlytek speech recognizer and
 * subscribes to new-chat-message events, and onDestroy unsubscribes. Outgoing messages get sender
 * details from shared preferences and the session fields, then go to messageListProxy. Incoming
 * messages arrive through onEvent and go to the same proxy. Several input-panel callbacks keep the
 * list scrolled to its last item.
 */
package com.galsafen.imlibrary.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haoge.easyandroid.easy.EasyToast;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.imlibrary.base.BaseMessageFragment;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.core.engine.ImEngine;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.galsafen.imlibrary.function.input.panelaction.BaseAction;
import com.galsafen.imlibrary.function.input.panelaction.ImgAction;
import com.galsafen.imlibrary.function.input.panelaction.LocationAction;
import com.galsafen.imlibrary.function.input.panelaction.ShotAction;
import com.galsafen.imlibrary.function.input.panelaction.VoiceToTextAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 点对点聊天页面
 */
public class P2PMessageFragment extends BaseMessageFragment implements EventListener {

    private static final String TAG = "P2PMessageFragment";
    private SharedPreferences preferences;
    private Activity tabActivity;
    private Intent intent;

    /**
     * The session id goes under the key "account", the name under "accountName", the type as a
     * Serializable under "type", and disasterId under its own key.
     */
    public static P2PMessageFragment newInstance(String sessionId, String sessionName,String disasterId, SessionTypeEnum sessionType) {
        P2PMessageFragment fragment = new P2PMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", sessionType);
        bundle.putString("account", sessionId);
        bundle.putString("accountName", sessionName);
        bundle.putString("disasterId", disasterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //创建语音解析对象
        if (SpeechUtility.getUtility() == null){
            // This runs only when no SpeechUtility exists yet, so it is created once and later
            // views reuse it.
            SpeechUtility.createUtility(mContext, "appid=" + "YOUR_IFLYTEK_APP_ID");
        }
        // The init callback logs every code but shows a toast only for a nonzero one, which marks
        // a failed setup.
        mIat = SpeechRecognizer.createRecognizer(mContext, errorCode -> {
            Log.e("SpeechRecognizer","onInit: SpeechRecognizer init Code:" + errorCode);
            if (errorCode != 0) {
                EasyToast.getDEFAULT().show("语音听写失败，错误码：" + errorCode);
            }
        });

        // sendMessage reads the sender name and id from this store, so sendMessage relies on
        // initView having run first.
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_MULTI_PROCESS);
        //消息接收监听
        EventCenter.INSTANCE.registerEventListener(this, getEventTopic());
    }

    /**
     * Builds the topic list used both to register in initView and to unregister in onDestroy, so
     * the two stay in step.
     */
    private String[] getEventTopic() {
        return new String[]{"TAG_NEW_CHAT_MESSAGE"};
    }

    @Override
    protected List<BaseAction> getActions() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new ImgAction(this));
        actions.add(new ShotAction(this));
        // Reuses the recognizer created in initView for voice-to-text input.
        actions.add(new VoiceToTextAction(this,mIat));
        actions.add(new LocationAction(this));
        return actions;
    }

    @Override
    protected void loadData(int loadType) {
        messageListProxy.loadData(loadType, DEFAULT_PAGE_SIZE);
        // Only loadType 1 scrolls to the last item after loading; other types leave the scroll
        // position as it is.
        if (loadType == 1) {
            chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        //赋值必须属性
        if(ImEngine.getInstance().getUser()!=null){
            message.setFromAccountIcon(ImEngine.getInstance().getUser().iconUrl);
        }
        // Missing preference keys give an empty sender name and id rather than null.
        message.setFromAccountName(preferences.getString("TAG_IM_USER_NAME", ""));
        message.setFromAccount(preferences.getString("TAG_IM_USER_ID", ""));
        // The send time is the current wall-clock time in milliseconds.
        message.setTime(new Date().getTime());
        message.setSessionId(sessionId);
        message.setSessionName(sessionName);

        message.setDirect(MsgDirectionEnum.Out);
        message.setSessionType(sessionType);
        // Outgoing messages start marked as failed; the caller receives whatever the proxy's send
        // returns.
        message.setStatus(MsgStatusEnum.fail);

        return messageListProxy.sendMessage(message);
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    @Override
    public void onChatScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onInputPanelExpand() {
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
    }

    @Override
    public void shouldCollapseInputPanel() {
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
    }


    @Override
    public void SendMessageValue(MessageMultiEntity message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除消息监听
        EventCenter.INSTANCE.unregisterEventListener(this, getEventTopic());
    }

    @Override
    public void onEvent(String topic, int status, int data1, Object data2) {
        //新消息抵达监听
        if (data2 == null) {
            return;
        }
        // The topic is not checked because getEventTopic registers only one; the payload is handed
        // to the proxy as a MiddleWareMessage.
        MiddleWareMessage message = (MiddleWareMessage) data2;
        messageListProxy.receiveNewMessage(message);
    }

    /**
     * Fragment已附加到Activity
     *
     * @param context Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.tabActivity = getActivity();
    }

}
