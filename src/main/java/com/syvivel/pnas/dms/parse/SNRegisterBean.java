/*
 * Holds an SN register result in three public String fields with no logic. Unset fields stay null.
 */
package com.syvivel.pnas.dms.parse;

public class SNRegisterBean {
    public String SN;
    /**
     * SIM IPHONE国际身份标识
     */
    public String IMSI;
    /**
     * 注册请求携带的认证信息，注册成功携带，否则不携带
     */
    public String Authenticate;
}
