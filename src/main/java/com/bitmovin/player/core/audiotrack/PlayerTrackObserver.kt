/*
 * Calls refresh on the ad-aware track selector whenever the store's audio tracks or video
 * qualities change. CombinedTrackFlow merges the watched flows into one stream of Unit signals.
 * TrackChangeCollector turns each signal into a refresh call. Collection runs on a main scope
 * created at construction and stops on dispose.
 */
package com.bitmovin.player.core.audiotrack

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.adaptation.AdAwareTrackSelector
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.state.EventStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class PlayerTrackObserver(
    private val store: EventStore,
    private val trackSelector: AdAwareTrackSelector,
    coroutineScope: ScopeProvider,
) : Disposable {

    private class CombinedTrackFlow(private val flows: Array<Flow<*>>) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            // combine emits only after every flow has produced a first value, then again on any
            // later change. The empty transform drops the values, so only the timing of emissions
            // matters.
            combine(*flows) {}.collect(collector)
        }
    }

    private class TrackChangeCollector(
        private val trackSelector: AdAwareTrackSelector,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) = handleChange(value)

        /**
         * The Unit value carries no data; each emission simply triggers one refresh.
         */
        private fun handleChange(value: Unit) {
            trackSelector.refresh()
        }
    }

    private val scope: CoroutineScope = createMainScope(coroutineScope)

    init {
        scope.launch {
            CombinedTrackFlow(
                arrayOf(
                    store.state.audioTracks.asFlow(),
                    store.state.videoQualities.asFlow(),
                ),
            ).collect(TrackChangeCollector(trackSelector))
        }
    }

    override fun dispose() {
        // Cancelling ends the combined collection, so no refresh runs after dispose.
        scope.cancel()
    }
}
