/*
 * Holds the UDN, IP type, IP address and authorization value of an auth request and turns them
 * into JSON with Gson.
 */
package com.syvivel.pnas.dms.param;

import com.google.gson.Gson;

public class DmsAuthParam {
    private final String UDN;
    private final String IPType;
    private final String IPAddr;
    private final String Authorization;

    public DmsAuthParam(String udn, String IPType, String IPAddr, String Authorization) {
        this.UDN = udn;
        this.IPType = IPType;
        this.IPAddr = IPAddr;
        this.Authorization = Authorization;
    }

    /**
     * Gson reads the private fields by reflection, so JSON keys match the field names exactly,
     * such as "UDN" and "Authorization". Renaming a field changes the output.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
