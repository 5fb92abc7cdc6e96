/*
 * Callbacks for retrying after an error, going back and full screen.
 */
package com.vincent.abcl.library_core.player.video.bdvideoplayer.listener

interface OnVideoControlListener {
    fun onRetry(errorStatus: Int)

    fun onBack()

    fun onFullScreen()
}
