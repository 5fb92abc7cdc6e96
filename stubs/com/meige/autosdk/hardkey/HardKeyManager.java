// Stand-in for the Meige in-car device SDK (com.meige.autosdk), which can't be had here: there are no hardware keys
// (PTT, alarm, radio), so a registered listener is never called.
package com.meige.autosdk.hardkey;

import android.os.RemoteException;

public final class HardKeyManager {
    private static final HardKeyManager INSTANCE = new HardKeyManager();

    private HardKeyManager() {
    }

    public static HardKeyManager getInstance() {
        return INSTANCE;
    }

    public void registerHardKeyListener(HardKeyListener listener) throws RemoteException {
    }

    public void unRegisterHardKeyListener(HardKeyListener listener) throws RemoteException {
    }

    public interface HardKeyListener {
        void onPTTInputKeyEvent(boolean isLongKey, boolean isKeyDown);

        void onAlarmInputKeyEvent(boolean isLongKey, boolean isKeyDown);

        void onRadioKeyEvent(int radioFlag);
    }
}
