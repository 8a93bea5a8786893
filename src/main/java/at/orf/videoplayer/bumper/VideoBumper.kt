/*
 * Turns a video bumper into a DASH source config using the URL of the source chosen by the
 * selector service. Returns null when no source or URL is found.
 */
package at.orf.videoplayer.bumper

import at.orf.tvthekapi.models.VideoBumper
import at.orf.videoplayer.loader.tvthek.TVthekSourceSelectorService
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType

/**
 * Description given to every bumper source config.
 */
internal const val BUMPER_SOURCE_DESCRIPTION = "orf.bumper"

internal fun VideoBumper.toSourceConfig(sourceMapperService: TVthekSourceSelectorService): SourceConfig? = sourceMapperService.getSource(this)?.src?.let {
    SourceConfig(url = it, type = SourceType.Dash, title ="bumper", description = BUMPER_SOURCE_DESCRIPTION)
}
