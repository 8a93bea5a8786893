package at.orf.videoplayer.util

/**
 * Lifecycle callbacks whose empty defaults let implementers override only the events they need.
 */
internal interface LifecycleDelegate {
    fun onCreate() = Unit
    fun onStart() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit
    fun onDestroy() = Unit
    fun onAny() = Unit
}
