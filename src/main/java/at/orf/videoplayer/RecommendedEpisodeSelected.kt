/*
 * Starts playback of a recommended episode by wrapping its encrypted id in an EPISODE TVthek
 * source.
 */
package at.orf.videoplayer

internal suspend fun ORFVideoPlayerView.handleRecommendedEpisodeSelected(encryptedId: String) {
    val source = ORFVideoSource.TVthekVideoSource(
        TVthekVideoIdentifier.TVthekEncryptedId(encryptedId),
        TVthekVideoType.EPISODE
    )
    startORFVideo(source, true)
}
