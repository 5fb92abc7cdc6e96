package com.syvivel.xmpplib.connection;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The GIS account's XMPP connection: Smack's TCP connection made from the GIS settings. */
public class XmppConnection extends XMPPTCPConnection {
    public static final Logger LOG = Logger.getLogger(XmppConnection.class.getName());

    public XmppConnection(ConnectionConfig config) {
        super(config.toTcpConfiguration());
    }

    /** Closes the connection; a failure to close is only logged. */
    public void disconnectQuietly() {
        try {
            disconnect();
        } catch (RuntimeException e) {
            LOG.log(Level.FINE, "disconnect failed", e);
        }
    }
}
