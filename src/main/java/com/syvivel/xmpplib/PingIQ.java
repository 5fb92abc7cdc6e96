/*
 * Builds a get IQ with an empty ping element in the urn:xmpp:ping namespace, addressed to the
 * given server; XmppAccount.sendPing sends it.
 */
package com.syvivel.xmpplib;

import org.jivesoftware.smack.packet.IQ;

public final class PingIQ extends IQ {
    public PingIQ(String serverName) {
        super("ping", "urn:xmpp:ping");
        setTo(serverName);
        setType(IQ.Type.get);
    }

    @Override
    protected final IQChildElementXmlStringBuilder
    getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        return xml;
    }
}
