/*
 * Exposes an ad item's load status as a flow and suspends a caller until loading succeeds or
 * finishes; each collection registers its own status listener and removes it when the flow closes.
 */
package com.bitmovin.player.core.ads

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield

private fun statusFlow(adItem: AdItemState): Flow<LoadState> = callbackFlow {
    // The current status is sent first, so an item that is already loaded completes at once.
    trySend(adItem.status)
    val listener = object : AdStateListener {
        override fun onStateChanged(itemState: AdItemState, status: LoadState) {
            trySend(status)
        }
    }
    adItem.addStatusListener(listener)

    awaitClose {
        adItem.removeStatusListener(listener)
    }
}

internal suspend fun awaitLoadedStatus(adItem: AdItemState): LoadState = statusFlow(adItem)
    .first { status -> status.isFinished || status == LoadState.LOADED }
    .also { yield() }
