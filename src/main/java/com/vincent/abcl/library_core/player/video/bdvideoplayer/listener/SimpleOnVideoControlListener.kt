/*
 * Do-nothing implementation of all three control callbacks, so subclasses override only those they
 * need.
 */
package com.vincent.abcl.library_core.player.video.bdvideoplayer.listener

open class SimpleOnVideoControlListener : OnVideoControlListener {
    override fun onRetry(errorStatus: Int) {

    }

    override fun onBack() {

    }

    override fun onFullScreen() {

    }
}
