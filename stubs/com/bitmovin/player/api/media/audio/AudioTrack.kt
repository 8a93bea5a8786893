// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.media.audio

class AudioTrack(
    val url: String? = null,
    val label: String? = null,
    val id: String = "",
    val isDefault: Boolean = false,
    val language: String? = null,
)

/** Gives an audio track its UI label. */
fun interface AudioLabeler {
    fun getLabelFor(audioTrack: AudioTrack): String
}
