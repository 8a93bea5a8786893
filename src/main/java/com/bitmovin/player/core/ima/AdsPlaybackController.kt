/*
 * Collects the player's playback state and reacts each time it reports Finished. At that point it
 * calls start() on every registered Initializer, unless the player is casting and the tweaks
 * config does not ask for ads to be discarded while casting. Callbacks live in an immutable set
 * that is replaced on each add or remove, so a duplicate add has no effect and iteration runs over
 * a snapshot. dispose() cancels the scope, which ends the collection.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.ads.Initializer
import com.bitmovin.player.core.cast.isCasting
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.playbackstate.PlaybackUpdate
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class AdsPlaybackController(
    val store: PlayerStore,
    private val coroutineScopeProvider: CoroutineScopeProvider,
    private val playerConfig: PlayerConfig,
) : Disposable {
    private val scope = createMainScope(coroutineScopeProvider)
    private var callbacks = setOf<Initializer>()

    init {
        // Collection begins in init, so updates are handled from construction until dispose.
        scope.launch {
            store.playbackState.playback.state.collect {
                processPlaybackUpdate(it)
            }
        }
    }

    fun addCallback(callback: Initializer) {
        callbacks = callbacks + callback
    }

    fun removeCallback(callback: Initializer) {
        callbacks = callbacks - callback
    }

    override fun dispose() = scope.cancel()

    private fun processPlaybackUpdate(playbackUpdate: PlaybackUpdate) {
        when (playbackUpdate) {
            PlaybackUpdate.Finished -> {
                discardAdsIfNeeded()
            }
            else -> Unit
        }
    }

    private fun discardAdsIfNeeded() {
        val connectionState = store.castState.connectionState.value

        // Callbacks are started unless casting while ads are kept during casting
        val isNotCasting = !connectionState.isCasting()
        val willDiscardFromContentWhileCasting = playerConfig.tweaksConfig.discardAdsWhileCasting
        // Example: casting with discardAdsWhileCasting false gives false || false, so no callback
        // starts.
        val shouldInitializeAds = isNotCasting || willDiscardFromContentWhileCasting
        if (shouldInitializeAds) {
            callbacks.forEach { it.start() }
        }
    }
}
