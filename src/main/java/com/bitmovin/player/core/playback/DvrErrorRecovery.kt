/*
 * Recovers when playback has fallen behind the live window. It emits DvrWindowExceeded, reapplies
 * the active source's target latency and re-prepares the player on a main-thread coroutine scope.
 * Any other error is left to the caller.
 */
package com.bitmovin.player.core.playback

import androidx.media3.common.PlaybackException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.playback2.LiveOffsetTranslator
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Handles errors that may be resolved by recovering in some way.
 */
internal class DvrErrorRecovery(
  coroutineScope: CoroutineScopeProvider,
  private val exoPlayer: ExoPlayerWrapper,
  private val eventEmitter: EventEmitter,
  private val sourceProvider: SourceProvider,
  private val liveOffsetTranslator: LiveOffsetTranslator,
) : Disposable {
  private val scope = coroutineScope.createMainScope("ExoPlayerErrorRecoveringService")

  /**
   * Starts a recovery for errors caused by falling behind the live window.
   * Returns whether a recovery was started.
   */
  fun recoverFromPlaybackError(exception: PlaybackException): Boolean {
    // Only ERROR_CODE_BEHIND_LIVE_WINDOW is handled; every other code returns false at once.
    if (exception.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
      return recoverFromDvrWindowExceeded()
    }

    return false
  }

  private fun recoverFromDvrWindowExceeded(): Boolean {
    eventEmitter.emit(PlayerEvent.DvrWindowExceeded())

    // The event is emitted synchronously, while the latency change and prepare run later on the
    // scope. targetLatency is null when there is no active source or no target latency, and
    // prepare is called only after applyTargetLatency returns.
    scope.launch {
      val targetLatency = sourceProvider.getActiveSource()?.resolvedLiveConfig()?.targetLatency
      liveOffsetTranslator.applyTargetLatency(targetLatency)
      exoPlayer.prepare()
    }

    // True means a recovery was launched, not that it has finished.
    return true
  }

  override fun dispose() {
    // Cancels any recovery still pending in the scope.
    scope.cancel()
  }
}
