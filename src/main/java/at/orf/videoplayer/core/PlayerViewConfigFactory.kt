/*
 * Builds the PlayerViewConfig for the Bitmovin web UI. The UI configuration and markers are
 * serialised to JSON strings and combined by customOptionsJson into the player config string,
 * while CSS and JS URLs come from the injected WebUiSourceProvider. The v4 flag from that
 * provider, together with whether the device is Android TV, picks the supplemental stylesheet and
 * the UI variant.
 */
package at.orf.videoplayer.core

import android.content.Context

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.config.InternalUiConfiguration
import at.orf.videoplayer.config.WebUiSourceProvider
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinComponent
import at.orf.videoplayer.di.videoPlayerInject
import at.orf.videoplayer.loader.Markers
import at.orf.videoplayer.util.isAndroidTv

import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.api.ui.UiConfig

import kotlinx.serialization.json.Json

internal object PlayerViewConfigFactory : VideoPlayerKoinComponent {
    val context: Context by videoPlayerInject()
    val webUiSource: WebUiSourceProvider by videoPlayerInject()
    val logger: ORFVideoPlayerLogger by videoPlayerInject()

    /**
     * Writes properties that still hold their default values, so the web UI receives every field
     * of the UI configuration.
     */
    private val json = Json { encodeDefaults = true }

    fun createConfig(
        uiConfig: InternalUiConfiguration?,
        markers: Markers?,
    ): PlayerViewConfig {
        // A null uiConfig stays null here and appears as null in the JSON.
        val encodedUiConfig = uiConfig?.let {
            json.encodeToString(it)
        }
        logger.d("Creating PlayerViewConfig with uiConfig: $encodedUiConfig")
        // Uses the default Json instance, so marker properties at their default values are omitted
        // and a null markers value encodes as null.
        val jsonMarkers = Json.encodeToString(markers)
        // The supplemental stylesheet is set only for the v4 UI.
        return PlayerViewConfig(
            uiConfig = UiConfig.WebUi(
                cssUrl = webUiSource.cssUrl,
                cssSupplementUrl = if (webUiSource.bitmovinV4) "file:///android_asset/bitmovin_v4_supplemental.css" else null,
                jsUrl = webUiSource.jsUrl,
                playerConfigString = customOptionsJson(encodedUiConfig, jsonMarkers),
                variant = getUiVariant(context.isAndroidTv(), webUiSource.bitmovinV4),
                focusUiOnInitialization = true,
            )
        )
    }
}
