package com.bitmovin.player.core.offline2

import com.bitmovin.player.api.offline.options.OfflineContentOptions

/**
 * Concatenates video, audio and text options, in that order, into one list.
 */
fun OfflineContentOptions.getAllOptions() = this.videoOptions + this.audioOptions + this.textOptions
