/*
 * Plays a video on a SurfaceView through a MediaPlayer whose life follows the surface, and mirrors
 * play and buffer progress onto an optional SeekBar. The helper registers itself as the surface
 * callback. Each surfaceCreated builds and wires a fresh player and then tells the listener.
 * surfaceDestroyed or stop releases the player and clears the reference, so playUrl only has an
 * effect between those points; outside them, every player call is skipped through safe calls.
 * playUrl prepares the source and starts a one-second ticker that moves the SeekBar, and
 * onPrepared either starts playback itself or leaves that to the listener.
 */
package com.vincent.abcl.library_core.player.video

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.SeekBar
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Status codes held in currentStatus; PLAY_PARSED is private, and getPlayStatus never returns it,
 * reporting PLAY_PAUSE in its place.
 */
const val PLAY_INIT = 0
private const val PLAY_PARSED = 1
const val PLAY_ING = 2
const val PLAY_PAUSE = 3

class PlayHelper @JvmOverloads constructor(surfaceView: SurfaceView,
                 private val listener: PlayHelpListener? = null,
                 private val skbProgress: SeekBar? = null) :
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    /**
     * Null until surfaceCreated and again after surfaceDestroyed or stop; every use is a safe
     * call, so those gaps do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    private val surfaceHolder = surfaceView.holder
    /**
     * Filled from the prepared source in onPrepared; a zero in either dimension stops playback
     * from being started there.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * The one-second progress ticker from playUrl; it is disposed before a new one is made and in
     * stop.
     */
    private var disposable: Disposable? = null
    private var currentStatus = PLAY_INIT

    init {
        // Registering here lets the surface lifecycle drive creation and release of the player.
        surfaceHolder.addCallback(this)
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }


    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        // The buffering percent is written as is into the secondary progress.
        skbProgress?.secondaryProgress = percent
        skbProgress?.let { skb ->
            mediaPlayer?.let { mp ->
                if (mp.duration > 0) {
                    // Computed only for the log line below; the bar itself is not changed here.
                    val currentProgress = skb.max * mp.currentPosition / mp.duration
                    Log.e("$currentProgress% play", "$percent% buffer")
                }
            }
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        Log.e("mediaPlayer", "onCompletion")
        listener?.onCompletion()
    }


    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Size is read from the held player rather than mp; a source reporting width or height 0
        // is only logged, left unstarted, and currentStatus stays as it was.
        videoWidth = mediaPlayer?.videoWidth ?: 0
        videoHeight = mediaPlayer?.videoHeight ?: 0
        if (videoHeight == 0 || videoWidth == 0) {
            Log.e("mediaPlayer", "onPrepared error")
        } else {
            currentStatus = PLAY_PARSED
            Log.e("mediaPlayer", "onPrepared")
            // Without a listener playback starts at once; with one, the listener decides when to
            // call play.
            if(listener == null) {
                mp?.start()
            }else{
                listener.onPrepared()
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The reference is cleared here, so later calls do nothing until the next surfaceCreated
        // replaces it.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // A new player per surface, since surfaceDestroyed released the previous one.
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDisplay(surfaceHolder)
            // 设置回调监听
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setOnBufferingUpdateListener(this)
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnCompletionListener(this)
            // Called only after the player is wired, so the listener can call playUrl from here.
            listener?.surfaceCreated()
        } catch (e: Exception) {
            Log.e("mediaPlayer", "error", e)
        }
        Log.e("mediaPlayer", "surface created")
    }

    /**
     * Loads a source by URL, or by context and uri when videoUrl is null. With a player present,
     * both must then be non-null, since a null throws NullPointerException, which none of the
     * catches below handle. prepare blocks until the source is ready, then the ticker starts and
     * the status becomes PLAY_ING. A failure in reset, setDataSource or prepare is printed and
     * leaves the previous ticker and status as they were.
     */
    fun playUrl(videoUrl: String? = null, uri: Uri? = null, context: Context? = null) {
        try {
            // reset returns a used player to its idle state so a new data source can be set.
            mediaPlayer?.reset()

            // 设置资源
            if (null == videoUrl) {
                mediaPlayer?.setDataSource(context!!, uri!!)
            } else {
                mediaPlayer?.setDataSource(videoUrl)
            }

            // 初始化
            mediaPlayer?.prepare()
            Log.e("mediaPlayer", "start prepare")
            // 每秒刷新进度
            disposable?.dispose()
            disposable =
                    Observable.interval(1000, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Long> {
                        override fun accept(aLong: Long?) {
                            // 更新视频进度条的进度
                            try {
                                // After a release the reference is null, so a ticker that outlives
                                // surfaceDestroyed just skips its tick.
                                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                                    if (skbProgress != null) {
                                        // Skips while the user holds the bar, so a drag is not
                                        // overwritten.
                                        if (!skbProgress.isPressed) {
                                            val position = mediaPlayer?.currentPosition ?: 0
                                            val duration = mediaPlayer?.duration ?: 0
                                            if (duration > 0) {
                                                // 任意时刻视频播放总长度位的position/当前已经播放的时间 = progressbar.length()/当前progress度
                                                val pro = skbProgress.max.toLong() * position / duration
                                                skbProgress.progress = pro.toInt()
                                            }
                                        }

                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    })
            // Reached even when mediaPlayer is null, because every call above is then skipped.
            currentStatus = PLAY_ING
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    /**
     * Starts or resumes the current player; currentStatus is changed only through getPlayStatus.
     */
    fun play() {
        mediaPlayer?.start()
    }

    /**
     * Returns the status before toggling it. PLAY_PARSED or PLAY_PAUSE returns PLAY_PAUSE and
     * switches to PLAY_ING, PLAY_ING returns PLAY_ING and switches to PLAY_PAUSE, and PLAY_INIT
     * stays PLAY_INIT. After playUrl, successive calls return PLAY_ING, PLAY_PAUSE, PLAY_ING. It
     * changes only the flag, never the player.
     */
    fun getPlayStatus(): Int {
        return when (currentStatus) {
            PLAY_PARSED, PLAY_PAUSE -> {
                currentStatus = PLAY_ING
                PLAY_PAUSE
            }
            PLAY_ING -> {
                currentStatus = PLAY_PAUSE
                PLAY_ING
            }
            else -> {
                PLAY_INIT
            }
        }
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    /**
     * Releases the player and the ticker together and resets the status; playback can resume only
     * after a later surfaceCreated supplies a new player.
     */
    fun stop(){
        currentStatus = PLAY_INIT
        mediaPlayer?.release()
        mediaPlayer = null
        disposable?.dispose()
    }
}
