<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** Constants of the native library. */
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run: the binding's constants.
package org.pjsip.pjsua;

>>>>>>> nonuistubs
public interface pjsuaConstants {
    int PJ_SUCCESS = 0;
    int PJ_TRUE = 1;
    int PJ_FALSE = 0;
<<<<<<< HEAD
    int WRAPPER_CALLBACK_STRUCT = 1;
=======
    /** Marks a pjsua_config whose callbacks go to the object given to pjsua.setCallbackObject. */
    long WRAPPER_CALLBACK_STRUCT = 1L;
>>>>>>> nonuistubs
}
