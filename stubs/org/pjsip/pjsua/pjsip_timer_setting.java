/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pjsip_timer_setting {
    private long min_se;
    private long sess_expires;

    public void setMin_se(long value) {
        min_se = value;
    }

    public void setSess_expires(long value) {
        sess_expires = value;
    }
}
