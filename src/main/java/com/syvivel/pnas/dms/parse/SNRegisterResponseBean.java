/*
 * Holds the single UDN field of an SN register response. It stays null until something assigns it.
 */
package com.syvivel.pnas.dms.parse;

public class SNRegisterResponseBean {
    /**
     * 终端唯一标识，TP册派码
     */
    public String UDN;
}
