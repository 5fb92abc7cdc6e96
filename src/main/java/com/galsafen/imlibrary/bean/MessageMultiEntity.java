/*
 * A concrete chat message that also serves as a list item. It stores the IMMessage fields plus
 * local upload state. getItemType turns its direction and message type into one of the integer
 * view-type codes declared here. MessageChatAdapter registers a layout for each of those codes and
 * reads time, sender, nickname and avatar fields from these objects when binding rows. A new
 * message has status success until setStatus changes it.
 */
package com.galsafen.imlibrary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;

public class MessageMultiEntity implements MultiItemEntity, IMMessage {

    String fileName;
    String url;
    String uuid;
    /**
     * Message time in milliseconds, read and written through getTime and setTime.
     * MessageChatAdapter formats it as HH:mm:ss and compares it with the previous row's time.
     */
    long msgTime;

    /**
     * Avatar url for rows whose direction is not Out. MessageChatAdapter loads it when it is set
     * and falls back to a text avatar built from the nickname when it is empty.
     */
    public String getNickImage() {
        return nickImage;
    }

    public void setNickImage(String nickImage) {
        this.nickImage = nickImage;
    }

    String nickImage;
    String nick;
    //本地预览才有的一些字段
    boolean upLoadError;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    int progress;

    public boolean isUpLoadError() {
        return upLoadError;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUpLoadError(boolean upLoadError) {
        this.upLoadError = upLoadError;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getNick() {
        return nick;
    }

    @Override
    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public long getTime() {
        return msgTime;
    }

    @Override
    public void setTime(long msgTime) {
        this.msgTime = msgTime;
    }

    @Override
    public void setFromAccount(String account) {
        this.account = account;
    }


    @Override
    public String getFromAccount() {
        return account;
    }

    @Override
    public void setFromAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public String getFromAccountIcon() {
        return accountIcon;
    }

    @Override
    public void setFromAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    @Override
    public String getFromAccountName() {
        return accountName;
    }

    @Override
    public void setSeconds(float seconds) {
        this.seconds = seconds;
    }

    @Override
    public float getSeconds() {
        return seconds;
    }

    @Override
    public double[] getLocation() {
        return location;
    }

    @Override
    public void setLocation(double[] location) {
        this.location = location;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    //消息头
    String sessionId;
    MsgTypeEnum msgType;
    SessionTypeEnum sessionType;
    MsgDirectionEnum direction;
    String sessionName;
    String account;
    String accountName;
    String accountIcon;
    float seconds;
    /**
     * Stored and returned as the same array reference, so a caller's later changes to the array
     * show through.
     */
    private double[] location;

    //消息体
    MsgStatusEnum status = MsgStatusEnum.success;
    private String content;


    public MessageMultiEntity() {
    }

    /**
     * Leaves direction null, so getItemType treats the message as incoming until setDirect(Out) is
     * called.
     */
    public MessageMultiEntity(MsgTypeEnum type, String content) {
        this.msgType = type;
        this.content = content;
    }

    /**
     * Sets only the content. With no message type, getItemType returns -1 until setMsgType is
     * called.
     */
    public MessageMultiEntity(String content) {
        this.content = content;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    @Override
    public String getSessionName() {
        return sessionName;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionType(SessionTypeEnum sessionTypeEnum) {
        this.sessionType = sessionTypeEnum;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public void setMsgType(MsgTypeEnum attachType) {
        this.msgType = attachType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public void setDirect(MsgDirectionEnum direction) {
        this.direction = direction;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direction;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }


    @Override
    public boolean isTheSame(IMMessage imMessage) {
        return false;
    }

    /**
     * These are the view-type codes returned by getItemType. Own messages use 0 to 4. Others'
     * messages use multiples of 16 (16, 32, 48, 64, 80), so the two ranges never collide. Each
     * code is mapped to a layout in MessageChatAdapter.
     */
    public static final int MY_TEXT = 0;
    public static final int MY_IMG = 1;
    public static final int MY_VIDEO = 2;
    public static final int MY_AUDIO = 3;
    public static final int MY_LOCATION = 4;//自定义
    public static final int OTHER_TEXT = 16;
    public static final int OTHER_IMG = 32;
    public static final int OTHER_AUDIO = 64;
    public static final int OTHER_VIDEO = 48;
    public static final int OTHER_LOCATION = 80;//自定义

    /**
     * Picks the row kind in two steps. First comes direction: only Out selects the MY_ codes, and
     * anything else, null included, selects the OTHER_ codes. Then comes the message type. For
     * example, an Out IMAGE yields 1, while an incoming VIDEO yields 48. A null type, or any type
     * outside the five handled ones, falls through to -1.
     */
    @Override
    public int getItemType() {
        if (direction == MsgDirectionEnum.Out) {
            if (msgType == MsgTypeEnum.AUDIO) {
                return MY_AUDIO;
            } else if (msgType == MsgTypeEnum.IMAGE) {
                return MY_IMG;
            } else if (msgType == MsgTypeEnum.TEXT) {
                return MY_TEXT;
            } else if (msgType == MsgTypeEnum.VIDEO) {
                return MY_VIDEO;
            } else if (msgType == MsgTypeEnum.LOCATION) {
                return MY_LOCATION;
            }
        } else {
            if (msgType == MsgTypeEnum.AUDIO) {
                return OTHER_AUDIO;
            } else if (msgType == MsgTypeEnum.IMAGE) {
                return OTHER_IMG;
            } else if (msgType == MsgTypeEnum.TEXT) {
                return OTHER_TEXT;
            } else if (msgType == MsgTypeEnum.VIDEO) {
                return OTHER_VIDEO;
            } else if (msgType == MsgTypeEnum.LOCATION) {
                return OTHER_LOCATION;
            }
        }
        return -1;
    }
}
