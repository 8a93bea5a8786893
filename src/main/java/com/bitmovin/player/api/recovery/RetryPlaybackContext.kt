/*
 * Groups an error event, its source and any playback quality into one value.
 */
package com.bitmovin.player.api.recovery

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.source.Source

/**
 * playbackQuality may be null; equality compares all three fields.
 */
data class RetryPlaybackContext(
    val errorEvent: ErrorEvent,
    val playbackQuality: Quality?,
    val source: Source
)
