/*
 * Picks a data source for each open call based on the URI. Local files, Android assets and content
 * URIs each get a fresh platform data source, while all other URIs go to the upstream source given
 * at construction. Transfer listeners are kept in a list and replayed onto each newly created
 * local source. Calls must follow the order open, read, close, and close clears the active source
 * so the next open can route again.
 */
package com.bitmovin.player.core.datasource;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** @noinspection UnstableApiUsage*/
class RoutingDataSource implements DataSource {
    private final DataSource upstreamSource;
    private Context context;
    private DataSource activeSource;
    /**
     * Every listener received so far, replayed onto each new local source by propagateListeners.
     */
    private List listeners;

    public RoutingDataSource(Context context, TransferListener listener, DataSource upstreamSource) {
        this.upstreamSource = Assertions.checkNotNull(upstreamSource);
        this.context = context;
        this.listeners = new ArrayList();
        // The constructor's listener goes only into the list, so it reaches local sources when
        // they open, but it is not added to the upstream source here.
        this.listeners.add(listener);
    }

    private void propagateListeners() {
        // addTransferListener already adds its listeners to the upstream source, so the list is
        // not replayed onto it.
        if (this.activeSource == this.upstreamSource) {
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            this.activeSource.addTransferListener((TransferListener) it.next());
        }
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        this.listeners.add(listener);
        this.upstreamSource.addTransferListener(listener);
        DataSource dataSource = this.activeSource;
        // A local source that is currently open gets the listener now; a null or upstream active
        // source needs nothing more.
        if (dataSource == this.upstreamSource || dataSource == null) {
            return;
        }
        dataSource.addTransferListener(listener);
    }

    @Override
    public void close() throws IOException {
        DataSource dataSource = this.activeSource;
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                // Cleared in finally, so even a close that throws leaves the router ready for the
                // next open.
                this.activeSource = null;
            }
        }
    }

    @Override
    public Map getResponseHeaders() {
        DataSource dataSource = this.activeSource;
        if (dataSource == null) {
            // With nothing open, the interface's default implementation is used.
            return DataSource.super.getResponseHeaders();
        }
        return dataSource.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        DataSource dataSource = this.activeSource;
        if (dataSource == null) {
            return null;
        }
        return dataSource.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Calling open a second time without close fails this check.
        Assertions.checkState(this.activeSource == null);
        String scheme = dataSpec.uri.getScheme();
        // A scheme-relative URI has no scheme, and Util.isLocalFileUri treats a missing scheme as
        // a local file, so this check must come first to send such URIs upstream.
        if (dataSpec.uri.toString().startsWith("//")) {
            this.activeSource = this.upstreamSource;
        } else if (Util.isLocalFileUri(dataSpec.uri)) {
            if (dataSpec.uri.getPath().startsWith("/android_asset/")) {
                this.activeSource = new AssetDataSource(this.context);
            } else {
                this.activeSource = new FileDataSource();
            }
        } else if ("asset".equals(scheme)) {
            this.activeSource = new AssetDataSource(this.context);
        } else if ("content".equals(scheme)) {
            this.activeSource = new ContentDataSource(this.context);
        } else {
            this.activeSource = this.upstreamSource;
        }
        // Listeners are attached before open so the new source reports this transfer.
        propagateListeners();
        return this.activeSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // With no source open, activeSource is null and this throws NullPointerException.
        return this.activeSource.read(buffer, offset, length);
    }
}
