// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run: an enum of the binding.
package org.pjsip.pjsua;

public enum pjmedia_dir {
    PJMEDIA_DIR_NONE,
    PJMEDIA_DIR_ENCODING,
    PJMEDIA_DIR_DECODING,
    PJMEDIA_DIR_ENCODING_DECODING
}
