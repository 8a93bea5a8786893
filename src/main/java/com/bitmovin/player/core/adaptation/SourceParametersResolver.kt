/*
 * Replaces only the bandwidth fraction of the adaptive parameters with the source's configured
 * value, converted to Float. If the source, its config, its adaptation config or the value is
 * missing, the parameters come back unchanged.
 */
package com.bitmovin.player.core.adaptation

import com.bitmovin.player.core.playback.SourceProvider

internal class SourceParametersResolver(private val sourceProvider: SourceProvider) : ConfigOverride {
    override fun applyOverride(
        parameters: AdaptiveTrackSelectionParameters,
        sourceId: String,
    ): AdaptiveTrackSelectionParameters {
        return sourceProvider.findSource(sourceId)?.config?.adaptationConfig
            ?.bandwidthFractionAvailableToUse
            ?.let { parameters.copy(bandwidthFraction = it.toFloat()) }
            ?: parameters
    }
}
