// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.media.subtitle

class SubtitleTrack(
    val url: String?,
    val mimeType: String? = null,
    val label: String? = null,
    val id: String = url.orEmpty(),
    val isDefault: Boolean = false,
    val language: String? = null,
)
