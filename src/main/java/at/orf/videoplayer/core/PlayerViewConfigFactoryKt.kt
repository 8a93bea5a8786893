/*
 * Helpers that choose the web UI variant and build the JSON options string passed to it.
 */
package at.orf.videoplayer.core

import com.bitmovin.player.api.ui.UiConfig

import kotlin.text.trimIndent

/**
 * With v4, for example on a TV, the variant is a custom factory call to buildTvUI; without v4 the
 * built-in TV or small-screen variants are used.
 */
internal fun getUiVariant(isTv: Boolean, bitmovinV4: Boolean) = when {
    bitmovinV4 && isTv -> UiConfig.WebUi.Variant.Custom("bitmovin.playerui.UIFactory.buildTvUI")
    bitmovinV4 && !isTv -> UiConfig.WebUi.Variant.Custom("bitmovin.playerui.UIFactory.buildSmallScreenUI")
    !bitmovinV4 && isTv -> UiConfig.WebUi.Variant.TvUi
    else -> UiConfig.WebUi.Variant.SmallScreenUi
}

/**
 * Both values are inserted unquoted, so they must already be valid JSON; a null argument becomes
 * the literal null through string interpolation.
 */
internal fun customOptionsJson(encodedUiConfig: String?, jsonMarkers: String?): String {
    return """
        {
            "oon": $encodedUiConfig,
            "metadata": $jsonMarkers
        }
    """.trimIndent()
}
