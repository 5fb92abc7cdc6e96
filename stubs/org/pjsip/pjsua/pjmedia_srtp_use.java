// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run: an enum of the binding (SRTP use, by its native value 0, 1, 2).
package org.pjsip.pjsua;

public enum pjmedia_srtp_use {
    PJMEDIA_SRTP_DISABLED,
    PJMEDIA_SRTP_OPTIONAL,
    PJMEDIA_SRTP_MANDATORY;

    public int swigValue() {
        return ordinal();
    }

    public static pjmedia_srtp_use swigToEnum(int value) {
        for (pjmedia_srtp_use use : values()) {
            if (use.swigValue() == value) return use;
        }
        throw new IllegalArgumentException("No enum " + pjmedia_srtp_use.class + " with value " + value);
    }
}
