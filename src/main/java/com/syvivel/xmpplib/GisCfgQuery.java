/*
 * Represents a GIS configuration query IQ whose child element is query in the moc namespace, and
 * supplies the provider that parses an incoming one. The provider walks the element with a pull
 * parser and gathers the attributes of list and item elements into one map per list. Only the
 * first map is passed to GisConfig.fromMap and stored in cfg, which XmppAccount's IQ handler
 * reads. Outgoing instances carry an empty child element.
 */
package com.syvivel.xmpplib;

import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.MocParseInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class GisCfgQuery extends IQ {
    /**
     * Stays the default-constructed GisConfig when parsing yields no map, so readers get an object
     * rather than null in that case.
     */
    GisConfig cfg = new GisConfig();

    public GisCfgQuery() {
        super("query", "http://td-tech/nmr/moc");
    }

    @Override
    final protected IQChildElementXmlStringBuilder
    getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Closes the opening tag without adding content, so the query element goes out with no
        // children.
        xml.rightAngleBracket();
        return xml;
    }

    final static class GisCfgQueryProvider extends IQProvider {
        @Override
        public final Element parse(XmlPullParser xmlPullParser, int i)
                throws XmlPullParserException, IOException, SmackException {

            GisCfgQuery Item = new GisCfgQuery();
            MocParseInfo moc = new MocParseInfo("moc", "mocitem");
            // Attributes of the query element itself go into moc.values, never into the item maps.
            for (int t = 0; t < xmlPullParser.getAttributeCount(); t++)
                moc.values.put(xmlPullParser.getAttributeName(t),
                        xmlPullParser.getAttributeValue(t));
            // Map for the list element being read: null until a list or item tag opens one, and
            // reset to null once its list closes.
            Map<String, String> map = null;
            while (true) {
                int eventType = xmlPullParser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        String name = xmlPullParser.getName();
                        if (name.equals(moc.listTag)) {
                            map = new HashMap<String, String>();
                            for (int t = 0; t < xmlPullParser.getAttributeCount(); t++)
                                map.put((xmlPullParser.getAttributeName(t)), (xmlPullParser.getAttributeValue(t)));
                            break;
                        }
                        if (name.equals(moc.itemTag)) {
                            if (map == null)
                                map = new HashMap<String, String>();
                            // Item attributes merge into the current map. If an attribute named in
                            // moc.keys has the value GISRptPrd and the element text is 30, the
                            // entry becomes GISRptPrd=30. nextText moves the parser to the item's
                            // end tag, where getAttributeCount returns -1, so the loop ends after
                            // the first key attribute.
                            for (int t = 0; t < xmlPullParser.getAttributeCount(); t++) {
                                String key, value;
                                // key attributes name the entry, the element text is its value
                                if (moc.keys.contains(xmlPullParser.getAttributeName(t))) {
                                    key = xmlPullParser.getAttributeValue(t);
                                    value = xmlPullParser.nextText();
                                } else {
                                    key = xmlPullParser.getAttributeName(t);
                                    value = xmlPullParser.getAttributeValue(t);
                                }
                                map.put(key, value);
                            }
                            break;
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG: {
                        // Depth i is the query element's own end tag, so a map still open is saved
                        // just before the loop exits.
                        if (xmlPullParser.getDepth() == i) {
                            if (map != null)
                                moc.items.add(map);
                        } else if (xmlPullParser.getDepth() == i + 1 && xmlPullParser.getName().equals(moc.listTag)) {
                            // Closing a list element one level down saves its map and clears it,
                            // so the next list starts a fresh map.
                            if (map != null) {
                                moc.items.add(map);
                                map = null;
                            }
                        } else if (xmlPullParser.getDepth() == i + 2) {
                            Logger.info("",
                                    (i + 2) + "");
                        }
                    }
                    break;
                }
                if (eventType == XmlPullParser.END_DOCUMENT || (eventType == XmlPullParser.END_TAG && xmlPullParser.getDepth() == i))
                    break;
            }
            List<Map<String, String>> moclist = moc.items;
            // Only the first list's map configures cfg; any later maps are ignored.
            if (!moclist.isEmpty()) {
                Item.cfg = GisConfig.fromMap(moclist.get(0));
            }
            return Item;
        }
    }
}
