/*
 * Builds outgoing chat messages and turns them into the JSON body sent to the server. Each create
 * method makes a MessageMultiEntity for an account, sets its direction and a fixed message type,
 * and adds the one extra field that type needs: seconds for audio, a coordinate pair for location.
 * createSendMessageBody copies the message's fields into a MiddleMessageEntity and serializes it
 * with the shared Gson.
 */
package com.galsafen.imlibrary.core.builder;

import com.google.gson.Gson;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.MiddleMessageEntity;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;

public class MessageBuilder {

    /**
     * One Gson instance serves every call; Gson holds no per-call state, so sharing it is fine.
     */
    static Gson gson = new Gson();

    /**
     * Only the direction and the TEXT type are set here; the content stays empty on the returned
     * message.
     */
    public static IMMessage createTextMessage(String account, MsgDirectionEnum direction) {
        IMMessage message = new MessageMultiEntity(account);
        message.setDirect(direction);
        message.setMsgType(MsgTypeEnum.TEXT);
        return message;
    }

    public static IMMessage createAudioMessage(String account, MsgDirectionEnum direction, float seconds) {
        IMMessage message = new MessageMultiEntity(account);
        message.setDirect(direction);
        message.setMsgType(MsgTypeEnum.AUDIO);
        message.setSeconds(seconds);
        return message;
    }

    public static IMMessage createImageMessage(String account, MsgDirectionEnum direction) {
        IMMessage message = new MessageMultiEntity(account);
        message.setDirect(direction);
        message.setMsgType(MsgTypeEnum.IMAGE);
        return message;
    }

    public static IMMessage createVideoMessage(String account, MsgDirectionEnum direction) {
        IMMessage message = new MessageMultiEntity(account);
        message.setDirect(direction);
        message.setMsgType(MsgTypeEnum.VIDEO);
        return message;
    }

    /**
     * The array is stored as given and is later read as latitude at index 0 and longitude at index
     * 1.
     */
    public static IMMessage createLocationMessage(String account, MsgDirectionEnum direction, double[] location) {
        IMMessage message = new MessageMultiEntity(account);
        message.setDirect(direction);
        message.setMsgType(MsgTypeEnum.LOCATION);
        message.setLocation(location);
        return message;
    }

    public static String createSendMessageBody(IMMessage message) {
        MiddleMessageEntity body = new MiddleMessageEntity();
        body.fromId = message.getFromAccount();
        body.fromName = message.getFromAccountName();
        body.content = message.getContent();
        // getMsgType must not be null, so the message should come from one of the create methods;
        // the enum's getValue() is what goes into the body.
        body.type = message.getMsgType().getValue();
        body.seconds = message.getSeconds();
        body.chatRoomName = message.getSessionName();
        double[] latLng = message.getLocation();
        // A null array or any other length, such as three elements, leaves lat and lon at their
        // defaults in the body.
        if (latLng != null && latLng.length == 2) {
            body.lat = latLng[0];
            body.lon = latLng[1];
        }
        return gson.toJson(body);
    }
}
