/*
 * Embeds a classic Android player view in Compose, keyed on the video source so that each new
 * source gets fresh state, a fresh player context and a fresh view. The player context is created
 * once per source and disposed when that scope leaves composition. The view is built from the UI,
 * feature and accessibility configurations and started in an effect keyed on the view instance. A
 * listener installed in the AndroidView factory routes close, fullscreen, overlay and seekbar
 * events back to the callback, the UI state manager and the local overlay flag. An error reported
 * by the view replaces the player with an error display.
 */
package at.orf.videoplayer

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.orf.videoplayer.config.FeatureConfiguration
import at.orf.videoplayer.config.ORFVideoPlayerCallback
import at.orf.videoplayer.config.UiConfiguration
import at.orf.videoplayer.core.accessibility.AccessibilityConfiguration
import at.orf.videoplayer.exception.VideoPlayerErrorDisplay
import at.orf.videoplayer.extensions.requireComponentActivity
import at.orf.videoplayer.di.rememberVideoPlayerInject
import at.orf.videoplayer.ui.OverlayContainer
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A non-null overlayContent does two things: it sets hasTvUiOverlay on the view and it composes an
 * OverlayContainer above the player. The overlay receives the current show flag and a focus
 * request lambda.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun ORFVideoPlayer(
    videoIdentifier: ORFVideoSource,
    autoplay: Boolean,
    uiConfig: UiConfiguration,
    featureConfiguration: FeatureConfiguration,
    accessibilityConfig: AccessibilityConfiguration,
    callback: ORFVideoPlayerCallback,
    modifier: Modifier = Modifier,
    logger: ORFVideoPlayerLogger = rememberVideoPlayerInject(),
    orfVideoPlayerState: ORFVideoPlayerState = rememberORFVideoPlayerState(),
    overlayContent: (@Composable (showOverlay: Boolean, requestFocus: () -> Unit) -> Unit)? = null,
) {
    // Everything below is recreated whenever the video identifier changes
    key(videoIdentifier) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // This remember has no keys, so the context lives as long as the enclosing key scope. A
        // changed featureConfiguration on its own does not rebuild it; only a new videoIdentifier
        // does.
        val videoPlayerContext =
            remember {
                ORFVideoPlayerContext.createInstance(
                    activity = context.requireComponentActivity(),
                    featureConfig = featureConfiguration,
                )
            }

        // Show error display if player fails
        val playerError = remember { mutableStateOf<Throwable?>(null) }

        // The player context is disposed when this scope leaves composition, and that also happens
        // each time videoIdentifier changes.
        DisposableEffect(Unit) {
            onDispose {
                videoPlayerContext.dispose()
            }
        }

        // Pausing goes through the shared state object rather than the view, so it works without a
        // reference to the view.
        LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
            orfVideoPlayerState.playbackState.pause()
        }

        // Set and cleared by the listener's showOverlay and hideOverlay, and cleared again by the
        // overlay's onDismiss.
        var showOverlay by remember { mutableStateOf(false) }

        // Observe UI state changes
        val uiState by videoPlayerContext.uiStateManager.currentState.collectAsStateWithLifecycle()

        // Handle configuration changes
        val configuration = LocalConfiguration.current
        // This effect reruns on every configuration change. Only a MobileContext forwards the
        // change to its orientation provider; other context types ignore it.
        LaunchedEffect(configuration) {
            if (videoPlayerContext is MobileContext) {
                videoPlayerContext.configurationOrientationProvider.onConfigurationChanged(configuration)
            }
        }

        // Add LaunchedEffect to observe UI state changes
        LaunchedEffect(Unit) {
            // The collection runs in the composable's own scope, not in a lifecycle-aware
            // collector. Callbacks therefore continue while the host is stopped, until this scope
            // leaves composition.
            coroutineScope.launch {
                videoPlayerContext.uiStateManager.currentState.collect {
                    // This reports the value emitted by the flow.
                    callback.onUiStateChange(it)
                }
            }
        }

        // Create and configure player view
        val view =
            remember(
                context,
                uiConfig,
                featureConfiguration,
                accessibilityConfig,
                orfVideoPlayerState,
            ) {
                // The view is rebuilt whenever any remember key changes. Its error handler stores
                // the error, which switches the branch below to the error display, and also passes
                // the error to the callback.
                ORFVideoPlayerView(
                    context = context.requireComponentActivity(),
                    uiConfig = uiConfig,
                    featureConfiguration = featureConfiguration,
                    accessibilityConfig = accessibilityConfig,
                    errorHandler = {
                        playerError.value = it
                        callback.onError(it)
                    },
                    uiStateManager = videoPlayerContext.uiStateManager,
                    pipProvider = videoPlayerContext.pipProvider,
                    videoPlayerState = orfVideoPlayerState,
                    hasTvUiOverlay = overlayContent != null,
                )
            }

        // Reflects whether the view currently wants to consume back presses.
        val backButtonEnabled = view.backButtonEnabled.collectAsStateWithLifecycle()

        // The handler only intercepts back while the view reports it as enabled; otherwise back
        // falls through to other handlers.
        BackHandler(backButtonEnabled.value) {
            view.handleBackPress()
        }

        // Start video only once or when identifier or view changes
        LaunchedEffect(view) {
            // The previous error is cleared before a restart, and playback starts again each time
            // a new view instance is remembered.
            playerError.value = null
            view.startORFVideo(videoIdentifier, autoplay)
        }

        // Show error display if player fails
        if (playerError.value != null) {
            // While an error is set, the AndroidView is not composed at all, so its onRelease hook
            // runs for the current node.
            VideoPlayerErrorDisplay(error = playerError.value!!)
        } else {
            Box(
                modifier = modifier.fillMaxSize(),
            ) {
                // Make the player view focusable, so we can explicitly take focus away from it
                // See handleBackPress() in ORFVideoPlayerView for details
                key(view) {
                // The factory returns the already remembered view instead of creating one. The
                // surrounding key(view) forces a new AndroidView node when the instance changes,
                // and onRelease destroys the view when the node is removed.
                AndroidView(
                    factory = {
                        view.setListener(object : ORFVideoPlayerListener {
                            override fun close() {
                                callback.onPlayerClose()
                            }

                            override fun fullscreenEntered() {
                                videoPlayerContext.uiStateManager.onFullScreenEnterButtonClicked()
                            }

                            override fun fullscreenExit() {
                                videoPlayerContext.uiStateManager.onFullScreenExitButtonClicked()
                            }

                            // A null rect is ignored. Otherwise each edge is scaled from dp to
                            // pixels. For example, with density 2.0, the dp rect (16, 200, 360,
                            // 240) gives top 400, right 720 and bottom 480. The exclusion rect
                            // becomes Rect(0, 400, 720, 480), because it always starts at x = 0.
                            override fun onSeekbarRectChange(dpRect: Rect?) {
                                if (dpRect == null) return
                                val density = view.resources.displayMetrics.density
                                val newLeft = (dpRect.left * density).roundToInt()
                                val newTop = (dpRect.top * density).roundToInt()
                                val newRight = (dpRect.right * density).roundToInt()
                                val newBottom = (dpRect.bottom * density).roundToInt()

                                // If a layout pass has already completed and none is pending, the
                                // rect is applied at once. Otherwise it is applied after the next
                                // layout change.
                                if (view.isLaidOut && !view.isLayoutRequested) {
                                    // systemGestureExclusionRects exists only from API 29 (Q). On
                                    // older devices nothing is set.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        view.systemGestureExclusionRects = listOf(
                                            Rect(0, newTop, newRight, newBottom),
                                        )
                                    }
                                } else {
                                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            v: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int,
                                        ) {
                                            // The listener removes itself first so that it fires
                                            // exactly once per seekbar update and does not pile up
                                            // across calls.
                                            v.removeOnLayoutChangeListener(this)
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                view.systemGestureExclusionRects = listOf(
                                                    Rect(0, newTop, newRight, newBottom),
                                                )
                                            }
                                        }
                                    })
                                }
                            }

                            // The overlay can only be shown when overlayContent was supplied,
                            // because the container is composed only in that case.
                            override fun showOverlay() {
                                showOverlay = true
                            }

                            override fun hideOverlay() {
                                showOverlay = false
                            }
                        })
                        view
                    },
                    modifier = Modifier
                        .focusable()
                        .fillMaxSize(),
                    onRelease = { player -> player.destroy() },
                )
                }

                // The overlay is composed only when content was supplied. This matches the
                // hasTvUiOverlay flag passed to the view.
                if (overlayContent != null) {
                    // Dismissing hides the overlay, logs the handover and moves focus back to the
                    // player view.
                    OverlayContainer(
                        show = showOverlay,
                        onDismiss = {
                            showOverlay = false
                            logger.d("handing focus over to web ui")
                            view.requestFocus()
                        },
                        content = overlayContent,
                    )
                }
            }
        }
    }
}
