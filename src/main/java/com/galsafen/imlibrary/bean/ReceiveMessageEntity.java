/*
 * Holds only string fields, such as group, user, team and message type. Every field is public and
 * starts null.
 */
package com.galsafen.imlibrary.bean;

public class ReceiveMessageEntity {

    public String data;
    public String groupId;
    public String id;
    public String type;
    public String groupName;
    public String date;
    public String msgType;
    public String pSituationId;
    public String policeTeamId;
    public String policeTeamName;
    public String userId;
    public String userName;

}
