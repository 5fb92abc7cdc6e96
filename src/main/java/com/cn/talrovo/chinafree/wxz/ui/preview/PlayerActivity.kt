/*
 * Plays one video with ExoPlayer. The title and path come from a VideoDetailInfo that the
 * companion startActivity passes as a Serializable intent extra. The player is built in onStart
 * and released in onStop, so it exists only while the screen is visible. The IMA ads loader
 * outlives those cycles and is released only in onDestroy. The media source factory's ads-loader
 * provider goes through getAdsLoader, which keeps one loader per ad tag URI and attaches it to the
 * current player. A debounced back button leaves the screen.
 */
package com.cn.talrovo.chinafree.wxz.ui.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.base.Config
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityPlayerBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.vincent.abcl.library_core.player.video.bdvideoplayer.bean.IVideoInfo
import me.jessyan.autosize.internal.CustomAdapt

/**
 * An activity that plays media using [SimpleExoPlayer].
 */
class PlayerActivity : WxBaseActivity<ActivityPlayerBinding>(), CustomAdapt {

    private var playbackPosition: Long = 0
    private var currentWindow = 0
    private var playWhenReady = false
    /**
     * Kept across player rebuilds; together with loadedAdTagUri it decides in getAdsLoader whether
     * the existing loader can be reused.
     */
    private var adsLoader: AdsLoader? = null
    private var loadedAdTagUri: Uri? = null

    /**
     * Reassigned on every onStart; releasePlayer relies on initializePlayer having run first,
     * since reading an unset lateinit throws.
     */
    private lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var back = mViewBinding.back
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Taps closer than 300 ms apart are dropped: a tap at 1000 ms stamps the time, one
                // at 1200 ms returns here, and one at 1400 ms goes through.
                if (SystemClock.elapsedRealtime() - back.lastClickTime < 300) {
                    return
                }
                back.lastClickTime = SystemClock.elapsedRealtime()
                onBackPressed();
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The player released in onStop is built anew each time the screen comes back.
        initializePlayer()
        mViewBinding.playerView.onResume()
    }

    override fun onStop() {
        super.onStop()
        mViewBinding.playerView.onPause()
        releasePlayer()
    }

    private fun releasePlayer() {
        player.release()
        // Detaches the loader from the released player; the loader itself stays alive until
        // onDestroy.
        adsLoader?.setPlayer(null);
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAdsLoader()
    }

    private fun initializePlayer() {

        val renderersFactory = DefaultRenderersFactory(applicationContext)
            // Prefer extension renderers over the built-in ones.
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        player = SimpleExoPlayer.Builder(this, renderersFactory)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(DemoUtil.getDataSourceFactory(this))
                    .setAdsLoaderProvider { ads -> getAdsLoader(ads.adTagUri) }
                    .setAdViewProvider(mViewBinding.playerView)
            )
            .setTrackSelector(DefaultTrackSelector(this))
            .build()
        player.addListener(object : Player.EventListener {

        })
        player.playWhenReady = true
        mViewBinding.playerView.setPlayer(player)

        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            this,
            "User-Agent:com.cn.talrovo.chinafree",
            DefaultBandwidthMeter()
        )
        val extractorsFactory = DefaultExtractorsFactory()
        // Requires the "data" extra set by startActivity; the cast throws if the extra is missing
        // or of another type.
        val videoDetailInfo = intent.getSerializableExtra("data") as VideoDetailInfo
        val sDefaultVideoPath = videoDetailInfo.Path
        val videoSource =
            ExtractorMediaSource(
                Uri.parse(sDefaultVideoPath),
                dataSourceFactory,
                extractorsFactory,
                null,
                null
            )
        // The player is prepared with this extractor-based source built from the path, using
        // default extractors and no event handler or listener.
        player.prepare(videoSource)
    }

    private fun getAdsLoader(adTagUri: Uri): AdsLoader? {
        // A changed ad tag URI discards the old loader, so the same URI reuses the existing loader
        // and a different one builds a fresh loader.
        if (adTagUri != loadedAdTagUri) {
            releaseAdsLoader();
            loadedAdTagUri = adTagUri
        }
        if (adsLoader == null) {
            adsLoader = ImaAdsLoader.Builder(this).build()
        }
        // Attached on every call because the player instance is replaced on each onStart.
        adsLoader?.setPlayer(player);
        return adsLoader;
    }


    private fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader?.release();
            adsLoader = null
            // Clearing the URI too makes the next getAdsLoader call build a new loader whatever
            // tag it receives.
            loadedAdTagUri = null
            // Removes ad views that the loader placed in the player's overlay.
            mViewBinding.playerView.overlayFrameLayout?.removeAllViews()
        }
    }

    /**
     * Under AutoSize's CustomAdapt, this screen scales against Config.designWidth on the width
     * axis, as isBaseOnWidth selects.
     */
    override fun getSizeInDp(): Float {
        return Config.designWidth
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    companion object {
        fun startActivity(data: VideoDetailInfo, context: Context) {
            var intent: Intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra("data", data);
            context.startActivity(intent)
        }
    }

    /**
     * Path is parsed as a URI when the player is built; title and Path back the IVideoInfo
     * properties.
     */
    data class VideoDetailInfo(
        val title: String,
        val Path: String
    ) : IVideoInfo {
        override val videoTitle: String get() {
            return title
        }

        override val videoPath: String get() {
            return Path
        }

    }

}
