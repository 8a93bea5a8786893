/*
 * Carries three text fields, each of which may be null: clip type, episode id and channel.
 */
package at.orf.videoplayer.loader

data class VideoAnalyticsData(val clipType: String?, val episodeId: String?, val channel: String?)
