/*
 * Enumerates two endpoint choices, LIVE and STAGING, carrying no extra data.
 */
package at.orf.videoplayer.di

public enum class VideoDataEndpoint {
    LIVE,
    STAGING,
}
