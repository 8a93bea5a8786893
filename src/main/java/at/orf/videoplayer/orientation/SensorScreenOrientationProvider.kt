/*
 * Derives device orientation from the sensor-based OrientationEventListener, smooths it through a
 * flow and pushes the result to registered listeners. Raw degree readings feed a StateFlow. A
 * collector in the activity's lifecycleScope receives values that stayed unchanged for 500 ms and
 * calls update, which stores and broadcasts them. The sensor runs only while at least one listener
 * is registered, and switching the system auto-rotate setting to enabled re-broadcasts the current
 * orientation.
 */
package at.orf.videoplayer.orientation

import android.view.OrientationEventListener
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.util.AutoRotateSettingListener
import at.orf.videoplayer.util.AutoRotateSettingProvider
import at.orf.videoplayer.w
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class SensorScreenOrientationProvider(
    activity: ComponentActivity,
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get()
) : ScreenOrientationProvider, AutoRotateSettingListener {
    override var currentOrientation
        : VideoPlayerOrientation = activity.resources.configuration.mapOrientation()
        private set

    private val listeners = mutableListOf<OrientationChangedListener>()
    val autoRotateSetting: AutoRotateSettingProvider = VideoPlayerKoinContext.koin.get()

    /**
     * Seeded from the configuration, so the collector also emits the initial orientation once 500
     * ms pass without a new reading.
     */
    internal val internalOrientationFlow =
        MutableStateFlow(activity.resources.configuration.mapOrientation())
    /**
     * Example: the readings PORTRAIT, LANDSCAPE, PORTRAIT within 500 ms yield at most one PORTRAIT
     * emission, and distinctUntilChanged drops it if PORTRAIT was the last value emitted.
     */
    val currentOrientationFlow: Flow<VideoPlayerOrientation> = internalOrientationFlow
        .debounce(500L)
        .distinctUntilChanged()

    private val orientationListener = object: OrientationEventListener(activity) {
        override fun onOrientationChanged(degrees: Int) {
            val orientation = degrees.degreesToOrientation()
            // Readings that map to UNSPECIFIED are skipped, so the flow keeps the last definite
            // orientation.
            if (orientation != VideoPlayerOrientation.UNSPECIFIED) {
                internalOrientationFlow.value = orientation
            }
        }
    }

    private var flowCollectorJob: Job? = null

    init {
        flowCollectorJob = activity.lifecycleScope.launch {
            currentOrientationFlow.collect { update(it) }
        }
        autoRotateSetting.registerListener(this)
    }

    internal fun update(newOrientation: VideoPlayerOrientation) {
        logger.d("New orientation: $newOrientation")
        currentOrientation = newOrientation
        listeners.forEach { it.onOrientationChanged(newOrientation) }
    }

    override fun registerListener(listener: OrientationChangedListener) {
        // The first listener turns the sensor on; if the device cannot detect orientation, only
        // the initial configuration value is ever delivered.
        if (listeners.isEmpty()) {
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable()
            } else {
                logger.w("Cannot detect device orientation")
            }
        }
        listeners.add(listener)
    }

    override fun unregisterListener(listener: OrientationChangedListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            orientationListener.disable()
        }
    }

    override fun dispose() {
        flowCollectorJob?.cancel()
        autoRotateSetting.unregisterListener(this)
    }

    override fun onAutoRotateSettingChanged(enabled: Boolean) {
        if (enabled) {
            // Re-sending the current value lets a manager locked to the video orientation release
            // the lock right away when the device is already held in another orientation.
            update(currentOrientation)
        }
    }
}
