/*
 * Builds a media3 MediaSource using the given DRM session manager provider, and may fail with
 * ExoPlaybackException.
 */
package com.bitmovin.player.core.source2;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;

public interface DrmMediaSourceFactory {
    MediaSource createMediaSource(DrmSessionManagerProvider drmSessionManagerProvider) throws ExoPlaybackException;
}
