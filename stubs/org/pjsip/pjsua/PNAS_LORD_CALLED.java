/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public final class PNAS_LORD_CALLED {
    public static final PNAS_LORD_CALLED PNAS_CALLER = new PNAS_LORD_CALLED("PNAS_CALLER", 0);
    public static final PNAS_LORD_CALLED PNAS_CALLEE = new PNAS_LORD_CALLED("PNAS_CALLEE", 1);
    private static final PNAS_LORD_CALLED[] VALUES = {PNAS_CALLER, PNAS_CALLEE};
    private final String name;
    private final int value;

    private PNAS_LORD_CALLED(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static PNAS_LORD_CALLED swigToEnum(int value) {
        for (PNAS_LORD_CALLED v : VALUES) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("No enum " + PNAS_LORD_CALLED.class + " with value " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
