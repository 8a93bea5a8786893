/*
 * Serializable data holder for the fields of an ID3 chapter table-of-contents frame, including its
 * nested Id3Frame sub-frames and their count.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is set explicitly rather than taken from this class's own qualified name.
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.ChapterTocFrameSurrogate")
internal data class ChapterTocFrameSurrogate(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<Id3Frame>,
    val subFrameCount: Int,
    val id: String,
    val type: String,
)
