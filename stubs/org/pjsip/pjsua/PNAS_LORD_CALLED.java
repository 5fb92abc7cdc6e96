// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run: an enum of the binding.
package org.pjsip.pjsua;

public enum PNAS_LORD_CALLED {
    PNAS_CALLER,
    PNAS_CALLEE
}
