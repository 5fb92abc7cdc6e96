/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** Constants of the native library. */
public interface pjsuaConstants {
    int PJ_SUCCESS = 0;
    int PJ_TRUE = 1;
    int PJ_FALSE = 0;
    int WRAPPER_CALLBACK_STRUCT = 1;
}
