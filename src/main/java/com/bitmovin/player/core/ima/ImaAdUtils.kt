/*
 * Stateless helpers for the IMA scheduler. They emit the manifest-load event with a fresh config,
 * fill AdsRenderingSettings from the player's IMA settings, and narrow AdSource2 values to their
 * IMA forms.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdPodSource
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.media.MediaFormat
import com.bitmovin.player.core.media.TimeConverter
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings

internal object ImaAdUtils {

    fun notifyAdManifestLoad(adItem: AdItemState, eventEmitter: EventEmitter3) {
        // A null tag type marks a config created before the type is known, and it replaces any
        // config the item already had.
        val adConfig = ImaAdBreakConfigImpl(adItem, null)
        adItem.setAdConfig(adConfig)

        eventEmitter.emit(
            PlayerEvent.AdManifestLoad(
                adConfig,
                null
            )
        )
    }

    fun configureRenderingSettings(
        settings: AdsRenderingSettings,
        uiElements: List<ImaUiElement>?,
        imaUiType: ImaUiType,
        videoLoadTimeoutInSeconds: Double
    ) {
        settings.mimeTypes = listOf(
            MediaFormat.Dash.mimeType,
            MediaFormat.Hls.mimeType,
            MediaFormat.ContainerFormat.Mp4.mimeType,
            MediaFormat.ContainerFormat.WebM.mimeType,
            MediaFormat.ContainerFormat.H263.mimeType,
            MediaFormat.AudioMimeType.Mp4.mimeType,
            MediaFormat.AudioMimeType.Mpeg.mimeType
        )

        // The IMA UI is disabled only for ImaUiType.Disabled, and any other type leaves it on.
        settings.setDisableUi(imaUiType == ImaUiType.Disabled)
        // A null list keeps the SDK's default UI elements, an empty list sets an empty set, and
        // duplicates collapse in toSet.
        uiElements?.also {
            settings.uiElements = it
                .map(ImaUiElementMapper::toUiElement)
                .toSet()
        }

        // Seconds are converted with TimeConverter.toMillis, and the result is truncated to Int.
        settings.loadVideoTimeout =
            TimeConverter.toMillis(videoLoadTimeoutInSeconds).toInt()
    }

    /**
     * The cast throws for a null or non-IMA source, so callers must pass an IMA source.
     */
    fun toImaSource(adSource: AdSource2?): AdSource2.ImaSource {
        return (adSource as AdSource2.ImaSource)
    }

    fun getAdPodSource(adSource: AdSource2?): AdPodSource.ImaAdPodSource? {
        // The source must be IMA or the cast throws. The result is null when its advertising
        // context is not an ImaAdPodSource.
        return ((adSource as AdSource2.ImaSource).bitmovinAdvertisingContext as? AdPodSource.ImaAdPodSource)
    }
}
