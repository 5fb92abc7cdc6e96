// Stand-in for the GIS locator that com.syvivel.xmpplib.XmppAccount sends positions to: its sendGis names
// "gislocator@broadcast.<domain>" and toJid keeps the user part on the server's domain, so the positions go
// to the account gislocator@<domain>. This logs in to the XMPP server (GisServer) as that account (SASL
// PLAIN, bind, presence), reads the positions the users send (a message whose Jive properties carry
// MsgType 1 and MsgText "state;lon;lat;height;type;time") and keeps each user's last one.
package server.gis;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class GisLocator {
    /** Each user's last position (MsgText) by number. */
    public final Map<String, String> positions = new ConcurrentHashMap<>();
    private Socket socket;
    private Writer out;

    /** Logs in to the server at the port (waiting while it starts) as user@domain. */
    public GisLocator start(int port, String domain, String user, String password) throws IOException {
        long until = System.currentTimeMillis() + 10000;
        while (socket == null) {
            try {
                socket = new Socket("127.0.0.1", port);
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > until) throw notYet;
                sleep();
            }
        }
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        try {
            XMLStreamReader in = open(domain);
            String plain = "\0" + user + "\0" + password;
            send("<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>"
                    + Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)) + "</auth>");
            if (in.nextTag() != XMLStreamReader.START_ELEMENT || !"success".equals(in.getLocalName())) {
                throw new IOException("the XMPP server refused " + user);
            }
            in = open(domain); // the stream starts again after authentication
            send("<iq type='set' id='bind'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></iq>");
            skipTo(in, "iq");
            send("<presence/>"); // available: messages to the bare account reach this session
            XMLStreamReader stanzas = in;
            Thread t = new Thread(() -> read(stanzas), "gis-locator");
            t.setDaemon(true);
            t.start();
        } catch (XMLStreamException e) {
            throw new IOException(e);
        }
        return this;
    }

    /** Opens the client stream and reads up to the end of the server's features. */
    private XMLStreamReader open(String domain) throws IOException, XMLStreamException {
        send("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' to='" + domain
                + "' version='1.0'>");
        XMLStreamReader in = XMLInputFactory.newFactory().createXMLStreamReader(socket.getInputStream(), "UTF-8");
        skipTo(in, "features");
        return in;
    }

    private static void skipTo(XMLStreamReader in, String endOf) throws XMLStreamException {
        while (in.next() != XMLStreamReader.END_ELEMENT || !endOf.equals(in.getLocalName())) {
            // the element's content
        }
    }

    private void send(String xml) throws IOException {
        out.write(xml);
        out.flush();
    }

    private void read(XMLStreamReader in) {
        try {
            String from = null;
            String name = null;
            Map<String, String> properties = new HashMap<>();
            while (in.hasNext()) {
                int event = in.next();
                if (event == XMLStreamReader.START_ELEMENT) {
                    if ("message".equals(in.getLocalName())) {
                        from = in.getAttributeValue(null, "from");
                        properties.clear();
                    } else if ("name".equals(in.getLocalName())) {
                        name = in.getElementText();
                    } else if ("value".equals(in.getLocalName())) {
                        properties.put(name, in.getElementText());
                    }
                } else if (event == XMLStreamReader.END_ELEMENT && "message".equals(in.getLocalName())
                        && from != null && "1".equals(properties.get("MsgType")) && properties.containsKey("MsgText")) {
                    positions.put(from.substring(0, from.indexOf('@')), properties.get("MsgText"));
                }
            }
        } catch (XMLStreamException end) {
            // the server closed the stream
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }
}
