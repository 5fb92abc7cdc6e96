package com.syvivel.pnas.upgrade.apk;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasupgrade.PNAS_DOWNLOAD_APK_REPORT_ACK;

/**
 * Download client APK information report responses.
 */
final public class DownloadApkReportAck extends BusinessMessageBase {

    /**
     * Constructor.
     * 
     * @param msg
     *            Input message.
     */
    public DownloadApkReportAck(final PNAS_DOWNLOAD_APK_REPORT_ACK msg) {
        // The acknowledgement carries only the message and transaction IDs, so this class has no
        // fields of its own.
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());
    }
}
