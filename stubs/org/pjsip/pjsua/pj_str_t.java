<<<<<<< HEAD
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
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: a native string (text and length), made by pjsua.pj_str_copy.
package org.pjsip.pjsua;

public class pj_str_t {
    private final String ptr;
    private final int slen;

    pj_str_t(String ptr) {
        this.ptr = ptr;
        this.slen = ptr == null ? 0 : ptr.length();
    }

    public String getPtr() {
        return ptr;
    }

    public int getSlen() {
        return slen;
>>>>>>> nonuistubs
    }
}
