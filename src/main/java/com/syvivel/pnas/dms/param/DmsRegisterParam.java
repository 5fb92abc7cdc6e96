/*
 * Holds the UDN, IP type and terminal IP address of a register request and turns them into JSON
 * with Gson.
 */
package com.syvivel.pnas.dms.param;

import com.google.gson.Gson;

public class DmsRegisterParam {
    /**
     * 终端唯一标识，TP册派码
     */
    private final String UDN;
    /**
     * IP地址类型 IPv4、IPv6
     */
    private final String IPType;
    /**
     * 终端IP地址
     */
    private final String IPAddr;

    public DmsRegisterParam(String UDN, String IPType, String IPAddr) {
        this.UDN = UDN;
        this.IPType = IPType;
        this.IPAddr = IPAddr;
    }

    /**
     * JSON keys are the field names as written: "UDN", "IPType" and "IPAddr". Gson's default
     * settings drop a field whose value is null.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
