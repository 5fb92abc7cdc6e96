/*
 * Mutable, Java-serializable record for one message list entry, keyed by id and carrying content,
 * a send-time string, a count and a type. It also holds the case fields ajlx, ajdjbh and bjsj, and
 * a JSONObject held by reference. Instances come either from the no-argument constructor followed
 * by setters, or from the five-argument constructor.
 */
package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class MessageItemBean implements Comparable<MessageItemBean>, Serializable {

    private String id;
    /**
     * Defaults to 1, not 0, under both constructors; only setType changes it.
     */
    private int type = 1;
    private String name;
    private String ownerId;

    private String ajlx;
    private String otherId;

    private String cfZqxxId;
    private String sendTime;
    private String content;
    /**
     * Starts at 0 and is overwritten only by the five-argument constructor or setCount; nothing
     * here increments it.
     */
    private int count = 0;

    /**
     * 案事件代号
     */

    private String ajdjbh;
    private String bjsj;
    /**
     * Holds the object passed to the setter, so later changes to that JSONObject show through
     * getDataJSONObject.
     */
    private JSONObject dataJSONObject;

    public MessageItemBean() {
    }

    /**
     * Sets only the five given fields; name, ownerId, otherId, ajlx, ajdjbh, bjsj and
     * dataJSONObject stay null, and type stays 1.
     */
    public MessageItemBean(String id, String content, String cfZqxxId, String sendTime, int count) {
        this.id = id;
        this.content = content;
        this.cfZqxxId = cfZqxxId;
        this.sendTime = sendTime;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getAjlx() {
        return ajlx;
    }

    public void setAjlx(String ajlx) {
        this.ajlx = ajlx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getCfZqxxId() {
        return cfZqxxId;
    }

    public void setCfZqxxId(String cfZqxxId) {
        this.cfZqxxId = cfZqxxId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getAjdjbh() {
        return ajdjbh;
    }

    public void setAjdjbh(String ajdjbh) {
        this.ajdjbh = ajdjbh;
    }

    public String getBjsj() {
        return bjsj;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public JSONObject getDataJSONObject() {
        return dataJSONObject;
    }

    public void setDataJSONObject(JSONObject dataJSONObject) {
        this.dataJSONObject = dataJSONObject;
    }

    @Override
    public int compareTo(MessageItemBean o) {
        return 0;
    }
}
