/*
 * Plain holder of public message fields: type, sender id and name, room name, content, url,
 * seconds and coordinates.
 */
package com.galsafen.imlibrary.bean;

public class MiddleMessageEntity {

    public String type;
    public String fromId;
    public String fromName;
    public String chatRoomName;
    public String content;
    public String url;
    public float seconds;
    public double lon;
    public double lat;
}
