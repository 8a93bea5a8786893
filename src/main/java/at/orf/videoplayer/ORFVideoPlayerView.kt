/*
 * Hosts a Bitmovin player inside an Android FrameLayout and coordinates video loading, player
 * events, UI, ads, seeking, picture in picture and teardown. startORFVideo loads player and video
 * data, then either reloads sources on the existing player (onVideoSourceChanged) or builds a new
 * player (onPlayerDataReady, then setupPlayerEventListeners, createPlayerView and startVideo).
 * Player events reach lambda fields that forward them to uiManager, playbackStateManager and
 * seekService, which is first told which events to await before seeking. Asynchronous work runs in
 * mainScope, which destroy cancels, and listeners are detached before a player is destroyed.
 */
package at.orf.videoplayer

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.widget.FrameLayout
import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.videoplayer.advertisement.AdService
import at.orf.videoplayer.analytics.AnalyticsService
import at.orf.videoplayer.backbutton.BackButtonHandler
import at.orf.videoplayer.bumper.BUMPER_SOURCE_DESCRIPTION
import at.orf.videoplayer.config.FeatureConfiguration
import at.orf.videoplayer.config.UiConfiguration
import at.orf.videoplayer.contentaccess.ContentAccessService
import at.orf.videoplayer.core.LoadingState
import at.orf.videoplayer.core.ORFPlayerFactory
import at.orf.videoplayer.core.SeekService
import at.orf.videoplayer.core.accessibility.AccessibilityConfiguration
import at.orf.videoplayer.core.playback.PlaybackEventHandler
import at.orf.videoplayer.core.playback.PlaybackStateManager
import at.orf.videoplayer.core.recommendation.RecommendationService
import at.orf.videoplayer.core.reloadActiveLiveSource
import at.orf.videoplayer.core.loadUsingSources
import at.orf.videoplayer.core.ui.UiManager
import at.orf.videoplayer.core.ui.UiManagerCallback
import at.orf.videoplayer.di.VideoPlayerKoinComponent
import at.orf.videoplayer.di.videoPlayerInject
import at.orf.videoplayer.exception.BitmovinAdException
import at.orf.videoplayer.exception.BitmovinPlayerException
import at.orf.videoplayer.exception.BitmovinSourceException
import at.orf.videoplayer.exception.ORFVideoPlayerErrorHandler
import at.orf.videoplayer.extensions.requireComponentActivity
import at.orf.videoplayer.googlecast.GoogleCastService
import at.orf.videoplayer.loader.AccessibilityLoaderSettings
import at.orf.videoplayer.loader.PlaybackSourceData
import at.orf.videoplayer.loader.PlayerData
import at.orf.videoplayer.loader.VideoData
import at.orf.videoplayer.loader.createSourceConfigs
import at.orf.videoplayer.loader.VideoLoaderService
import at.orf.videoplayer.pip.ActivityPictureInPictureClient
import at.orf.videoplayer.pip.ORFPictureInPictureHandler
import at.orf.videoplayer.pip.PictureInPictureClient
import at.orf.videoplayer.pip.PictureInPictureModeProvider
import at.orf.videoplayer.tracking.ENCRYPTED_ID_KEY
import at.orf.videoplayer.tracking.TrackingConfigurationService
import at.orf.videoplayer.tracking.VideoPlayerGfkManager
import at.orf.videoplayer.uistate.UiStateManager
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.analytics.AnalyticsSourceConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ORFVideoPlayerView
/**
 * The constructor is internal, so only code in the same module can create the view;
 * accessibilityConfig and errorHandler have defaults, and errorHandler receives every player,
 * source, load and content access error except ad errors, which are only logged.
 */
internal constructor(
    context: Context,
    private val uiConfig: UiConfiguration,
    private val featureConfiguration: FeatureConfiguration,
    private val accessibilityConfig: AccessibilityConfiguration = AccessibilityConfiguration.Defaults,
    private val errorHandler: ORFVideoPlayerErrorHandler = ORFVideoPlayerErrorHandler.LoggingErrorHandler(),
    internal val uiStateManager: UiStateManager,
    internal val pipProvider: PictureInPictureModeProvider,
    internal val videoPlayerState: ORFVideoPlayerState,
    private val hasTvUiOverlay: Boolean,
) : FrameLayout(context), VideoPlayerKoinComponent {

  // These services come from the videoPlayerInject delegate, resolved through the
  // VideoPlayerKoinComponent this class implements.
  private val videoLoaderService: VideoLoaderService by videoPlayerInject()
  private val trackingService: TrackingConfigurationService by videoPlayerInject()
  private val googleCastService: GoogleCastService by videoPlayerInject()
  private val logger: ORFVideoPlayerLogger by videoPlayerInject()
  internal val adsService: AdService by videoPlayerInject()
  private val analyticsService: AnalyticsService by videoPlayerInject()
  private val contentAccessService: ContentAccessService by videoPlayerInject()
  // Assigned in init rather than here because it needs uiManager, and Kotlin runs property
  // initializers and init blocks in declaration order, so uiManager already exists when init runs.
  internal val recommendationService: RecommendationService
  private val fullscreenHandler = ORFFullscreenHandler()
  // Stays null unless PiP support is enabled and the device and context support it; destroy sets
  // it back to null.
  private var pictureInPictureClient: PictureInPictureClient? = null
  private var playerView: PlayerView? = null
  // MainScope runs on the main dispatcher; destroy cancels it, after which anything launched here
  // stops or never starts.
  private val mainScope = MainScope()
  // getPlayer is a lambda rather than a value so the service always reads the current player,
  // which onPlayerDataReady replaces on each new player request.
  private val seekService =
      SeekService(mainScope, getPlayer = { player }, logger = logger)
  internal val playbackStateManager =
      PlaybackStateManager(videoPlayerState.playbackState, getPlayer = { player })
  private val playbackEventHandler =
      PlaybackEventHandler(
          videoPlayerState.playbackState,
          getPlayer = { player },
          coroutineScope = mainScope,
          seekService = seekService)
  private val gfkManager = VideoPlayerGfkManager()

  // Each UI callback is relayed through runInMainScope so its handler runs as a coroutine on the
  // main thread, even when the handler suspends.
  private val uiManager = UiManager(
      playbackState = videoPlayerState.playbackState,
      coroutineScope = mainScope,
      callbacks = object : UiManagerCallback {
        override fun onOegsToggle(oegsEnabled: Boolean) {
          runInMainScope { handleOegsToggle(oegsEnabled) }
        }
        override fun onRecommendedEpisodeSelected(encryptedId: String) {
          runInMainScope { handleRecommendedEpisodeSelected(encryptedId) }
        }
        override fun onSegmentSelected(encryptedId: String) {
          runInMainScope { handleSegmentSelected(encryptedId) }
        }
        override fun onShowOverlay() {
          runInMainScope { handleShowOverlay() }
        }
        override fun onSeekbarRectChange(dpRect: Rect) {
          runInMainScope { handleSeekbarRectChange(dpRect) }
        }
        override fun onClose() {
          runInMainScope { handleClose() }
        }
      }
  )

  private fun runInMainScope(block: suspend () -> Unit) {
    mainScope.launch { block() }
  }

  private val backButtonHandler = BackButtonHandler(
      uiManager = uiManager,
      uiStateManager = uiStateManager,
      scope = mainScope,
      onExitFullscreen = ::exitFullscreen
  )

  // Exposes the back button handler's flow directly, so collectors see its updates as they happen.
  val backButtonEnabled: StateFlow<Boolean> = backButtonHandler.backButtonEnabled

  // Returns whatever the back button handler reports, which a host activity can use to decide
  // whether the press was consumed.
  fun handleBackPress(): Boolean = backButtonHandler.handleBackPress()

  private var pictureInPictureHandler: ORFPictureInPictureHandler? = null

  internal var player: Player? = null

  // Set by startORFVideo after a successful load and read by readyHandler once the player reports
  // ready.
  internal var currentlyLoadedPlaybackSourceData: PlaybackSourceData? = null

  /** Forwards [PlayerEvent.AdBreakFinished] to the seek service. */
  private val adBreakFinishedHandler: (event: PlayerEvent.AdBreakFinished) -> Unit = {
    seekService.onSeekAwaitEvent(SeekService.SeekAwaitEvent.AdBreakFinished)
  }

  /**
   * Handles fired [PlayerEvent.PlaylistTransition] events. These events are fired when the playback
   * moves from one media to the next within a playlist.
   */
  private val playlistTransitionHandler: (event: PlayerEvent.PlaylistTransition) -> Unit = { event
    ->
    uiManager.onTransitionToSegment(
        event.to.config.metadata?.get(ENCRYPTED_ID_KEY).orEmpty()
    )
    playbackStateManager.onPlaylistTransition(event.to.config.metadata?.get(ENCRYPTED_ID_KEY).orEmpty())
    if (event.from.config.description == BUMPER_SOURCE_DESCRIPTION) {
      // A transition out of the bumper source means the pre-bumper finished, which releases any
      // seek that was waiting on it.
      seekService.onSeekAwaitEvent(SeekService.SeekAwaitEvent.PreBumperFinished)
    }
  }

  /** Handler for time change events. */
  private val timeChangedHandler: (event: PlayerEvent.TimeChanged) -> Unit = { event ->
    uiManager.onTimeChanged(event.time)
    videoPlayerState.playbackState.onTimeChanged(event.time)
  }

  /** Handler for [PlayerEvent.AdStarted] which fires when ad playback has started. */
  private val adStartedHandler: (event: PlayerEvent.AdStarted) -> Unit = {
    player?.let { mainScope.launch { handleAdStarted(it) } }
  }

  // Ad items that are scheduled once the player is ready
  private var adItems: List<AdItem> = emptyList()

  /** Handler for [PlayerEvent.Ready] which fires when the player is ready. */
  private val readyHandler: (event: PlayerEvent.Ready) -> Unit = {
    if (adsService.shouldShowAdNow()) {
      // With two pending ad items and shouldShowAdNow true, both are scheduled; if ads are not
      // due, the awaited ad break is signalled finished instead; with no items neither branch does
      // anything.
      adItems.forEach { player?.scheduleAd(it) }
    } else if (adItems.isNotEmpty()) {
      // No ad break will play, so the awaited ad break counts as finished.
      seekService.onSeekAwaitEvent(SeekService.SeekAwaitEvent.AdBreakFinished)
    }

    currentlyLoadedPlaybackSourceData?.let {
      // Launched so the suspend handler can run from inside a plain event callback.
      mainScope.launch { handleReadyPlaybackSource(it) }
    }
    seekService.onSeekAwaitEvent(SeekService.SeekAwaitEvent.OnPlayerReady)
  }

  /** Error handler for errors occurring in the player. */
  private val playerErrorEventHandler: (event: PlayerEvent.Error) -> Unit = {
    val playerException = BitmovinPlayerException(it)
    logger.e(it.message, throwable = playerException)
    errorHandler.onError(playerException)
  }

  /** Error handler for errors that occur while loading sources. */
  private val sourceErrorEventHandler: (event: SourceEvent.Error) -> Unit = {
    val sourceException = BitmovinSourceException(it)
    logger.e(it.message, throwable = sourceException)
    errorHandler.onError(sourceException)
  }

  /** Error handler for errors occurring while ad playback. */
  private val adErrorEventHandler: (event: PlayerEvent.AdError) -> Unit = {
    val adException = BitmovinAdException(it)
    logger.e(it.message ?: "Ad error: null", throwable = adException)
  }

  // Also passed to the fullscreen handler by setListener.
  internal var listener: ORFVideoPlayerListener? = null

  // Runs after all property initializers above, so uiManager, the seek service and the handler
  // lambdas already exist here.
  init {
    recommendationService =
        RecommendationService(videoPlayerInject<TVthekNetworkSource>().value, uiManager, logger)

    // Check if Picture in Picture is available
    if (featureConfiguration.supportPictureInPicture) {
      // Both checks must pass; if supportPictureInPicture is false, no warning is logged and the
      // client stays null.
      if (ORFPictureInPictureHandler.supportsPip(context)) {
        // requireComponentActivity presumably fails when the context is not a ComponentActivity,
        // as the warning text below suggests.
        pictureInPictureClient =
            ActivityPictureInPictureClient(context.requireComponentActivity())
      } else {
        logger.w(
            "Picture in Picture enabled but not available (API level < 26 or context not " +
                "an Activity?)")
      }
    }

    // Listen for player events
    playbackEventHandler.startListening()

    // Listen for changes in the ui state
    mainScope.launch { uiStateManager.currentState.collect(UiStateFlowCollector(this@ORFVideoPlayerView)) }

    // Initial load of the video
    mainScope.launch { initialLoad(context, this@ORFVideoPlayerView) }

    // Continuously observe content access and handle content access errors.
    contentAccessService.observeContinuously(mainScope, playbackStateManager) {
      // On a content access error, playback is paused first and the error is passed to the error
      // handler afterwards.
      player?.pause()
      errorHandler.onError(it)
    }
  }

  /** Reloads the active live source when returning to the foreground. */
  fun onStart() {
    // Does nothing before a player has been created.
    player?.let { it.reloadActiveLiveSource() }
  }

  /** Destroys any state left over. */
  fun destroy() {
    // Order matters: playback is unloaded before the scope is cancelled, then PiP, listeners,
    // tracking and UI are released, and the view is removed last.
    logger.d("onDestroy")
    // Stop video playback
    stopPlayback()
    // Cancel all coroutines
    mainScope.cancel()
    // Release Picture in Picture handling
    pictureInPictureClient?.let {
      // Guarded by the client check because a handler can only exist when a client was created.
      pictureInPictureHandler?.unregister(this)
      pictureInPictureHandler = null
      pictureInPictureClient = null
    }

    unsubscribePlayerEventListeners()
    gfkManager.onDestroy()
    uiManager.onDestroy()

    // The view is detached from this layout before it is destroyed.
    removeView(playerView)
    playerView?.onDestroy()
  }

  // Called by startORFVideo when media has been loaded for a new player
  private fun onPlayerDataReady(
      playerData: PlayerData,
      videoData: List<VideoData>,
      autoplay: Boolean
  ) {
    // Stored before the player is built so later steps see the current multi-story mode.
    playbackStateManager.playbackState.setCurrentMultiStoryMode(playerData.multiStoryMode)

    try {
      // Release any previous player before creating the new instance
      unsubscribePlayerEventListeners()
      // Listeners are removed from the old player before it is destroyed; off relies on passing
      // the same lambda instances that on registered.
      player?.destroy()
      // Create the player instance
      player = ORFPlayerFactory.create(context, trackingService.getPlayerId())

      // Initialize UiManager with current loading data
      uiManager.initialize(
          uiConfig = uiConfig,
          playerUiData = playerData.playerUiData,
          videoUiData = videoData.first().videoUiData,
          hasTvUiOverlay = hasTvUiOverlay,
          isPipAvailable = pictureInPictureClient != null
      )

      // Registration happens before sources are loaded in startVideo, so the first Ready and error
      // events are caught.
      setupPlayerEventListeners()

      // createPlayerView suspends, so this block is launched and startVideo below runs without
      // waiting for the view to exist.
      mainScope.launch {
        // PlayerView is a Bitmovin UI view that wraps a Bitmovin Player core instance
        createPlayerView()
        // The fullscreen handler is attached only when the UI config asks for a fullscreen button.
        if (uiConfig.fullScreenButton) playerView?.setFullscreenHandler(fullscreenHandler)

        uiManager.configurePlayerView(playerView)
        if (featureConfiguration.supportChromecast) {
          googleCastService.updateContext(context)
        }
        // Runs after the view exists so the PiP handler can also be attached to it.
        updatePlayerPictureInPictureHandler()
      }
    } catch (e: Exception) {
      // The error is reported, and the method still goes on to reset playback items and start the
      // video.
      errorHandler.onError(e)
    }

    // Refresh playback items list on video data update
    playbackStateManager.resetPlaybackItemsWithVideoData(videoData)

    startVideo(videoData, autoplay)
  }

  // Every handler registered here also appears in unsubscribePlayerEventListeners; eight are added
  // here and eight removed there, so any new handler needs a matching off call.
  private fun setupPlayerEventListeners() {
    player?.on(PlayerEvent.PlaylistTransition::class, playlistTransitionHandler)
    player?.on(PlayerEvent.TimeChanged::class, timeChangedHandler)
    player?.on(PlayerEvent.AdStarted::class, adStartedHandler)

    // Ads are scheduled once the player is ready
    player?.on(PlayerEvent.Ready::class, readyHandler)

    // Error event handlers
    player?.on(PlayerEvent.Error::class, playerErrorEventHandler)
    player?.on(PlayerEvent.AdError::class, adErrorEventHandler)

    // Notify the seek service when an ad break has finished
    player?.on(PlayerEvent.AdBreakFinished::class, adBreakFinishedHandler)
    player?.on(SourceEvent.Error::class, sourceErrorEventHandler)
  }

  private fun unsubscribePlayerEventListeners() {
    player?.off(playlistTransitionHandler)
    player?.off(timeChangedHandler)
    player?.off(adStartedHandler)
    player?.off(readyHandler)
    player?.off(adBreakFinishedHandler)
    player?.off(playerErrorEventHandler)
    player?.off(adErrorEventHandler)
    player?.off(sourceErrorEventHandler)
  }

  // Suspends while uiManager builds the view config, which is why callers must invoke it from a
  // coroutine.
  private suspend fun createPlayerView() {
    removeView(playerView)
    val playerViewConfig = uiManager.getPlayerViewConfig()
    playerView = PlayerView(context, player, playerViewConfig).apply {
      keepScreenOn = true
      layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }
    // Index 0 puts the player view below any other children of this layout.
    addView(playerView, 0)
  }

  // Check if we need to create a PIP handler
  private fun updatePlayerPictureInPictureHandler() {
    // The handler is created at most once while a client exists; destroy clears both so a later
    // call could create it again.
    if (pictureInPictureClient != null && pictureInPictureHandler == null) {
      // If no player exists yet, the handler stays null and the next call tries again.
      pictureInPictureHandler = player?.let {
        ORFPictureInPictureHandler.createInstance(context, pictureInPictureClient, it, this)
      }
      logger.d("Created new ORFPictureInPictureHandler")
      pictureInPictureHandler?.register(this)
      playerView?.setPictureInPictureHandler(pictureInPictureHandler)
    }
  }

  // The same listener goes to the fullscreen handler so fullscreen changes reach the caller too.
  fun setListener(listener: ORFVideoPlayerListener) {
    this.listener = listener
    fullscreenHandler.listener = listener
  }

  fun onPictureInPictureModeChanged(
      isInPictureInPictureMode: Boolean,
      newConfig: Configuration
  ) {
    playerView?.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
  }

  // Reloads sources on the player that already exists; the player object and its event listeners
  // stay in place.
  private fun onVideoSourceChanged(data: List<VideoData>, autoplay: Boolean) {
    // OEGS is reported as on if any one of the entries is flagged as OEGS.
    uiManager.updateIsOegs(data.any { it.videoUiData.isOegs })
    // zip pairs each source config with its VideoData by position, so the analytics custom data of
    // the second config comes from the second VideoData.
    val bitmovinSources = data.createSourceConfigs().zip(data).map { (bitmovinConfig, videoData)
      ->
      if (analyticsService.isEnabled()) {
        Source(
            bitmovinConfig,
            AnalyticsSourceConfig.Enabled(
                SourceMetadata.Builder()
                    .setCustomData(
                        CustomData(
                            customData2 = videoData.videoAnalyticsData.clipType,
                            customData3 = videoData.videoAnalyticsData.episodeId,
                            customData4 = videoData.videoAnalyticsData.channel,
                        ))
                    .build()))
      } else {
        Source(bitmovinConfig)
      }
    }

    // Reset current playlist index
    playbackStateManager.playbackState.onPlaylistIndexChanged(0)

    // The seek calls below rely on the sources being loaded first.
    player?.loadUsingSources(bitmovinSources, logger)

    // In playlist story mode the seek targets the source at the stored playlist index; getOrNull
    // skips the seek when that index is out of range.
    if (playbackStateManager.playbackState.multiStoryMode is MultiStoryMode.PlaylistStoryMode) {
      val index = playbackStateManager.playbackState.currentPlaylistIndex.value
      player?.playlist?.sources?.getOrNull(index)?.let {
        player?.playlist?.seek(it, playbackStateManager.playbackState.playbackTimeSeconds)
      }
    } else {
      // Outside playlist mode the player seeks to the stored playback time in the current source.
      player?.seek(playbackStateManager.playbackState.playbackTimeSeconds)
    }

    if (autoplay) {
      player?.play()
    }
  }

  // By default OEGS loading follows accessibilityConfig.playOegsStreamByDefault; the call suspends
  // while the video data loads.
  suspend fun startORFVideo(
      orfVideoSource: ORFVideoSource,
      autoplay: Boolean = false,
      accessibilityLoaderSettings: AccessibilityLoaderSettings =
          AccessibilityLoaderSettings(
              loadOegs = accessibilityConfig.playOegsStreamByDefault),
  ) {
    // Stop any previous playback before loading
    stopPlayback()

    // getOrThrow turns a failed load result into an exception handled by the catch below.
    try {
      val (playerData, videoData) =
          videoLoaderService.loadVideo(
              playerId = trackingService.getPlayerId(),
              orfVideoSource = orfVideoSource,
              accessibilityLoaderSettings = accessibilityLoaderSettings,
          ).getOrThrow()

      // A source change keeps the current player: ad items are dropped and only the pre-bumper is
      // awaited. With a pre-bumper and two ads, a new player waits for AdBreakFinished and
      // PreBumperFinished, while a source change waits only for PreBumperFinished.
      if (videoPlayerState.loadingState == LoadingState.ChangingSources) {
        // Source change request. Skip SDK work and reload sources.
        adItems = emptyList()
        playbackStateManager.resetPlaybackItemsWithVideoData(videoData)
        val initialSeekEvents = buildList {
          if (playerData.playerUiData.hasPreBumper) {
            add(SeekService.SeekAwaitEvent.PreBumperFinished)
          }
        }
        seekService.setEventsToWaitFor(initialSeekEvents)
        onVideoSourceChanged(videoData, autoplay)
      } else {
        // New player request. Initialize SDK and create player before starting video.
        adItems = playerData.adItems
        val initialSeekEvents = buildList {
          if (adItems.isNotEmpty()) {
            add(SeekService.SeekAwaitEvent.AdBreakFinished)
          }
          if (playerData.playerUiData.hasPreBumper) {
            add(SeekService.SeekAwaitEvent.PreBumperFinished)
          }
        }
        seekService.setEventsToWaitFor(initialSeekEvents)
        onPlayerDataReady(playerData, videoData, autoplay)
      }

      // Set after either branch returns; both branches start loading first, so a very early Ready
      // event would still see the previous value here.
      currentlyLoadedPlaybackSourceData = playerData.playbackSourceData
      videoPlayerState.loadingState = LoadingState.Loaded
    } catch (e: Throwable) {
      // Cancellation is rethrown so coroutine cancellation, for example from destroy, goes on
      // propagating instead of being reported as a load error.
      if (e is CancellationException) throw e
      logger.e("Error in startORFVideo", throwable = e)
      // Errors are recorded in the shared state and also passed to the error handler.
      videoPlayerState.loadingState = LoadingState.Error(e)
      // Report to error handler interface
      errorHandler.onError(e)
    }
  }

  // Unlike onVideoSourceChanged, sources here are built without analytics source configs.
  private fun startVideo(data: List<VideoData>, autoplay: Boolean) {
    // Load sources
    val bitmovinSources = data.createSourceConfigs().map { Source(it) }

    player?.loadUsingSources(bitmovinSources, logger)

    // Initialize GfK tracking and the UI for the player
    player?.let {
      // GfK tracking and the UI are set up only when a player exists.
      gfkManager.initialize(context, it, bitmovinSources)
      uiManager.onStartVideo(it)
    }

    if (autoplay) player?.play()
  }

  // Unloads the current sources but keeps the player instance for reuse.
  fun stopPlayback() {
    player?.unload()
  }

  // These calls do nothing until createPlayerView has created the view.
  fun enterFullscreen() {
    playerView?.enterFullscreen()
  }

  fun exitFullscreen() {
    playerView?.exitFullscreen()
  }
}
