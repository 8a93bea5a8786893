package com.bitmovin.player.api.decoder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Simplified representation of a `MediaCodec` for a specific MIME type.
 *
 * @property name Name of the `MediaCodec`.
 * @property isSoftware Whether the `MediaCodec` is running via software or hardware acceleration.
 */
@Parcelize
data class MediaCodecInfo(
    val name: String,
    val isSoftware: Boolean,
) : Parcelable
