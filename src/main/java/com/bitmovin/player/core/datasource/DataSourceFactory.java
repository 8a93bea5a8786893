/*
 * Extends the media3 data source factory with a variant that builds a data source for a given HTTP
 * request type.
 */
package com.bitmovin.player.core.datasource;

import androidx.media3.datasource.DataSource;

import com.bitmovin.player.api.network.HttpRequestType;

public interface DataSourceFactory extends DataSource.Factory {
    DataSource createDataSource2(HttpRequestType httpRequestType);
}
