package com.syvivel.xmpplib.connection;

import com.syvivel.utils.Logger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain text XMPP stream to a GIS server, used to ask it where to log in: it opens the stream and
 * hands each piece the server sends to the stanza listener.
 */
public final class TcpConnection {
    /** Gets what the server sent on the stream. */
    public interface StanzaListener {
        void onStanza(String stanza);
    }

    /** Sees the raw text after the connection handled it. */
    public interface Listener {
        void onReceived(String text);
    }

    private final ConnectionConfig config;
    private final ExecutorService readerExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "GisRedirectReader"));
    private Socket socket;
    private Writer writer;
    private long replyTimeout = 30000L;
    Reader reader;
    public StanzaListener stanzaListener;
    public Listener listener;

    public TcpConnection(ConnectionConfig config) {
        this.config = config;
    }

    public void setPacketReplyTimeout(long timeout) {
        replyTimeout = timeout;
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /** Opens the stream to the server and starts reading it. */
    public synchronized void connect() throws IOException {
        socket = new Socket();
        socket.connect(new InetSocketAddress(config.hostName(), config.portNumber()), config.timeout);
        socket.setSoTimeout((int) replyTimeout);
        reader = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
        writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        writer.write("<?xml version='1.0'?><stream:stream to='" + config.getXMPPServiceDomain()
                + "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>");
        writer.flush();
        new ReaderTask(this).schedule();
    }

    public synchronized void closeConnection() {
        try {
            if (writer != null) {
                writer.write("</stream:stream>");
                writer.flush();
            }
        } catch (IOException e) {
            Logger.d("RedirectConnection", "close: " + e);
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Logger.d("RedirectConnection", "close: " + e);
        }
        socket = null;
    }

    void handleIncoming(String text) {
        if (stanzaListener != null) {
            stanzaListener.onStanza(text);
        }
    }

    void handleReadError(IOException e) {
        Logger.e("RedirectConnection", "read failed: " + e);
        closeConnection();
    }

    void onReaderFailure() {
        closeConnection();
    }

    /** Reads the stream piece by piece while the connection is open. */
    final class ReaderTask {
        final TcpConnection connection;

        ReaderTask(TcpConnection connection) {
            this.connection = connection;
        }

        void schedule() {
            readerExecutor.execute(() -> {
                while (connection.isConnected()) {
                    new ReaderRunnable(this).run();
                }
            });
        }
    }
}
