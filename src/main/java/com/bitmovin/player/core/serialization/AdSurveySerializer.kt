/*
 * Has the serialization plugin generate a KSerializer for AdSurvey, opting in because
 * `@Serializer(forClass)` is experimental.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.vast.AdSurvey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

@Serializer(forClass = AdSurvey::class)
internal object AdSurveySerializer : KSerializer<AdSurvey>
