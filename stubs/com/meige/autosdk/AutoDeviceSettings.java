// Stand-in for the Meige in-car device SDK (com.meige.autosdk), which can't be had here: the radio is never
// switched on (status 0).
package com.meige.autosdk;

public final class AutoDeviceSettings {
    private AutoDeviceSettings() {
    }

    public static int getRadioStatus() {
        return 0;
    }
}
