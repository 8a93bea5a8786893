/*
 * Routes a video load request to a loader service chosen by the concrete kind of video source, and
 * returns that service's Result unchanged. The class keeps no state of its own, and the three
 * injected services do all the loading.
 */
package at.orf.videoplayer.loader

import at.orf.videoplayer.ORFVideoSource
import at.orf.videoplayer.loader.sophora.SophoraVideoLoaderService
import at.orf.videoplayer.loader.tvthek.TVthekVideoLoaderService
import at.orf.videoplayer.loader.url.UrlVideoLoaderService

class VideoLoaderService internal constructor(
    private val tvThekVideoLoaderService: TVthekVideoLoaderService,
    private val sophoraVideoLoaderService: SophoraVideoLoaderService,
    private val urlVideoLoaderService: UrlVideoLoaderService
) {
    /**
     * This public entry point only moves the player id to the last argument before it delegates.
     */
    suspend fun loadVideo(
        playerId: String,
        orfVideoSource: ORFVideoSource,
        accessibilityLoaderSettings: AccessibilityLoaderSettings
    ) = loadORFVideo(orfVideoSource, accessibilityLoaderSettings, playerId)

    /**
     * The when has no else branch, so it must match every source kind. Both TVthek kinds go to the
     * same service, and only plain TVthek videos get the accessibility settings.
     */
    private suspend fun loadORFVideo(
        orfVideoSource: ORFVideoSource,
        accessibilityLoaderSettings: AccessibilityLoaderSettings,
        playerId: String
    ): Result<VideoLoaderResult> = when (orfVideoSource) {
        is ORFVideoSource.SophoraVideoSource ->
            sophoraVideoLoaderService.loadSophoraVideo(orfVideoSource, playerId)

        is ORFVideoSource.TVthekVideoSource ->
            tvThekVideoLoaderService.loadTVthekVideo(orfVideoSource, playerId, accessibilityLoaderSettings)

        is ORFVideoSource.TVthekTimeshiftPlaylistSource ->
            tvThekVideoLoaderService.loadTVthekTimeshiftPlaylist(orfVideoSource, playerId)

        is ORFVideoSource.UrlSource ->
            urlVideoLoaderService.loadVideoWithUrl(orfVideoSource, playerId)
    }
}
