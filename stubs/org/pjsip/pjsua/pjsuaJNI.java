<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** The raw native entry points that the code calls directly. */
public class pjsuaJNI {
    static volatile int callMode;

    public static void set_call_mode(int mode) {
        callMode = mode;
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run: the raw native entry points the code calls directly; they reach no engine.
package org.pjsip.pjsua;

public class pjsuaJNI {
    /** Would switch the native call mode; without the engine it does nothing. */
    public static void set_call_mode(int mode) {
        pjsua.engineAbsent("set_call_mode");
>>>>>>> nonuistubs
    }
}
