<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: further settings of a video stream.
>>>>>>> nonuistubs
package org.pjsip.pjsua;

public class pnas_video_info_others {
    private int cap_dev;
<<<<<<< HEAD
    private PNAS_LORD_CALLED lord_called;
    private int orient;

    public void setCap_dev(int value) {
        cap_dev = value;
=======
    private int lord_called;
    private int orient;

    public void setCap_dev(int cap_dev) {
        this.cap_dev = cap_dev;
>>>>>>> nonuistubs
    }

    public int getCap_dev() {
        return cap_dev;
    }

<<<<<<< HEAD
    public void setLord_called(PNAS_LORD_CALLED value) {
        lord_called = value;
    }

    public PNAS_LORD_CALLED getLord_called() {
        return lord_called;
    }

    public void setOrient(int value) {
        orient = value;
=======
    public void setLord_called(int lord_called) {
        this.lord_called = lord_called;
    }

    public int getLord_called() {
        return lord_called;
    }

    public void setOrient(int orient) {
        this.orient = orient;
>>>>>>> nonuistubs
    }

    public int getOrient() {
        return orient;
    }
}
