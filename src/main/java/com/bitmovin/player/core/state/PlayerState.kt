/*
 * Extension helpers for PlaybackVolumeReducer: a cast of a store to its mutable form, in-order
 * dispatch of several actions, and picking the remote volume only while connected, otherwise the
 * local one.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.model.ConnectionState
import com.bitmovin.player.core.model.VolumeState

internal fun <T> StateStore<T>.asMutable(): MutableStateValue<T> = this as MutableStateValue<T>

internal fun PlaybackVolumeReducer.dispatchAll(vararg actions: PlayerAction2) {
    actions.forEach { dispatch(it) }
}

internal fun PlaybackVolumeReducer.activeVolume(): VolumeState =
    if (getRemoteConnection().value == ConnectionState.Connected) getRemoteVolume().value
    else getLocalVolume().value
