// Stand-in for the Dream radio firmware's android.dream.DreamInterfaceManager (a device service that no registry
// serves): system properties come from Android's own, the active call registry is kept in this process, and the
// MDM settings of the radio are not available (null).
package android.dream;

import android.os.SystemProperties;

public class DreamInterfaceManager {
    private static final DreamInterfaceManager INSTANCE = new DreamInterfaceManager();
    private int activeCallType;
    private int activeCallPriority;

    public static DreamInterfaceManager getInstance() {
        return INSTANCE;
    }

    public String getSystemProperties(String key) {
        return SystemProperties.get(key, "");
    }

    public synchronized int handup_getActiveCallType() {
        return activeCallType;
    }

    public synchronized int handup_getActiveCallPriority() {
        return activeCallPriority;
    }

    public synchronized int handup_setActiveCallType(int type) {
        activeCallType = type;
        return 0;
    }

    public synchronized int handup_setActiveCallTypePriority(int type, int priority) {
        activeCallType = type;
        activeCallPriority = priority;
        return 0;
    }

    public synchronized void handup_clearActiveCallType(int type) {
        if (activeCallType == type) {
            activeCallType = 0;
            activeCallPriority = 0;
        }
    }

    public String getMdmCPSParam(int uiProfile) {
        return null;
    }

    public String getMdmCPSParamDecrypt(String key) {
        return null;
    }
}
