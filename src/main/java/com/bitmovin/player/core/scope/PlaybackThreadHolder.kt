/*
 * Keeps the coroutine dispatcher for the player's playback thread. The secondary constructor
 * builds it from the player's playback looper via DependencyCreator, and the primary one accepts a
 * ready dispatcher.
 */
package com.bitmovin.player.core.scope

import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.media.DependencyCreator
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dispatcher that runs on the playback thread.
 */
internal class PlaybackThreadHolder(
    val dispatcher: CoroutineDispatcher,
) {
    constructor(exoPlayer: ExoPlayerWrapper, dependencyCreator: DependencyCreator) :
        this(dependencyCreator.createDispatcher(exoPlayer.playbackLooper))
}
