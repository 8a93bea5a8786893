/*
 * Picks one source URL and its type from a SourceConfig2 by checking dash, hls, smooth and
 * progressive in that fixed order and returning the first non-null one. When all four are null it
 * throws a NullPointerException that includes the config's string form.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.SourceType
import kotlin.Pair

internal object SourceResolver {
    fun resolveSource(sourceConfig: SourceConfig2): Pair<String, SourceType> {
        return findSource(sourceConfig)
    }

    private fun findSource(sourceConfig: SourceConfig2): Pair<String, SourceType> {
        sourceConfig.dash?.let { return it to SourceType.Dash }
        sourceConfig.hls?.let { return it to SourceType.Hls }
        sourceConfig.smooth?.let { return it to SourceType.Smooth }
        return sourceConfig.progressive?.let { it to SourceType.Progressive }
            ?: throw NullPointerException("No source != null found in $sourceConfig")
    }
}
