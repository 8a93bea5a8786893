/*
 * A DefaultHttpDataSource that follows HTTP redirects itself, so it can remember where each
 * original URI ended up. Later requests for that URI then go straight to the final location.
 * makeConnection loops over single connections, resolving each Location header and recording the
 * hop, and open rewrites the DataSpec through the recorded map before handing it to the parent.
 * getResponseCode reports the code of the most recent connection attempt, including redirect
 * responses.
 */
package com.bitmovin.player.core.datasource;

import android.net.Uri;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import com.google.common.base.Predicate;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** @noinspection UnstableApiUsage*/
public class RedirectTrackingHttpDataSource extends DefaultHttpDataSource {
    /**
     * Set on every single connection, including redirect responses; 0 before any connection is
     * made.
     */
    private int lastResponseCode = 0;
    /**
     * Maps a first-seen URI to the last redirect target reached from it; recordRedirect keeps each
     * key pointing at the end of its chain.
     */
    private final Map redirectedUris = new HashMap<>();

    public RedirectTrackingHttpDataSource(boolean keepPostFor302Redirects, HttpDataSource.RequestProperties defaultRequestProperties, Predicate contentTypePredicate, boolean crossProtocolRedirectEnabled, boolean allowCrossProtocolRedirects) {
        // Passes null as the first parent argument and 8000 for both numeric ones;
        // allowCrossProtocolRedirects ends up in the parent field that makeConnection later reads.
        super(null, 8000, 8000, allowCrossProtocolRedirects, keepPostFor302Redirects, defaultRequestProperties, contentTypePredicate, crossProtocolRedirectEnabled);
    }

    /** @noinspection MissingJavadoc*/
    public Uri getRedirectedUri(Uri originalUri) {
        // Returns null when the URI has never been redirected.
        return (Uri) this.redirectedUris.get(originalUri);
    }

    @Override
    public int getResponseCode() {
        return this.lastResponseCode;
    }

    @Override
    protected HttpURLConnection makeConnection(DataSpec dataSpec) throws IOException {
        URL url = new URL(dataSpec.uri.toString());
        byte[] httpBody = dataSpec.httpBody;
        int httpMethod = dataSpec.httpMethod;
        long position = dataSpec.position;
        long length = dataSpec.length;
        // Bit 1 of the DataSpec flags is read as the gzip permission.
        boolean allowGzip = dataSpec.isFlagSet(1);
        int redirectCount = 0;
        while (true) {
            int nextRedirectCount = redirectCount + 1;
            // Allows 21 connections, one for each redirectCount from 0 to 20; on the next pass
            // redirectCount is 21, so the loop throws and reports 22.
            if (redirectCount <= 20) {
                // followRedirects is false, so each redirect response comes back here and the loop
                // can record the hop.
                HttpURLConnection makeSingleConnection = makeSingleConnection(url, httpMethod, httpBody, position, length, allowGzip, false, dataSpec.httpRequestHeaders);
                int responseCode = makeSingleConnection.getResponseCode();
                this.lastResponseCode = responseCode;
                // Codes 300 to 303 are always followed, while 307 and 308 are followed only when
                // there is no request body. A request with a body therefore gets a 307 or 308
                // response back as is, and any other code ends the loop.
                if (responseCode != 300 && responseCode != 301 && responseCode != 302 && responseCode != 303 && (httpBody != null || (responseCode != 307 && responseCode != 308))) {
                    return makeSingleConnection;
                }
                String headerField = makeSingleConnection.getHeaderField("Location");
                // The redirect response is released before the next hop is opened.
                makeSingleConnection.disconnect();
                URL resolveRedirect = resolveRedirect(url, headerField, this.allowCrossProtocolRedirects);
                recordRedirect(Uri.parse(url.toString()), Uri.parse(resolveRedirect.toString()));
                // The body is dropped after the first followed redirect, so any later 307 or 308
                // is followed as well.
                httpBody = null;
                url = resolveRedirect;
                redirectCount = nextRedirectCount;
            } else {
                throw new NoRouteToHostException("Too many redirects: " + nextRedirectCount);
            }
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // A URI that has been redirected before is opened directly at its recorded final target,
        // skipping the hops.
        return super.open(applyRedirects(dataSpec));
    }

    private DataSpec applyRedirects(DataSpec dataSpec) {
        DataSpec build = dataSpec;
        Uri uri = getRedirectedUri(dataSpec.uri);
        if (uri != null) {
            build = dataSpec.buildUpon().setUri(uri).build();
        }
        return build;
    }

    private void recordRedirect(Uri oldUri, Uri newUri) {
        // If an entry already ends at oldUri, its target moves to newUri, so recording A to B and
        // then B to C leaves A to C with no key for B. Otherwise an entry is added only when
        // oldUri is not yet a key, so an existing mapping is never overwritten.
        for (Map.Entry entry : (Set<Map.Entry>) this.redirectedUris.entrySet()) {
            if (Util.areEqual(entry.getValue(), oldUri)) {
                entry.setValue(newUri);
                return;
            }
        }
        if (!this.redirectedUris.containsKey(oldUri)) {
            this.redirectedUris.put(oldUri, newUri);
        }
    }

    /**
     * Hook around the parent's connection call; the followRedirects argument is passed through
     * unchanged.
     */
    protected HttpURLConnection makeSingleConnection(URL url, int httpMethod, byte[] httpBody, long position, long length, boolean allowGzip, boolean followRedirects, Map map) throws IOException {
        return super.makeConnection(url, httpMethod, httpBody, position, length, allowGzip, followRedirects, map);
    }

    /**
     * Resolves Location against the current URL, so relative paths work. Only http and https
     * targets are accepted, and a change between them only when cross-protocol redirects are
     * allowed.
     */
    private static URL resolveRedirect(URL url, String location, boolean allowCrossProtocolRedirects) throws MalformedURLException, ProtocolException {
        if (location == null) {
            throw new ProtocolException("Null location redirect");
        }
        URL url2 = new URL(url, location);
        String protocol = url2.getProtocol();
        if (!"https".equals(protocol) && !"http".equals(protocol)) {
            throw new ProtocolException("Unsupported protocol redirect: " + protocol);
        }
        if (allowCrossProtocolRedirects || protocol.equals(url.getProtocol())) {
            return url2;
        }
        throw new ProtocolException("Disallowed cross-protocol redirect (" + url.getProtocol() + " to " + protocol + ")");
    }
}
