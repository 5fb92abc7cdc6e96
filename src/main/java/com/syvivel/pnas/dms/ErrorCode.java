/*
 * Defines the numeric DMS error codes and maps each one to a string resource ID for display.
 */
package com.syvivel.pnas.dms;

import com.syvivel.pnaslibrary.R;

public class ErrorCode {
    public static final int ERR_NONE = 0;
    public static final int ERR_NET_CONNECT = 1000;
    public static final int ERR_RESULT = 1001;
    public static final int ERR_ID_OR_PASSWORD = 1002;
    public static final int ERR_USER_NO_EXIST = 1003;
    public static final int ERR_SERVER_USER_LOCK = 1004;
    public static final int ERR_ACCOUNT_EXPIRED = 1005;
    public static final int ERR_AUTH_FAILED = 2000;
    public static final int ERR_MEDIATYPE = 2001;
    public static final int ERR_IMSI_CHANGE = 2002;
    public static final int ERR_OTHER = 3000;

    /**
     * Returns a resource ID rather than text, so the caller resolves it through a Context or
     * Resources. Only eight codes have their own string. For example, ERR_ID_OR_PASSWORD (1002)
     * yields R.string.regist_error_403.
     */
    public static final int getErrorStringID(int error) {
        int stringID;
        switch (error) {
            case ERR_NET_CONNECT:
                stringID = R.string.dms_network_error;
                break;
            case ERR_AUTH_FAILED:
                stringID = R.string.dms_auth_error;
                break;
            case ERR_OTHER:
                stringID = R.string.dms_other_error;
                break;
            case ERR_ID_OR_PASSWORD:
                stringID = R.string.regist_error_403;
                break;
            case ERR_SERVER_USER_LOCK:
                stringID = R.string.server_user_locked;
                break;
            case ERR_ACCOUNT_EXPIRED:
                stringID = R.string.account_expired;
                break;
            case ERR_USER_NO_EXIST:
                stringID = R.string.make_call_error_0B;
                break;
            case ERR_IMSI_CHANGE:
                stringID = R.string.change_sim_slot;
                break;
            // ERR_NONE, ERR_RESULT, ERR_MEDIATYPE and every unlisted value land here, so passing 0
            // still produces the generic server-error string.
            default: {
                stringID = R.string.dms_server_error;
            }
            break;
        }
        return stringID;
    }
}
