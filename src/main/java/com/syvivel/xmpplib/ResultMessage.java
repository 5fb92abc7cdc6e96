/*
 * Reads MsgType and a numeric Result from received properties; XmppAccount treats result 0 as
 * acknowledgement of an uploaded batch.
 */
package com.syvivel.xmpplib;

import org.jivesoftware.smackx.jiveproperties.packet.JivePropertiesExtension;

public final class ResultMessage extends Gis_base {
    int result;

    ResultMessage(JivePropertiesExtension recvExt) {
        setMsgType((String) recvExt.getProperty("MsgType"));
        // Integer.valueOf throws NumberFormatException when the Result property is missing or not
        // a number.
        result = Integer.valueOf((String) recvExt.getProperty("Result"));
    }

}
