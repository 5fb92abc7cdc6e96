/*
 * Callback that receives an integer event code and a string of data.
 */
package accessory.rvm.playback.view;

public interface PlaybackStatusListener {
    void onPlaybackEvent(int event, String data);
}
