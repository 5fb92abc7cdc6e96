/*
 * Callbacks for an external media source to start and stop audio capture and video encoding and to
 * apply bitrate, frame-rate and size changes.
 */
package com.syvivel.pnaslibraryapi;

public interface PnasIndependentMediaCallBack {
    void onStartAudioRecord(int channel, int sampleRatesInHz, int bitsPerSample);

    void onStopAudioRecord();

    void onStartVideoEncoder(int width, int height, int frameRate, int bitrate, int iFrame_interval);

    void onStopVideoEncoder();

    void onBitrateChange(int bitrateKbps);

    void onFrameRateChange(int fps);

    void onSizeChange(int width, int height);

}
