/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public enum PNAS_LORD_CALLED {
    PNAS_CALLER,
    PNAS_CALLEE;

    public int swigValue() {
        return ordinal();
    }

    public static PNAS_LORD_CALLED swigToEnum(int value) {
        return values()[value];
    }
}
