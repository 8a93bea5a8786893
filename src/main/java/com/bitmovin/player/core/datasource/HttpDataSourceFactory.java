/*
 * Extends the media3 HTTP data source factory so callers can build an HTTP data source tagged with
 * a request type.
 */
package com.bitmovin.player.core.datasource;

import androidx.media3.datasource.HttpDataSource;

import com.bitmovin.player.api.network.HttpRequestType;

/** @noinspection UnstableApiUsage*/
public interface HttpDataSourceFactory extends HttpDataSource.Factory {
    HttpDataSource createHttpDataSource(HttpRequestType requestType);
}
