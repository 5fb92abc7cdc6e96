/*
 * Hands out transaction IDs per slot from a static table of 256 counters; each starts at -1, so
 * the first allocation returns 0.
 */
package com.syvivel.pnas.message.msg;

public class TransactionIDManage {

    private static final int MaxTransactionIDNum = 256;

    private static final short[] transactionID = new short[MaxTransactionIDNum];

    static {
        for (int i = 0; i < MaxTransactionIDNum; ++i) {
            transactionID[i] = -1;
        }
    }

    public static int getTransactionIDValue(int subIndex) {
        // subIndex must be 0 to 255. IDs cycle 0 to 254, because 254 + 1 = 255 wraps to 0.
        transactionID[subIndex] = (short)((transactionID[subIndex] + 1) % 255);
        return transactionID[subIndex];
    }

    public static int getUsingTransactionIDValue(int subIndex) {
        return transactionID[subIndex];
    }

}
