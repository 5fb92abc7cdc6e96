/*
 * Carries three integers, swtFlag, timeSec and dis, and logs them as the event is built. toString
 * prints them under a ReportCfg label.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.utils.Logger;

public class GisConfigChangedCallbackEvent {

    private static final String THIS_FILE = "GisConfigChangedCallbackEvent";

    private int swtFlag;
    private int timeSec;
    private int dis;

    public GisConfigChangedCallbackEvent(int swtFlag, int timeSec, int dis) {
        // Each construction writes one debug line through Logger before the fields are set.
        Logger.d(THIS_FILE, "new ReportCfg " + Logger.format(swtFlag, timeSec, dis));
        this.swtFlag = swtFlag;
        this.timeSec = timeSec;
        this.dis = dis;
    }

    public int getDis() {
        return dis;
    }

    public int getSwtFlag() {
        return swtFlag;
    }

    public int getTimeSec() {
        return timeSec;
    }

    /**
     * For swtFlag 1, timeSec 30 and dis 100, this returns ReportCfg{swtFlag=1, timeSec=30,
     * dis=100}.
     */
    @Override
    public String toString() {
        return "ReportCfg{" +
                "swtFlag=" + swtFlag +
                ", timeSec=" + timeSec +
                ", dis=" + dis +
                '}';
    }
}
