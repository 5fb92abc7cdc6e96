/*
 * Wraps a received subscription acknowledgement: its properties are parsed into a Gis_Subscribe,
 * and on serialization the user and group lists are written back as MsgText and MsgGroup.
 */
package com.syvivel.xmpplib;

import org.jivesoftware.smackx.jiveproperties.packet.JivePropertiesExtension;

public final class SubscribeAckMessage extends Gis_base {
    public Gis_Subscribe subscribeData;

    SubscribeAckMessage(JivePropertiesExtension recvExt) {
        setMsgType((String) recvExt.getProperty("MsgType"));
        subscribeData = new Gis_Subscribe(recvExt);
    }

    @Override
    public final synchronized CharSequence toXML(String enclosingNamespace) {
        super.setProperty("MsgType", getMsgType());
        // Each list is written only when non-empty, so an empty list leaves its property unset.
        if (subscribeData.udnDataList != null && !subscribeData.udnDataList.isEmpty()) {
            super.setProperty("MsgText", SubscribeData.toSubACKStr(subscribeData.udnDataList));
        }
        if (subscribeData.gdnDataList != null && !subscribeData.gdnDataList.isEmpty()) {
            super.setProperty("MsgGroup", SubscribeData.toSubACKStr(subscribeData.gdnDataList));
        }
        return super.toXML(enclosingNamespace);
    }
}
