package com.galsafen.im_middleware.data;

/**
 * A message as the IM library sees it, made from a PMQ take by MessageBuilder: its business code, its content,
 * when it was sent, by whom and to whom (a user or a group).
 */
public class MiddleWareMessage {
    private String code;
    private Object data;
    private long date;
    private String fromId;
    private String toId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public long getTime() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
