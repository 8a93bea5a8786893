package com.bitmovin.player.core.datasource

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.core.datasource.DataSpecSchemes.withScheme
import com.bitmovin.player.core.deficiency.ErrorCategory
import com.bitmovin.player.core.deficiency.ErrorCategoryListener
import java.io.IOException

/**
 * Fallback-aware http data source delegating all calls to the given [httpDataSource].
 * It reports a warning and falls back to using a non ssl connection if a
 * network-path reference URI (starts with `//`) was loaded and an [IOException]
 * happened during connecting over ssl.
 */
internal class FallbackHttpDataSource(
    private val httpDataSource: HttpDataSource,
    private val warningCallback: ErrorCategoryListener,
) : HttpDataSource by httpDataSource {

    /**
     * Only URIs beginning with `//` get the https-then-http attempt. All other URIs are opened as
     * given.
     */
    override fun open(dataSpec: DataSpec): Long {
        val uriString = dataSpec.uri.toString()
        // Check if the URI is network-path reference (i.e., starts with //).
        // In this case, connect using ssl first.
        // If it fails, fallback to http and emit a warning.
        if (!uriString.startsWith("//")) {
            return httpDataSource.open(dataSpec)
        }
        return try {
            httpDataSource.open(dataSpec.withScheme("https"))
        } catch (e: IOException) {
            warningCallback.onError(
                category = ErrorCategory.General,
                message = "Network-path reference URI could not be reached over https, falling back to http.",
            )
            // An IOException from this http attempt is not caught and propagates to the caller,
            // after the warning was already sent.
            httpDataSource.open(dataSpec.withScheme("http"))
        }
    }
}
