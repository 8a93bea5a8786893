/*
 * Observes one AndroidX lifecycle and forwards each event to every registered LifecycleDelegate in
 * registration order. Delegates are held until they are unregistered or the lifecycle is
 * destroyed.
 */
package at.orf.videoplayer.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecyclePropagator : LifecycleEventObserver {

    private val delegates = arrayListOf<LifecycleDelegate>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Each event maps to the delegate method of the same name, so implementers must override
        // the matching method to react.
        when (event) {
            Lifecycle.Event.ON_CREATE -> delegates.forEach { it.onCreate() }
            Lifecycle.Event.ON_START -> delegates.forEach { it.onStart() }
            Lifecycle.Event.ON_RESUME -> delegates.forEach { it.onResume() }
            Lifecycle.Event.ON_PAUSE -> delegates.forEach { it.onPause() }
            Lifecycle.Event.ON_STOP -> delegates.forEach { it.onStop() }
            Lifecycle.Event.ON_DESTROY -> {
                delegates.forEach { it.onDestroy() }
                // Clearing after onDestroy drops all delegates. If this propagator is reused for
                // another lifecycle, its delegates must be registered again.
                unregisterAll()
            }
            Lifecycle.Event.ON_ANY -> delegates.forEach { it.onAny() }
        }
    }

    fun register(action: LifecycleDelegate) {
        delegates += action
    }

    fun unregister(action: LifecycleDelegate) {
        // This removes only the first matching entry, so a delegate registered twice still
        // receives events once.
        delegates -= action
    }

    fun unregisterAll() {
        delegates.clear()
    }
}
