/*
 * Connects ExoPlayer's exception recovery to the retry callback configured in the player config.
 * On creation it installs itself as the delegating handler's target, and it removes itself on
 * dispose. For each error, getResolution builds a RetryPlaybackContext from the exception,
 * timeline, source state store and source provider, asks the callback for a RetryPlaybackAction,
 * and maps that action to an ExoPlayer resolution. onResolutionAttempt later rebuilds the context
 * and records the chosen action in the player store. When the context cannot be built, the error
 * is ignored and nothing is recorded.
 */
package com.bitmovin.player.core.retry

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.recovery.ExoPlaybackExceptionResolution

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.recovery.RetryPlaybackAction
import com.bitmovin.player.api.recovery.RetryPlaybackContext
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.format.FormatUtils
import com.bitmovin.player.core.playback.ErrorEventMapper
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.source.MetadataSourceType
import com.bitmovin.player.core.source.TrackKeyMatcher
import com.bitmovin.player.core.state.PlayerEvents
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.core.timeline.getSourceId

internal class RetryPlaybackHandler(
    private val playerConfig: PlayerConfig,
    private val playbackSessionStore: PlayerStore,
    private val exoPlayerErrorTranslator: ErrorEventMapper,
    private val sourceProvider: SourceProvider,
    private val delegatingExoPlaybackExceptionHandler: ExoPlaybackExceptionRecoveryHandler,
) : ExoPlaybackExceptionHandler,
    Disposable {

    init {
        // Until this runs, the delegating handler ignores every error, and it does so again after
        // dispose resets the handler to null.
        delegatingExoPlaybackExceptionHandler.handler = this
    }

    private fun emitRetryAttempt(context: RetryPlaybackContext, action: RetryPlaybackAction) {
        if (action is RetryPlaybackAction.None) {
            return // Do not emit event for no-op action
        }

        val sourceId = (context.source as PlayerSource).id
        val retryPlaybackAttempt = SourceEvent.RetryPlaybackAttempt(
            context.errorEvent,
            action,
        )
        // The attempt is dispatched into the player store, keyed by source id, instead of being
        // fired as an event here.
        playbackSessionStore.dispatch(
            PlayerEvents.SetLastRetryPlaybackAttemptAction(sourceId, retryPlaybackAttempt),
        )
    }

    override fun dispose() {
        delegatingExoPlaybackExceptionHandler.handler = null
    }

    override fun getResolution(
        exceptionToRecover: ExoPlaybackException,
        lastExceptionBeforeRecovery: ExoPlaybackException?,
        timeline: Timeline,
    ): ExoPlaybackExceptionResolution {
        // The same error is already part of the last exception before recovery, so it is ignored
        // instead of being handled again.
        if (
            lastExceptionBeforeRecovery != null &&
            ResolutionMapper.hasMatchingSuppressedError(
                lastExceptionBeforeRecovery,
                exceptionToRecover.errorCode,
                exceptionToRecover.rendererFormat,
            )
        ) {
            return ExoPlaybackExceptionResolution.Ignore()
        }

        val retryPlaybackConfig = playerConfig.tweaksConfig.retryPlaybackConfig

        // If part of the context is missing, such as an untranslatable error or an unknown source,
        // the error is ignored without invoking the callback.
        val context = createRetryContext(exceptionToRecover, timeline) ?: return ExoPlaybackExceptionResolution.Ignore()
        // The callback's choice decides the resolution, and the when below maps each action to its
        // ExoPlayer counterpart.
        val resolution = retryPlaybackConfig.retryPlaybackCallback.onPlaybackError(context)

        return when (resolution) {
            is RetryPlaybackAction.LimitBitrate ->
                ExoPlaybackExceptionResolution.LimitBitrate(resolution.maxBitrate)

            is RetryPlaybackAction.SkipToNextSource ->
                ExoPlaybackExceptionResolution.SkipToNextSource()

            is RetryPlaybackAction.None ->
                ExoPlaybackExceptionResolution.Ignore()
        }
    }

    override fun onResolutionAttempt(
        exceptionToRecover: ExoPlaybackException,
        lastExceptionBeforeRecovery: ExoPlaybackException?,
        timeline: Timeline,
        resolution: ExoPlaybackExceptionResolution,
    ) {
        // The context is rebuilt the same way as in getResolution, so if it cannot be built, no
        // attempt is recorded.
        val context = createRetryContext(exceptionToRecover, timeline) ?: return
        // Translating the resolution back turns Ignore into None, which emitRetryAttempt drops, so
        // only real actions are recorded.
        val retryPlaybackAction = ResolutionMapper.toRetryAction(resolution)
        emitRetryAttempt(context, retryPlaybackAction)
    }

    private fun createRetryContext(
        exception: ExoPlaybackException,
        timeline: Timeline,
    ): RetryPlaybackContext? {
        // Each step can end the build with null: an exception the translator cannot map, one
        // without a media period, a period that maps to no source id, or a source with no state
        // store or no provider entry.
        val event = exoPlayerErrorTranslator.translate(exception) ?: return null
        val mediaPeriodId = (exception.mediaPeriodId) ?: return null
        val sourceId = timeline.getSourceId(mediaPeriodId) ?: return null
        val sourceStore = playbackSessionStore.get<SourceStateStore>(sourceId) ?: return null
        val source = sourceProvider.getSource(sourceId) ?: return null
        val quality = findQuality(sourceStore, exception)

        return RetryPlaybackContext(
            errorEvent = event,
            quality = quality,
            source = source,
        )
    }

    private fun findQuality(sourceStore: SourceStateStore, exception: ExoPlaybackException): Quality? {
        val mediaPeriodId = exception.mediaPeriodId ?: return null
        // The period uid is converted to a track key so it can be matched against the keys of
        // availableVideoQualities.
        val trackKey = MetadataSourceType.PeriodUidMapper.map(mediaPeriodId.periodUid)
        // Only a supported renderer format can be matched against the available video qualities
        val format = exception.rendererFormat?.takeIf { FormatUtils.isSupported(it) } ?: return null

        // Qualities of every track whose key matches are searched in map order, and the first
        // quality whose id equals the renderer format's id is returned; if none match, the result
        // is null and the context carries no quality.
        return sourceStore.availableVideoQualities.value
            .filterKeys { TrackKeyMatcher.matches(it, trackKey) }
            .values
            .firstNotNullOfOrNull { qualities -> qualities.firstOrNull { quality -> quality.id == format.id } }
    }
}
