/*
 * Builds media3 source factories from a data source factory holder: a progressive factory, which
 * also takes the player config, plus DASH, HLS and SmoothStreaming factories.
 */
package com.bitmovin.player.core.source2;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.source.CustomProgressiveMediaSource.Factory2;

public interface StreamingFactories {
    /**
     * Despite the method name, the result is the progressive media source Factory2 type.
     */
    Factory2 createDashEventFactory(final DataSourceFactoryHolder dataSourceFactoryHolder, PlayerConfig config);
    DashMediaSource.Factory createDashFactory(DataSourceFactoryHolder holder);

    HlsMediaSource.Factory createHlsFactory(DataSourceFactoryHolder holder);

    SsMediaSource.Factory createSsFactory(DataSourceFactoryHolder holder);
}
