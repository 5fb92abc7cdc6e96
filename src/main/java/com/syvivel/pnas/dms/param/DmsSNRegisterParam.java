/*
 * Holds the SN, IP type and terminal IP address of an SN-based register request and turns them
 * into JSON with Gson.
 */
package com.syvivel.pnas.dms.param;

import com.google.gson.Gson;

public class DmsSNRegisterParam {
    private final String SN;
    /**
     * IP地址类型 IPv4、IPv6
     */
    private final String IPType;
    /**
     * 终端IP地址
     */
    private final String IPAddr;

    public DmsSNRegisterParam(String sn, String IPType, String IPAddr) {
        this.SN = sn;
        this.IPType = IPType;
        this.IPAddr = IPAddr;
    }

    /**
     * Keys follow the field names exactly: "SN", "IPType" and "IPAddr". Gson by default leaves out
     * fields that are null.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
