/*
 * Models a playlist as either a WebVtt url or an image playlist that nests further playlists under
 * a base URI.
 */
package com.bitmovin.player.core.thumbnail

internal sealed class MediaPlaylist {
    data class ImageMediaPlaylist(
        val baseUri: String,
        val playlists: List<MediaPlaylist>,
    ) : MediaPlaylist()
    data class WebVtt(val url: String) : MediaPlaylist()
}
