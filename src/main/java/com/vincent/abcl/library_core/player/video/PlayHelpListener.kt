/*
 * Callbacks for surface readiness, prepared playback and finished playback.
 */
package com.vincent.abcl.library_core.player.video

interface PlayHelpListener {
    fun surfaceCreated()
    fun onCompletion()
    fun onPrepared()
}
