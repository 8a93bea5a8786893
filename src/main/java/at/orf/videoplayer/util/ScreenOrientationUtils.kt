/*
 * Turns raw sensor angles and fullscreen toggles into requested activity orientations for a
 * Compose video player. DeviceOrientationListener reduces sensor angles to portrait or landscape
 * changes. DeviceOrientationHandler maps those changes, and fullscreen changes from
 * DeviceOrientationState, into orientation flags in the shared orientationToSet state. A second
 * effect applies those flags to the activity and enters or leaves fullscreen. The flags
 * rotationChangePlayerTriggered and fullscreenChangeTriggeredByReorientation tell each effect
 * which side started a change, so a change is not applied twice.
 */
package at.orf.videoplayer.util

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import at.orf.videoplayer.d
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.config.ORFVideoPlayerCallback
import at.orf.videoplayer.di.rememberVideoPlayerInject
import at.orf.videoplayer.extensions.findComponentActivityOrNull
import at.orf.videoplayer.model.VideoPlayerUiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted

/**
 * Normalizes an orientation flag to a standard orientation. This method is necessary to compare e.g.
 * [ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE] with [ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE], since
 * both are mapped to [ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE].
 *
 * Portrait flags are mapped to [ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT], all other values are returned unchanged.
 */
fun normalizeOrientationFlag(orientation: Int?): Int? {
    // Example: REVERSE_LANDSCAPE and LANDSCAPE both become SENSOR_LANDSCAPE, and null falls
    // through to the else branch and stays null.
    return when (orientation) {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
        -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
        -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        else -> orientation
    }
}

/**
 * Enables an [OrientationEventListener] while in the composition and disables it when leaving it.
 *
 * @param onOrientationChange Called when device orientation changes.
 */
@Composable
private fun DeviceOrientationListener(
    context: Context,
    onOrientationChange: (Orientation) -> Unit,
) {
    DisposableEffect(Unit) {
        val orientationEventListener = object : OrientationEventListener(context) {
            // Last orientation reported; it starts null, so the first reading that falls in a band
            // is always reported.
            var tmpOrientation: Orientation? = null

            override fun onOrientationChanged(orientation: Int) {
                fun setOrientation(newOrientation: Orientation) {
                    if (tmpOrientation != newOrientation) {
                        onOrientationChange(newOrientation)
                        tmpOrientation = newOrientation
                    }
                }

                when {
                    // The bands leave gaps, for example 26..64 and 116..244, and readings there
                    // match no branch. So the last reported orientation holds until the device
                    // clearly enters another band. Example: 90 gives Landscape(true) and 270 gives
                    // Landscape(false).
                    orientation in 334..359 || orientation in 0..25 -> {
                        setOrientation(Orientation.Portrait)
                    }

                    orientation in 65..115 -> {
                        setOrientation(Orientation.Landscape(true))
                    }

                    orientation in 245..295 -> {
                        setOrientation(Orientation.Landscape(false))
                    }
                }
            }
        }
        // The sensor listener runs only while this composable is composed; onDispose turns it off
        // again.
        orientationEventListener.enable()
        onDispose {
            orientationEventListener.disable()
        }
    }
}

/**
 * Manages the requested orientation depending on fullscreen changes and the current rotation of the
 * device. Enters fullscreen if the device is oriented in landscape and exits it otherwise.
 * <br>
 * Reports the fullscreen state to the [ORFVideoPlayerCallback] via [ORFVideoPlayerCallback.onUiStateChange].
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Composable
internal fun DeviceOrientationHandler(
    onExitFullscreen: () -> Unit,
    onEnterFullscreen: () -> Unit,
    callback: ORFVideoPlayerCallback,
    deviceOrientationState: DeviceOrientationState = remember { DeviceOrientationState() },
    logger: ORFVideoPlayerLogger = rememberVideoPlayerInject(),
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // rememberUpdatedState lets onDispose read the latest standardOrientation instead of the value
    // captured at first composition.
    val currentStandardOrientation by rememberUpdatedState(deviceOrientationState.standardOrientation)
    // Starts non-null, so the first collection applies UNSPECIFIED to the activity. With no player
    // lock yet, the else branch of the final when runs and leaves fullscreen if it is active.
    var orientationToSet by remember { mutableStateOf<Int?>(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) }
    var isInFullscreen by remember { mutableStateOf(false) }
    // Set by the fullscreen effect so that the next flag is applied at once and stored as the
    // player lock.
    var rotationChangePlayerTriggered by remember { mutableStateOf(false) }
    // Set when a device rotation triggered the fullscreen change.
    var fullscreenChangeTriggeredByReorientation by remember { mutableStateOf(false) }
    // Orientation the player forced. While non-null, sensor flags that do not normalize to the
    // same value are ignored.
    var orientationSetByPlayer by remember { mutableStateOf<Int?>(null) }

    // Back in fullscreen leaves fullscreen and writes sensor portrait straight to the activity,
    // without going through orientationToSet.
    BackHandler(enabled = isInFullscreen) {
        onExitFullscreen()
        context.findComponentActivityOrNull()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    DisposableEffect(context) {
        logger.d("Disposable effect called")
        onDispose {
            logger.d("OnDispose: Requesting standard orientation.")
            // Runs when leaving the composition or when the context changes. It restores the
            // standard orientation and reports the default UI state.
            context.findComponentActivityOrNull()?.requestedOrientation = currentStandardOrientation
            callback.onUiStateChange(VideoPlayerUiState.DEFAULT)
        }
    }

    // Listen for device orientation changes
    DeviceOrientationListener(context) {
        // Sensor changes write the same state as the fullscreen effect; the effect below consumes
        // it.
        orientationToSet = when (it) {
            Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            is Orientation.Landscape -> if (it.reversed) {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    // Reacts to fullscreen changes and requests the matching orientation
    LaunchedEffect(lifecycle, deviceOrientationState) {
        // flowWithLifecycle pauses collection while the lifecycle is below STARTED.
        deviceOrientationState.fullscreenChangeFlow.flowWithLifecycle(lifecycle).collect { fullscreen ->
            isInFullscreen = fullscreen
            callback.onUiStateChange(if (fullscreen) VideoPlayerUiState.FULLSCREEN else VideoPlayerUiState.DEFAULT)

            val orientation = if (fullscreen) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            // A rotation-triggered change has already set the activity orientation in the effect
            // below, so this branch only clears the flag. A button toggle instead marks the next
            // flag as player-triggered, so it is applied without the lock check.
            if (fullscreenChangeTriggeredByReorientation) {
                logger.d("Skipping setting orientation since it is already set.")
                fullscreenChangeTriggeredByReorientation = false
            } else {
                logger.d("Setting orientation: User clicked on fullscreen toggle button.")
                rotationChangePlayerTriggered = true
                orientationToSet = orientation
            }
        }
    }

    // flatMapLatest restarts observation of orientationToSet on each trigger, and snapshotFlow
    // starts by emitting the current value.
    LaunchedEffect(context, lifecycle, deviceOrientationState) {
        // Shares the observation triggers while there are subscribers, replaying the latest one.
        val triggers = deviceOrientationState.orientationObservationTriggerFlow.shareIn(this, SharingStarted.WhileSubscribed(), 1)
        // snapshotFlow converts changes to Compose state (e.g. orientationToSet) to a Flow.
        triggers.flatMapLatest { snapshotFlow { orientationToSet } }
            .flowWithLifecycle(lifecycle)
            .filterNotNull()
            .collect { orientationFlag ->
                logger.d("Orientation flag changed: $orientationFlag")
                // Resetting to null lets a repeat of the same flag count as a new state change,
                // since snapshotFlow emits only on change; filterNotNull drops the null.
                orientationToSet = null
                if (rotationChangePlayerTriggered) {
                    logger.d("Rotation change was player triggered.")
                    orientationSetByPlayer = orientationFlag
                    rotationChangePlayerTriggered = false
                    context.findComponentActivityOrNull()?.requestedOrientation = orientationFlag
                    return@collect
                }
                // Example: the player forced SENSOR_LANDSCAPE and the sensor reports
                // REVERSE_LANDSCAPE. Both normalize to SENSOR_LANDSCAPE, so the lock is released.
                // A portrait reading stays blocked.
                val orientationEqual = normalizeOrientationFlag(orientationFlag) ==
                    normalizeOrientationFlag(orientationSetByPlayer)

                if (orientationSetByPlayer != null && !orientationEqual) {
                    logger.d("Device not in correct orientation yet. Blocking orientation change.")
                    return@collect
                }

                logger.d("User turned device to correct orientation. Allowing all orientations again")
                // Only reset when user actively turned device
                orientationSetByPlayer = null
                context.findComponentActivityOrNull()?.requestedOrientation = orientationFlag
                // Landscape flags enter fullscreen and all other flags leave it. Setting
                // fullscreenChangeTriggeredByReorientation stops the fullscreen effect from
                // requesting an orientation again.
                when (orientationFlag) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                    -> if (!isInFullscreen) {
                        logger.d("Enter fullscreen")
                        fullscreenChangeTriggeredByReorientation = true
                        onEnterFullscreen()
                    }

                    else -> if (isInFullscreen) {
                        logger.d("Exit fullscreen")
                        fullscreenChangeTriggeredByReorientation = true
                        onExitFullscreen()
                    }
                }
            }
    }
}
