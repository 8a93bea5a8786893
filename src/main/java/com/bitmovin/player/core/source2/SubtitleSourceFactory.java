/*
 * Builds subtitle media sources for the given subtitle tracks. It uses a data source factory, a
 * subtitle parser factory, an on or off cache flag and a load error policy.
 */
package com.bitmovin.player.core.source2;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.extractor.text.SubtitleParser;

import com.bitmovin.player.core.exoplayer.BitmovinLoadErrorHandlingPolicy;

import java.util.List;

public interface SubtitleSourceFactory {
    /**
     * Both lists are raw, so element types are not checked at compile time, and building may fail
     * with ExoPlaybackException.
     */
    List createSubtitleSources(List subtitleTracks,
                               DataSource.Factory dataSourceFactory,
                               SubtitleParser.Factory subtitleParser,
                               boolean useCache,
                               BitmovinLoadErrorHandlingPolicy loadErrorHandlingPolicy) throws ExoPlaybackException;
}
