/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pnas_audio_info_others {
    private int e2ee_needed;

    public void setE2ee_needed(int value) {
        e2ee_needed = value;
    }

    public int getE2ee_needed() {
        return e2ee_needed;
    }
}
