/*
 * Hands out random call IDs from 1 up to Integer.MAX_VALUE - 1 and keeps the last one in a shared
 * static field.
 */
package com.syvivel.pnas.message.msg;

public class CallIDManage {
    private static final int MaxCallIDNum = Integer.MAX_VALUE;
    private static int callID = 1;

    public static int getCallIDValue() {
        callID = (int) (Math.random() * MaxCallIDNum);
        // 0 is not a valid call ID
        if (callID == 0) {
            callID += 1;
        }
        return callID;
    }

    /**
     * Returns the most recently generated ID, or 1 if none has been generated yet.
     */
    public static int getUsingCallIDValue() {
        return callID;
    }
}
