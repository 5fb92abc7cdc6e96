package com.syvivel.pnas.upgrade.info;

import com.syvivel.pnas.base.BusinessMessageBase;

/**
 * Apk Data class.
 */
final public class ApkDownloadInfo extends BusinessMessageBase {
    /** Download address. */
    public String downloadUrl;
    /** Download Status. */
    public byte downloadStatus;

    /** Default constructor. */
    public ApkDownloadInfo() {
        // Both fields start at their defaults: downloadUrl is null and downloadStatus is zero
        // until assigned.
        super();
    }
}
