/*
 * Packs a list of position items into one message of type 45: one colon-separated record per item
 * in MsgText, and a matching direction;speed record in ExtendInfo.
 */
package com.syvivel.xmpplib;

import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.List;

public final class GpsBatchMessage extends Gis_base {
    private String msgText;
    private String extInfo;

    public GpsBatchMessage(List<FunctionItem> gpsPos) {
        setMsgType("45");
        if (!CollectionUtils.isEmpty(gpsPos)) {
            final StringBuilder sbMsg = new StringBuilder();
            final StringBuilder sbInfo = new StringBuilder();
            for (final FunctionItem g : gpsPos) {
                // Each record reads state;lon;lat;height;type;time, and records are joined by
                // colons, so two items give record1:record2.
                sbMsg.append(g.getGpsState()).append(";").append(g.getLon())
                        .append(";").append(g.getLat()).append(";")
                        .append(g.getHeight()).append(";").append(g.getMsgType())
                        .append(";")
                        .append(CollectionUtils.formatSeconds(g.getTime().longValue()))
                        .append(":");
                sbInfo.append(g.getDirection()).append(";")
                        .append(g.getSpeed()).append(":");
            }
            // Drops the trailing colon; the list is non-empty here, so each builder holds at least
            // one character. An empty or null list leaves both texts null.
            sbMsg.delete(sbMsg.length() - 1, sbMsg.length());
            sbInfo.delete(sbInfo.length() - 1, sbInfo.length());
            msgText = sbMsg.toString();
            extInfo = sbInfo.toString();
        }
    }

    @Override
    public final synchronized CharSequence toXML(String enclosingNamespace) {
        super.setProperty("MsgType", getMsgType());
        super.setProperty("MsgText", msgText);
        super.setProperty("ExtendInfo", extInfo);
        return super.toXML(enclosingNamespace);
    }
}
