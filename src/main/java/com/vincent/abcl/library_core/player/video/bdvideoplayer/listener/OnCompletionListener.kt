/*
 * Single callback signalling that playback has finished.
 */
package com.vincent.abcl.library_core.player.video.bdvideoplayer.listener

interface OnCompletionListener {
    /**
     * 播放结束
     */
    fun onCompletion()
}
