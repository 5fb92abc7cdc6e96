/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class dynamic_factory {
    private pj_str_t init_factory_name;
    private pj_str_t shared_lib_path;

    public void setInit_factory_name(pj_str_t value) {
        init_factory_name = value;
    }

    public void setShared_lib_path(pj_str_t value) {
        shared_lib_path = value;
    }
}
