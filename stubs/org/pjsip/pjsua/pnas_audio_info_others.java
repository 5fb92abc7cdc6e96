<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: further settings of an audio stream.
>>>>>>> nonuistubs
package org.pjsip.pjsua;

public class pnas_audio_info_others {
    private int e2ee_needed;

<<<<<<< HEAD
    public void setE2ee_needed(int value) {
        e2ee_needed = value;
=======
    public void setE2ee_needed(int e2ee_needed) {
        this.e2ee_needed = e2ee_needed;
>>>>>>> nonuistubs
    }

    public int getE2ee_needed() {
        return e2ee_needed;
    }
}
