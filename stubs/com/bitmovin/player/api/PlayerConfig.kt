// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api

import com.bitmovin.player.api.media.AdaptationConfig

class PlaybackConfig(val isAutoplayEnabled: Boolean = false, val isMuted: Boolean = false, val handleAudioFocus: Boolean = false)

class TweaksConfig(val allowChunklessPreparationForHls: Boolean = true)

class PlayerConfig(
    val key: String? = null,
    val playbackConfig: PlaybackConfig = PlaybackConfig(),
    val adaptationConfig: AdaptationConfig = AdaptationConfig.Builder().build(),
    val tweaksConfig: TweaksConfig = TweaksConfig(),
)
