/*
 * Holds one ad media file's URL, delivery, dimensions and optional encoding and size details.
 */
package com.bitmovin.player.api.advertising.vast

/**
 * Only module code can construct it, and the annotation makes copy() internal as well.
 */
@ConsistentCopyVisibility
data class MediaFile internal constructor(
    val url: String,
    val delivery: MediaFileDeliveryType,
    val type: String,
    val width: Int,
    val height: Int,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val mediaType: String?,
    val codec: String?,
    val fileSize: Long?
)
