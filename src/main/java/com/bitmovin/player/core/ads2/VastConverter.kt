/*
 * Turns parsed VAST models, an inline ad plus its wrappers, into the player's tracking events and
 * public media files. Public functions only delegate to private collectors, which merge inline and
 * wrapper data before mapping. Tracking offsets are parsed from percentage or clock strings, and
 * unreported triggers are dropped. The object holds only immutable regex and list constants.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.vast.AdQualitySelectionContext
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.advertising.vast.OnSelectAdQuality
import com.bitmovin.player.core.quartile.Offset
import com.bitmovin.player.core.quartile.VastTrackingEvent
import com.bitmovin.vastclient.internal.model.DeliveryType
import com.bitmovin.vastclient.internal.model.InLine
import com.bitmovin.vastclient.internal.model.InlineLinear
import com.bitmovin.vastclient.internal.model.Linear
import com.bitmovin.vastclient.internal.model.MediaFile
import com.bitmovin.vastclient.internal.model.TrackingEvent
import com.bitmovin.vastclient.internal.model.TrackingEventTrigger
import com.bitmovin.vastclient.internal.model.VideoClicks
import com.bitmovin.vastclient.internal.model.Wrapper
import com.bitmovin.player.api.advertising.vast.MediaFile as MediaFilePublic

internal object VastConverter {
    /**
     * Captures whole-number percentages only, and matchEntire below needs the whole string to fit.
     */
    private val percentPattern = "(\\d+)%".toRegex()
    /**
     * Three colon-separated parts where only the last may have a fraction, e.g. "00:01:30.5".
     */
    private val timePattern = "(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)".toRegex()
    private val unsupportedMimeTypes = listOf("video/x-flv")

    fun getUnsupportedMimeTypes() = unsupportedMimeTypes

    fun getErrors2(element: InLine, wrappers: List<Wrapper>): List<VastTrackingEvent.VastErrorEvent> =
        collectErrors(element, wrappers)

    fun getImpressions2(element: InLine, wrappers: List<Wrapper>): List<VastTrackingEvent.ImpressionTracking> =
        collectImpressions(element, wrappers)

    fun getViewables(element: InLine, wrappers: List<Wrapper>): List<VastTrackingEvent.ViewableTracking> =
        collectViewables(element, wrappers)

    fun getTrackingEvents2(element: Linear, wrappers: List<Wrapper>): List<VastTrackingEvent> =
        collectTrackingEvents(element, wrappers)

    fun getClickTrackings(videoClicks: VideoClicks?): List<VastTrackingEvent> =
        collectClicks(videoClicks)

    fun getVideoClicks(element: InlineLinear, wrappers: List<Wrapper>): VideoClicks? =
        resolveVideoClicks(element, wrappers)

    fun getEffectiveBitrate(mediaFile: MediaFile) =
        resolveBitrate(mediaFile)

    /**
     * Lets the caller's OnSelectAdQuality pick among public copies of the internal files, then
     * returns the internal file behind that pick.
     */
    fun selectMediaFile(
        onSelectAdQuality: OnSelectAdQuality,
        mediaFilesInternal: List<MediaFile>,
        currentMediaFileInternal: MediaFile,
        currentBandwidth: Long,
    ): MediaFile? {
        // Public copies are the keys and the originals the values; if two files convert to equal
        // keys, associateBy keeps the last.
        val mediaFilesPublic = mediaFilesInternal.associateBy { it.toVastMediaFile() }
        val currentMediaFilePublic = currentMediaFileInternal.toVastMediaFile()

        val selectedAdQuality = AdQualitySelectionContext(
            mediaFilesPublic.keys.toList(),
            currentMediaFilePublic,
            currentBandwidth,
        )

        // A returned file equal to none of the keys yields null; there is no fallback to the
        // current file.
        return mediaFilesPublic[onSelectAdQuality.selectAdQuality(selectedAdQuality)]
    }

    // Accepts either a percentage ("25%") or an "HH:MM:SS" time offset.
    private fun parseOffset(offset: String?): Offset? {
        // A missing offset counts as the start of the ad rather than as a parse failure.
        if (offset == null) return Offset.TimeOffset(0.0)

        // "25%" becomes PercentOffset(0.25), a fraction rather than a percentage.
        percentPattern.matchEntire(offset)?.let { matchResult ->
            return Offset.PercentOffset(matchResult.groupValues[1].toDouble() / 100)
        }

        timePattern.matchEntire(offset)?.let { matchResult ->
            val seconds = matchResult.groupValues.drop(1).fold(0.0) { acc, segment -> acc * 60 + segment.toDouble() }
            return Offset.TimeOffset(seconds)
        }

        // Any other format, including "12.5%", reaches the caller as null.
        return null
    }

    /**
     * The when is exhaustive over the trigger, so adding a trigger fails to compile until it is
     * handled here.
     */
    private fun TrackingEvent.toTrackingEvent(): VastTrackingEvent? =
        when (event) {
            TrackingEventTrigger.Mute -> VastTrackingEvent.MuteEvent(url)
            TrackingEventTrigger.Unmute -> VastTrackingEvent.UnmuteEvent(url)
            TrackingEventTrigger.Pause -> VastTrackingEvent.PauseEvent(url)
            TrackingEventTrigger.Resume -> VastTrackingEvent.ResumeEvent(url)
            TrackingEventTrigger.Rewind -> VastTrackingEvent.RewindEvent(url)
            TrackingEventTrigger.AcceptInvitationLinear -> VastTrackingEvent.AcceptInvitationLinearEvent(url)
            TrackingEventTrigger.Skip -> VastTrackingEvent.SkipEvent(url)
            TrackingEventTrigger.Start -> VastTrackingEvent.StartEvent(url)
            TrackingEventTrigger.FirstQuartile -> VastTrackingEvent.FirstQuartileEvent(url)
            TrackingEventTrigger.Midpoint -> VastTrackingEvent.MidpointEvent(url)
            TrackingEventTrigger.ThirdQuartile -> VastTrackingEvent.ThirdQuartileEvent(url)
            TrackingEventTrigger.Complete -> VastTrackingEvent.CompleteEvent(url)
            // An absent or unparseable offset becomes time zero, so the progress event is kept
            // rather than dropped.
            TrackingEventTrigger.Progress -> VastTrackingEvent.ProgressEvent(url, parseOffset(offset) ?: Offset.TimeOffset(0.0))
            TrackingEventTrigger.TimeSpentViewing -> VastTrackingEvent.TimeSpentViewingEvent(url)
            TrackingEventTrigger.OtherAdInteraction -> VastTrackingEvent.OtherAdInteractionEvent(url)
            // These triggers map to null, so mapNotNull in collectTrackingEvents drops them.
            TrackingEventTrigger.CreativeView,
            TrackingEventTrigger.AdExpand,
            TrackingEventTrigger.AcceptInvitation,
            TrackingEventTrigger.AdCollapse,
            TrackingEventTrigger.Minimize,
            TrackingEventTrigger.Close,
            TrackingEventTrigger.OverlayViewDuration,
            -> null
        }

    /**
     * Prefers bitrate, then maxBitrate; a file with neither gets Long.MAX_VALUE, so it compares
     * higher than any file that declares one.
     */
    private fun resolveBitrate(mediaFile: MediaFile): Long =
        mediaFile.bitrate?.toLong() ?: mediaFile.maxBitrate?.toLong() ?: Long.MAX_VALUE

    /**
     * Arguments are passed by position, so their order must follow the public constructor's
     * parameters.
     */
    private fun MediaFile.toVastMediaFile(): MediaFilePublic =
        MediaFilePublic(
            url,
            delivery.toVastMediaFileDeliveryType(),
            type,
            width,
            height,
            bitrate,
            minBitrate,
            maxBitrate,
            scalable,
            maintainAspectRatio,
            mediaType,
            codec,
            fileSize,
        )

    private fun DeliveryType.toVastMediaFileDeliveryType(): MediaFileDeliveryType =
        when (this) {
            DeliveryType.Progressive -> MediaFileDeliveryType.Progressive
            DeliveryType.Streaming -> MediaFileDeliveryType.Streaming
        }

    /**
     * Inline errors come first, then each wrapper's in list order; duplicates are kept.
     */
    private fun collectErrors(element: InLine, wrappers: List<Wrapper>): List<VastTrackingEvent.VastErrorEvent> =
        element.errors
            .plus(wrappers.flatMap { it.errors })
            .map(VastTrackingEvent::VastErrorEvent)

    private fun collectImpressions(
        element: InLine,
        wrappers: List<Wrapper>,
    ): List<VastTrackingEvent.ImpressionTracking> =
        element.impressions
            .plus(wrappers.flatMap { it.impressions })
            .filter { it.url != "about:blank" }
            .map { VastTrackingEvent.ImpressionTracking(it.url, it.id) }

    private fun collectViewables(
        element: InLine,
        wrappers: List<Wrapper>,
    ): List<VastTrackingEvent.ViewableTracking> {
        // Unlike errors and impressions, wrappers come first here and the inline element last; any
        // without a viewable impression is skipped.
        return wrappers.map { it.viewableImpression }
            .plus(element.viewableImpression)
            .filterNotNull()
            .flatMap { viewableImpression ->
                val viewables = viewableImpression.viewables
                    .map { VastTrackingEvent.ViewableTracking(it, viewableImpression.id, true) }
                val notViewables = viewableImpression.notViewables
                    .map { VastTrackingEvent.ViewableTracking(it, viewableImpression.id, false) }
                val viewUndetermineds = viewableImpression.viewUndetermineds
                    .map { VastTrackingEvent.ViewableTracking(it, viewableImpression.id, null) }

                // Each URL is tagged true for viewable, false for not viewable and null for
                // undetermined, and keeps its parent impression id.
                viewables + notViewables + viewUndetermineds
            }
    }

    private fun resolveVideoClicks(element: InlineLinear, wrappers: List<Wrapper>): VideoClicks? =
        element.videoClicks ?: wrappers.reversed().firstNotNullOfOrNull { it.creatives.firstNotNullOfOrNull { it.linear }?.videoClicks }

    private fun collectClicks(videoClicks: VideoClicks?): List<VastTrackingEvent> {
        // No click block yields an empty list, not an error.
        videoClicks ?: return emptyList()

        val clicks = videoClicks.clickTrackings
            .map { VastTrackingEvent.ClickTrackingEvent(it.url, it.id) }
        val customClicks = videoClicks.customClicks
            .map { VastTrackingEvent.CustomClickEvent(it.url, it.id) }

        return clicks + customClicks
    }

    private fun collectTrackingEvents(
        element: Linear,
        wrappers: List<Wrapper>,
    ): List<VastTrackingEvent> {
        // Only the linear creatives of each wrapper add tracking events.
        val wrapperTrackingEvents = wrappers.flatMap { wrapper ->
            wrapper.creatives.mapNotNull { creative -> creative.linear }
                .flatMap { it.trackingEvents }
        }

        // Wrapper events precede the inline ones, and unsupported triggers are removed while
        // mapping.
        return wrapperTrackingEvents
            .plus(element.trackingEvents)
            .mapNotNull { it.toTrackingEvent() }
    }
}
