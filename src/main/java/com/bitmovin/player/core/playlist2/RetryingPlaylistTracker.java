/*
 * Tracks HLS playlists so that network failures keep being retried. The superclass gets the
 * fallback data source factory, while each media playlist bundle made here loads through the
 * current-playlist factory. The tracker's own onLoadError and each bundle's onLoadError answer a
 * network error with RETRY_RESET_ERROR_COUNT, which retries and resets the error count; other
 * errors go to the superclass handling.
 */
package com.bitmovin.player.core.playlist2;

import android.net.Uri;

import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import com.bitmovin.player.core.deficiency.ExceptionUtils;

import java.io.IOException;
import java.util.List;

public class RetryingPlaylistTracker extends DefaultHlsPlaylistTracker {
    private final HlsDataSourceFactory dataSourceFactory;
    public RetryingPlaylistTracker(
            HlsDataSourceFactory fallbackPlaylistDataSourceFactory,
            HlsDataSourceFactory currentPlaylistDataSourceFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            HlsPlaylistParserFactory playlistParserFactory,
            CmcdConfiguration cmcdConfiguration)
    {
        super(fallbackPlaylistDataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory, cmcdConfiguration);
        // Kept separately because the superclass is given only the fallback factory, and
        // createBundles needs this one.
        this.dataSourceFactory = currentPlaylistDataSourceFactory;
    }

    @Override
    protected void createBundles(List playlistUrls) {
        int bundlesCount = playlistUrls.size();

        for(int i = 0; i < bundlesCount; ++i) {
            Uri playlistUrl = (Uri) playlistUrls.get(i);
            DefaultHlsPlaylistTracker.MediaPlaylistBundle bundle =
                    new RetryingMediaPlaylistBundle(playlistUrl, this.dataSourceFactory);
            // Keyed by URL, so a URL listed twice keeps only the bundle made last.
            this.playlistBundles.put(playlistUrl, bundle);
        }

    }

    @Override
    public Loader.LoadErrorAction onLoadError(ParsingLoadable loadable, long loadDurationMs, long retryCount, IOException exception, int loadDurationMsError) {
        // Resetting the count means repeated network failures do not build up an error count.
        if (ExceptionUtils.isNetworkError(exception)) {
            return Loader.RETRY_RESET_ERROR_COUNT;
        }

        return super.onLoadError(loadable, loadDurationMs, retryCount, exception, loadDurationMsError);
    }

    protected class RetryingMediaPlaylistBundle extends MediaPlaylistBundle {
        public RetryingMediaPlaylistBundle(Uri uri, HlsDataSourceFactory dataSourceFactory) {
            super(uri, dataSourceFactory);
        }

        @Override
        public Loader.LoadErrorAction onLoadError(ParsingLoadable loadable, long loadDurationMs, long retryCount, IOException exception, int loadDurationMsError) {
            // Same rule as the tracker-level handler, applied to each media playlist load.
            if (ExceptionUtils.isNetworkError(exception)) {
                return Loader.RETRY_RESET_ERROR_COUNT;
            }

            return super.onLoadError(loadable, loadDurationMs, retryCount, exception, loadDurationMsError);
        }
    }
}
