// Stand-in for the device's media service SDK (com.support.mms), which can't be had here: the settings of the
// device's video encoder.
package com.support.mms.media;

public class VideoConfig {
    private int format;
    private int frameRate;
    private int width;
    private int height;
    private int bitrate;

    public void setFormat(int format) {
        this.format = format;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
