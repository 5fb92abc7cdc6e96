// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: further settings of a video stream.
package org.pjsip.pjsua;

public class pnas_video_info_others {
    private int cap_dev;
    private int lord_called;
    private int orient;

    public void setCap_dev(int cap_dev) {
        this.cap_dev = cap_dev;
    }

    public int getCap_dev() {
        return cap_dev;
    }

    public void setLord_called(int lord_called) {
        this.lord_called = lord_called;
    }

    public int getLord_called() {
        return lord_called;
    }

    public void setOrient(int orient) {
        this.orient = orient;
    }

    public int getOrient() {
        return orient;
    }
}
