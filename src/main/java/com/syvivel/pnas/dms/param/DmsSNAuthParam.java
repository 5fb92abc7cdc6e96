/*
 * Holds the SN, IP type, IP address and authorization value of an SN-based auth request and turns
 * them into JSON with Gson.
 */
package com.syvivel.pnas.dms.param;

import com.google.gson.Gson;

public class DmsSNAuthParam {
    private final String SN;
    private final String IPType;
    private final String IPAddr;
    private final String Authorization;

    public DmsSNAuthParam(String sn, String IPType, String IPAddr, String Authorization) {
        this.SN = sn;
        this.IPType = IPType;
        this.IPAddr = IPAddr;
        this.Authorization = Authorization;
    }

    /**
     * Keys follow the field names exactly, e.g. "SN" and "Authorization". A null value is omitted
     * under Gson's default settings.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
