/*
 * Holds the metrics of one HTTP request: request type, URL, start and end time, bytes loaded,
 * response code and response URL, and a success flag. The caller fills it in while the request
 * runs, adding bytes, setting the response details and stamping the end time.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.network.HttpRequestType;

/** @noinspection MissingJavadoc*/
public class HttpRequestMetrics {
    private HttpRequestType requestType;
    private String url;
    private long startTime;
    private long endTime;
    private long bytesLoaded;
    private int responseCode;
    private String responseUrl;
    private boolean successful;

    public HttpRequestMetrics(HttpRequestType requestType, String url, long startTime) {
        this.requestType = requestType;
        this.url = url;
        this.startTime = startTime;
        // A request counts as successful until something calls setSuccessful(false).
        this.successful = true;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setSuccessful(boolean isSuccessful) {
        this.successful = isSuccessful;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Adds to the running total, so each read contributes its own count; MetricsHttpDataSource
     * clamps each count to zero or more before passing it in.
     */
    public void addBytesLoaded(int bytesLoaded) {
        this.bytesLoaded += bytesLoaded;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public HttpRequestType getRequestType() {
        return this.requestType;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isSuccessful() {
        return this.successful;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getResponseUrl() {
        return this.responseUrl;
    }

    /**
     * Subtracts start from end, for example a start of 1000 and an end of 1250 give 250. Before
     * setEndTime is called, endTime is 0, so the result is the negative start time.
     */
    public long getLoadDuration() {
        return this.endTime - this.startTime;
    }

    public long getBytesLoaded() {
        return this.bytesLoaded;
    }
}
