/*
 * Carries an ID3 chapter frame through kotlinx serialization: chapter id, start and end times in
 * milliseconds, start and end offsets, a sub-frame count, id and type strings, and sub-frames
 * encoded polymorphically by runtime type.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.ChapterFrameSurrogate")
internal data class ChapterFrameSurrogate constructor(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<@Polymorphic Id3Frame>,
    val subFrameCount: Int,
    val id: String,
    val type: String
)
