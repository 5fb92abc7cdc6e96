/*
 * Runs as a Runnable that waits 1.5 seconds and then starts Bluetooth SCO on the given
 * BluetoothUtil's AudioManager. Before starting, it records scoConnectTime so the receiver can log
 * how long the connection took.
 */
package com.syvivel.utils;

import android.media.AudioManager;

public final class ScoStarter implements Runnable {
    final BluetoothUtil bluetoothUtil;

    @Override
    public final void run() {
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BluetoothUtil.scoConnectTime = System.currentTimeMillis();
        // With a wired headset plugged the mode is left unchanged, but the speaker is still turned
        // off.
        if (!BluetoothUtil.headsetPlugged) {
            bluetoothUtil.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        bluetoothUtil.audioManager.setSpeakerphoneOn(false);
        Logger.info("BluetoothWrapper", "bt_msg startBluetoothSco");
        bluetoothUtil.audioManager.startBluetoothSco();
        // Sets the SCO flag here because BluetoothUtil's receiver skips it for isPnc460 models.
        if (BluetoothUtil.isPnc460()) {
            bluetoothUtil.audioManager.setBluetoothScoOn(true);
        }
    }

	public ScoStarter(BluetoothUtil bluetoothUtil) {
		this.bluetoothUtil = bluetoothUtil;
	}
}
