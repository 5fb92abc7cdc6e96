/*
 * Wraps a SimpleExoPlayer that plays one progressive audio source at a time and reports progress
 * and play state to an AudioControlListener. A caller prepares a uri with onPrepare, then drives
 * playback with onStart, onPause, seekToTimeBarPosition, stop and release. Progress reporting is a
 * runnable that reschedules itself on a Handler. It starts when the player begins loading, sends
 * current, buffered and total times, and posts itself again with a delay matched to playback speed
 * until the player is idle or ended. Every listener call carries the position last passed to
 * onStart.
 */
package com.cn.talrovo.chinafree.utils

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
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

class ExoPlayer(context: Context) {

    private val simpleExoPlayer: SimpleExoPlayer
    private val defaultDataSourceFactory: DefaultDataSourceFactory
    private var curUri = ""
    /**
     * Handler() binds to the looper of the thread that builds this object, so construction needs a
     * looper thread, and the progress runnable runs there.
     */
    private val handler = Handler()
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
    /**
     * The progress runnable fills these arrays and grows both together by doubling (1, 2, 4, ...)
     * once adGroupCount reaches their size.
     */
    private var adGroupTimesMs: LongArray = LongArray(1) { 0 }
    private var playedAdGroups: BooleanArray = BooleanArray(1) { false }
    private val controlDispatcher = DefaultControlDispatcher()
    private val loadStatusRunnable: Runnable
    private val period = Timeline.Period()
    private val window = Timeline.Window()

    /**
     * Index given by the caller in onStart and passed back to the listener; it does not select the
     * media.
     */
    var position: Int = 0
        private set

    var listener: AudioControlListener? = null

    val isPlay: Boolean
        get() = simpleExoPlayer.isPlaying


    init {
        simpleExoPlayer = SimpleExoPlayer.Builder(context).build()
        defaultDataSourceFactory = DefaultDataSourceFactory(context, "audio/mpeg")
        val concatenatingMediaSource = ConcatenatingMediaSource()
        concatenatingMediaSource.addMediaSources(ArrayList())
        simpleExoPlayer.playWhenReady = false
        // This listener posts loadStatusRunnable, which is assigned further down in this block;
        // callbacks arrive only after init returns, so the field is set by then.
        simpleExoPlayer.addListener(object : Player.EventListener {

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                // Only the start of loading begins progress updates; after that the runnable keeps
                // itself going.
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
                listener?.isPlay(position, isPlaying)
            }
        })

        // Reports progress to the listener and reschedules itself while playback is active
        loadStatusRunnable = object : Runnable {
            override fun run() {
                var adGroupCount = 0
                var durationUs: Long = 0
                var positionOffsetUs: Long = 0
                val currentTimeline = simpleExoPlayer.currentTimeline
                // With an empty timeline the loops are skipped, positionOffsetUs stays 0, and the
                // reported times come from the player's content positions alone.
                if (!currentTimeline.isEmpty) {
                    val firstWindowIndex = simpleExoPlayer.currentWindowIndex
                    // First and last window are the same, so the loop visits only the current
                    // window, and positionOffsetUs is set to 0.
                    val lastWindowIndex = firstWindowIndex
                    for (windowIndex in firstWindowIndex..lastWindowIndex) {
                        if (windowIndex == firstWindowIndex) {
                            positionOffsetUs = durationUs
                        }
                        currentTimeline.getWindow(windowIndex, window)
                        if (window.durationUs == C.TIME_UNSET) {
                            break
                        }
                        val firstPeriodIndex = window.firstPeriodIndex
                        val lastPeriodIndex = window.lastPeriodIndex
                        for (periodIndex in firstPeriodIndex..lastPeriodIndex) {
                            currentTimeline.getPeriod(periodIndex, period)
                            val periodAdGroupCount = period.adGroupCount
                            for (adGroupIndex in 0 until periodAdGroupCount) {
                                var adGroupTimeInPeriodUs = period.getAdGroupTimeUs(adGroupIndex)
                                // An ad group placed at end of source is pinned to the period
                                // duration, or skipped when that duration is unknown.
                                if (adGroupTimeInPeriodUs == C.TIME_END_OF_SOURCE) {
                                    if (period.durationUs == C.TIME_UNSET) {
                                        continue
                                    }
                                    adGroupTimeInPeriodUs = period.durationUs
                                }
                                val adGroupTimeInWindowUs =
                                    adGroupTimeInPeriodUs + period.positionInWindowUs
                                // Only ad groups that fall inside the window, from 0 to its
                                // duration, are recorded.
                                if (adGroupTimeInWindowUs >= 0 && adGroupTimeInWindowUs <= window.durationUs) {
                                    if (adGroupCount == adGroupTimesMs.size) {
                                        val newLength =
                                            if (adGroupTimesMs.size == 0) 1 else adGroupTimesMs.size * 2
                                        adGroupTimesMs = adGroupTimesMs.copyOf(newLength)
                                        playedAdGroups = playedAdGroups.copyOf(newLength)
                                    }
                                    adGroupTimesMs[adGroupCount] =
                                        C.usToMs(durationUs + adGroupTimeInWindowUs)

                                    playedAdGroups[adGroupCount++] = period.hasPlayedAdGroup(adGroupIndex)
                                }
                            }
                        }
                        durationUs += window.durationUs
                    }
                }
                // durationUs is reused here to hold the current window's duration in milliseconds,
                // which is the value reported as total time.
                durationUs = C.usToMs(window.durationUs)
                val curTimePos = C.usToMs(positionOffsetUs) + simpleExoPlayer.contentPosition

                val bufferPosition =
                    C.usToMs(positionOffsetUs) + simpleExoPlayer.contentBufferedPosition

                listener?.setCurTimeString(position, "" + Util.getStringForTime(formatBuilder, formatter, curTimePos))
                listener?.setDurationTimeString(position, "" + Util.getStringForTime(formatBuilder, formatter, durationUs))
                listener?.setBufferedPositionTime(position, bufferPosition)
                listener?.setCurPositionTime(position, curTimePos)
                listener?.setDurationTime(position, durationUs)

                // Removing pending copies first leaves a single scheduled run, even when a loading
                // callback or a seek has posted another.
                handler.removeCallbacks(this)
                val playbackState = simpleExoPlayer.playbackState
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                    if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                        var delayMs: Long
                        // While actually playing, the delay follows the playback speed; when
                        // paused or buffering, the runnable polls once a second.
                        if (simpleExoPlayer.playWhenReady && playbackState == Player.STATE_READY) {
                            val playBackSpeed = simpleExoPlayer.playbackParameters.speed
                            if (playBackSpeed <= 0.1f) {
                                delayMs = 1000L
                            } else if (playBackSpeed <= 5f) {
                                // At speed 1 the period is 1000 ms. At 0.5, 1/0.5 = 2 gives 500
                                // ms. At 2, 1/2 rounds up to 1, which gives 1000 ms.
                                val mediaTimeUpdatePeriodMs = 1000 / (1 / playBackSpeed).roundToInt().coerceAtLeast(1)

                                val surplusTimeMs: Long = curTimePos % mediaTimeUpdatePeriodMs
                                var mediaTimeDelayMs: Long = mediaTimeUpdatePeriodMs - surplusTimeMs
                                // Aligns the next run with the next whole period of media time. At
                                // speed 1 and curTimePos 2350 the delay is 650 ms. At 1900 the
                                // remainder of 100 ms is under a fifth of the period, so 1000 is
                                // added, giving 1100 ms.
                                if (mediaTimeDelayMs < mediaTimeUpdatePeriodMs / 5) {
                                    mediaTimeDelayMs += mediaTimeUpdatePeriodMs
                                }
                                // Converts media time into wall-clock time by dividing by speed;
                                // for example, 650 ms at speed 2 waits 325 ms.
                                delayMs = if (playBackSpeed == 1f) {
                                    mediaTimeDelayMs
                                } else {
                                    (mediaTimeDelayMs / playBackSpeed).toLong()
                                }
                            } else {
                                // Above 5x speed, updates run every 200 ms.
                                delayMs = 200L
                            }
                        } else {
                            delayMs = 1000L
                        }
                        handler.postDelayed(this, delayMs)
                    } else {
                        listener?.isPlay(position, false)
                    }
                }
            }
        }
    }


    /**
     * Replaces any earlier source and prepares the new one. playWhenReady is left unchanged, so
     * playback begins only if an earlier onStart already set it.
     */
    fun onPrepare(uri: String) {
        curUri = uri
        val mediaSourceFactory =
            ProgressiveMediaSource.Factory(defaultDataSourceFactory)

        val mediaSource = mediaSourceFactory.createMediaSource(
            MediaItem.Builder().setUri(curUri).build()
        )

        simpleExoPlayer.setMediaSource(mediaSource)
        simpleExoPlayer.prepare()

    }

    /**
     * The value goes straight to the player, so it takes Player's REPEAT_MODE values.
     */
    fun setRpeateMode(repeatMode: Int) {
        simpleExoPlayer.repeatMode = repeatMode
    }

    fun stop() {
        simpleExoPlayer.stop()
    }

    /**
     * The position is stored before notifying, so this call and later progress reports carry the
     * new index.
     */
    fun onStart(position: Int) {
        this.position = position
        // After playback has ended, seeking the current window to TIME_UNSET moves to its default
        // position, so play starts again instead of staying at the end.
        if (simpleExoPlayer.playbackState == Player.STATE_ENDED) {
            controlDispatcher.dispatchSeekTo(
                simpleExoPlayer,
                simpleExoPlayer.currentWindowIndex,
                C.TIME_UNSET
            )
        }
        controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, true)
        // The listener is told at once; the player's own onIsPlayingChanged callback reports again
        // later.
        listener?.isPlay(position, true)

    }

    fun onPause() {
        controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, false)
        listener?.isPlay(position, false)
    }

    fun release() {
        simpleExoPlayer.release()
    }

    /**
     * Maps a position on a bar spanning all windows to a window and an offset inside it. With
     * windows of 3000 and 5000 ms, 4000 lands in window 1 at 1000 ms. Any position past the total
     * is clamped to the last window's duration.
     */
    fun seekToTimeBarPosition(positionMs: Long) {
        var ms = positionMs
        val timeline = simpleExoPlayer.currentTimeline
        var windowIndex: Int
        if (!timeline.isEmpty) {
            val windowCount = timeline.windowCount
            windowIndex = 0
            while (true) {
                val durationMs = timeline.getWindow(windowIndex, window).durationMs
                if (ms < durationMs) {
                    break
                } else if (windowIndex == windowCount - 1) {
                    ms = durationMs
                    break
                }
                ms -= durationMs
                windowIndex++
            }
        } else {
            windowIndex = simpleExoPlayer.currentWindowIndex
        }
        // When the dispatcher does not carry out the seek, the runnable is posted so the listener
        // still gets current times.
        if (!controlDispatcher.dispatchSeekTo(
                simpleExoPlayer,
                windowIndex,
                ms
            )
        ) {
            handler.post(loadStatusRunnable)
        }
    }


    /**
     * Every callback receives the position from onStart; times are in milliseconds, and the string
     * versions are formatted by Util.getStringForTime.
     */
    interface AudioControlListener {

        fun setCurTimeString(position: Int, curTimeString: String)
        fun setDurationTimeString(position: Int, durationTimeString: String)
        fun setBufferedPositionTime(position: Int, bufferedPosition: Long)
        fun setCurPositionTime(position: Int, curPositionTime: Long)
        fun setDurationTime(position: Int, durationTime: Long)

        fun isPlay(position: Int, isPlay: Boolean)
        fun onPlayError(e: ExoPlaybackException)

    }
}
