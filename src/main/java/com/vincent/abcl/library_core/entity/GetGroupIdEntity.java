/*
 * Read-only record of a group with an id, names, an owner, a department string, a status and a
 * type. With no setters and no constructor that takes values, the fields are set only by
 * reflective deserialization. Until then, the strings and cfZqxxId read null and both ints read 0.
 */
package com.vincent.abcl.library_core.entity;

public class GetGroupIdEntity {

    private String id;
    private String xm;
    private int status;
    private Object cfZqxxId;
    private String name;
    private String ownerId;
    private String deptIds;
    private int type;

    public String getId() {
        return id;
    }

    public String getXm() {
        return xm;
    }

    public int getStatus() {
        return status;
    }

    public Object getCfZqxxId() {
        return cfZqxxId;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getDeptIds() {
        return deptIds;
    }

    public int getType() {
        return type;
    }
}
