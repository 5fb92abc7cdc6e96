/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pjsua_logging_config {
    private long console_level;
    private long level;
    private long log_file_flags;
    private pj_str_t log_filename;
    private int msg_logging;

    public void setConsole_level(long value) {
        console_level = value;
    }

    public void setLevel(long value) {
        level = value;
    }

    public void setLog_file_flags(long value) {
        log_file_flags = value;
    }

    public void setLog_filename(pj_str_t value) {
        log_filename = value;
    }

    public void setMsg_logging(int value) {
        msg_logging = value;
    }
}
