/*
 * Drives a chat screen's message list: it binds a RecyclerView to a MessageChatAdapter, adds
 * outgoing and incoming messages, and pages in history from the server. Outgoing text goes
 * straight to sendNetMessage, which flattens the message into a map and posts it on RxBus. Audio,
 * image and video messages are first uploaded as multipart files, and the returned URL is then
 * sent the same way. History is fetched by timestamp, converted from the remote JSON shape and
 * prepended, with defaultTimeStamp carrying the paging cursor between calls. Retry taps arrive
 * through EventBus, so onDestroy must be called to unregister the proxy.
 */
package com.galsafen.imlibrary.core.proxy;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.haoge.easyandroid.easy.EasyLog;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.im_middleware.conn.IMSConfig;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.util.Tools;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.ReceiceMessageBean;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.bean.event.MessageEntityEvent;
import com.galsafen.imlibrary.core.adapter.MessageChatAdapter;
import com.galsafen.imlibrary.core.holder.ImageViewHolder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.galsafen.imlibrary.function.audiorecoder.manger.MediaManager;
import com.galsafen.imlibrary.listener.ChatRefreshListener;
import com.galsafen.imlibrary.widget.ScrollSpeedLinearLayoutManger;
import com.vincent.abcl.library_core.entity.MessageEntity;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;
import com.vincent.abcl.library_core.http.RefreshTokenRequest;
import com.vincent.abcl.librarybase.event.RxBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import per.goweii.rxhttp.kt.request.ResultCallback;

/**
 * 描述：消息模块对外提供的代理类
 */
public class MessageListProxy {
    private static final String TAG = "MessageListProxy";
    private RecyclerView mRecyclerView;
    private MessageChatAdapter adapter;
    /**
     * Paging cursor for history: 0 until a history page arrives, then the time of the first entity
     * in the latest page, which loadData sends as sendTimeStamp on the next non-refresh call.
     */
    private long defaultTimeStamp = 0;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String sessionId;
    private String disasterId;//灾情ID
    private SessionTypeEnum sessionType;
    private Context mContext;
    private ChatRefreshListener refreshListener;
    private Gson gson = new Gson();
    private SpeechRecognizer mIat = null;
    private final String userId;
    private final String userName;
    /**
     * Loaded from EasySharedPreferences while the object is built, before the constructor body
     * runs; it supplies the sender name and id for outgoing messages and the userId used to tell
     * own history messages from others.
     */
    private UserEntity userEntity= EasySharedPreferences.load(UserEntity.class);
    CallBackMessage callBackValue=null;

    /**
     * Returns the newest item in the adapter, or null when the list is empty.
     */
    public MessageMultiEntity getLastData(){
        if(adapter.getData().size()!=0){
            return  adapter.getData().get(adapter.getData().size()-1);
        }
        return  null;
    }
    public int getLastPoisition(){
        return adapter.getData().size();
    }
    public MessageListProxy(Context context, RecyclerView recyclerView, SessionTypeEnum sessionType, String sessionId, String disasterId,
                            ChatRefreshListener refreshListener, com.iflytek.cloud.SpeechRecognizer mIat) {
        mContext = context;
        mRecyclerView = recyclerView;
        this.sessionId = sessionId;
        this.disasterId = disasterId;
        this.sessionType = sessionType;
        this.refreshListener = refreshListener;
        this.mIat = mIat;
        // init runs before userId and userName are assigned, so it must not depend on them; it
        // registers this object with EventBus and installs an adapter with an empty list.
        init();
        mContext.getSharedPreferences(
                mContext.getPackageName(), Context.MODE_MULTI_PROCESS);
        userId=userEntity.getId();
        userName=userEntity.getName();
    }

    /**
     * Builds the list UI once per proxy and subscribes the proxy to the clickErrorImage and
     * clickErrorText events handled below.
     */
    private void init() {
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(mContext));
        adapter = new MessageChatAdapter(mContext, new ArrayList<>(), mIat);
        mRecyclerView.setAdapter(adapter);
    }

    public boolean sendMessage(IMMessage message) {
        // The sender always comes from the stored user, overwriting whatever the caller set.
        message.setFromAccountName(userEntity.getName());
        message.setFromAccount(userEntity.getId());
        // Only P2P messages are redirected to this proxy's sessionId; other session types keep the
        // session id the caller set.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            message.setSessionId(sessionId);
        }
        // The message is shown in the list before any network work, so a later status or progress
        // change only needs a notifyItemChanged on the same object.
        adapter.addData((MessageMultiEntity) message);
        MsgTypeEnum type = message.getMsgType();
        if (type == MsgTypeEnum.AUDIO || type == MsgTypeEnum.IMAGE || type == MsgTypeEnum.VIDEO) {
            upLoadFile(message, type);
        } else {
            sendNetMessage(message);
        }
        // Always true, even for uploads that later fail; failure is shown on the item instead.
        return true;
    }

    /**
     * Reads the message's fields back through a Gson round trip to JSON, so the keys below
     * (msgType, account, accountName, content, msgTime, sessionId, sessionName, seconds, url) must
     * match the serialized field names of the message class.
     */
    private void sendNetMessage(IMMessage message) {
        try {
            Gson imgGson = new Gson();
            String jsonImage = imgGson.toJson(message);
            JSONObject object = new JSONObject(jsonImage);
            HashMap<String, Object> chatObject = new HashMap<>();
            String type = object.optString("msgType");
            String fromId = object.optString("account");
            String fromName = object.optString("accountName");
            String msgBody = object.optString("content");
            long msgTime = object.optLong("msgTime");
            // A missing or zero msgTime is replaced with the current time, so sendTimeStamp and
            // sendTime are never 0.
            if (msgTime == 0) {
                msgTime = System.currentTimeMillis();
            }
            String sessionId = object.optString("sessionId");
            String sessionName = object.optString("sessionName");
            // Group sessions are marked by the id prefix: "group|42" gives chatType 1, while
            // "user7" gives 0.
            chatObject.put("chatType", sessionId.startsWith("group|") ? 1 : 0);
            chatObject.put("contentType", type);
            chatObject.put("sendId", fromId);
            chatObject.put("sendName", fromName);
            chatObject.put("sendTimeStamp", msgTime);
            chatObject.put("sendTime", Tools.getDate(msgTime));
            chatObject.put("receiveId", sessionId);
            chatObject.put("receiveName", sessionName);
            HashMap<String, Object> messageObject = new HashMap<>();
            // TEXT carries its body as txt; every other type carries url, and AUDIO and VIDEO also
            // carry length in seconds.
            if ("TEXT".equals(type)) {
                messageObject.put("txt", msgBody);
            } else {
                if ("AUDIO".equals(type) || "VIDEO".equals(type)) {
                    messageObject.put("length", object.optDouble("seconds"));
                }
                messageObject.put("url", object.optString("url"));
            }
            chatObject.put("content", messageObject);
            // The top-level sessionId of the outgoing payload is the disaster id; the chat partner
            // or group goes in receiveId.
            chatObject.put("sessionId", disasterId);
            MessageEntityEvent event = new MessageEntityEvent(chatObject);
            RxBus.INSTANCE.post(event);
            int index = adapter.getData().indexOf(message);
            // The status becomes success as soon as the event is posted on RxBus; a JSONException
            // skips this, leaving the status unchanged.
            message.setStatus(MsgStatusEnum.success);
            // indexOf returns -1 when the object is not in the adapter's list, and then no item is
            // refreshed.
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EasyLog.Companion.getDEFAULT().e(TAG, "消息发送失败", e);
        }
    }

    private void upLoadFile(IMMessage message, MsgTypeEnum type) {
        MessageMultiEntity entity = (MessageMultiEntity) message;
        // The flag is set before the copy is made so that sendEntity starts flagged too, and
        // onSuccess uses it to finish the progress display on the list item.
        entity.setUpLoadError(true);
        // The server URL is set on this copy, so the list item keeps its local file path as
        // content while the sent payload gets the uploaded URL.
        MessageMultiEntity sendEntity = new MessageMultiEntity(entity.getMsgType(), entity.getContent());
        sendEntity.setFromAccount(entity.getFromAccount());
        sendEntity.setFromAccountName(entity.getFromAccountName());
        sendEntity.setSessionId(entity.getSessionId());
        sendEntity.setSessionName(entity.getSessionName());
        sendEntity.setUpLoadError(entity.isUpLoadError());
        sendEntity.setSessionType(entity.getSessionType());
        sendEntity.setSeconds(entity.getSeconds());
        // Content holds a local file path for media messages; that file is posted as the single
        // form part named files.
        File file = new File(entity.getContent());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), body);
        RefreshTokenRequest.INSTANCE.request(FreeApi.INSTANCE.api().uploadFile(builder.build(), IMSConfig.resourceUrl + "/uploader"),
                new ResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(int i, List<String> strings) {
                        int index = adapter.getData().indexOf(message);
                        if (entity.isUpLoadError()) {
                            entity.setProgress(100);
                            entity.setUpLoadError(false);
                            adapter.notifyItemChanged(index);
                        }
                        // Only the first returned URL is used; one file is uploaded per call.
                        sendEntity.setUrl(strings.get(0));
                        sendNetMessage(sendEntity);
                        entity.setStatus(MsgStatusEnum.success);
                        adapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        int index = adapter.getData().indexOf(message);
                        entity.setUpLoadError(true);
                        entity.setProgress(100);
                        adapter.notifyItemChanged(index);
                    }
                }, null);
    }

    /**
     * Maps the server's type string to the enum; any unknown string falls back to TEXT, so "FILE"
     * would be shown as a text message.
     */
    private MsgTypeEnum getMsgType(String type) {
        switch (type) {
            case "TEXT":
                return MsgTypeEnum.TEXT;
            case "IMAGE":
                return MsgTypeEnum.IMAGE;
            case "AUDIO":
                return MsgTypeEnum.AUDIO;
            case "VIDEO":
                return MsgTypeEnum.VIDEO;
            case "LOCATION":
                return MsgTypeEnum.LOCATION;
            default:
                return MsgTypeEnum.TEXT;
        }
    }

    /**
     * 收到中间件服务器的消息
     */
    public void receiveNewMessage(MiddleWareMessage messageEvent) {
        Log.e(TAG, "receiveNewMessage: " + new Gson().toJson(messageEvent));
        String beanDataString;
        // The payload may arrive as an org.json object or as some other object; either way it is
        // turned into JSON text and parsed into ReceiceMessageBean by Gson.
        if (messageEvent.getData() instanceof JSONObject) {
            JSONObject data = (JSONObject) messageEvent.getData();
            beanDataString = data.toString();
        } else {
            beanDataString = gson.toJson(messageEvent.getData());
        }
        ReceiceMessageBean bean = gson.fromJson(beanDataString, ReceiceMessageBean.class);
        final MsgTypeEnum typeEnum = getMsgType(bean.type);
        MessageMultiEntity entity = new MessageMultiEntity(typeEnum, bean.content);
        entity.setDirect(MsgDirectionEnum.In);
        entity.setTime(messageEvent.getTime());
        entity.setNick(bean.fromName);
        entity.setSeconds(bean.seconds);
        // The sender's id becomes the session id of the incoming item.
        entity.setSessionId(messageEvent.getFromId());
        entity.setLocation(new double[]{bean.lat, bean.lon});
        if (typeEnum == MsgTypeEnum.AUDIO
                || typeEnum == MsgTypeEnum.IMAGE
                || typeEnum == MsgTypeEnum.VIDEO) {
            // Media content is rebuilt as a full address: url "a.jpg" becomes resourceUrl +
            // "/a.jpg".
            entity.setContent(IMSConfig.resourceUrl + "/" + bean.url);
        }
        adapter.addData(entity);
    }

    /**
     * Runs on the main thread for the clickErrorImage tag, so the adapter calls in upLoadFile
     * happen on the UI thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clickErrorImage")
    private void onReLoadUp(ClickErrorEvent event) {
        if (event == null) {
            return;
        }
        upLoadFile((IMMessage) event.entity, event.typeEnum);
    }
    private void checkMessageType(IMMessage entity) {
        MsgTypeEnum msgType = entity.getMsgType();
        if (msgType == MsgTypeEnum.VIDEO) {
            VideoViewHolder.addVideoMessage(entity.getContent());
        } else if (msgType == MsgTypeEnum.IMAGE) {
            ImageViewHolder.addImageMessage(entity.getContent());
        } else if (msgType == MsgTypeEnum.AUDIO) {
        }
    }
    /**
     * 远端消息转换为本地消息
     */
    private void remoteMessageToLocal(JSONObject object) {
        try {
            // Edits the object in place, copying remote keys to the local names read by
            // getMessageForHistory: formId from sendId, msgTime from sendTimeStamp and type from
            // contentType.
            object.put("formId", object.optString("sendId"));
            object.put("msgTime", object.optString("sendTimeStamp"));
            object.put("type", object.optString("contentType"));
            // The log keeps the content object as JSON text (MessageEntity.content is a String).
            JSONObject content = new JSONObject(object.optString("content"));
            switch (object.optString("type")) {
                case "TEXT":
                    // Only TEXT replaces content with the plain text; for media the content key
                    // keeps its JSON text and the usable values go into url and seconds.
                    object.put("content", content.optString("txt"));
                    break;
                case "IMAGE":
                    object.put("url", content.optString("url"));
                    break;
                case "AUDIO":
                case "VIDEO":
                    object.put("url", content.optString("url"));
                    object.put("seconds", content.optString("length"));
                    break;
                case "LOCATION":

                    break;
            }
        } catch (JSONException e) {
            // A parse failure leaves the object partly converted, and the caller still builds an
            // entity from it.
            e.printStackTrace();
        }
    }

    /**
     * 加载数据
     *
     * @param refreshState 为1时从当前时间重新加载，否则从最早一条消息的时间继续加载
     */
    public void loadData(int refreshState, int page) {
        // State 1 restarts from the current time and replaces the list; any other value continues
        // from the oldest loaded timestamp.
        if (refreshState == 1) {
            getMessageForHistory(disasterId, System.currentTimeMillis(), true);
        } else {
            getMessageForHistory(disasterId, defaultTimeStamp, false);
        }
    }
    public void getMessageForHistory(String sessionId, long time, boolean ifNever) {
        // The history server base address is read from shared preferences on each call, with an
        // empty default.
        String url = EasySharedPreferences.getSPValue("resource.server.inter.url","");
        HashMap<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("sendTimeStamp", time);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                new Gson().toJson(params)
        );
        RefreshTokenRequest.INSTANCE.request(FreeApi.INSTANCE.api().getMessageForHistory(url + "/chat_GetChatLog", body),
                new ResultCallback<List<MessageEntity>>() {
                    @Override
                    public void onSuccess(int i, List<MessageEntity> messageEntities) {
                        // An empty page tells the listener there is nothing more to load.
                        if (messageEntities.size() == 0) {
                            if (refreshListener != null) {
                                refreshListener.onRefreshFinish(false);
                            }
                        } else {
                            List<MessageMultiEntity> messageMultiEntityList = new ArrayList<>();
                            for (MessageEntity messageEntity : messageEntities) {
                                try {
                                    JSONObject object = new JSONObject(new Gson().toJson(messageEntity));
                                    remoteMessageToLocal(object);
                                    MessageMultiEntity multiEntity = new MessageMultiEntity();
                                    multiEntity.setUrl(object.optString("url"));
                                    multiEntity.setContent(object.optString("content"));
                                    // Messages whose sender id equals the logged-in user's id are
                                    // shown as outgoing under sendName; all others are incoming
                                    // with sendName as the nickname.
                                    if (userId.equals(object.optString("formId"))) {
                                        multiEntity.setDirect(MsgDirectionEnum.Out);
                                        multiEntity.setFromAccountName(object.optString("sendName"));
                                    } else {
                                        multiEntity.setDirect(MsgDirectionEnum.In);
                                        multiEntity.setNick(object.optString("sendName"));
                                    }
                                    MsgTypeEnum typeEnum = MsgTypeEnum.valueOf(object.optString("type"));
                                    multiEntity.setMsgType(typeEnum);
                                    if (typeEnum == MsgTypeEnum.AUDIO
                                            || typeEnum == MsgTypeEnum.IMAGE
                                            || typeEnum == MsgTypeEnum.VIDEO) {
                                        multiEntity.setContent(IMSConfig.resourceUrl + "/" + multiEntity.getUrl());
                                    }
                                    multiEntity.setTime(object.optLong("sendTimeStamp"));
                                    multiEntity.setSeconds((float) object.optDouble("seconds"));
                                    multiEntity.setProgress(100);//历史消息进度直接为100%
                                    messageMultiEntityList.add(multiEntity);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            //数据倒叙添加
                            adapter.addData(0, messageMultiEntityList);
                            // The first element of this page becomes the cursor for the next
                            // loadData call that is not a refresh.
                            defaultTimeStamp = messageMultiEntityList.get(0).getTime();
                            if (ifNever) {
                                // On a refresh the list is replaced by this page alone and
                                // scrolled to its last item.
                                adapter.setNewData(messageMultiEntityList);
                                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                            }
                            if (refreshListener != null) {
                                // A page of 10 or more entities reports that more history may
                                // exist (10 gives true, 7 gives false).
                                refreshListener.onRefreshFinish(messageMultiEntityList.size() >= 10);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        if (refreshListener != null) {
                            refreshListener.onRefreshError();
                        }
                        Log.e("MessageList", ":onError ");
                    }
                }, null);
    }

    /**
     * 点击发送失败的文本消息后重新发送
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clickErrorText")
    public void sendChatTextMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        sendNetMessage(message);
    }
    /**
     * Releases the media player and unregisters from EventBus; without this call the bus keeps
     * delivering retry events to this proxy.
     */
    public void onDestroy() {
        MediaManager.release();
        EventBus.getDefault().unregister(this);
    }
    public void setOnCallBackMessage(CallBackMessage callBackValue){
        this.callBackValue=callBackValue;
    }
    public  interface  CallBackMessage{
        void  SendMessageValue(MessageMultiEntity messageMultiEntity);
    }
}
