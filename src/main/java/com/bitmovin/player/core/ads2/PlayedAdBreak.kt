/*
 * Pairs a scheduled ad item with its ad break and the duration of media it played.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.core.ads.AdItemState
import kotlin.time.Duration

internal data class PlayedAdBreak(val scheduledAdItem: AdItemState, val adBreak: BitmovinAdBreak, val playedMediaDuration: Duration)
