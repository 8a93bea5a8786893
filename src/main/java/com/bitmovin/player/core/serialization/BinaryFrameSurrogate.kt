/*
 * Serializable record that pairs a frame's raw bytes with its id and type string.
 */
package com.bitmovin.player.core.serialization

import kotlinx.serialization.Serializable

@Serializable
internal data class BinaryFrameSurrogate(
    val data: ByteArray,
    val id: String,
    val type: String,
)
