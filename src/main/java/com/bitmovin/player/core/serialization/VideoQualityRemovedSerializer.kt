/*
 * Has the serialization plugin generate a serializer for SourceEvent.VideoQualityRemoved, with the
 * file-level contextual rule making VideoQuality properties look up their serializer at runtime.
 */
@file:OptIn(ExperimentalSerializationApi::class)
@file:UseContextualSerialization(VideoQuality::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

@Serializer(forClass = SourceEvent.VideoQualityRemoved::class)
internal object VideoQualityRemovedSerializer : KSerializer<SourceEvent.VideoQualityRemoved>
