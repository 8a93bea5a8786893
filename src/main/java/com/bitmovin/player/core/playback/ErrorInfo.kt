/*
 * Pairs an error code with optional data and a message.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.deficiency.ErrorCode

internal class ErrorInfo(
    val errorCode: ErrorCode,
    val data: Any?,
    val message: String
)
