/*
 * Serializable holder for metadata entries, each written polymorphically with its type tag,
 * together with their start time.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.MetadataSurrogate")
internal data class MetadataSurrogate(val entries: List<@Polymorphic Metadata.Entry>, val startTime: Double)
