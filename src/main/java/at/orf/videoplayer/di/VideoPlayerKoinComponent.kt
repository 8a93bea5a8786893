package at.orf.videoplayer.di

/**
 * Marker interface for the video player's Koin component.
 */
public interface VideoPlayerKoinComponent
