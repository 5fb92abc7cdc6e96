/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** The raw native entry points that the code calls directly. */
public class pjsuaJNI {
    static volatile int callMode;

    public static void set_call_mode(int mode) {
        callMode = mode;
    }
}
