/*
 * Wraps an ExoPlayer built from injected collaborators (track selector, load control, bandwidth
 * meter, analytics collector, renderers factory, live speed control) and exposes it through
 * PlayerConfigService. Most calls hop to the player's application thread through runOnAppThread,
 * which blocks the caller until the call finishes, so callers get results synchronously.
 * Live-offset reads and writes and renderer toggling suspend on the playback thread instead. Added
 * listeners are also kept in local sets so that release can detach them. Once release has set the
 * released flag, listener add/remove calls and setVideoFrameMetadataListener return without doing
 * anything.
 */
package com.bitmovin.player.core.playback3

import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.adaptation.AdAwareTrackSelector
import com.bitmovin.player.core.analytics.ReadingPeriodAnalyticsCollector
import com.bitmovin.player.core.datasource.TransferTrackingBandwidthMeter
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.media.ExoPlayerFactory
import com.bitmovin.player.core.media.ExoPlayerFactoryDelegate
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.renderer.ExoRenderer
import com.bitmovin.player.core.renderer.RenderersFactory
import com.bitmovin.player.core.retry.ExoPlaybackExceptionRecoveryHandler
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.state.NetworkClient
import com.bitmovin.player.core.volume.VolumeState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@OptIn(UnstableApi::class)
internal class ExoPlayerAdapter(
    context: Context,
    store: NetworkClient,
    coroutineScope: CoroutineScopeProvider,
    eventEmitter: EventEmitter,
    trackSelector: AdAwareTrackSelector,
    loadControl: LoadControlWrapper,
    analyticsCollector: ReadingPeriodAnalyticsCollector,
    private val rendererReportProcessor: RendererReportProcessor,
    bandwidthMeter: TransferTrackingBandwidthMeter,
    delegatingExoPlaybackExceptionHandler: ExoPlaybackExceptionRecoveryHandler,
    exoPlayerConfig: ServiceRegistry,
) : PlayerConfigService {

    /**
     * One factory instance supplies the live speed control, both thread dispatchers, the renderers
     * factory and the player builder, so every piece below comes from the same source.
     */
    private val playerFactory: ExoPlayerFactory = ExoPlayerFactoryDelegate.get()
    private val scope: CoroutineScope = coroutineScope.createMainScope()
    /**
     * Kept as a field so the live-offset methods can query and override it after it has been
     * handed to the builder.
     */
    private val livePlaybackSpeedControl: DefaultLivePlaybackSpeedControl = playerFactory.createLivePlaybackSpeedControl()

    /**
     * Lazy because player is assigned further down. The first access comes from init, after player
     * has been built, so applicationLooper is available by then.
     */
    private val appThreadDispatcherLazy = lazy {
        playerFactory.createAppThreadDispatcher(player.applicationLooper, "ExoPlayer app thread dispatcher")
    }
    private val appThreadDispatcher: MainCoroutineDispatcher
        get() = appThreadDispatcherLazy.value

    /**
     * Also lazy for the same reason. It is first used only by the suspend methods that run on the
     * playback thread.
     */
    private val playbackThreadDispatcherLazy = lazy {
        playerFactory.createPlaybackThreadDispatcher(player.playbackLooper, "ExoPlayer playback thread dispatcher")
    }
    private val playbackThreadDispatcher: CoroutineDispatcher
        get() = playbackThreadDispatcherLazy.value

    /**
     * Immutable sets that are replaced on every change. They mirror what was added to the player
     * so that detachListeners can remove exactly those listeners. Adding a duplicate is stored
     * only once.
     */
    private var analyticsListeners = setOf<AnalyticsListener>()
    private var playerListeners = setOf<Player.Listener>()

    private var loadControl: LoadControlWrapper = loadControl

    private val renderersFactory: RenderersFactory = playerFactory.createRenderersFactory(
        context,
        eventEmitter,
        rendererReportProcessor,
        exoPlayerConfig.renderersFactoryList,
        exoPlayerConfig.renderersFactorySet,
        exoPlayerConfig.renderersFactoryCallback,
        exoPlayerConfig.renderersFactoryFlag,
        exoPlayerConfig.renderersFactoryExtraFlag,
    )

    /**
     * The builder disables lazy preparation by default; setMediaSources can change this per call.
     */
    private val player: ExoPlayer = playerFactory.createExoPlayerBuilder(context, renderersFactory)
        .setTrackSelector(trackSelector)
        .setLoadControl(this.loadControl)
        .setBandwidthMeter(bandwidthMeter)
        .setUseLazyPreparation(false)
        .setAnalyticsCollector(analyticsCollector)
        .setAudioAttributes(AudioAttributes.DEFAULT, exoPlayerConfig.handleAudioFocus)
        .setHandleAudioBecomingNoisy(exoPlayerConfig.handleAudioBecomingNoisy)
        .setLivePlaybackSpeedControl(livePlaybackSpeedControl)
        .setBitmovinExoPlaybackExceptionHandler(delegatingExoPlaybackExceptionHandler)
        .apply {
            // Each optional config value is applied only when it is non-null. Otherwise the
            // builder keeps its own default.
            exoPlayerConfig.detachSurfaceTimeout?.let { setDetachSurfaceTimeoutMs(TimeConverter.msToLong(it)) }
            exoPlayerConfig.releaseTimeout?.let { setReleaseTimeoutMs(TimeConverter.msToLong(it)) }
            exoPlayerConfig.relaxedMediaPeriodHolderComparisonThreshold?.let {
                setBitmovinRelaxedMediaPeriodHolderComparisonThreshold(TimeConverter.usToLong(it))
            }
        }
        .build()

    private var released = false
    private var surface: Surface? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var textureView: TextureView? = null

    /**
     * Runs after every property above is initialised, so player and the dispatchers it depends on
     * already exist.
     */
    init {
        attachListeners()
        if (surface != null) {
            player.runOnAppThread { setVideoSurface(surface) }
        } else if (surfaceHolder != null) {
            player.runOnAppThread { setVideoSurfaceHolder(surfaceHolder) }
        } else if (textureView != null) {
            player.runOnAppThread { setVideoTextureView(textureView) }
        }
        playbackParameters = PlaybackParameters.DEFAULT
        val volumeState: VolumeState = store.playerState.volumeState.value
        // Volume in the store is on a 0–100 scale and is mapped to 0–1. For example, 75 becomes
        // 0.75, and a muted state becomes 0 whatever the stored volume is.
        setVolume(if (volumeState.isMuted) 0.0f else volumeState.volume / 100f)
        playWhenReady = false
        setSeekParameters(SeekParameters.DEFAULT)
    }

    private fun attachListeners() {
        for (analyticsListener in analyticsListeners) {
            player.addAnalyticsListener(analyticsListener)
        }
        for (playerListener in playerListeners) {
            player.addListener(playerListener)
        }
    }

    private fun clearListeners() {
        analyticsListeners = emptySet()
        playerListeners = emptySet()
    }

    /**
     * Listeners are detached before the player is released, and release itself runs on the
     * application thread.
     */
    private fun releaseListeners() {
        detachListeners()
        player.runOnAppThread { release() }
    }

    private fun detachListeners() {
        for (analyticsListener in analyticsListeners) {
            player.removeAnalyticsListener(analyticsListener)
        }
        for (playerListener in playerListeners) {
            player.removeListener(playerListener)
        }
    }

    // Blocks the calling thread until the function has run on the player's application thread.
    private inline fun <R> ExoPlayer.runOnAppThread(crossinline function: ExoPlayer.() -> R): R =
        runBlocking(appThreadDispatcher.immediate) {
            function.invoke(this@runOnAppThread)
        }

    /**
     * Suspends rather than blocks, so callers must be coroutines. The block runs on the thread
     * where the player drives its renderers and live speed control.
     */
    private suspend inline fun <R> ExoPlayer.runOnPlaybackThread(
        crossinline function: ExoPlayer.() -> R,
    ): R = withContext(playbackThreadDispatcher) {
        function.invoke(this@runOnPlaybackThread)
    }

    override fun addAnalyticsListener(analyticsListener: AnalyticsListener?) {
        if (released || analyticsListener == null) return
        // The listener is recorded before it is passed to the player, so release can remove it
        // later.
        analyticsListeners = analyticsListeners + analyticsListener
        player.addAnalyticsListener(analyticsListener)
    }

    override fun addListener(listener: Player.Listener?) {
        if (released || listener == null) return
        playerListeners = playerListeners + listener
        player.addListener(listener)
    }

    override fun addMediaSource(index: Int, mediaSource: MediaSource) =
        player.runOnAppThread { addMediaSource(index, mediaSource) }

    override fun enableTrackTypes(trackTypes: Set<Int>) = setTrackTypesDisabled(trackTypes, false)

    override fun disableTrackTypes(trackTypes: Set<Int>) = setTrackTypesDisabled(trackTypes, true)

    /**
     * Read directly on the calling thread, without an application-thread hop, unlike most getters
     * here.
     */
    override val audioFormat: Format?
        get() = player.audioFormat

    override val bufferedPosition: Long
        get() = player.runOnAppThread { bufferedPosition }

    override val currentLiveOffset: Long
        get() = player.runOnAppThread { currentLiveOffset }

    override val currentPosition: Long
        get() = player.runOnAppThread { currentPosition }

    override val currentTimeline: Timeline
        get() = player.runOnAppThread { currentTimeline }

    override val currentTracks: Tracks
        get() = player.runOnAppThread { currentTracks }

    override val duration: Long
        get() = player.runOnAppThread { duration }

    override var playWhenReady: Boolean
        get() = player.runOnAppThread { playWhenReady }
        set(value) = player.runOnAppThread { playWhenReady = value }

    override val playbackLooper: Looper
        get() = player.playbackLooper

    override var playbackParameters: PlaybackParameters
        get() = player.runOnAppThread { playbackParameters }
        set(value) = player.runOnAppThread { playbackParameters = value }

    override val playbackState: Int
        get() = player.runOnAppThread { playbackState }

    /**
     * Returns the same value as playbackState.
     */
    override val playbackStateCode: Int
        get() = player.runOnAppThread { playbackState }

    override val rendererCapabilities: Array<RendererCapabilities>
        get() = player.runOnAppThread {
            // Produces one capabilities entry for each renderer index from 0 up to rendererCount.
            Array(this@ExoPlayerAdapter.rendererCount) {
                getRenderer(it).getCapabilities()
            }
        }

    override val rendererCount: Int
        get() = player.runOnAppThread { rendererCount }

    override fun getRendererType(index: Int): Int =
        player.runOnAppThread { getRendererType(index) }

    override val videoFormat: Format?
        get() = player.videoFormat

    override val isCurrentMediaItemLive: Boolean
        get() = player.runOnAppThread { isCurrentMediaItemLive }

    override fun prepare() = player.runOnAppThread { prepare() }

    /**
     * The released flag is set first, so listener changes arriving during or after release are
     * ignored.
     */
    override fun release() {
        this.released = true
        scope.cancel()
        rendererReportProcessor.dispose()
        releaseListeners()
        // The sets are cleared only after releaseListeners has used them to detach every listener.
        // Clearing them earlier would leave those listeners attached to the player.
        clearListeners()
    }

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener?) {
        if (released || analyticsListener == null) return
        analyticsListeners = analyticsListeners - analyticsListener
        player.removeAnalyticsListener(analyticsListener)
    }

    override fun removeListener(listener: Player.Listener?) {
        if (released || listener == null) return
        playerListeners = playerListeners - listener
        player.removeListener(listener)
    }

    override fun seekTo(positionMs: Long) = player.runOnAppThread { seekTo(positionMs) }

    override fun seekTo(windowIndex: Int, positionMs: Long) =
        player.runOnAppThread { seekTo(windowIndex, positionMs) }

    override fun setSeekParameters(value: SeekParameters) =
        player.runOnAppThread { setSeekParameters(value) }

    override fun setVideoFrameMetadataListener(listener: VideoFrameMetadataListener) {
        if (released) return
        player.runOnAppThread { setVideoFrameMetadataListener(listener) }
    }

    /**
     * Only one video output target is remembered at a time, so setting a surface clears the holder
     * and texture view fields. The two setters below follow the same rule.
     */
    override fun setVideoSurface(surface: Surface?) {
        this.surface = surface
        this.surfaceHolder = null
        this.textureView = null
        player.runOnAppThread { setVideoSurface(surface) }
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        this.surfaceHolder = surfaceHolder
        this.surface = null
        this.textureView = null
        player.runOnAppThread { setVideoSurfaceHolder(surfaceHolder) }
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        this.textureView = textureView
        this.surface = null
        this.surfaceHolder = null
        player.runOnAppThread { setVideoTextureView(textureView) }
    }

    /**
     * Out-of-range input is clamped. For example, 1.5 becomes 1.0 and -0.2 becomes 0.0.
     */
    override fun setVolume(volume: Float) = player.runOnAppThread { setVolume(volume.coerceIn(0.0f, 1.0f)) }

    override fun stop() {
        player.runOnAppThread {
            stop()
            // Goes through the adapter's setter so that a later prepare does not resume playback
            // by itself.
            this@ExoPlayerAdapter.playWhenReady = false
        }
    }

    override fun clearMediaItems() = player.runOnAppThread { clearMediaItems() }

    override fun removeMediaItem(index: Int) = player.runOnAppThread { removeMediaItem(index) }

    /**
     * Speed-control values are read and written on the playback thread, where the player itself
     * uses the speed control.
     */
    override suspend fun getIdealTargetLiveOffsetSuspend(): Long = player.runOnPlaybackThread {
        livePlaybackSpeedControl.idealTargetLiveOffsetUs
    }

    override suspend fun getSafeLiveOffsetUs(): Long = player.runOnPlaybackThread {
        livePlaybackSpeedControl.safeOffsetUs
    }

    override suspend fun setTargetLiveOffset(bestLiveOffsetUs: Long) = player.runOnPlaybackThread {
        livePlaybackSpeedControl.setTargetLiveOffsetOverrideUs(bestLiveOffsetUs)
    }

    /**
     * Works in two steps. First, the renderer list is read through the player API on the
     * application thread, keeping only video-type renderers that are ExoRenderer. Second,
     * rendering is toggled on the playback thread, where those renderers run.
     */
    override suspend fun setRenderersEnabled(renderersEnabled: Boolean) {
        val videoRenderers = player.runOnAppThread {
            val selectedVideoRenderers = mutableListOf<ExoRenderer>()
            for (i in 0 until player.rendererCount) {
                val renderer = player.getRenderer(i)
                if (renderer.trackType == C.TRACK_TYPE_VIDEO && renderer is ExoRenderer) {
                    selectedVideoRenderers.add(renderer)
                }
            }
            selectedVideoRenderers
        }

        player.runOnPlaybackThread {
            videoRenderers.forEach { it.setRenderingEnabled(renderersEnabled) }
        }
    }

    override fun setMediaSources(mediaSourceList: List<MediaSource>, useLazyPreparation: Boolean) =
        player.runOnAppThread {
            // The lazy-preparation flag is set before the sources are replaced, so it applies to
            // this source list. The player is then prepared at once.
            setUseLazyPreparation(useLazyPreparation)
            setMediaSources(mediaSourceList)
            prepare()
        }

    private fun setTrackTypesDisabled(trackTypes: Set<Int>, disabled: Boolean) {
        // An empty set returns early and leaves the track selection parameters untouched.
        if (trackTypes.isEmpty()) return
        player.runOnAppThread {
            // All requested types are changed in one rebuilt parameters object, so the player
            // receives a single update rather than one update per type.
            trackSelectionParameters = trackSelectionParameters.buildUpon().apply {
                for (trackType in trackTypes) {
                    setTrackTypeDisabled(trackType, disabled)
                }
            }.build()
        }
    }

    // Applies the given seek parameters for this seek only and restores the previous ones afterwards.
    override fun seekWithParameters(timeMs: Long, seekParameters: SeekParameters) {
        player.runOnAppThread {
            val originalSeekParameters = this.seekParameters
            this.seekParameters = seekParameters
            seekTo(timeMs)
            // Restoring happens inside the same application-thread block, so no other call routed
            // through this adapter can observe the temporary parameters.
            this.seekParameters = originalSeekParameters
        }
    }
}
