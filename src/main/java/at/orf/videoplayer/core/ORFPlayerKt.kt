/*
 * Player extensions for reloading live sources and for loading a source list as a preloaded
 * playlist. loadUsingSources attaches an error handler to the first source, and that handler calls
 * tryRecoveryLivestreamOrPublishError, which on a BehindLiveWindowException calls loadUsingSources
 * again and resumes playback.
 */
package at.orf.videoplayer.core

import androidx.media3.exoplayer.source.BehindLiveWindowException

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.PlaylistOptions
import com.bitmovin.player.api.source.Source

/**
 * Does nothing when no source is active or the active source is not live.
 */
fun Player.reloadActiveLiveSource() {
    source?.let {
        if (isLive) {
            load(source = it)
        }
    }
}

fun Player.loadUsingSources(videoSources: List<Source>, logger: ORFVideoPlayerLogger) {
    val sourceErrorEventHandler: (SourceEvent.Error) -> Unit = { errorEvent ->
        this.tryRecoveryLivestreamOrPublishError(errorEvent, videoSources, logger)
    }
    // Only the first source gets the error handler, so errors from later playlist entries do not
    // trigger recovery.
    videoSources.firstOrNull()?.on<SourceEvent.Error>(sourceErrorEventHandler)
    source?.off(callback = sourceErrorEventHandler)
    // preloadAllSources asks the player to prepare every playlist entry up front rather than each
    // one on demand.
    val playlistConfig = PlaylistConfig(videoSources, PlaylistOptions(preloadAllSources = true))
    load(playlistConfig)
}

fun Player?.tryRecoveryLivestreamOrPublishError(
    sourceError: SourceEvent.Error,
    videoSources: List<Source>,
    logger: ORFVideoPlayerLogger,
) {
    // The whole playlist is reloaded and playback restarted, which also registers a fresh handler
    // on the first source; other errors and a null player or source are ignored.
    if (sourceError.data is BehindLiveWindowException && this?.source != null) {
        logger.d("Trying to recover from BehindLiveWindowException. Reloading active player source.")
        this.loadUsingSources(videoSources, logger)
        this.play()
    }
}
