/*
 * Combines UI data and ad items with multi-story mode and playback source details, both of which
 * may be null.
 */
package at.orf.videoplayer.loader

import at.orf.videoplayer.MultiStoryMode
import com.bitmovin.player.api.advertising.AdItem

data class PlayerData(val playerUiData: PlayerUiData,
                      val adItems: List<AdItem>,
                      val multiStoryMode: MultiStoryMode?,
                      val playbackSourceData: PlaybackSourceData?)
