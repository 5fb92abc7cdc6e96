/*
 * Plays one video in full screen, taking the file path from the VideoDetailInfo passed as the
 * "data" intent extra. A new ExoPlayer is built in onStart and released in onStop, so playback
 * runs only while the screen is visible. The media source factory is given getAdsLoader, which
 * creates an IMA ads loader on first use. That loader survives stop and start cycles and is
 * released only in onDestroy or when a different ad tag URI is requested.
 */
package com.cn.talrovo.chinafree.ui.filepreview

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.android.synthetic.main.activity_player.*

class PlayerActivity : AppCompatActivity() {

    private lateinit var player: ExoPlayer
    private var currentWindow: Int = 0
    private var playbackPosition: Long = 0
    private var playWhenReady = false
    private var loadedAdTagUri: Uri? = null
    private var adsLoader: AdsLoader? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // Makes the on-screen back control behave like the system back key.
        back.singleClick {
            onBackPressed()
        }

    }


    override fun onStart() {
        super.onStart()
        // The player released in onStop is built anew each time the screen comes back.
        initializePlayer()
        // The view is resumed only after initializePlayer has attached the new player to it.
        player_view.onResume()

    }

    override fun onStop() {
        super.onStop()
        // The view is paused before the player is released, so the view stops driving the player
        // first.
        player_view?.onPause()
        releasePlayer()
    }

    private fun releasePlayer() {
        player.release()
        // Unbinds the released player from the ads loader but keeps the loader, so the next
        // onStart can reuse it.
        adsLoader?.setPlayer(null)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The ads loader is released here and not in onStop because it spans several player
        // instances.
        releaseAdsLoader()
    }

    private fun initializePlayer() {
        // With PREFER mode, extension renderers are chosen over platform ones when both can handle
        // a track.
        val renderersFactory = DefaultRenderersFactory(applicationContext)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

        player = SimpleExoPlayer.Builder(this,renderersFactory)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(DemoUtil.getDataSourceFactory(this)).setAdsLoaderProvider(this::getAdsLoader).setAdViewProvider(player_view ))
            .setTrackSelector(DefaultTrackSelector(this))
            .build()

        player.addListener(object : Player.EventListener {})
        // Playback starts as soon as the source is prepared.
        player.playWhenReady = true
        player_view.player=player

// Produces DataSource instances through which media data is loaded.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            this,
            "User-Agent:com.cn.talrovo.chinafree",
            DefaultBandwidthMeter()
        )
        val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()

        // The launching intent must carry a VideoDetailInfo under "data", and its path is parsed
        // as the URI to play.
        val data = intent.getSerializableExtra("data") as FilePreViewActivity.VideoDetailInfo
        val mp4VideoUri = Uri.parse(data.path)
// This is the MediaSource representing the media to be played.
        val videoSource: MediaSource = ExtractorMediaSource(
            mp4VideoUri,
            dataSourceFactory, extractorsFactory, null, null
        )
// Prepare the player with the source.
        player.prepare(videoSource)

    }

    // Keeps one loader per ad tag: a new tag URI releases the old loader first. Every call binds
    // the current player, because onStart replaces the player each time.
    private fun getAdsLoader(adTagUri: Uri): AdsLoader? {
        if (adTagUri != loadedAdTagUri) {
            releaseAdsLoader()
            loadedAdTagUri = adTagUri
        }
        if (adsLoader == null) {
            adsLoader =ImaAdsLoader.Builder(this).build()
        }
        adsLoader?.setPlayer(player)
        return adsLoader
    }

    private fun releaseAdsLoader() {
        // Does nothing when no loader exists. Clearing loadedAdTagUri makes the next request build
        // a fresh loader, and emptying the overlay frame removes any ad views left on the player
        // view.
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            loadedAdTagUri = null
            player_view.overlayFrameLayout?.removeAllViews()
        }
    }


}
