/*
 * Reuses the group delete format unchanged: both methods delegate to the parent, carrying one
 * optional group ID under tag 0x12.
 */
package com.syvivel.pnas.message.msg;

public class PNAS_IE_GROUP_MOD_INFORMATION extends PNAS_IE_GROUP_DEL_INFORMATION {
    private final String THIS_FILE = "PNAS_IE_GROUP_MOD_INFORMATION";

    @Override
    public int decode(byte[] buf, int offset) {
        return super.decode(buf, offset);
    }

    @Override
    public int encode(byte[] buf, int offset) {
        return super.encode(buf, offset);
    }
}
