/*
 * Builds a media3 data source factory for one HTTP request type and network engine, wired to an
 * error category listener and to a listener that receives each finished request's metrics.
 */
package com.bitmovin.player.core.datasource;

import androidx.media3.datasource.DataSource;

import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.source.NetworkEngine;
import com.bitmovin.player.core.deficiency.ErrorCategoryListener;

/** @noinspection UnstableApiUsage*/
public interface DataSourceFactoryProvider {
    DataSource.Factory createDataSourceFactory(HttpRequestType requestType, NetworkEngine networkEngine, ErrorCategoryListener failureListener, MetricsHttpDataSource.Listener listener);
}
