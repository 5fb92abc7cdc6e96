/*
 * Callback that receives an integer playback event code and a string.
 */
package accessory.rvm.playback.view;

public interface PlaybackEventListener {
    void onPlaybackEvent(int event, String extra);
}
