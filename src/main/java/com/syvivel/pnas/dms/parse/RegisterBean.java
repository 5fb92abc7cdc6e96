/*
 * Holds a register result in three public String fields with no logic. Any field that is never set
 * stays null.
 */
package com.syvivel.pnas.dms.parse;

public class RegisterBean {
    /**
     * 终端唯一标识，TP册派码
     */
    public String UDN;
    /**
     * SIM IPHONE国际身份标识
     */
    public String IMSI;
    /**
     * 注册请求携带的认证信息，注册成功携带，否则不携带
     */
    public String Authenticate;
}
