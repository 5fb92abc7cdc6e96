/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pnas_video_info_others {
    private int cap_dev;
    private int lord_called;
    private int orient;

    public void setCap_dev(int value) {
        cap_dev = value;
    }

    public int getCap_dev() {
        return cap_dev;
    }

    public void setLord_called(int value) {
        lord_called = value;
    }

    public int getLord_called() {
        return lord_called;
    }

    public void setOrient(int value) {
        orient = value;
    }

    public int getOrient() {
        return orient;
    }
}
