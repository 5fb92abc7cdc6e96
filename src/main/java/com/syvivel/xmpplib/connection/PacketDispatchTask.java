/*
 * Delivers a batch of received stanzas to a connection's listeners, one stanza at a time in list
 * order. Each stanza goes first to every listener in connection.listeners and then to at most one
 * listener registered under its stanza id in connection.idListeners. A NotConnectedException from
 * any listener is logged at FINER and does not stop delivery to the rest.
 */
package com.syvivel.xmpplib.connection;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.StringUtils;

final class PacketDispatchTask implements Runnable {
    final XmppConnection connection;
    final List stanzas;

    PacketDispatchTask(XmppConnection connection, List stanzas) {
        this.connection = connection;
        this.stanzas = stanzas;
    }

    @Override
    public final void run() {
        Iterator stanzaIterator = stanzas.iterator();

        while (stanzaIterator.hasNext()) {
            Stanza packet = (Stanza) stanzaIterator.next();
            // A new iterator for each stanza, so every general listener sees every stanza.
            Iterator listenerIterator = connection.listeners.iterator();

            while (listenerIterator.hasNext()) {
                StanzaListener listener = (StanzaListener) listenerIterator.next();
                try {
                    listener.processPacket(packet);
                } catch (SmackException.NotConnectedException e) {
                    XmppConnection.LOG.log(Level.FINER, "Received not connected exception", e);
                }
            }

            // Stanzas with a null or empty id skip the id lookup. remove() makes each id listener
            // fire at most once, even if a later stanza carries the same id.
            String stanzaId = packet.getStanzaId();
            if (!StringUtils.isNullOrEmpty(stanzaId)) {
                StanzaListener idListener = (StanzaListener) connection.idListeners.remove(stanzaId);
                if (idListener != null) {
                    try {
                        idListener.processPacket(packet);
                    } catch (SmackException.NotConnectedException e) {
                        XmppConnection.LOG.log(Level.FINER, "Received not connected exception", e);
                    }
                }
            }
        }

    }
}
