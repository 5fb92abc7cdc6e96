/*
 * Describes the response to an operation as three mutable values: an operation code, a result code
 * and an extra string. The public constants name known codes, but the constructor and setters
 * accept any int, so nothing ties a stored value to them.
 */
package com.syvivel.pnaslibraryapi.callback;

public class OprResponseEvent {


    /**
     * Constants intended for the result field; opr and result share one int space only by
     * convention, since both are plain ints.
     */
    public static final int Result_Success = 0;
    public static final int Result_Fail  = 1;
    public static final int Result_Cancel = 2;
    public static final int Opr_UpdateAllContact = 6;
    /** 收/发短信 */
    public static final int Opr_SendMsg = 7;
    public static final int Opr_HeadsetStateChange = 8;

    public static final int PnasErrorCode = 100;
    public static final int ShowDebugInfo = 200;

    public OprResponseEvent(int opr, int result, String extraData) {
        this.opr = opr;
        this.result = result;
        this.extraData = extraData;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getOpr() {
        return opr;
    }

    public int getResult() {
        return result;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setOpr(int opr) {
        this.opr = opr;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * The fields sit at the end of the class. Each has a public setter, so any holder of the event
     * can overwrite it after construction.
     */
    private int opr;
    private int result;
    private String extraData;

}
