/*
 * Captures the inputs of one registration attempt. Both constructors take the business type,
 * registration type, server IP and port, and then either a user ID with password or an SN. equals
 * compares the shared fields, then the credential set that regType selects. hashCode uses only ip
 * and port, which is enough to stay consistent with equals.
 */
package com.syvivel.pnas.dms.param;

import com.google.gson.Gson;

public class DmsInputRegParam {
    private String userId;
    private String password;
    private String sn;
    private final String ip;
    private final String port;
    private final int regType;
    private final int regBusinessType;

    public DmsInputRegParam(int business_type, int regType, String ip, String port, String userId, String password) {
        this.regBusinessType = business_type;
        this.regType = regType;
        this.ip = ip;
        this.port = port;
        this.userId = userId;
        this.password = password;
    }

    public DmsInputRegParam(int business_type, int regType, String ip, String port, String sn) {
        this.regBusinessType = business_type;
        this.regType = regType;
        this.ip = ip;
        this.port = port;
        this.sn = sn;
    }

    public int getRegBusinessType() {
        return regBusinessType;
    }

    public int getRegType() {
        return regType;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getSN() {
        return sn;
    }

    /**
     * Gson by default leaves out null fields, so the credentials of the unused constructor do not
     * appear in the JSON.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

    @Override
    public int hashCode() {
        // ip and port must be non-null here, or the hashCode() call throws NullPointerException.
        int result = ip.hashCode();
        // Credentials are left out of the hash. That still agrees with equals, because objects
        // that compare equal always share ip and port.
        result = 17 * result + port.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof DmsInputRegParam))
            return false;
        if (obj == this)
            return true;
        DmsInputRegParam param_current = (DmsInputRegParam) obj;
        // Business type and registration type must match before any string is compared. A mismatch
        // goes straight to false.
        if (param_current.regBusinessType == regBusinessType && param_current.regType == regType) {
            if (ip == null || !ip.equals(param_current.ip)) {
                return false;
            }
            if (port == null || !port.equals(param_current.port)) {
                return false;
            }
            // regType 0 or 3 compares userId and password, and 4 compares the SN. Any other
            // regType falls through to false, so two such objects are equal only when they are the
            // same instance.
            if (regType == 0 || regType == 3) {
                if (userId == null || !userId.equals(param_current.userId)) {
                    return false;
                }
                if (password == null || !password.equals(param_current.password)) {
                    return false;
                }
                return true;
            } else if (regType == 4) {
                if (sn == null || !sn.equals(param_current.sn)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
}
