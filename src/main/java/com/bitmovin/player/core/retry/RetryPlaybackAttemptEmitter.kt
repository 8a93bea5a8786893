/*
 * Relays each non-null retry playback attempt recorded in the event store to the source event
 * emitter. The collection runs in a coroutine launched at construction on a scope from
 * createMainScope, and dispose cancels that scope, which stops it.
 */
package com.bitmovin.player.core.retry

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.state.EventStore

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class RetryPlaybackAttemptEmitter(
    coroutineScope: ScopeProvider,
    store: EventStore,
    private val eventEmitter: SourceEventEmitter,
) : Disposable {
    private val scope = coroutineScope.createMainScope("RetryPlaybackAttemptEmitter")

    init {
        scope.launch {
            // Null values in this flow are skipped, so only actual attempts reach the emitter.
            store.playbackState.retryState.lastRetryPlaybackAttempt
                .filterNotNull()
                .collect { attempt ->
                    eventEmitter.emit(attempt)
                }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
