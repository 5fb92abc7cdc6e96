/*
 * Wraps a single SimpleExoPlayer that plays one progressive audio URI at a time and reports
 * progress, play state and errors to an optional AudioControlListener. onPrepare loads a source,
 * onStart and onPause toggle play-when-ready, and seekToTimeBarPosition maps a flat millisecond
 * position onto a timeline window. When the player starts loading, loadStatusRunnable is posted to
 * the Handler. It keeps posting itself again to push formatted and raw times to the listener until
 * the player is idle or ended. Every callback carries the index last passed to onStart, so a
 * caller can tell which item an update belongs to.
 */
package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import java.util.Arrays
import java.util.Formatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The player is built once in init, and nothing here builds it again after release.
 */
class ExoPlayer(context: Context) {

    private lateinit var simpleExoPlayer: SimpleExoPlayer
    private val defaultDataSourceFactory : DefaultDataSourceFactory

    /**
     * Caller-supplied index from onStart, passed back as the first argument of every listener
     * callback; it stays 0 until onStart is first called.
     */
    var position = 0
        private set

    private val handler = Handler()
    /**
     * This buffer and the formatter below are reused by Util.getStringForTime on every progress
     * tick, so no new formatter is built per update.
     */
    private val formatBuilder = StringBuilder()
    private val formatter: Formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * Ad-group start times in ms, with played flags in the parallel array below; both grow
     * together in loadStatusRunnable and are filled only up to that pass's adGroupCount.
     */
    private var adGroupTimesMs = longArrayOf(0L)
    private var playedAdGroups = booleanArrayOf(false)
    private val controlDispatcher = DefaultControlDispatcher()
    /**
     * Scratch Period and Window that Timeline.getPeriod and getWindow overwrite in place; the
     * window left here after a tick supplies the duration reported to the listener.
     */
    private val period: Timeline.Period = Timeline.Period()
    private val window: Timeline.Window = Timeline.Window()
    private var curUri: String = ""

    /**
     * Progress tick: it scans the current window for ad groups and reports position, buffered
     * position and duration. It then schedules itself again while playback is neither idle nor
     * ended.
     */
    private val loadStatusRunnable: Runnable = object : Runnable {
        override fun run() {
            val timeline = simpleExoPlayer.currentTimeline
            var startWindowTimeMs = 0L
            if (!timeline.isEmpty) {
                val currentWindowIndex = simpleExoPlayer.currentWindowIndex
                var adGroupCount = 0
                var windowTimeUs = 0L
                // The loop begins at the current window with windowTimeUs at 0, so
                // startWindowTimeMs is 0. It ends after that window, or earlier if the window's
                // duration is unset, so reported positions are relative to the current window.
                var i: Int = currentWindowIndex
                while (true) {
                    if (i == currentWindowIndex) {
                        startWindowTimeMs = C.usToMs(windowTimeUs)
                    }
                    timeline.getWindow(i, window)
                    if (window.durationUs == C.TIME_UNSET) {
                        break
                    }
                    var j: Int = window.firstPeriodIndex
                    while (j <= window.lastPeriodIndex) {
                        timeline.getPeriod(j, period)
                        var adGroupIndex = 0
                        while (adGroupIndex < period.adGroupCount) {
                            var adGroupTimeUs = period.getAdGroupTimeUs(adGroupIndex)
                            // An ad group placed at the end of the source is moved to the period's
                            // duration; if that duration is unknown the group is skipped.
                            if (adGroupTimeUs == C.TIME_END_OF_SOURCE) {
                                if (period.durationUs == C.TIME_UNSET) {
                                    adGroupIndex++
                                    continue
                                }
                                adGroupTimeUs = period.durationUs
                            }
                            var adGroupTime = adGroupTimeUs + period.positionInWindowUs
                            // Only groups whose time falls inside the window, from 0 to its
                            // duration, are recorded.
                            if (adGroupTime >= 0 && adGroupTime <= window.durationUs) {
                                if (adGroupCount == adGroupTimesMs.size) {
                                    // Both arrays double when full: size 1 grows to 2 on the
                                    // second kept group and to 4 on the third.
                                    val newLength = if (adGroupTimesMs.isEmpty()) 1 else adGroupTimesMs.size * 2
                                    adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, newLength)
                                    playedAdGroups = playedAdGroups.copyOf(newLength)
                                }
                                adGroupTimesMs[adGroupCount] = C.usToMs(adGroupTime + windowTimeUs)
                                playedAdGroups[adGroupCount] = period.hasPlayedAdGroup(adGroupIndex)
                                adGroupCount++
                            }
                            adGroupIndex++
                        }
                        j++
                    }
                    windowTimeUs += window.durationUs
                    if (i == currentWindowIndex) {
                        break
                    }
                    i++

                }
            }
            // Takes the duration from whichever window was last loaded into the scratch object;
            // with an empty timeline no window is loaded on this tick.
            val durationUs = window.durationUs
            val curPosition = startWindowTimeMs + simpleExoPlayer.contentPosition
            val playBackPosition = startWindowTimeMs + simpleExoPlayer.contentBufferedPosition
            listener?.setCurTimeString(position,"${Util.getStringForTime(formatBuilder, formatter, curPosition)}")
            listener?.setDurationTimeString(position,"${Util.getStringForTime(formatBuilder, formatter, C.usToMs(durationUs))}")
            listener?.setBufferedPositionTime(position,playBackPosition)
            listener?.setCurPositionTime(position,curPosition)
            listener?.setDurationTime(position,C.usToMs(durationUs))
            // Any pending copy of this runnable is cancelled before rescheduling, so repeated
            // posts from onIsLoadingChanged or a failed seek don't start parallel tick chains.
            handler.removeCallbacks(this)
            val playbackState: Int = simpleExoPlayer.playbackState
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                    // A 1s cadence is used when paused or buffering.
                    var delayMs: Long = 1000
                    if (playbackState == Player.STATE_READY && simpleExoPlayer.playWhenReady ) {
                        val playbackSpeed: Float = simpleExoPlayer.playbackParameters.speed
                        // Speeds up to 0.1 keep 1s and speeds above 5 use a flat 200ms; speeds in
                        // between align the tick to media-time boundaries.
                        delayMs = if (java.lang.Float.compare(playbackSpeed,0.1f) <= 0) {
                            1000
                        }else if (java.lang.Float.compare(playbackSpeed,5f) <= 0){
                            // The update period is 1000ms divided by the rounded inverse speed: at
                            // 1x it is 1000, at 0.5x it is 500, and at 2x the inverse 0.5 rounds
                            // to 1, so it stays 1000.
                            val mediaTimeUpdatePeriodMs: Long = (1000 / max(1, (1 / playbackSpeed).roundToInt())).toLong()
                            // This is the delay to the next period boundary, pushed one period
                            // later if under a fifth of a period. At 1x and position 2350 it is
                            // 650ms; at 2950 it would be 50, which is under 200, so it becomes
                            // 1050.
                            var mediaTimeDelayMs = mediaTimeUpdatePeriodMs - curPosition % mediaTimeUpdatePeriodMs
                            if (mediaTimeDelayMs < mediaTimeUpdatePeriodMs / 5) {
                                mediaTimeDelayMs += mediaTimeUpdatePeriodMs
                            }
                            if (java.lang.Float.compare(playbackSpeed,1.0f) == 0) {
                                mediaTimeDelayMs
                            } else {
                                // The media-time delay is turned into wall-clock time by dividing
                                // it by the speed.
                                (mediaTimeDelayMs / playbackSpeed).toLong()
                            }
                        }else{
                            200
                        }
                    }
                    handler.postDelayed(this, delayMs)
                } else {
                    listener?.isPlay(position,false)
                }
            }
        }
    }

    interface AudioControlListener{
        fun setCurTimeString(position : Int,curTimeString:String)
        fun setDurationTimeString(position : Int,durationTimeString:String)
        fun setBufferedPositionTime(position : Int,bufferedPosition: Long)
        fun setCurPositionTime(position : Int,curPositionTime: Long)
        fun setDurationTime(position : Int,durationTime: Long)
        fun isPlay(position : Int,isPlay:Boolean)
        fun onPlayError(e: ExoPlaybackException)
    }

    /**
     * Returns the player's isPlaying, which is false while buffering or paused even after onStart.
     */
    fun isPlay() = simpleExoPlayer.isPlaying

    var listener : AudioControlListener ? = null

    /**
     * The player is set up paused and subscribed to its events. The start of loading begins the
     * progress ticks, and errors and isPlaying changes are forwarded to the listener with the
     * current position.
     */
    init {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        val mediaSources = arrayListOf<MediaSource>()
        concatenatingMediaSource.addMediaSources(mediaSources)
        simpleExoPlayer = SimpleExoPlayer.Builder(context).build()
        // The second argument of this DefaultDataSourceFactory constructor is the user-agent
        // string sent by its HTTP sources.
        defaultDataSourceFactory = DefaultDataSourceFactory(context, MimeTypes.AUDIO_MPEG)
        simpleExoPlayer.playWhenReady = false
        simpleExoPlayer.addListener(object : Player.EventListener{
            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                if (isLoading) {
                    handler.post(loadStatusRunnable)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                listener?.onPlayError(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                listener?.isPlay(position,isPlaying)
            }

        })
    }


    /**
     * Replaces any current media with one progressive source for uri and prepares it. It plays
     * only when play-when-ready is true, which init sets false and onStart sets true, and which
     * stays true after an earlier onStart.
     */
    fun onPrepare(uri : String) {
        curUri = uri
        val mediaSource = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
            .createMediaSource(
                MediaItem.Builder().setUri(
                    curUri
                ).build()
            )
        simpleExoPlayer.setMediaSource(mediaSource)
        simpleExoPlayer.prepare()
    }

    /**
     * Takes a Player.REPEAT_MODE_* constant and applies it to the player unchanged.
     */
    fun setRpeateMode(repeatMode:Int){
        simpleExoPlayer.repeatMode = repeatMode
    }

    fun stop() {
        simpleExoPlayer.stop()
    }

    /**
     * If the last item has ended, it first seeks to the current window's default position, so
     * calling onStart again replays the item instead of staying at its end. The listener is told
     * isPlay=true at once, before the player has actually started.
     */
    fun onStart(position: Int){
        this.position = position
        val state: Int = simpleExoPlayer.playbackState
        if (state == Player.STATE_ENDED) {
            controlDispatcher.dispatchSeekTo(
                simpleExoPlayer, simpleExoPlayer.currentWindowIndex,
                C.TIME_UNSET
            )
        }
        controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, true)
        listener?.isPlay(position,true)
    }

    /**
     * The listener gets isPlay=false at once; onIsPlayingChanged may report the same state again
     * afterwards.
     */
    fun onPause(){
        controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, false)
        listener?.isPlay(position,false)
    }

    fun release(){
        simpleExoPlayer.release()
    }

    /**
     * Maps a position measured across all windows to a window and an offset by subtracting each
     * window's duration in turn. With windows of 3000 and 5000ms, 4000 becomes window 1 at 1000,
     * and 9000 passes the last window and is clamped to window 1 at 5000. With an empty timeline
     * the position is used unchanged in the current window.
     */
    fun seekToTimeBarPosition(positionMs: Long) {
        var windowIndex: Int
        var positionMs = positionMs
        val timeline =   simpleExoPlayer.currentTimeline
        if (!timeline.isEmpty) {
            val windowCount = timeline.windowCount
            windowIndex = 0
            while (true) {
                val windowDurationMs = timeline.getWindow(windowIndex, window).durationMs
                if (positionMs < windowDurationMs) {
                    break
                } else if (windowIndex == windowCount - 1) {
                    // Seeking past the end of the last window should seek to the end of the timeline.
                    positionMs = windowDurationMs
                    break
                }
                positionMs -= windowDurationMs
                windowIndex++
            }
        } else {
            windowIndex =  simpleExoPlayer.currentWindowIndex
        }
        if (!controlDispatcher.dispatchSeekTo(
                simpleExoPlayer,
                windowIndex,
                positionMs
            )
        ) {
            // The seek wasn't dispatched; trigger a resync.
            handler.post(loadStatusRunnable)
        }
    }
}
