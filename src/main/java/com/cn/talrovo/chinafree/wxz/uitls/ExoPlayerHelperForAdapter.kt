/*
 * Adapts ExoPlayer to a single completion callback. playSource prepares and starts a URI, then
 * installs a listener that ignores progress updates and calls completeListener on any not-playing
 * notification or playback error. One helper owns one player, so each playSource call replaces the
 * previous media and listener.
 */
package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class ExoPlayerHelperForAdapter (context: Context) {

    private val player : ExoPlayer = ExoPlayer(context)

    fun isPlaying(): Boolean {
        return player.isPlay()
    }

    fun release(){
        player.release()
    }

    fun playSource(source: String, position: Int, completeListener: () -> Unit){
        player.onPrepare(source)
        player.onStart(position)
        // The listener is assigned after onStart, so onStart's own isPlay(true) notification goes
        // to the listener from the previous call, if any.
        player.listener = object : ExoPlayer.AudioControlListener{
            override fun setCurTimeString(position: Int, curTimeString: String) {
            }
            override fun setDurationTimeString(position: Int, durationTimeString: String) {
            }
            override fun setBufferedPositionTime(position: Int, bufferedPosition: Long) {
            }
            override fun setCurPositionTime(position: Int, curPositionTime: Long) {
            }
            override fun setDurationTime(position: Int, durationTime: Long) {
            }
            override fun isPlay(position: Int, isPlay: Boolean) {
                // Any change to not playing counts as completion here, whether from a pause, a
                // stop or an ended track.
                if(!isPlay){
                    completeListener()
                }
            }

            override fun onPlayError(e: ExoPlaybackException) {
                completeListener()
            }
        }
    }

    fun setRpeateMode(mode: Int =  Player.REPEAT_MODE_OFF){
        player.setRpeateMode(mode)
    }



    fun stop(){
        try {
            // Repeat mode is switched off before stopping; any exception is printed and not
            // rethrown.
            player.setRpeateMode(Player.REPEAT_MODE_OFF)
            player.stop()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
