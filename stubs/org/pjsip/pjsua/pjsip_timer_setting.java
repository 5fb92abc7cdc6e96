<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pjsip_timer_setting {
    private long min_se;
    private long sess_expires;

    public void setMin_se(long value) {
        min_se = value;
    }

    public long getMin_se() {
        return min_se;
    }

    public void setSess_expires(long value) {
        sess_expires = value;
    }

    public long getSess_expires() {
        return sess_expires;
    }
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: SIP session timer settings.
package org.pjsip.pjsua;

public class pjsip_timer_setting {
    private int sess_expires;
    private int min_se;

    public void setSess_expires(int sess_expires) {
        this.sess_expires = sess_expires;
    }

    public int getSess_expires() {
        return sess_expires;
    }

    public void setMin_se(int min_se) {
        this.min_se = min_se;
    }

    public int getMin_se() {
        return min_se;
    }
>>>>>>> nonuistubs
}
