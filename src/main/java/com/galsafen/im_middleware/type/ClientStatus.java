/*
 * Connection states, each paired with a Chinese display label that getDesc returns.
 */
package com.galsafen.im_middleware.type;

public enum  ClientStatus {
    CONNECTED("已连接"),
    CONNECT_FAIL("链接失败"),
    CONNECTTING("连接中...");

    private String desc;

    ClientStatus(String des){
        this.desc = des;
    }
    public String getDesc(){
        return this.desc;
    }
}
