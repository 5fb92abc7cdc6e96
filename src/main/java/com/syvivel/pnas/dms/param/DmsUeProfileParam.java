/*
 * Wraps a single UDN for a UE profile request and serializes it with Gson under the key "UDN".
 */
package com.syvivel.pnas.dms.param;

import com.google.gson.Gson;

public class DmsUeProfileParam {
    public String UDN;

    public DmsUeProfileParam(String UDN) {
        this.UDN = UDN;
    }

    public String getJsonString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
