/*
 * Holds a server address copied from a decoded server URI element; the no-argument form leaves
 * empty strings and port -1.
 */
package com.syvivel.pnas.base;

import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI_Include_URI_Type;

public final class ServerUri {
    public String ipv4 = "";

    public String ipv6 = "";

    public String hostName = "";

    public int port = -1;

    public ServerUri() {
    }

    public ServerUri(PNAS_IE_Server_URI_Include_URI_Type pnas_ie_server_uri_include_uri_type) {
        ipv4 = pnas_ie_server_uri_include_uri_type.IPV4;
        ipv6 = pnas_ie_server_uri_include_uri_type.IPV6;
        hostName = new String(pnas_ie_server_uri_include_uri_type.usHostName);
        port = pnas_ie_server_uri_include_uri_type.usPort;
    }

    @Override
    public final String toString() {
        return ipv4 + ":" + port;
    }
}
