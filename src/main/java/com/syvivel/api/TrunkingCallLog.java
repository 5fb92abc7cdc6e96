/*
 * Holds one call-log row as a serializable Java object. The Cursor constructor copies the cursor's
 * current row into a ContentValues and hands it to createFromContentValue, which looks up each
 * column by its text key and stores it in the matching field; the trailing comment on each field
 * names that key. Getters and setters then read and change only this in-memory copy, because
 * nothing in the class writes back to the table. toString gives a short summary for logs.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.io.Serializable;

public class TrunkingCallLog implements Serializable {
    private int id;//_id
    private String name;//name
    private String numberLabel;//numberlabel
    private int numberType;//numbertype
    private long date;//date
    private long duration;//duration
    private String number;//number
    private int type;//type
    private int accountId;//account_id
    private int statusCode;//status_code
    private String statusText;//status_text
    private int optCallTypeDesc;//opt_call_type_desc
    private int optPriorityAttribute;//opt_priority_attribute
    private boolean optE2eeEnable;//opt_e2ee_enable
    private int optCallPriority;//opt_call_priority
    private int optFoaoroacsuIndicate;//opt_foaoroacsu_indicate
    private String currentRecordPath;//current_record_path
    private int callStatus;//new
    private String userName;//username

    /**
     * Reads whichever row the cursor is on, so callers must move it to a valid row first; the
     * cursor is neither moved nor closed here. cursorRowToContentValues stores non-blob columns as
     * strings, and the typed getters below parse them back.
     */
    public TrunkingCallLog(Cursor c) {
        ContentValues value = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, value);
        createFromContentValue(value);
    }

    /**
     * Copies only keys that are present with a non-null, convertible value and leaves every other
     * field as it was, so it also works as a partial update: a ContentValues holding just
     * duration=42 sets duration to 42 and keeps all other fields. Being final, it can't be
     * overridden, so the constructor's call never runs subclass code on a half-built object.
     */
    public final void createFromContentValue(ContentValues value) {
        // getAsInteger yields null for a missing key, a null value or text that isn't a whole
        // number within int range, and each of those cases leaves the field unchanged.
        Integer intValue = value.getAsInteger("_id");
        if (intValue != null) {
            id = intValue.intValue();
        }

        String strValue = value.getAsString("name");
        if (strValue != null) {
            name = strValue;
        }

        strValue = value.getAsString("numberlabel");
        if (strValue != null) {
            numberLabel = strValue;
        }

        intValue = value.getAsInteger("numbertype");
        if (intValue != null) {
            numberType = intValue.intValue();
        }

        // date and duration are read with getAsLong, so values beyond the int range still parse,
        // unlike the int fields.
        Long valuesValue = value.getAsLong("date");
        if (valuesValue != null) {
            date = valuesValue.longValue();
        }

        valuesValue = value.getAsLong("duration");
        if (valuesValue != null) {
            duration = valuesValue.longValue();
        }

        strValue = value.getAsString("number");
        if (strValue != null) {
            number = strValue;
        }

        intValue = value.getAsInteger("type");
        if (intValue != null) {
            type = intValue.intValue();
        }

        intValue = value.getAsInteger("account_id");
        if (intValue != null) {
            accountId = intValue.intValue();
        }

        intValue = value.getAsInteger("status_code");
        if (intValue != null) {
            statusCode = intValue.intValue();
        }

        strValue = value.getAsString("status_text");
        if (strValue != null) {
            statusText = strValue;
        }

        intValue = value.getAsInteger("opt_call_type_desc");
        if (intValue != null) {
            optCallTypeDesc = intValue.intValue();
        }

        intValue = value.getAsInteger("opt_priority_attribute");
        if (intValue != null) {
            optPriorityAttribute = intValue.intValue();
        }

        // getAsBoolean turns text it doesn't read as true into false rather than null, so any
        // non-null value under this key overwrites the flag.
        Boolean booleanValue = value.getAsBoolean("opt_e2ee_enable");
        if (booleanValue != null) {
            optE2eeEnable = booleanValue.booleanValue();
        }

        intValue = value.getAsInteger("opt_call_priority");
        if (intValue != null) {
            optCallPriority = intValue.intValue();
        }

        intValue = value.getAsInteger("opt_foaoroacsu_indicate");
        if (intValue != null) {
            optFoaoroacsuIndicate = intValue.intValue();
        }

        strValue = value.getAsString("current_record_path");
        if (strValue != null) {
            currentRecordPath = strValue;
        }

        // callStatus is filled from the key new, so renaming the field must not change this key.
        intValue = value.getAsInteger("new");
        if (intValue != null) {
            callStatus = intValue.intValue();
        }

        strValue = value.getAsString("username");
        if (strValue != null) {
            userName = strValue;
        }

    }

    public int getAccountId() {
        return accountId;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public String getCurrentRecordPath() {
        return currentRecordPath;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberLabel() {
        return numberLabel;
    }

    public int getNumberType() {
        return numberType;
    }

    public int getOptCallPriority() {
        return optCallPriority;
    }

    public int getOptCallTypeDesc() {
        return optCallTypeDesc;
    }

    public int getOptFoaoroacsuIndicate() {
        return optFoaoroacsuIndicate;
    }

    public int getOptPriorityAttribute() {
        return optPriorityAttribute;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isOptE2eeEnable() {
        return optE2eeEnable;
    }

    /**
     * Setters change only this object; nothing here checks the value or writes it back to the
     * call-log table.
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setCurrentRecordPath(String currentRecordPath) {
        this.currentRecordPath = currentRecordPath;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberLabel(String numberLabel) {
        this.numberLabel = numberLabel;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }

    public void setOptCallPriority(int optCallPriority) {
        this.optCallPriority = optCallPriority;
    }

    public void setOptCallTypeDesc(int optCallTypeDesc) {
        this.optCallTypeDesc = optCallTypeDesc;
    }

    public void setOptE2eeEnable(boolean optE2eeEnable) {
        this.optE2eeEnable = optE2eeEnable;
    }

    public void setOptFoaoroacsuIndicate(int optFoaoroacsuIndicate) {
        this.optFoaoroacsuIndicate = optFoaoroacsuIndicate;
    }

    public void setOptPriorityAttribute(int optPriorityAttribute) {
        this.optPriorityAttribute = optPriorityAttribute;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Shows nine of the nineteen fields; number, type, duration, the status fields and the
        // remaining option fields are left out.
        return "TrunkingCallLog{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", date=" + date +
                ", optCallTypeDesc=" + optCallTypeDesc +
                ", optE2eeEnable=" + optE2eeEnable +
                ", optCallPriority=" + optCallPriority +
                ", currentRecordPath='" + currentRecordPath + '\'' +
                ", userName='" + userName + '\'' +
                ", callStatus='" + callStatus + '\'' +
                '}';
    }
}
