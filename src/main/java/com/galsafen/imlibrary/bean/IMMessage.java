/*
 * Defines the read and write contract a chat message offers: which session it belongs to, what
 * kind of message it is and which way it travels, its content and timestamp, and who sent it. It
 * extends Serializable, so implementing classes can be serialized as long as their own fields can
 * be. The uuid and the url have only getters here, so each implementer decides how they get set.
 */
package com.galsafen.imlibrary.bean;

import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getSessionId();

    void setSessionId(String sessionId);

    String getSessionName();

    void setSessionName(String sessionName);

    SessionTypeEnum getSessionType();

    void setSessionType(SessionTypeEnum sessionType);

    MsgTypeEnum getMsgType();

    void setMsgType(MsgTypeEnum msgType);

    String getUuid();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direction);

    void setContent(String content);

    String getContent();

    long getTime();

    void setTime(long time);

    boolean isTheSame(IMMessage message);

    void setFromAccount(String account);

    String getNick();

    void setNick(String nick);

    String getFromAccount();

    void setFromAccountName(String accountName);

    String getFromAccountName();

    void setFromAccountIcon(String accountIcon);

    String getFromAccountIcon();

    void setSeconds(float seconds);

    float getSeconds();

    double[] getLocation();

    void setLocation(double[] location);

    public String getUrl();
}
