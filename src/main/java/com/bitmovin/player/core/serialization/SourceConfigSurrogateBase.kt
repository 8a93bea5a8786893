/*
 * Base of a sealed, serializable surrogate that holds one URL field per streaming type plus an
 * options container. Its private constructor maps the URL only into the field named by the source
 * type. It copies the persistent-poster flag only when a poster string is given, and copies the
 * start offset settings only when source options exist.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.SourceConfigSurrogateBase")
internal sealed class SourceConfigSurrogateBase() {
    private constructor(
        url: String?,
        sourceType: SourceType?,
        posterString: String?,
        isPersistentPoster: Boolean,
        sourceOptions: SourceOptions?,
    ) : this() {
        // Only the URL field matching the source type is set
        when (sourceType) {
            SourceType.Dash -> dash = url
            SourceType.Hls -> hls = url
            SourceType.Smooth -> smooth = url
            SourceType.Progressive -> progressive = url
            null -> {}
        }

        if (posterString != null) {
            options.persistentPoster = isPersistentPoster
        }

        if (sourceOptions != null) {
            options.startOffset = sourceOptions.startOffset
            options.startOffsetTimelineReference = sourceOptions.startOffsetTimelineReference
        }
    }

    var dash: String? = null
    var hls: String? = null
    var smooth: String? = null
    var progressive: String? = null
    /**
     * Property initializers run during the this() delegation, before the secondary constructor
     * body, so options already exists when that body writes to it.
     */
    var options: SourceOptionsContainer = SourceOptionsContainer()
}
