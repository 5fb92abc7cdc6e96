/*
 * Public-field message holder. fromName and chatRoomName start as empty strings, while the other
 * string fields start null.
 */
package com.galsafen.imlibrary.bean;

public class ReceiceMessageBean {

    public String type;
    public String groupId;
    public String fromId;
    public String fromName = "";
    public String disasterId;
    public String chatRoomName = "";
    public String content;
    public String url;
    public float seconds;
    public double lon;
    public double lat;

}
