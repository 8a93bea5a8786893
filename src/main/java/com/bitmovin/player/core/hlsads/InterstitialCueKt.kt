/*
 * Decides whether an HLS interstitial is pre-roll or post-roll by looking for a substring in its
 * cue value.
 */
package com.bitmovin.player.core.hlsads

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Interstitial

internal fun Interstitial.isPost() = "POST" in this.cue

internal fun Interstitial.isPreOrPost() = isPre() || isPost()

internal fun Interstitial.isPre() = "PRE" in this.cue
