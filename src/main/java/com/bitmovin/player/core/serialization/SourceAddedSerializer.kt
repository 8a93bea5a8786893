@file:OptIn(ExperimentalSerializationApi::class)
@file:UseContextualSerialization(Source::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

/* Custom serializer needed due to `source` property needing a custom contextual serializer. */
@Serializer(forClass = PlayerEvent.SourceAdded::class)
internal object SourceAddedSerializer : KSerializer<PlayerEvent.SourceAdded>
