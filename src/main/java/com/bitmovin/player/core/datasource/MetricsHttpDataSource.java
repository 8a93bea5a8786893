/*
 * Wraps an HTTP data source, forwards every call to it, and records metrics for each request along
 * the way. open creates a fresh HttpRequestMetrics and stores the final URL and response code,
 * read adds the bytes read, and close stamps the end time and hands the metrics to the listener.
 * Any exception from open, read or close marks the request unsuccessful and is then rethrown.
 * Calls must go open, then reads, then close, because read and close use the metrics object that
 * open creates.
 */
package com.bitmovin.player.core.datasource;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import com.bitmovin.player.api.network.HttpRequestType;

import java.util.Map;

/** @noinspection UnstableApiUsage*/
public class MetricsHttpDataSource implements HttpDataSource {
    private final HttpDataSource upstream;
    private final HttpRequestType requestType;
    private Listener listener;
    /**
     * Replaced on every open and null until the first one, so read or close before any open would
     * hit a null metrics object.
     */
    private HttpRequestMetrics metrics;

    /** @noinspection MissingJavadoc*/
    public MetricsHttpDataSource(HttpRequestType requestType, HttpDataSource upstream, Listener listener) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.listener = listener;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void clearAllRequestProperties() {
        this.upstream.clearAllRequestProperties();
    }

    @Override
    public void clearRequestProperty(String name) {
        this.upstream.clearRequestProperty(name);
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        try {
            this.upstream.close();
        } catch (Exception e) {
            this.metrics.setSuccessful(false);
            throw e;
        } finally {
            this.metrics.setEndTime(System.currentTimeMillis());
            Listener listener = this.listener;
            if (listener != null) {
                listener.onRequestFinished(this, this.metrics);
            }
        }
    }

    @Override
    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // The start time is taken before the upstream open, so the load duration includes
        // connecting and any redirects.
        this.metrics = new HttpRequestMetrics(this.requestType, dataSpec.uri.toString(), System.currentTimeMillis());
        try {
            long open = this.upstream.open(dataSpec);
            this.metrics.setResponseUrl(this.upstream.getUri().toString());
            // Clamped at zero, so a negative code such as -1, meaning no code is known, is stored
            // as 0.
            this.metrics.setResponseCode(Math.max(0, this.upstream.getResponseCode()));
            return open;
        } catch (HttpDataSource.InvalidResponseCodeException e) {
            this.metrics.setSuccessful(false);
            this.metrics.setResponseCode(e.responseCode);
            throw e;
        } catch (Exception e) {
            this.metrics.setSuccessful(false);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSource.HttpDataSourceException {
        try {
            int read = this.upstream.read(buffer, offset, length);
            // At end of input, read returns a negative value (C.RESULT_END_OF_INPUT), which is
            // clamped to zero so the byte total never shrinks.
            this.metrics.addBytesLoaded(Math.max(read, 0));
            return read;
        } catch (Exception e) {
            this.metrics.setSuccessful(false);
            throw e;
        }
    }

    @Override
    public void setRequestProperty(String name, String value) {
        this.upstream.setRequestProperty(name, value);
    }

    /** @noinspection MissingJavadoc*/
    public interface Listener {
        void onRequestFinished(MetricsHttpDataSource metricsHttpDataSource, HttpRequestMetrics httpRequestMetrics);
    }
}
