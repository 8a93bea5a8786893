/*
 * Attaches the cast playback controller to the time service, then returns that same controller as
 * the playback service.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.playback.CastPlaybackController
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback2.TimeService

internal abstract class PlaybackServiceFactories {
    companion object {
        fun createPlaybackService(playbackService: CastPlaybackController, timeService: TimeService): PlaybackService {
            timeService.attach(playbackService)
            return playbackService
        }
    }
}
