/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native string: the Java text it was copied from. */
public class pj_str_t {
    private final String text;

    public pj_str_t(String text) {
        this.text = text;
    }

    public int getSlen() {
        return text == null ? 0 : text.length();
    }

    public String getPtr() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
