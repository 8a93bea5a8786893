/*
 * Passes the started ad's player on to the view's ad service.
 */
package at.orf.videoplayer

import com.bitmovin.player.api.Player

internal suspend fun ORFVideoPlayerView.handleAdStarted(player: Player) {
    adsService.onAdStarted(player)
}
